/*
 * Opens the system share sheet with text plus a full link. Relative links get `SITE` in front.
 * `shareWhitImage` first downloads the image into the cache directory on a background thread. It
 * then shares the image through this app's `FileProvider` together with the text. If the download
 * fails, it shares only the text.
 */
package ir.elviro.rozbarg.util;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

public class ShareUtil {

    private static final String SITE = "http://www.newsapp.example/";

    public static void shareContent(Activity activity, String text, String link, String id) {
        share(activity, text + "\n" + url(link));
    }

    public static void shareWhitImage(Activity activity, String text, String link, String imageUrl) {
        String message = text + "\n" + url(link);
        UiUtils.callOnBackground(() -> {
            // Cache file named after the URL's last path segment, so sharing the same image again
            // overwrites the earlier copy.
            File image = new File(activity.getCacheDir(), imageUrl.substring(imageUrl.lastIndexOf("/") + 1));
            try {
                DownloadUtil.save(imageUrl, image);
            } catch (IOException e) {
                // The chooser must be started on the UI thread, since this code runs on a
                // background thread.
                activity.runOnUiThread(() -> share(activity, message));
                return null;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_TEXT, message);
            // The authority must match the provider declared for this package with the `.provider`
            // suffix. The read grant lets the receiving app open the content URI.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", image));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.runOnUiThread(() -> activity.startActivity(Intent.createChooser(intent, null)));
            return image;
        });
    }

    private static String url(String link) {
        // Only links beginning with `http` are kept as they are; any other link is treated as a
        // path under `SITE`.
        return link != null && link.startsWith("http") ? link : SITE + link;
    }

    private static void share(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
