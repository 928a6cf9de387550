/*
 * Drives HomeActivity under Robolectric against the stub server and checks the home screen, side
 * menu, back handling, calendar, Taghche day pages and news screens. Its static helpers are shared
 * with CalenderRulesTest: start launches and settles the activity, run lets main-looper time pass
 * while background replies arrive, layout gives the view tree a fixed screen size, and find, tab,
 * shown and next reach views, tabs and follow-on activities. Each test starts from its own launch
 * and steps time forward after every tap before asserting.
 */
package ir.elviro.rozbarg.new_ui.view_model.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.ServerTest;
import ir.elviro.rozbarg.new_ui.view_model.detail.fish.FishDetailActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.NewsActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.NewsDetailActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.safir.SafirFragment;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.taghche.CalenderDayDetailFragment;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.taghche.TaghcheFragment;
import ir.elviro.rozbarg.new_ui.view_model.menu.favs.FavsActivity;
import ir.elviro.rozbarg.new_ui.view_model.menu.profile.ProfileActivity;
import ir.elviro.rozbarg.new_ui.widget.callenderview.views.GoToDateView;
import ir.elviro.rozbarg.new_ui.widget.residemenu.ResideMenu;
import ir.elviro.rozbarg.util.UiUtils;
import ir.huri.jcal.JalaliCalendar;

import java.time.Duration;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Jobs J1-J13: the home screen, calendar, Taghche day pages and news, from the launcher against the server. */
public class HomeJobsTest extends ServerTest {

    /** Lets simulated time pass in steps while the server's answers arrive. */
    static void run(long ms) {
        // Advances the main looper in 50 ms slices with a 5 ms real sleep after each, so work on
        // other threads can post results between slices. A length that is not a multiple of 50
        // rounds up: run(120) takes three slices, 150 ms of simulated time.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // An interrupt is rethrown unchecked so callers need no throws clause.
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * setup() takes the activity through create, start and resume; the 1500 ms wait lets first
     * server replies land, layout then binds list children, and the short wait after lets work
     * posted by that pass run.
     */
    static HomeActivity start() {
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        run(1500);
        layout(a.getWindow().getDecorView());
        run(200);
        return a;
    }

    /**
     * Measures and lays out the tree at exactly 1080 by 1920 so lists create their child views;
     * find and findViewHolderForAdapterPosition see only what a pass like this has built, so tests
     * repeat it after contents or scroll change.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The first shown view with this text, or its clickable ancestor. */
    static View find(View root, String text) {
        // A view that is not VISIBLE ends the search for its whole subtree, so hidden copies of a
        // label never match.
        if (root.getVisibility() != View.VISIBLE) return null;
        // Text must match exactly, digit form included, so callers pass numbers through fa where
        // the screen shows Persian digits.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            View v = root;
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            return v;
        }
        // Children are searched depth-first in index order, so the first match in layout order
        // wins; null means no visible view has the text, and a caller clicking the result then
        // throws.
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Turns any value into a string and passes it through UiUtils.NumberToFarsi, so expected
     * numbers take the form the screens' text is compared in.
     */
    static String fa(Object o) {
        return UiUtils.NumberToFarsi(String.valueOf(o));
    }

    /**
     * Builds the home title as day, month name and year; the name comes from index m - 1, so month
     * 12 reads entry 11, and the whole string then goes through fa.
     */
    static String shamsiTitle(Activity a, int y, int m, int d) {
        return fa(d + " " + a.getResources().getStringArray(R.array.shamsi_month)[m - 1] + " " + y);
    }

    /**
     * First visible fragment in the manager's list, or null when none is; tests use it to tell
     * which tab page is on screen.
     */
    static Fragment page(HomeActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.isVisible()) return f;
        return null;
    }

    /** Opens the news list from home and waits until its six rows are laid out. */
    static NewsActivity news(HomeActivity a) {
        // next checks that NewsActivity was the activity started; the list then fills
        // asynchronously, so the wait polls for six rows before a layout pass creates their views
        // for lookups by position.
        a.findViewById(R.id.news).performClick();
        NewsActivity news = next(a, NewsActivity.class);
        RecyclerView list = rows(news);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        layout(news.getWindow().getDecorView());
        return news;
    }

    static RecyclerView rows(NewsActivity news) {
        // getList unwraps the RecyclerView holding the rows from its RecyclerViewWithEmptyView
        // wrapper.
        return ((ir.elviro.rozbarg.new_ui.widget.view.RecyclerViewWithEmptyView) news.findViewById(R.id.list)).getList();
    }

    static View tab(HomeActivity a, int id) {
        // Bottom navigation children are in reverse order of the tab constants: id 0 maps to child
        // 4 and id 4 to child 0.
        return ((ViewGroup) a.findViewById(R.id.bottom_navigation)).getChildAt(4 - id);
    }

    static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next intent the activity recorded as started, removing it from the queue,
        // checks its target class, then builds that activity with the same intent so its extras
        // arrive. If nothing was started the intent is null and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void j1StartShowsHomeTabCalendarAndAppBar() {
        // At launch the home fragment is the visible page, only the main tab is selected, and the
        // title shows today's Jalali date.
        HomeActivity a = start();
        JalaliCalendar today = new JalaliCalendar();
        assertTrue(page(a) instanceof ir.elviro.rozbarg.new_ui.view_model.home.frags.home.HomeFragment);
        assertTrue(tab(a, HomeActivity.main).isSelected());
        assertFalse(tab(a, HomeActivity.taghche).isSelected());
        assertEquals(shamsiTitle(a, today.getYear(), today.getMonth(), today.getDay()), shown(a, R.id.shamsi_text));
        assertNotNull(a.findViewById(R.id.news));
        assertNotNull(a.findViewById(R.id.every_where_media_player));
        assertEquals(View.GONE, a.findViewById(R.id.badge).getVisibility());
    }

    @Test
    public void j2ForcedUpdateShowsASheetThatCannotBeClosed() throws Exception {
        // Reaches the stub server's static data by reflection and raises both the latest and the
        // minimum version, so the app must demand an update at launch.
        java.lang.reflect.Field db = StubServer.class.getDeclaredField("db");
        db.setAccessible(true);
        JsonObject version = ((JsonObject) db.get(null)).getAsJsonObject("app").getAsJsonObject("version");
        version.addProperty("latest", 206);
        version.addProperty("min", 206);
        // The finally block puts back the values the other tests run with, because db is static
        // and outlives this test.
        try {
            start();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            // A forced-update sheet has its close button GONE and cannot be cancelled.
            assertEquals(View.GONE, sheet.findViewById(R.id.close).getVisibility());
            assertFalse(shadowOf(sheet).isCancelable());
        } finally {
            version.addProperty("latest", 205);
            version.addProperty("min", 0);
        }
    }

    @Test
    public void j2NoSheetWithoutNewerVersion() {
        start();
        // With the default version data no dialog is shown at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void j3TabsChangePageAndAppBar() {
        HomeActivity a = start();
        tab(a, HomeActivity.taghche).performClick();
        run(2000);
        // Taghche changes the app bar: right_img appears and the news button is no longer in the
        // hierarchy.
        assertTrue(page(a) instanceof TaghcheFragment);
        assertNotNull(a.findViewById(R.id.right_img));
        assertNull(a.findViewById(R.id.news));
        tab(a, HomeActivity.safir).performClick();
        run(2000);
        assertTrue(page(a) instanceof SafirFragment);
    }

    @Test
    public void j4SideMenuOpensItsScreensAndExitAsksToLogOut() {
        HomeActivity a = start();
        // The side menu wraps the window's content as the decor view's first child.
        ResideMenu menu = (ResideMenu) ((ViewGroup) a.getWindow().getDecorView()).getChildAt(0);
        // The menu button opens the menu; its second item must then close it and start
        // FavsActivity.
        a.findViewById(R.id.menu).performClick();
        assertTrue(menu.isOpened());
        ((ViewGroup) menu.findViewById(R.id.menu_items)).getChildAt(1).performClick();
        run(300);
        assertFalse(menu.isOpened());
        next(a, FavsActivity.class);
        a.findViewById(R.id.menu).performClick();
        menu.findViewById(R.id.avatar).performClick();
        run(300);
        // next above already consumed the favourites intent, so the profile intent from the avatar
        // is the next one queued.
        assertEquals(ProfileActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The exit item only asks first: a dialog is shown rather than leaving.
        menu.findViewById(R.id.exit).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void j5BackClosesMenuThenGoesHomeThenExitsOnSecondPress() {
        HomeActivity a = start();
        ResideMenu menu = (ResideMenu) ((ViewGroup) a.getWindow().getDecorView()).getChildAt(0);
        a.findViewById(R.id.menu).performClick();
        // Back order: an open menu closes first, another tab returns to home, and only a second
        // press on home exits.
        a.onBackPressed();
        assertFalse(menu.isOpened());
        tab(a, HomeActivity.safir).performClick();
        run(2000);
        a.onBackPressed();
        run(2000);
        assertTrue(page(a) instanceof ir.elviro.rozbarg.new_ui.view_model.home.frags.home.HomeFragment);
        assertTrue(tab(a, HomeActivity.main).isSelected());
        // The first press on home does not finish the activity; the second does.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void j5AfterRecreationBackOnHomeStillExits() {
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        run(1500);
        // After recreation the home page must be back and the same two-press rule must hold on the
        // new instance.
        HomeActivity a = c.recreate().get();
        run(1500);
        assertTrue(page(a) instanceof ir.elviro.rozbarg.new_ui.view_model.home.frags.home.HomeFragment);
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void j6HomeTilesShowCountsBannersAndOpenTheirTabs() {
        HomeActivity a = start();
        View frame = a.findViewById(R.id.frame);
        // The counts arrive from the server, so the wait polls for the first label; the counts and
        // the banner total come from the stub data.
        waitFor(() -> texts(frame).contains(fa("8 " + a.getString(R.string.fish_))));
        assertTrue(texts(frame).contains(fa("8 " + a.getString(R.string.file))));
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.banner_linear)).getChildCount());
        // The safir tile must switch the bottom bar's selection as well as the page.
        a.findViewById(R.id.safir).performClick();
        run(2000);
        assertTrue(page(a) instanceof SafirFragment);
        assertTrue(tab(a, HomeActivity.safir).isSelected());
    }

    @Test
    public void j7CalendarShowsTodayInThreeCalendars() {
        start().finish();
        HomeActivity a = start();
        HijrahDate h = HijrahDate.now();
        String[] ghamari = a.getResources().getStringArray(R.array.ghamari_month);
        // The Hijri line is built from java.time's HijrahDate, the month name at index month - 1,
        // with Persian digits.
        assertEquals(fa(h.get(ChronoField.DAY_OF_MONTH) + " " + ghamari[h.get(ChronoField.MONTH_OF_YEAR) - 1] + " " + h.get(ChronoField.YEAR)), shown(a, R.id.ghamari_text));
        java.time.LocalDate g = java.time.LocalDate.now();
        String[] miladi = a.getResources().getStringArray(R.array.miladi_month);
        // The Gregorian line is compared in Latin digits, unlike the other two.
        assertEquals(g.getDayOfMonth() + " " + miladi[g.getMonthValue() - 1] + " " + g.getYear(), shown(a, R.id.miladi_text));
        assertTrue(shown(a, R.id.day_of_week).length() > 0);
        // week_name holds seven day-name labels, and the grid must show today's day number.
        assertEquals(7, texts(a.findViewById(R.id.week_name)).size());
        assertTrue(texts(a.findViewById(R.id.calender_full)).contains(fa(new JalaliCalendar().getDay())));
    }

    @Test
    public void j8DayEventsShowTheOccasionsAndOpenTaghche() {
        HomeActivity a = start();
        View events = a.findViewById(R.id.monasebat);
        // Occasions load from the server, so the wait polls for the text before the list is
        // tapped, which must open Taghche.
        waitFor(() -> texts(events).contains("روز کتاب"));
        events.findViewById(R.id.monasebat_list).performClick();
        run(2000);
        assertTrue(page(a) instanceof TaghcheFragment);
    }

    @Test
    public void j9GoToDateJumpsTheCalendar() {
        HomeActivity a = start();
        a.findViewById(R.id.go_to_day).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        GoToDateView picker = (GoToDateView) ((ViewGroup) sheet.findViewById(R.id.design_bottom_sheet)).getChildAt(0);
        // Picks the first month and day 13 of the current year; confirming closes the sheet and
        // moves the title to that date.
        find(picker.findViewById(R.id.month_selector), a.getResources().getStringArray(R.array.shamsi_month)[0]).performClick();
        find(picker.findViewById(R.id.day_selector), fa(13)).performClick();
        picker.findViewById(R.id.confirm).performClick();
        run(1500);
        assertFalse(sheet.isShowing());
        assertEquals(shamsiTitle(a, new JalaliCalendar().getYear(), 1, 13), shown(a, R.id.shamsi_text));
    }

    @Test
    public void j10YearEventListSelectsTheDayAndOpensTaghche() {
        HomeActivity a = start();
        waitFor(() -> texts(a.findViewById(R.id.monasebat)).contains("روز کتاب"));
        // Tapping the month name opens the year's event list as a PopupWindow, found through the
        // application shadow.
        a.findViewById(R.id.month_name).performClick();
        PopupWindow popup = shadowOf(a.getApplication()).getLatestPopupWindow();
        View list = popup.getContentView();
        // The popup is laid out on each poll because its rows arrive later and find sees only
        // laid-out views.
        waitFor(() -> {
            layout(list);
            return find(list, "روز طبیعت") != null;
        });
        // Tapping that entry must close the popup, open Taghche and select month 1 day 13 of the
        // current year.
        find(list, "روز طبیعت").performClick();
        run(2000);
        assertFalse(popup.isShowing());
        assertTrue(page(a) instanceof TaghcheFragment);
        assertEquals(shamsiTitle(a, new JalaliCalendar().getYear(), 1, 13), shown(a, R.id.shamsi_text));
    }

    @Test
    public void j11TaghcheShowsTheSelectedDaysSubjects() {
        HomeActivity a = start();
        tab(a, HomeActivity.taghche).performClick();
        run(2000);
        View pager = a.findViewById(R.id.content);
        // Polls with a fresh layout each time, since the pager builds its pages and the subject
        // text arrives from the server.
        waitFor(() -> {
            layout(a.getWindow().getDecorView());
            return texts(pager).contains("کتاب و زندگی");
        });
        assertTrue(texts(pager).contains("روز کتاب"));
        // Tapping a subject starts FishDetailActivity.
        find(pager, "کتاب و زندگی").performClick();
        assertEquals(FishDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j11ADayPageTheSystemRebuildsLoadsItsDay() {
        HomeActivity a = start();
        JalaliCalendar today = new JalaliCalendar();
        // Builds a day page the way the system rebuilds one: through the fragment factory with
        // only day and month as string arguments, then adds it to frame; the page must load that
        // day's subjects from these arguments alone.
        Fragment page = a.getSupportFragmentManager().getFragmentFactory().instantiate(a.getClassLoader(), CalenderDayDetailFragment.class.getName());
        Bundle args = new Bundle();
        args.putString("day", String.valueOf(today.getDay()));
        args.putString("month", String.valueOf(today.getMonth()));
        page.setArguments(args);
        a.getSupportFragmentManager().beginTransaction().add(R.id.frame, page).commitNow();
        waitFor(() -> {
            layout(a.getWindow().getDecorView());
            return texts(page.getView()).contains("کتاب و زندگی");
        });
    }

    @Test
    public void j12NewsListShowsTabsAndRowsWithNewMarks() {
        NewsActivity news = news(start());
        RecyclerView list = rows(news);
        assertNotNull(find(news.findViewById(R.id.top_list), news.getString(R.string.all)));
        assertTrue(texts(list).contains(fa("مطلب تازه: کتاب و زندگی")));
        // Row 2 carries a VISIBLE new mark.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.new_text).getVisibility());
    }

    @Test
    public void j13NewsItemOpensItsDetail() {
        NewsActivity news = news(start());
        RecyclerView list = rows(news);
        // Opening row 4 shows its title on the detail screen; back on the list its new mark must
        // then be GONE, so opening a row clears its mark.
        View row = list.findViewHolderForAdapterPosition(4).itemView;
        row.performClick();
        NewsDetailActivity detail = next(news, NewsDetailActivity.class);
        waitFor(() -> shown(detail, R.id.title).length() > 0);
        assertEquals(fa("نسخه\u200cی تازه\u200cی برنامه"), shown(detail, R.id.title));
        run(100);
        // A short wait and a fresh layout rebind the row before its mark is checked.
        layout(news.getWindow().getDecorView());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.new_text).getVisibility());
        // Row 0 opens FishDetailActivity rather than the news detail.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(FishDetailActivity.class.getName(), shadowOf(news).getNextStartedActivity().getComponent().getClassName());
        // The detail's progress view is hidden once the title has loaded.
        assertEquals(View.GONE, detail.findViewById(R.id.progress).getVisibility());
    }
}
