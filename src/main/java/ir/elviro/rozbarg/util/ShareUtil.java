package ir.elviro.rozbarg.util;

import android.app.Activity;
import android.content.Intent;

public class ShareUtil {

    private static final String SITE = "http://www.newsapp.example/";

    public static void shareContent(Activity activity, String text, String link, String id) {
        share(activity, text + "\n" + url(link));
    }

    public static void shareWhitImage(Activity activity, String text, String link, String imageUrl) {
        share(activity, text + "\n" + url(link));
    }

    private static String url(String link) {
        return link != null && link.startsWith("http") ? link : SITE + link;
    }

    private static void share(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
