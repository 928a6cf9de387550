/*
 * Checks the two ways an item is opened from outside the app. One path is a push message handled
 * by NotifService, whose notification tap goes through DeepLinkActivity. The other is a VIEW
 * intent carrying a site link. assertOpens runs DeepLinkActivity on an intent and expects it to
 * finish and start the named screen with the item's id. It then builds that screen from the
 * started intent and waits for the item's title to appear in its views.
 */
package ir.elviro.rozbarg.new_ui.view_model.deepLink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.messaging.RemoteMessage;

import ir.elviro.rozbarg.ServerTest;
import ir.elviro.rozbarg.new_ui.service.NotifService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DeepLinkTest extends ServerTest {

    /**
     * Prefix that links are built on and that the notification's "link" extra is compared against.
     */
    private static final String SITE = "http://www.newsapp.example/";
    /** Link type, id, the screen it opens, the item's title on the replacement server. */
    private static final String[][] LINKS = {
            {"news", "1", "home.frags.news.NewsDetailActivity", "مطلب تازه: کتاب و زندگی"},
            {"subjects", "1", "detail.fish.FishDetailActivity", "کتاب و زندگی"},
            {"podcasts", "p1", "detail.chennel.ChannelDetailActivity", "قصه\u200cهای شب"},
            {"palaces", "k111", "detail.koshk.KoshkDetailActivity", "پارسه"},
            {"lives", "n1", "detail.naghare.NaghareDetailActivity", "گفت\u200cوگوی زنده"}};

    @Test
    public void eachPushMessageShowsANotificationWhoseTapOpensItsOwnItem() {
        // A message with only a title and an id becomes a news link, so id "1" gives SITE +
        // "news/1".
        Notification news = notify(new RemoteMessage.Builder("app").addData("title", "خبر").addData("id", "1").build());
        assertEquals(SITE + "news/1", shadowOf(news.contentIntent).getSavedIntent().getStringExtra("link"));
        // When model_type and model_id are present, they choose the target instead of id. This
        // message therefore opens palaces/k111, not item 9.
        Notification notification = notify(new RemoteMessage.Builder("app").addData("title", "پرونده تازه")
                .addData("description", "پارسه").addData("id", "9").addData("model_id", "k111").addData("model_type", "palaces").build());
        assertEquals("پرونده تازه", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("پارسه", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DeepLinkActivity.class.getName(), tap.getComponent().getClassName());
        assertOpens(tap, LINKS[3]);
    }

    @Test
    public void eachLinkTypeOpensItsScreenWithThatItemFromTheServer() {
        for (String[] link : LINKS)
            assertOpens(new Intent(Intent.ACTION_VIEW, Uri.parse(SITE + link[0] + "/" + link[1])), link);
    }

    /**
     * Creates a fresh NotifService and hands it the message directly. It expects exactly one
     * posted notification, so the one it returns is this message's. The first test calls this
     * twice, so the second message is expected to replace the earlier notification rather than add
     * another.
     */
    private static Notification notify(RemoteMessage message) {
        Robolectric.buildService(NotifService.class).create().get().onMessageReceived(message);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    private static void assertOpens(Intent intent, String[] link) {
        Activity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, intent).setup().get();
        // DeepLinkActivity is expected to finish itself once it has started the target screen.
        assertTrue(deepLink.isFinishing());
        Intent started = shadowOf(deepLink).getNextStartedActivity();
        assertEquals("ir.elviro.rozbarg.new_ui.view_model." + link[2], started.getComponent().getClassName());
        assertEquals(link[1], started.getStringExtra("id"));
        Activity screen;
        try {
            // The screen class is loaded by the name in the started intent, so one helper serves
            // every link type. A class that cannot be found becomes a test failure.
            screen = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains(link[3]));
    }
}
