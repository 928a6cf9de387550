/*
 * Checks UiUtils: converting digits between Latin and Persian, turning milliseconds into a clock
 * string, and formatting shamsi and ghamari dates. It also checks how an AttachmentItem, parsed
 * from JSON with the app's Gson instance, takes its file kind from the mime type.
 */
package ir.elviro.rozbarg.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import ir.elviro.rozbarg.model.AttachmentItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UiUtilsTest {

    @Test
    public void numbersTurnPersianAndBack() {
        assertEquals("۱۴۰۳/۳/۲۰ ساعت ۹", UiUtils.NumberToFarsi("1403/3/20 ساعت 9"));
        // The input mixes Persian digits with Arabic-Indic ٣ and ٠, and both kinds come back as
        // Latin digits.
        assertEquals("1403/3/20", UiUtils.NumberToEn("۱۴۰۳/٣/۲٠"));
        // 3723000 ms is 3723 s, which is 1 h 2 min 3 s, so the result is 01:02:03.
        assertEquals("01:02:03", UiUtils.toTime(3723000, 3));
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("۲۰ خرداد ۱۴۰۳", UiUtils.getDateFormatter(context, "1403/3/20", CalenderHelper.CalenderType.shamsi).toString());
        assertEquals("۱ رمضان ۱۴۴۵", UiUtils.getDateFormatter(context, "1445/9/1", CalenderHelper.CalenderType.ghamari).toString());
    }

    @Test
    public void attachmentsTakeTheirKindFromTheMimeType() {
        // Matching ignores case ("Video/MP4" gives video). Both an unknown type and a missing type
        // fall back to file.
        String[][] cases = {{"audio/wav", "audio"}, {"Video/MP4", "video"}, {"image/png", "image"}, {"application/pdf", "pdf"},
                {"text/plain", "file"}, {null, "file"}};
        for (String[] c : cases) {
            // The null case parses "{}", so the type field is absent rather than null.
            AttachmentItem item = GsonBuilder.getInstance().fromJson(c[0] == null ? "{}" : "{\"type\":\"" + c[0] + "\"}", AttachmentItem.class);
            assertEquals(c[0], c[1], item.getFileType().name());
        }
    }
}
