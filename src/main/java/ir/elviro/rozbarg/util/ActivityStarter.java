/*
 * Turns a content link into a detail screen. An optional `SITE` prefix is stripped, then the first
 * path segment chooses the activity and the second becomes its `id` extra. `goToKoshkDetail`
 * builds such a link itself. `start` launches the intent, adding a new-task flag when the context
 * is not an activity.
 */
package ir.elviro.rozbarg.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.ChannelDetailActivity;
import ir.elviro.rozbarg.new_ui.view_model.detail.fish.FishDetailActivity;
import ir.elviro.rozbarg.new_ui.view_model.detail.koshk.KoshkDetailActivity;
import ir.elviro.rozbarg.new_ui.view_model.detail.naghare.NaghareDetailActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.NewsDetailActivity;

public class ActivityStarter {

    private static final String SITE = "http://www.newsapp.example/";

    public static void startActivity(Context context, String link) {
        if (link == null)
            return;
        // Absolute links under `SITE` and relative ones like `news/42` end up in the same form.
        // That example gives `parts = ["news", "42"]` and opens `NewsDetailActivity` with `id`
        // "42".
        if (link.startsWith(SITE))
            link = link.substring(SITE.length());
        String[] parts = link.split("/");
        // `split` drops trailing empty strings, so `news/` yields one part and is ignored, as is a
        // link with no slash.
        if (parts.length < 2)
            return;
        String id = parts[1];
        // An unknown first segment matches no case, and nothing is started.
        switch (parts[0]) {
            case "news":
                start(context, new Intent(context, NewsDetailActivity.class).putExtra("id", id));
                break;
            case "subjects":
                start(context, new Intent(context, FishDetailActivity.class).putExtra("id", id));
                break;
            case "podcasts":
                start(context, new Intent(context, ChannelDetailActivity.class).putExtra("id", id));
                break;
            case "palaces":
                start(context, new Intent(context, KoshkDetailActivity.class).putExtra("id", id));
                break;
            case "lives":
                start(context, new Intent(context, NaghareDetailActivity.class).putExtra("id", id));
                break;
        }
    }

    public static void goToKoshkDetail(Activity activity, String id) {
        startActivity(activity, "palaces/" + id);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
