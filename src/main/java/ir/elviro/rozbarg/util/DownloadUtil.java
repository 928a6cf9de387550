/*
 * Saves attachments by link into the public Downloads folder, named after the link's last path
 * segment. `downloadFile` records the item through `PrefManager`, then streams the file on a
 * background thread into a `.part` file. It renames that file once the stream ends and removes the
 * record. `fileExist` checks the final name, so a download still in progress does not count as
 * present.
 */
package ir.elviro.rozbarg.util;

import android.app.Activity;
import android.os.Environment;

import ir.elviro.rozbarg.model.AttachmentItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class DownloadUtil {

    private static File fileOf(AttachmentItem item) {
        String link = item.getLink();
        // Everything after the last `/` becomes the file name. A link without a slash is used
        // whole.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                link.substring(link.lastIndexOf("/") + 1));
    }

    public static boolean fileExist(AttachmentItem item) {
        return item != null && item.getLink() != null && fileOf(item).exists();
    }

    static void save(String link, File file) throws IOException {
        // Try-with-resources closes both streams, even when `read` or `write` throws.
        try (InputStream in = new URL(link).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // `read` returns -1 at end of stream, which ends the loop; with an 8 KB buffer it
            // never returns 0 before then.
            while ((read = in.read(buffer)) > 0)
                out.write(buffer, 0, read);
        }
    }

    public static void downloadFile(Activity activity, AttachmentItem item) {
        // Returns at once for a missing link or a file already saved, so nothing is queued twice
        // for the same final name.
        if (item == null || item.getLink() == null || fileExist(item))
            return;
        PrefManager.getInstance(activity).addDownloadList(item);
        UiUtils.callOnBackground(() -> {
            File file = fileOf(item);
            // Data goes to a side file first, so the final name only appears after the whole
            // stream has been written.
            File part = new File(file.getPath() + ".part");
            file.getParentFile().mkdirs();
            // If `save` throws, the steps below are skipped, so the item stays in the download
            // list and the `.part` file may stay on disk.
            save(item.getLink(), part);
            part.renameTo(file);
            PrefManager.getInstance(activity).removeDownloadList(item);
            return file;
        });
    }
}
