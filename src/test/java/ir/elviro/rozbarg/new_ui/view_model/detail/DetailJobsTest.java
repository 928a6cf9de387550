/*
 * Drives detail and tab flows from HomeActivity under Robolectric against the test server, and
 * holds the helpers that DetailRulesTest imports. The helpers do the following: find visible text
 * in a view tree, tap the nearest clickable ancestor, build the activity a screen started, open a
 * sheet or dialog by tapping, type into fields, and log in by posting straight to the server. The
 * tests cover the safir and koshk tabs with their "more" lists, channel detail and lesson row
 * actions, observer counts after rows are rebound, subject and dossier detail, comments, the
 * naghare tab offline, and live detail.
 */
package ir.elviro.rozbarg.new_ui.view_model.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.ServerTest;
import ir.elviro.rozbarg.database.db.DaoAccess;
import ir.elviro.rozbarg.database.db.Database;
import ir.elviro.rozbarg.new_ui.player.media.UpdateList;
import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.ChannelDetailActivity;
import ir.elviro.rozbarg.new_ui.view_model.detail.fish.FishDetailActivity;
import ir.elviro.rozbarg.new_ui.view_model.detail.koshk.KoshkDetailActivity;
import ir.elviro.rozbarg.new_ui.view_model.detail.naghare.NaghareDetailActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.HomeActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.KoshkMoreChannelActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.safir.SafirMoreChannelActivity;
import ir.elviro.rozbarg.new_ui.widget.lessonview.LessonViewItem;
import ir.elviro.rozbarg.util.ActivityStarter;
import ir.elviro.rozbarg.util.PrefManager;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Jobs J14-J16, J18-J23, each from the launcher against the replacement server. */
public class DetailJobsTest extends ServerTest {
    /**
     * Child indexes in bottom_navigation, passed by home() to getChildAt.
     */
    static final int SAFIR = 2, KOSHK = 1, NAGHARE = 0;

    /** The launcher, with the bottom-bar cell of a tab tapped (cells run naghare..home). */
    static HomeActivity home(int cell) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A negative cell taps nothing, and tests pass -1 when they only need the launcher as a
        // starting point.
        if (cell >= 0)
            ((ViewGroup) home.findViewById(R.id.bottom_navigation)).getChildAt(cell).performClick();
        return home;
    }

    /** The first shown TextView under root whose text holds s, or null. */
    static TextView text(View root, String s) {
        // A subtree that is not VISIBLE is skipped as a whole, so matching text under a hidden or
        // gone view is never found. A null root also gives null.
        if (root == null || root.getVisibility() != View.VISIBLE)
            return null;
        // The match is a substring match, searched depth-first in child order. A search for a
        // short name therefore also finds a longer label that contains it.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(s))
            return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), s);
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * Waits until the text appears, then searches once more to return the view itself. If the text
     * never appears, waitFor fails the test.
     */
    static TextView shows(View root, String s) {
        waitFor(() -> text(root, s) != null);
        return text(root, s);
    }

    /** A user's tap on a view: the nearest view that listens for clicks takes it. */
    static void tap(View v) {
        // Climbs from v to the first view that has a click listener or is clickable, so tapping a
        // label inside a row clicks the row itself.
        while (!v.hasOnClickListeners() && !v.isClickable())
            v = (View) v.getParent();
        v.performClick();
        // The condition is already true, so waitFor is called only for the pending work it lets
        // run before the caller continues.
        waitFor(() -> true);
    }

    static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The activity that from started, built as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each start can be followed only once.
        // Comparing class names first fails fast when a different screen was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The sheet or dialog that a tap on v opens. */
    static View sheet(View v) {
        // The latest dialog is recorded before tapping. This lets the wait tell a newly opened
        // dialog from one already on screen, and the new one must also be showing.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(v);
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static void type(View root, int id, String s) {
        ((EditText) root.findViewById(id)).setText(s);
    }

    /**
     * Asks the server to send a code to the phone, then exchanges the phone and
     * StubServer.codeFor(phone) at /oauth/phone/token. The returned data.access_token is stored in
     * PrefManager, so later app calls run as a logged-in user.
     */
    static void logIn() throws Exception {
        String phone = "989120000001";
        post("/phone", "{\"phone\":\"" + phone + "\"}");
        JSONObject answer = new JSONObject(post("/oauth/phone/token", "{\"phone\":\"" + phone + "\",\"confirm_code\":\"" + StubServer.codeFor(phone) + "\"}"));
        PrefManager.getInstance(RuntimeEnvironment.getApplication()).setToken(answer.getJSONObject("data").getString("access_token"));
    }

    private static String post(String path, String body) throws Exception {
        // The server's base URL comes from the rozbarg.server system property.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("rozbarg.server") + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("content-type", "application/json");
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // The reply body is read as UTF-8. HttpURLConnection throws from getInputStream on an
        // error status, which fails the test.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void safirTabShowsSectionsAndMoreListsTheSectionsChannels() {
        HomeActivity home = home(SAFIR);
        View frame = home.findViewById(R.id.frame);
        shows(frame, "قصه‌های شب");
        assertNotNull(text(frame, "پیشنهاد ما"));
        // The "more" screen must list only the tapped section's channels, so a channel from
        // another section must be absent.
        tap(text(frame, "بیشتر"));
        SafirMoreChannelActivity more = next(home, SafirMoreChannelActivity.class);
        shows(screen(more), "شعر فارسی");
        assertNotNull(text(screen(more), "قصه‌های شب"));
        assertNull(text(screen(more), "دانش روز"));
    }

    @Test
    public void channelDetailShowsHeaderCountsDescriptionAndLessons() {
        HomeActivity home = home(SAFIR);
        tap(shows(home.findViewById(R.id.frame), "قصه‌های شب"));
        ChannelDetailActivity channel = next(home, ChannelDetailActivity.class);
        shows(screen(channel), "قصه‌ی اول");
        // The count label joins the number of episodes with its unit word, here 3.
        assertEquals("3 قسمت", ((TextView) channel.findViewById(R.id.podcast_count)).getText().toString());
        assertEquals("قصه‌های شب", ((TextView) channel.findViewById(R.id.channel_name)).getText().toString());
        assertNotNull(text(screen(channel), "قصه‌ی دوم"));
        assertNotNull(text(screen(channel), "زهرا گوینده"));
        // The page spinner must be gone once the channel's data is shown.
        assertEquals(View.GONE, channel.findViewById(R.id.progress_page).getVisibility());
        ((androidx.viewpager2.widget.ViewPager2) channel.findViewById(R.id.teacher_pager)).setCurrentItem(0);
        shows(channel.findViewById(R.id.list), "قصه‌ی تصویری");
        // Tapping the follow area opens a sheet that shows the channel's description.
        assertNotNull(text(sheet(channel.findViewById(R.id.follow_channel_linear)), "قصه برای همه."));
    }

    /**
     * Climbs from the lesson title's TextView to the LessonViewItem that encloses it, so the title
     * must sit inside such a row.
     */
    static LessonViewItem lesson(ChannelDetailActivity channel, String name) {
        View v = shows(screen(channel), name);
        while (!(v instanceof LessonViewItem))
            v = (View) v.getParent();
        return (LessonViewItem) v;
    }

    /**
     * Opens the channel through ActivityStarter with a "podcasts/<id>" link, the same path deep
     * links take, without going through the tab UI.
     */
    static ChannelDetailActivity channel(String id) {
        HomeActivity home = home(-1);
        ActivityStarter.startActivity(home, "podcasts/" + id);
        return next(home, ChannelDetailActivity.class);
    }

    @Test
    public void lessonRowSavesFavAndNoteSharesAndDownloads() {
        ChannelDetailActivity channel = channel("p1");
        LessonViewItem row = lesson(channel, "قصه‌ی اول");

        // Saving in the fav or note sheet sets that icon's tag to "1", and the test reads the tag
        // as the marked state.
        View folder = sheet(row.fav);
        type(folder, R.id.folder_name_edit, "شنیدنی");
        tap(folder.findViewById(R.id.save));
        waitFor(() -> "1".equals(row.fav.getTag()));

        View note = sheet(row.note);
        type(note, R.id.edt_note_text, "دوباره گوش بده");
        tap(note.findViewById(R.id.save));
        waitFor(() -> "1".equals(row.note.getTag()));

        // Share starts a chooser that wraps a text intent carrying the lesson title and the
        // narrator's name.
        tap(row.share);
        waitFor(() -> shadowOf(channel).peekNextStartedActivity() != null);
        Intent share = shadowOf(channel).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        String shared = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("قصه‌ی اول") && shared.contains("مهدی راوی"));

        tap(row.download);
        // The download counts as done once l1.wav in the public Downloads folder is non-empty. The
        // name comes from the lesson id l1.
        waitFor(() -> new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "l1.wav").length() > 0);
    }

    /** The database queries of a table that something observes now. */
    public static int watched(Context c, String table) throws Exception {
        java.lang.reflect.Field active = DaoAccess.class.getDeclaredField("activeQueries");
        active.setAccessible(true);
        int n = 0;
        for (Object query : (List<?>) active.get(Database.getInstance(c).DaoAccess())) {
            java.lang.reflect.Field t = query.getClass().getDeclaredField("table");
            t.setAccessible(true);
            if (table.equals(t.get(query)))
                n++;
        }
        return n;
    }

    @Test
    public void reboundLessonRowsWatchOnlyTheirOwnFavAndNote() throws Exception {
        ChannelDetailActivity channel = channel("p1");
        lesson(channel, "قصه‌ی اول");
        // Baseline counts, taken after the first lesson row is bound.
        int favs = watched(channel, "fav"), notes = watched(channel, "note");
        for (int i = 0; i < 3; i++) {
            // Each round posts UpdateList and forces a measure and layout at 1080x1920, which
            // rebinds the rows. After three rounds the fav and note observer counts must equal the
            // baseline, so a rebind must not leave extra observers behind.
            EventBus.getDefault().post(new UpdateList());
            screen(channel).measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            screen(channel).layout(0, 0, 1080, 1920);
            waitFor(() -> true);
        }
        assertEquals(favs, watched(channel, "fav"));
        assertEquals(notes, watched(channel, "note"));
    }

    @Test
    public void koshkTabShowsCategoriesSectionsAndMore() {
        HomeActivity home = home(KOSHK);
        View frame = home.findViewById(R.id.frame);
        shows(frame, "فردوسی");
        assertNotNull(text(frame, "شاعران"));
        // Choosing another category replaces the sections, so a dossier from the first category
        // must disappear.
        tap(text(frame, "تاریخ"));
        shows(frame, "ایران باستان");
        assertNotNull(text(frame, "پارسه"));
        assertNull(text(frame, "فردوسی"));
        tap(text(frame, "بیشتر"));
        KoshkMoreChannelActivity more = next(home, KoshkMoreChannelActivity.class);
        shows(screen(more), "پاسارگاد");
        assertNotNull(text(screen(more), "پارسه"));
        assertNull(text(screen(more), "نیشابور"));
    }

    @Test
    public void subjectDetailShowsDateOccasionAndContentAndSharesItsPicture() throws Exception {
        HomeActivity home = home(-1);
        ActivityStarter.startActivity(home, "subjects/1");
        FishDetailActivity fish = next(home, FishDetailActivity.class);
        shows(screen(fish), "کتاب و زندگی");
        assertNotNull(text(screen(fish), "روز کتاب"));
        assertNotNull(text(screen(fish), "فرهنگی"));

        tap(fish.findViewById(R.id.l_share));
        waitFor(() -> shadowOf(fish).peekNextStartedActivity() != null);
        Intent share = shadowOf(fish).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("کتاب و زندگی"));
        assertEquals("image/*", share.getType());
        try (java.io.InputStream image = fish.getContentResolver().openInputStream(share.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertEquals(0x89, image.read());
            assertEquals('P', image.read());
        }

        // A second subject is shared as well, and here only its title in the text is checked.
        ActivityStarter.startActivity(home, "subjects/2");
        FishDetailActivity bare = next(home, FishDetailActivity.class);
        shows(screen(bare), "کتابخانه‌های ایران");
        tap(bare.findViewById(R.id.l_share));
        waitFor(() -> shadowOf(bare).peekNextStartedActivity() != null);
        share = shadowOf(bare).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("کتابخانه‌های ایران"));
    }

    @Test
    public void koshkDetailShowsTheDossiersRows() {
        HomeActivity home = home(KOSHK);
        tap(shows(home.findViewById(R.id.frame), "فردوسی"));
        KoshkDetailActivity koshk = next(home, KoshkDetailActivity.class);
        shows(screen(koshk), "سی سال رنج.");
        assertNotNull(text(screen(koshk), "شاهنامه"));
        assertEquals("فردوسی", ((TextView) koshk.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void commentsAreListedAndANewOneIsSentAndShown() throws Exception {
        // Logs in before the screen opens, so that sending the comment is authorised.
        logIn();
        HomeActivity home = home(-1);
        ActivityStarter.startActivity(home, "palaces/k111");
        KoshkDetailActivity koshk = next(home, KoshkDetailActivity.class);
        shows(screen(koshk), "پارسه");
        View comments = sheet(koshk.findViewById(R.id.l_comment));
        shows(comments, "پرونده‌ی خوبی بود.");
        type(comments, R.id.comment_text, "تخت جمشید را دیدم");
        tap(comments.findViewById(R.id.send_comment));
        // The list grows from the one existing comment to two after sending.
        waitFor(() -> ((RecyclerView) comments.findViewById(R.id.list)).getAdapter().getItemCount() == 2);
        shows(comments, "تخت جمشید را دیدم");
    }

    @Test
    public void naghareTabRetriesOfflineThenShowsThePortalAndBackStepsItsHistory() {
        HomeActivity home = home(-1);
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the app see no connection. The original network info is kept
        // so it can be restored later.
        shadowOf(cm).setActiveNetworkInfo(null);
        ((ViewGroup) home.findViewById(R.id.bottom_navigation)).getChildAt(NAGHARE).performClick();
        waitFor(() -> home.findViewById(R.id.web_view) != null);
        WebView web = home.findViewById(R.id.web_view);
        // While offline, the web view stays gone and the list shows its empty view.
        assertEquals(View.GONE, web.getVisibility());
        View list = home.findViewById(R.id.list);
        assertEquals(View.VISIBLE, list.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Once back online, tapping the empty view retries and loads the portal URL into the now
        // visible web view.
        tap(((ir.elviro.rozbarg.new_ui.widget.view.RecyclerViewWithEmptyView) list).getEmptyView());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("https://portal.example", shadowOf(web).getLastLoadedUrl());

        // With history available, back must step the web view back exactly once and keep it on
        // screen, not leave the tab.
        shadowOf(web).setCanGoBack(true);
        home.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(web.isShown());
    }

    @Test
    public void liveDetailOpenedByLinkShowsTheLiveItsStatusAndLinks() {
        HomeActivity home = home(-1);
        ActivityStarter.startActivity(home, "lives/n1");
        NaghareDetailActivity live = next(home, NaghareDetailActivity.class);
        shows(screen(live), "گفت‌وگوی زنده");
        // Live n1 is running, so its status reads the playing string.
        assertEquals(live.getString(R.string.naghare_playing), ((TextView) live.findViewById(R.id.txt_status)).getText().toString());
        assertNotNull(text(screen(live), "روزبرگ"));
        assertNotNull(text(screen(live), "گفت‌وگو درباره‌ی کتاب."));
        // Tapping the live button opens a dialog that lists where the live can be watched.
        tap(live.findViewById(R.id.live));
        Dialog links = ShadowDialog.getLatestDialog();
        assertNotNull(text(links.getWindow().getDecorView(), "آپارات"));
    }
}
