/*
 * Pins narrower rules behind the detail screens and tabs, reusing DetailJobsTest's helpers. Some
 * tests go through the UI by opening a link, filling sheets and tapping. Others call adapters and
 * models directly with hand-built items. Together they check five things: rows hold only their own
 * section's data and clear it when recycled; countdowns pause off the window and stop after
 * destroy; favs and notes are stored under the right item type; reading settings persist in
 * PrefManager; and screens that have been left or that failed to load still behave.
 */
package ir.elviro.rozbarg.new_ui.view_model.detail;

import static ir.elviro.rozbarg.new_ui.view_model.detail.DetailJobsTest.SAFIR;
import static ir.elviro.rozbarg.new_ui.view_model.detail.DetailJobsTest.home;
import static ir.elviro.rozbarg.new_ui.view_model.detail.DetailJobsTest.logIn;
import static ir.elviro.rozbarg.new_ui.view_model.detail.DetailJobsTest.next;
import static ir.elviro.rozbarg.new_ui.view_model.detail.DetailJobsTest.screen;
import static ir.elviro.rozbarg.new_ui.view_model.detail.DetailJobsTest.sheet;
import static ir.elviro.rozbarg.new_ui.view_model.detail.DetailJobsTest.shows;
import static ir.elviro.rozbarg.new_ui.view_model.detail.DetailJobsTest.tap;
import static ir.elviro.rozbarg.new_ui.view_model.detail.DetailJobsTest.text;
import static ir.elviro.rozbarg.new_ui.view_model.detail.DetailJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.ServerTest;
import ir.elviro.rozbarg.database.db.Database;
import ir.elviro.rozbarg.database.model.ExtraItemType;
import ir.elviro.rozbarg.database.model.Fav;
import ir.elviro.rozbarg.model.ChannelData;
import ir.elviro.rozbarg.model.ChannelItem;
import ir.elviro.rozbarg.model.PodcastFirstPageItem;
import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.adapter.ChannelDetailListAdapter;
import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.model.ChannelChildItem;
import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.model.ChannelDetailListItem;
import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.model.ChannelExamItem;
import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.model.ChannelItemType;
import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.model.ChannelLessonItem;
import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.model.ChannelParentItem;
import ir.elviro.rozbarg.new_ui.view_model.detail.fish.FishDetailActivity;
import ir.elviro.rozbarg.new_ui.view_model.detail.koshk.KoshkDetailActivity;
import ir.elviro.rozbarg.new_ui.view_model.detail.naghare.NaghareDetailActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.HomeActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.adapter.KoshkListAdapter;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.model.KoshkFirstPageItem;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.model.ParvandehItem;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.naghare.adapter.LivesListAdapter;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.safir.SafirFragment;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.safir.adapter.SafirListAdapter;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.safir.model.SafirFragmentModel;
import ir.elviro.rozbarg.new_ui.widget.view.RecyclerViewWithEmptyView;
import ir.elviro.rozbarg.util.ActivityStarter;
import ir.elviro.rozbarg.util.PrefManager;

import ir.huri.jcal.JalaliCalendar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The rules the detail screens and tabs rest on. */
public class DetailRulesTest extends ServerTest {

    /**
     * Opens the launcher, follows a link through ActivityStarter, and returns the screen it
     * started, built from the same intent.
     */
    static <T extends Activity> T open(String link, Class<T> type) {
        HomeActivity home = home(-1);
        ActivityStarter.startActivity(home, link);
        return next(home, type);
    }

    @Test
    public void safirRowsHoldOnlyTheirOwnChannels() {
        HomeActivity home = home(SAFIR);
        // The fragment is added under its class name as the tag, and only after the tab tap has
        // been processed, hence the wait.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(SafirFragment.class.getName()) != null);
        SafirFragment safir = (SafirFragment) home.getSupportFragmentManager().findFragmentByTag(SafirFragment.class.getName());
        List<List<PodcastFirstPageItem>> got = new ArrayList<>();
        // observeForever needs no lifecycle, so every value is appended, and the test checks only
        // the first. Each row is written as its id, a colon, then its channel ids.
        new SafirFragmentModel(safir).getAllChannelsFromID(0).observeForever(got::add);
        waitFor(() -> got.size() > 0);
        List<String> rows = new ArrayList<>();
        for (PodcastFirstPageItem row : got.get(0)) {
            StringBuilder ids = new StringBuilder(row.getId() + ":");
            for (Object channel : row.getItems())
                ids.append(((ChannelItem) channel).getId()).append(' ');
            rows.add(ids.toString().trim());
        }
        // Section s1 must hold only p1 and p2, and s2 only p3 and p4. A channel that leaked from
        // one section into another would change these strings.
        assertEquals(List.of("s1:p1 p2", "s2:p3 p4"), rows);
    }

    /**
     * A bare RecyclerView with a layout manager, used only as the parent for createViewHolder.
     */
    static RecyclerView list(HomeActivity home) {
        RecyclerView list = new RecyclerView(home);
        list.setLayoutManager(new LinearLayoutManager(home));
        return list;
    }

    /** The inner list's adapter of a section row bound to section 0, then recycled for section 1. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static RecyclerView.Adapter<?> recycled(HomeActivity home, RecyclerView.Adapter sections) {
        // One holder is bound to section 0, whose inner list must get an adapter. The same holder
        // is then rebound to section 1, and the inner adapter left after that rebind is returned.
        RecyclerView.ViewHolder row = sections.createViewHolder(list(home), 0);
        sections.bindViewHolder(row, 0);
        assertNotNull(((RecyclerView) row.itemView.findViewById(R.id.list)).getAdapter());
        sections.bindViewHolder(row, 1);
        return ((RecyclerView) row.itemView.findViewById(R.id.list)).getAdapter();
    }

    @Test
    public void aSectionRowRecycledForAnEmptySectionShowsNoItemsOfTheOneBefore() {
        HomeActivity home = home(-1);
        KoshkFirstPageItem dossiers = new KoshkFirstPageItem();
        dossiers.setItems(new ArrayList<>(List.of(new ParvandehItem())));
        // Section 1 is empty, so after the rebind the inner adapter must be null rather than still
        // showing section 0's items. The same rule is checked for koshk and for safir.
        assertNull(recycled(home, new KoshkListAdapter(home, List.of(dossiers, new KoshkFirstPageItem()), null)));
        PodcastFirstPageItem channels = new PodcastFirstPageItem();
        channels.setChannelData(new ArrayList<>(List.of(new ChannelData())));
        assertNull(recycled(home, new SafirListAdapter(home, List.of(channels, new PodcastFirstPageItem()), null)));
    }

    @Test
    public void aLiveRowsCountdownStopsOffTheWindowAndGoesOnWhenBack() {
        HomeActivity home = home(-1);
        // Built with an empty list, because the test drives the row's timer directly.
        LivesListAdapter.LiveItem row = new LivesListAdapter(home, new ArrayList<>()).createViewHolder(list(home), 0);
        ViewGroup content = home.findViewById(android.R.id.content);
        TextView title = row.itemView.findViewById(R.id.top_title);
        content.addView(row.itemView);
        // Starts a 60-second countdown.
        row.timer(60000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The text is captured after one second on the window. After detaching, three more seconds
        // must leave it unchanged. After reattaching, one further second must change it.
        String shown = title.getText().toString();
        content.removeView(row.itemView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(shown, title.getText().toString());
        content.addView(row.itemView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(!shown.equals(title.getText().toString()));
    }

    @Test
    public void safirOfflineRefusedShowsTheEmptyViewWhichRetries() {
        HomeActivity home = home(-1);
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // While offline, tapping the tab opens a sheet. Closing that sheet leaves the list showing
        // its empty view, and once back online, tapping that view reloads the channels.
        View again = sheet(((ViewGroup) home.findViewById(R.id.bottom_navigation)).getChildAt(SAFIR));
        tap(again.findViewById(R.id.close));
        RecyclerViewWithEmptyView list = home.findViewById(R.id.list);
        waitFor(() -> list.getEmptyView().isShown());
        shadowOf(cm).setActiveNetworkInfo(online);
        tap(list.getEmptyView());
        shows(list, "قصه‌های شب");
    }

    @Test
    public void liveStatusFollowsStartAndStopTimes() {
        NaghareDetailActivity playing = open("lives/n1", NaghareDetailActivity.class);
        shows(screen(playing), playing.getString(R.string.naghare_playing));
        assertEquals(View.VISIBLE, playing.findViewById(R.id.live).getVisibility());
        assertEquals(View.GONE, playing.findViewById(R.id.archive).getVisibility());

        // Ended live n2 hides the live button, shows the archive button, and leaves the producer
        // text empty.
        NaghareDetailActivity ended = open("lives/n2", NaghareDetailActivity.class);
        shows(screen(ended), ended.getString(R.string.naghare_ended));
        assertEquals(View.GONE, ended.findViewById(R.id.live).getVisibility());
        assertEquals(View.VISIBLE, ended.findViewById(R.id.archive).getVisibility());
        assertEquals("", ((TextView) ended.findViewById(R.id.txt_producer)).getText().toString());

        NaghareDetailActivity queued = open("lives/n3", NaghareDetailActivity.class);
        shows(screen(queued), "نجوم برای همه");
        TextView status = queued.findViewById(R.id.txt_status);
        assertEquals(View.GONE, queued.findViewById(R.id.live).getVisibility());
        String date = ((TextView) queued.findViewById(R.id.txt_date)).getText().toString();
        String shown = status.getText().toString();
        // Either form of the status is accepted. One is the date text with its last
        // space-separated word removed, so "A B C" becomes "A B". The other is any text ending in
        // the until-start string.
        assertTrue(shown, shown.equals(date.substring(0, date.lastIndexOf(' '))) || shown.endsWith(queued.getString(R.string.naghare_until_start)));
    }

    @Test
    public void noteAndFavFromADossierAreKeptUnderKoshkAndReopenedForEditing() {
        KoshkDetailActivity koshk = open("palaces/k211", KoshkDetailActivity.class);
        shows(screen(koshk), "سی سال رنج.");
        View noteIcon = koshk.findViewById(R.id.note), favIcon = koshk.findViewById(R.id.fav);

        View note = sheet(koshk.findViewById(R.id.l_note));
        type(note, R.id.edt_note_title, "فردوسی");
        type(note, R.id.edt_note_text, "شاهنامه را بخوان");
        tap(note.findViewById(R.id.save));
        waitFor(() -> "1".equals(noteIcon.getTag()));
        // Reopening the note sheet must show the saved text, so the sheet can be used for editing.
        assertEquals("شاهنامه را بخوان", ((EditText) sheet(koshk.findViewById(R.id.l_note)).findViewById(R.id.edt_note_text)).getText().toString());

        View folder = sheet(koshk.findViewById(R.id.l_fav));
        type(folder, R.id.folder_name_edit, "شعر");
        tap(folder.findViewById(R.id.save));
        waitFor(() -> "1".equals(favIcon.getTag()));
        // Exactly one folder must exist under the Koshk type, named as typed, and the dossier
        // inside it must be stored by id k211.
        List<Fav> folders = Database.getInstance(koshk).DaoAccess().getFavFoldersFromTypeSync(ExtraItemType.Koshk.value);
        assertEquals(1, folders.size());
        assertEquals("شعر", folders.get(0).getData());
        List<Fav> inFolder = Database.getInstance(koshk).DaoAccess().getFavItemInFolderSync(ExtraItemType.Koshk.value, folders.get(0).getID());
        assertEquals("k211", inFolder.get(0).getResID());
    }

    @Test
    public void favsOfASubjectAndOfALiveGoUnderTheirOwnTypes() {
        FishDetailActivity fish = open("subjects/1", FishDetailActivity.class);
        shows(screen(fish), "کتاب و زندگی");
        View folder = sheet(fish.findViewById(R.id.l_fav));
        type(folder, R.id.folder_name_edit, "مناسبت‌ها");
        tap(folder.findViewById(R.id.save));
        waitFor(() -> "1".equals(fish.findViewById(R.id.fav).getTag()));
        // The subject's folder is stored under the Taghche type, holding item id 1.
        Fav subjects = Database.getInstance(fish).DaoAccess().getFavFoldersFromTypeSync(ExtraItemType.Taghche.value).get(0);
        assertEquals("1", Database.getInstance(fish).DaoAccess().getFavItemInFolderSync(ExtraItemType.Taghche.value, subjects.getID()).get(0).getResID());

        NaghareDetailActivity live = open("lives/n1", NaghareDetailActivity.class);
        shows(screen(live), "گفت‌وگوی زنده");
        // On a live, the fav icon first opens a folder picker, and that picker's create button
        // opens the naming sheet.
        View liveFolder = sheet(sheet(live.findViewById(R.id.img_fav)).findViewById(R.id.create));
        type(liveFolder, R.id.folder_name_edit, "زنده‌ها");
        tap(liveFolder.findViewById(R.id.save));
        waitFor(() -> Database.getInstance(live).DaoAccess().getFavFoldersFromTypeSync(ExtraItemType.Naghare.value).size() == 1);
        Fav lives = Database.getInstance(live).DaoAccess().getFavFoldersFromTypeSync(ExtraItemType.Naghare.value).get(0);
        waitFor(() -> Database.getInstance(live).DaoAccess().getFavItemInFolderSync(ExtraItemType.Naghare.value, lives.getID()).size() == 1);
        // Taghche still holds exactly one folder, so the live's folder did not land under the
        // subject's type.
        assertEquals(1, Database.getInstance(live).DaoAccess().getFavFoldersFromTypeSync(ExtraItemType.Taghche.value).size());
    }

    @Test
    public void readingSettingsResizeTheContentAndResetToDefaults() {
        KoshkDetailActivity koshk = open("palaces/k211", KoshkDetailActivity.class);
        TextView content = shows(screen(koshk), "سی سال رنج.");
        // Sizes are read from dimension resources and compared with a tolerance of 1 pixel.
        float mid = koshk.getResources().getDimensionPixelSize(R.dimen.text_size_mid);
        float xlarg = koshk.getResources().getDimensionPixelSize(R.dimen.text_size_xlarg);
        assertEquals(mid, content.getTextSize(), 1);

        View settings = sheet(koshk.findViewById(R.id.setting));
        // The buttons are numbered from 1 and the stored values from 0, so font_size_4 stores 3
        // and font_space_3 stores 2. Size 3 shows the xlarg text size.
        tap(settings.findViewById(R.id.font_size_4));
        tap(settings.findViewById(R.id.font_space_3));
        tap(settings.findViewById(R.id.confirm));
        waitFor(() -> Math.abs(shows(screen(koshk), "سی سال رنج.").getTextSize() - xlarg) < 1);
        assertEquals(3, PrefManager.getInstance(koshk).getFontSizeSelected());
        assertEquals(2, PrefManager.getInstance(koshk).getFontSpaceSelected());

        // Reset applies without a confirm, bringing both values back to 1 and the text back to the
        // mid size.
        tap(sheet(koshk.findViewById(R.id.setting)).findViewById(R.id.rest_factory));
        waitFor(() -> Math.abs(shows(screen(koshk), "سی سال رنج.").getTextSize() - mid) < 1);
        assertEquals(1, PrefManager.getInstance(koshk).getFontSizeSelected());
        assertEquals(1, PrefManager.getInstance(koshk).getFontSpaceSelected());
    }

    @Test
    public void aSubjectAndADossierWithNoDaysStillShow() {
        // Subject 8 and dossier k113 come with no days, yet their screens must still show their
        // titles.
        shows(screen(open("subjects/8", FishDetailActivity.class)), "شب یلدا");
        shows(screen(open("palaces/k113", KoshkDetailActivity.class)), "کاخ آپادانا.");
    }

    @Test
    public void readingSettingsAreSavedOnADetailScreenWhoseDataNeverCame() {
        // On a screen whose data never came, confirming or resetting the settings must still store
        // them.
        Activity fish = failed("subjects/99", FishDetailActivity.class);
        View settings = sheet(fish.findViewById(R.id.setting));
        tap(settings.findViewById(R.id.font_size_4));
        tap(settings.findViewById(R.id.confirm));
        assertEquals(3, PrefManager.getInstance(fish).getFontSizeSelected());

        Activity koshk = failed("palaces/k99", KoshkDetailActivity.class);
        tap(sheet(koshk.findViewById(R.id.setting)).findViewById(R.id.rest_factory));
        assertEquals(1, PrefManager.getInstance(koshk).getFontSizeSelected());
    }

    static <T extends Activity> T failed(String link, Class<T> type) {
        // The toast count is taken before opening, so only a toast shown by this screen counts as
        // the sign that its load failed.
        int toasts = ShadowToast.shownToastCount();
        T screen = open(link, type);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        return screen;
    }

    @Test
    public void aLeftDetailScreenNoLongerFollowsNotesAndFavs() {
        leftThenNotedAndFaved("subjects/1", FishDetailActivity.class, "کتاب و زندگی");
        leftThenNotedAndFaved("palaces/k211", KoshkDetailActivity.class, "سی سال رنج.");
    }

    static <T extends Activity> void leftThenNotedAndFaved(String link, Class<T> type, String shown) {
        HomeActivity home = home(-1);
        ActivityStarter.startActivity(home, link);
        // The first screen is built by hand from the started intent so its controller can be kept.
        // The controller is then used to pause, stop and destroy it.
        ActivityController<T> left = Robolectric.buildActivity(type, shadowOf(home).getNextStartedActivity()).setup();
        shows(screen(left.get()), shown);
        left.pause().stop().destroy();

        T again = open(link, type);
        shows(screen(again), shown);
        View note = sheet(again.findViewById(R.id.l_note));
        type(note, R.id.edt_note_text, "دوباره بخوان");
        tap(note.findViewById(R.id.save));
        View folder = sheet(again.findViewById(R.id.l_fav));
        type(folder, R.id.folder_name_edit, "خواندنی");
        tap(folder.findViewById(R.id.save));
        // The second instance saves a note and a fav, and both of its icons must turn to "1".
        waitFor(() -> "1".equals(again.findViewById(R.id.note).getTag()) && "1".equals(again.findViewById(R.id.fav).getTag()));
        long now = System.currentTimeMillis();
        // Half a second of wall time passes so that any late observer callback would have reached
        // the destroyed screen, whose icons must still read "0".
        waitFor(() -> System.currentTimeMillis() > now + 500);
        assertEquals("0", left.get().findViewById(R.id.note).getTag());
        assertEquals("0", left.get().findViewById(R.id.fav).getTag());
    }

    @Test
    public void aLeftLiveScreenStopsItsCountdown() {
        JalaliCalendar today = new JalaliCalendar();
        // Today's Jalali date with the next full hour, so the live is queued and counting down.
        // For example, at 14:20 this gives "Y/M/D 15:00:00", and the stop time is set to the same
        // value.
        String start = today.getYear() + "/" + today.getMonth() + "/" + today.getDay() + " " + (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) + ":00:00";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NaghareDetailActivity.class)
                .putExtra("data", "{\"id\":\"n9\",\"title\":\"رصد ماه\",\"archive\":\"\",\"start_date\":\"" + start + "\",\"stop_date\":\"" + start + "\"}");
        ActivityController<NaghareDetailActivity> live = Robolectric.buildActivity(NaghareDetailActivity.class, intent).setup();
        TextView status = live.get().findViewById(R.id.txt_status);
        waitFor(() -> status.getText().toString().endsWith(live.get().getString(R.string.naghare_until_start)));
        // After destroy, three seconds of main-looper time must leave the countdown text
        // unchanged.
        live.pause().stop().destroy();
        String shown = status.getText().toString();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(shown, status.getText().toString());
    }

    @Test
    public void aReadLessonRightAfterAnExamRowStaysRead() {
        ChannelChildItem child = new ChannelChildItem();
        // Three rows are built: a lesson, an exam, then a lesson, each lesson already marked read.
        for (ChannelItemType type : new ChannelItemType[]{ChannelItemType.Lesson, ChannelItemType.Exam, ChannelItemType.Lesson}) {
            ChannelLessonItem lesson = new ChannelLessonItem();
            lesson.setRead(true);
            ChannelDetailListItem row = new ChannelDetailListItem();
            row.setType(type);
            row.setItem(type == ChannelItemType.Lesson ? lesson : new ChannelExamItem());
            child.addChannelDetailListItem(row);
        }
        // Only the adapter's constructor runs, on the hand-built child. Afterwards the lesson that
        // follows the exam row must still be marked read.
        new ChannelDetailListAdapter(null, new ChannelParentItem(), child, null);
        assertTrue(((ChannelLessonItem) child.getPodcasts().get(2).getItem()).isRead());
    }
}
