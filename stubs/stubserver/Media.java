// Media files of the replacement server: only the /media/ and /img/ links that the data names, each made in code from what
// the data says of it (a WAV tone or an H.264 MP4 of the lesson's length, a PDF with the attachment's title, a small solid PNG).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

class Media {

    static final Map<String, String> TYPES = Map.of("wav", "audio/wav", "mp4", "video/mp4", "pdf", "application/pdf", "png", "image/png");
    private static final Map<String, String[]> files = new HashMap<>();

    /** Notes each /media/ and /img/ link of the data with the title and duration ("mm:ss") of the nearest object that gives them. */
    static void index(JsonElement e, String title, String duration) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray())
                index(x, title, duration);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (JsonElement x : o.asMap().values())
                index(x, o.has("title") ? o.get("title").getAsString() : title, o.has("duration") ? o.get("duration").getAsString() : duration);
        } else if (e.isJsonPrimitive() && e.getAsString().matches("/(media|img)/.+")) {
            files.put(e.getAsString(), new String[]{title, duration});
        }
    }

    static byte[] file(String path) {
        String[] about = files.get(path);
        if (about == null)
            throw new StubServer.HttpError(404, "not found");
        String name = path.substring(path.lastIndexOf('/') + 1);
        String[] d = about[1] == null ? new String[]{"0", "2"} : about[1].split(":");
        int seconds = Integer.parseInt(d[0]) * 60 + Integer.parseInt(d[1]);
        switch (name.substring(name.lastIndexOf('.') + 1)) {
            case "wav":
                return wav(name, seconds);
            case "mp4":
                return mp4(name, seconds);
            case "pdf":
                return pdf(about[0]);
            default:
                return png(name);
        }
    }

    static byte[] wav(String name, int seconds) {
        int rate = 8000, n = rate * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        b.putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        double hz = 300 + Math.abs(name.hashCode() % 400);
        for (int i = 0; i < n; i++)
            b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * hz * i / rate)));
        return b.array();
    }

    /** One page, with the title in the document information (UTF-16, as PDF text strings allow). */
    static byte[] pdf(String title) {
        StringBuilder hex = new StringBuilder("FEFF");
        for (char c : title.toCharArray())
            hex.append(String.format("%04X", (int) c));
        String[] obj = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>", "<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>", "<</Title<" + hex + ">>>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 5\n0000000000 65535 f \n");
        for (int i = 0; i < obj.length; i++) {
            xref.append(String.format("%010d 00000 n \n", b.length()));
            b.append(i + 1).append(" 0 obj\n").append(obj[i]).append("\nendobj\n");
        }
        int start = b.length();
        b.append(xref).append("trailer\n<</Size 5/Root 1 0 R/Info 4 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.US_ASCII);
    }

    static Color color(String name) {
        return Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
    }

    static byte[] png(String name) {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++)
            for (int y = 0; y < 48; y++)
                img.setRGB(x, y, color(name).getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Big-endian numbers of the given width in bytes. */
    static byte[] n(int width, long... values) {
        ByteBuffer b = ByteBuffer.allocate(width * values.length);
        for (long v : values)
            for (int i = width - 1; i >= 0; i--)
                b.put((byte) (v >> 8 * i));
        return b.array();
    }

    static byte[] box(String type, byte[]... parts) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (byte[] p : parts)
            b.writeBytes(p);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.writeBytes(n(4, 8 + b.size()));
        o.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        o.writeBytes(b.toByteArray());
        return o.toByteArray();
    }

    /** The bits of an H.264 NAL unit, with Exp-Golomb codes and emulation prevention. */
    static class Nal {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        int bits, count;

        Nal(int header) {
            u(8, header);
        }

        Nal u(int width, int v) {
            for (int i = width - 1; i >= 0; i--) {
                bits = bits << 1 | v >> i & 1;
                if (++count % 8 == 0)
                    out.write(bits & 0xff);
            }
            return this;
        }

        Nal ue(int v) {
            int len = 32 - Integer.numberOfLeadingZeros(v + 1);
            return u(len - 1, 0).u(len, v + 1);
        }

        Nal align() {
            while (count % 8 != 0)
                u(1, 0);
            return this;
        }

        byte[] end() {
            byte[] raw = u(1, 1).align().out.toByteArray();
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            int zeros = 0;
            for (byte x : raw) {
                if (zeros == 2 && (x & 0xff) < 4) {
                    b.write(3);
                    zeros = 0;
                }
                b.write(x);
                zeros = x == 0 ? zeros + 1 : 0;
            }
            return b.toByteArray();
        }
    }

    /** A still of the name's colour (one I_PCM intra frame, 48x48, Baseline profile) lasting the given seconds. */
    static byte[] mp4(String name, int seconds) {
        int w = 48, h = 48, ms = seconds * 1000;
        Color c = color(name);
        int y = (int) (16 + 0.257 * c.getRed() + 0.504 * c.getGreen() + 0.098 * c.getBlue());
        int cb = (int) (128 - 0.148 * c.getRed() - 0.291 * c.getGreen() + 0.439 * c.getBlue());
        int cr = (int) (128 + 0.439 * c.getRed() - 0.368 * c.getGreen() - 0.071 * c.getBlue());
        byte[] sps = new Nal(0x67).u(8, 66).u(8, 0xc0).u(8, 10).ue(0).ue(0).ue(2).ue(1).u(1, 0)
                .ue(w / 16 - 1).ue(h / 16 - 1).u(1, 1).u(1, 1).u(1, 0).u(1, 0).end();
        byte[] pps = new Nal(0x68).ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0).ue(0).ue(0).ue(0).u(1, 0).u(1, 0).u(1, 0).end();
        Nal slice = new Nal(0x65).ue(0).ue(7).ue(0).u(4, 0).ue(0).u(1, 0).u(1, 0).ue(0);
        for (int mb = 0; mb < w * h / 256; mb++) {
            slice.ue(25).align();
            for (int i = 0; i < 384; i++)
                slice.u(8, i < 256 ? y : i < 320 ? cb : cr);
        }
        byte[] frame = slice.end();
        byte[] sample = ByteBuffer.allocate(4 + frame.length).putInt(frame.length).put(frame).array();
        byte[] avcc = box("avcC", n(1, 1, sps[1], sps[2], sps[3], 0xff, 0xe1), n(2, sps.length), sps, n(1, 1), n(2, pps.length), pps);
        byte[] avc1 = box("avc1", n(2, 0, 0, 0, 1, 0, 0), n(4, 0, 0, 0), n(2, w, h), n(4, 0x480000, 0x480000, 0), n(2, 1), new byte[32], n(2, 0x18, 0xffff), avcc);
        byte[] matrix = n(4, 0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
        byte[] ftyp = box("ftyp", "isom".getBytes(StandardCharsets.US_ASCII), n(4, 0x200), "isomiso2avc1mp41".getBytes(StandardCharsets.US_ASCII));
        byte[] moov = null;
        for (int pass = 0; pass < 2; pass++) {
            int offset = pass == 0 ? 0 : ftyp.length + moov.length + 8;
            moov = box("moov",
                    box("mvhd", n(4, 0, 0, 0, 1000, ms, 0x10000), n(2, 0x100, 0), n(4, 0, 0), matrix, n(4, 0, 0, 0, 0, 0, 0, 2)),
                    box("trak",
                            box("tkhd", n(4, 3, 0, 0, 1, 0, ms, 0, 0), n(2, 0, 0, 0, 0), matrix, n(4, w << 16, h << 16)),
                            box("mdia",
                                    box("mdhd", n(4, 0, 0, 0, 1000, ms), n(2, 0x55c4, 0)),
                                    box("hdlr", n(4, 0, 0), "vide".getBytes(StandardCharsets.US_ASCII), n(4, 0, 0, 0), n(1, 0)),
                                    box("minf",
                                            box("vmhd", n(4, 1), n(2, 0, 0, 0, 0)),
                                            box("dinf", box("dref", n(4, 0, 1), box("url ", n(4, 1)))),
                                            box("stbl",
                                                    box("stsd", n(4, 0, 1), avc1),
                                                    box("stts", n(4, 0, 1, 1, ms)),
                                                    box("stsc", n(4, 0, 1, 1, 1, 1)),
                                                    box("stsz", n(4, 0, 0, 1, sample.length)),
                                                    box("stco", n(4, 0, 1, offset)))))));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(ftyp);
        out.writeBytes(moov);
        out.writeBytes(box("mdat", sample));
        return out.toByteArray();
    }
}
