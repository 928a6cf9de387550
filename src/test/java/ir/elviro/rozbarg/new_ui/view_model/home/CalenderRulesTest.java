/*
 * Checks the home calendar's rules on a running HomeActivity against the stub server: how the year
 * grid is built and marked, how go-to-date converts each calendar, how the Taghche day pager and
 * the calendar select the same day, and how the news list pages and filters. It reuses the static
 * helpers of HomeJobsTest to launch, let time pass, lay out and find views by text. Its own
 * helpers read CalenderView's private month and week lists by reflection and open the go-to-date
 * sheet. Each test launches its own activity and advances simulated time after every tap so
 * replies and UI updates land before the asserts.
 */
package ir.elviro.rozbarg.new_ui.view_model.home;

import static ir.elviro.rozbarg.new_ui.view_model.home.HomeJobsTest.fa;
import static ir.elviro.rozbarg.new_ui.view_model.home.HomeJobsTest.find;
import static ir.elviro.rozbarg.new_ui.view_model.home.HomeJobsTest.layout;
import static ir.elviro.rozbarg.new_ui.view_model.home.HomeJobsTest.next;
import static ir.elviro.rozbarg.new_ui.view_model.home.HomeJobsTest.run;
import static ir.elviro.rozbarg.new_ui.view_model.home.HomeJobsTest.shamsiTitle;
import static ir.elviro.rozbarg.new_ui.view_model.home.HomeJobsTest.shown;
import static ir.elviro.rozbarg.new_ui.view_model.home.HomeJobsTest.start;
import static ir.elviro.rozbarg.new_ui.view_model.home.HomeJobsTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.ServerTest;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.NewsActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.taghche.adapter.CalenderPagerAdapter;
import ir.elviro.rozbarg.new_ui.widget.callenderview.model.DayItem;
import ir.elviro.rozbarg.new_ui.widget.callenderview.model.DayType;
import ir.elviro.rozbarg.new_ui.widget.callenderview.views.CalenderView;
import ir.elviro.rozbarg.new_ui.widget.view.RecyclerViewWithEmptyView;
import ir.elviro.rozbarg.util.PrefManager;
import ir.huri.jcal.JalaliCalendar;

import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The rules under jobs J7-J12: calendar building and holidays, go-to-date per calendar, day pages in step, news paging and filter. */
public class CalenderRulesTest extends ServerTest {

    /**
     * Reads CalenderView's private monthItems by reflection: one entry per month in order, each a
     * list of weeks, each week a list of DayItem cells. The cast is unchecked, so a change in that
     * field's shape only fails once elements are used.
     */
    @SuppressWarnings("unchecked")
    static List<ArrayList<ArrayList<DayItem>>> months(CalenderView view) throws Exception {
        java.lang.reflect.Field f = CalenderView.class.getDeclaredField("monthItems");
        f.setAccessible(true);
        return (List<ArrayList<ArrayList<DayItem>>>) f.get(view);
    }

    /**
     * Month m is 1-based and read at index m - 1. Cells of type None are passed over so padding
     * cells never match; when nothing matches, null comes back and the caller's next call on it
     * throws.
     */
    static DayItem day(CalenderView view, int m, int d) throws Exception {
        for (ArrayList<DayItem> week : months(view).get(m - 1))
            for (DayItem item : week)
                if (item.getDayType() != DayType.None && item.getDay() == d) return item;
        return null;
    }

    @Test
    public void yearIsBuiltInSaturdayWeeksWithFridaysAndServerHolidaysMarked() throws Exception {
        start().finish();
        CalenderView view = start().getCalenderView();
        JalaliCalendar today = new JalaliCalendar();
        List<ArrayList<ArrayList<DayItem>>> months = months(view);
        assertEquals(12, months.size());
        int days = 0;
        for (ArrayList<ArrayList<DayItem>> month : months)
            for (int w = 0; w < month.size(); w++) {
                // Every week row, first and last of a month included, holds exactly seven cells,
                // so padding cells of type None fill the gaps.
                assertEquals(7, month.get(w).size());
                for (DayItem item : month.get(w)) {
                    // Padding cells are not counted as days and are exempt from the checks below.
                    if (item.getDayType() == DayType.None) continue;
                    days++;
                    // From the second week on, the first real cell must have day-of-week 7; the
                    // first week is skipped because it can begin with padding.
                    if (w > 0 && item == month.get(w).get(0)) assertEquals(7, item.getDayOfWeek());
                    // Day-of-week 6 must be HolyDay, except today's cell, which carries
                    // DayType.Today instead, as asserted further down.
                    if (item.getDayOfWeek() == 6 && !item.isToday()) assertEquals(DayType.HolyDay, item.getDayType());
                    // Every real day also carries its ghamari date as three numbers separated by
                    // slashes.
                    assertTrue(item.getGhamari().matches("\\d+/\\d+/\\d+"));
                }
            }
        // today is reused only to ask month 12's length in the current year.
        today.setMonth(12);
        // The first six months have 31 days and the next five 30, which gives 336; adding month 12
        // gives the year, e.g. 336 + 29 = 365 or 336 + 30 = 366.
        assertEquals(336 + today.getMonthLength(), days);
        DayItem nowruz = day(view, 1, 1), natureDay = day(view, 1, 13), yalda = day(view, 9, 30);
        // Month 1 days 1 and 13 must be holidays from the server's data unless one of them is
        // today.
        assertTrue(nowruz.isToday() || nowruz.getDayType() == DayType.HolyDay);
        assertTrue(natureDay.isToday() || natureDay.getDayType() == DayType.HolyDay);
        // Month 9 day 30 must stay Normal unless it is today or falls on day-of-week 6, where the
        // rule above makes it a holiday.
        assertTrue(yalda.isToday() || yalda.getDayOfWeek() == 6 || yalda.getDayType() == DayType.Normal);
        // Today's cell, looked up by the current Jalali month and day, has type Today.
        assertEquals(DayType.Today, day(view, new JalaliCalendar().getMonth(), new JalaliCalendar().getDay()).getDayType());

        // Removes the entry at index 12 from the stored full-year calendar data, then checks that
        // a fresh launch built from the shorter data still gives month 12 day 1 a ghamari date in
        // d/m/y form.
        PrefManager prefs = PrefManager.getInstance(view.getContext());
        JSONArray twelveMonths = new JSONArray(prefs.getFullYearCalender());
        twelveMonths.remove(12);
        prefs.setFullYearCalender(twelveMonths.toString());
        assertTrue(day(start().getCalenderView(), 12, 1).getGhamari().matches("\\d+/\\d+/\\d+"));
    }

    @Test
    public void aMonthTitleTappedInWeekViewAfterTheYearArrowShowsThatMonthsFirstWeek() throws Exception {
        HomeActivity a = start();
        // The calendar is put in its one-week strip before the year arrow, so the month tap below
        // has to reposition the strip rather than the full grid.
        a.getCalenderView().showWeekView(true);
        run(2000);
        a.findViewById(R.id.next_year).performClick();
        run(2000);
        layout(a.getWindow().getDecorView());
        // Index 4 of the month-name array is the fifth month; find climbs to the clickable item
        // holding that title.
        find(a.findViewById(R.id.month_list), a.getResources().getStringArray(R.array.shamsi_month)[4]).performClick();
        run(1000);
        layout(a.getWindow().getDecorView());
        RecyclerView strip = a.findViewById(R.id.calender_week);
        // weekItems is read by reflection; its index lines up with the strip's adapter positions,
        // so the first visible position picks the week on screen.
        java.lang.reflect.Field weeks = CalenderView.class.getDeclaredField("weekItems");
        weeks.setAccessible(true);
        List<String> shown = new ArrayList<>();
        // Each cell becomes year/month/day so the list can be matched against a plain date string.
        for (DayItem item : (ArrayList<DayItem>) ((List<?>) weeks.get(a.getCalenderView())).get(((LinearLayoutManager) strip.getLayoutManager()).findFirstVisibleItemPosition()))
            shown.add(item.getYear() + "/" + item.getMonth() + "/" + item.getDay());
        // The year arrow was pressed once, so the week shown must hold day 1 of month 5 in the
        // following year; the whole list is the failure message.
        assertTrue(shown.toString(), shown.contains((new JalaliCalendar().getYear() + 1) + "/5/1"));
    }

    /**
     * Opens the go-to-date bottom sheet and switches it to the calendar whose tab label is type.
     * The picker is the first child of the sheet's design_bottom_sheet container and is returned
     * so the caller picks a date and confirms on the same instance.
     */
    static ViewGroup openGoTo(HomeActivity a, String type) {
        a.findViewById(R.id.go_to_day).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup picker = (ViewGroup) ((ViewGroup) sheet.findViewById(R.id.design_bottom_sheet)).getChildAt(0);
        find(picker.findViewById(R.id.calender_type), type).performClick();
        return picker;
    }

    /**
     * Converts the Gregorian date g to Jalali, lets 1500 ms of simulated time pass, then expects
     * the home title in the form shamsiTitle builds.
     */
    static void expectShamsi(HomeActivity a, LocalDate g) {
        JalaliCalendar j = new JalaliCalendar(g);
        HomeJobsTest.run(1500);
        assertEquals(shamsiTitle(a, j.getYear(), j.getMonth(), j.getDay()), shown(a, R.id.shamsi_text));
    }

    @Test
    public void goToDateConvertsGhamariThroughTheServerAndMiladiWithZeroBasedMonths() {
        HomeActivity a = start();
        ViewGroup picker = openGoTo(a, a.getString(R.string.calender_ghamari));
        HijrahDate h = HijrahDate.now();
        String[] ghamari = a.getResources().getStringArray(R.array.ghamari_month);
        // On the ghamari tab the picker first shows today's Hijri date, its month name taken at
        // index month - 1, with Persian digits.
        assertEquals(fa(h.get(ChronoField.DAY_OF_MONTH) + " " + ghamari[h.get(ChronoField.MONTH_OF_YEAR) - 1] + " " + h.get(ChronoField.YEAR)), ((android.widget.TextView) picker.findViewById(R.id.day)).getText().toString());
        // Day 1 is chosen in Persian digits; month and year stay at today's.
        find(picker.findViewById(R.id.day_selector), fa(1)).performClick();
        picker.findViewById(R.id.confirm).performClick();
        // A short wait so the converted date can come back from the server before expectShamsi
        // waits again and checks the title.
        HomeJobsTest.run(500);
        // Expected is the first of the current Hijri month, turned into a LocalDate and then into
        // Jalali inside expectShamsi.
        expectShamsi(a, LocalDate.from(h.with(ChronoField.DAY_OF_MONTH, 1)));

        picker = openGoTo(a, a.getString(R.string.calender_miladi));
        LocalDate g = LocalDate.now();
        String[] miladi = a.getResources().getStringArray(R.array.miladi_month);
        // The Gregorian month is picked by its name at index getMonthValue() - 1, and the day
        // label is matched in Latin digits, unlike the Persian digits on the ghamari tab.
        find(picker.findViewById(R.id.month_selector), miladi[g.getMonthValue() - 1]).performClick();
        find(picker.findViewById(R.id.day_selector), "1").performClick();
        picker.findViewById(R.id.confirm).performClick();
        // Expected is the first of the current Gregorian month, shown as its Jalali date.
        expectShamsi(a, g.withDayOfMonth(1));
    }

    @Test
    public void dayPagesFollowTheCalendarBothWaysAndTheYearArrows() {
        HomeActivity a = start();
        tab(a, HomeActivity.taghche).performClick();
        run(2000);
        ViewPager pager = a.findViewById(R.id.content);
        CalenderPagerAdapter adapter = (CalenderPagerAdapter) pager.getAdapter();
        JalaliCalendar today = new JalaliCalendar();
        // On opening the current page is today, and the last page is day 1 of month 1, so pages
        // run backwards through the year from position 0.
        assertEquals(today.getYear() + "/" + today.getMonth() + "/" + today.getDay(), adapter.getDateFromPosition(pager.getCurrentItem()));
        assertEquals(today.getYear() + "/1/1", adapter.getDateFromPosition(adapter.getCount() - 1));
        // A day picked on the calendar from outside must move the pager to the same date.
        a.getCalenderView().daySelectedFromOutside(today.getYear(), 7, 1);
        run(1000);
        assertEquals(today.getYear() + "/7/1", adapter.getDateFromPosition(pager.getCurrentItem()));
        // Paging the other way, to position 0, must make the calendar select that page's date.
        pager.setCurrentItem(0);
        run(1000);
        assertEquals(a.getCalenderView().getSelectedItem().getYear() + "/" + a.getCalenderView().getSelectedItem().getMonth() + "/" + a.getCalenderView().getSelectedItem().getDay(), adapter.getDateFromPosition(0));
        // The previous-year arrow replaces the adapter with one for the year before, sized to that
        // year: for example 336 + 29 = 365 pages when its month 12 has 29 days.
        a.findViewById(R.id.perv_year).performClick();
        run(2000);
        CalenderPagerAdapter prev = (CalenderPagerAdapter) pager.getAdapter();
        JalaliCalendar last = new JalaliCalendar(today.getYear() - 1, 12, 1);
        assertEquals(today.getYear() - 1, prev.getYear());
        assertEquals(336 + last.getMonthLength(), prev.getCount());
        // Walks back from last year to a year whose month 12 has 30 days, so month 12 day 30
        // exists there.
        int leap = today.getYear() - 1;
        while (new JalaliCalendar(leap, 12, 1).getMonthLength() != 30) leap--;
        // Selecting that day from outside must load a 366-page adapter for that year and land on
        // position 0, which holds the year's last day.
        a.getCalenderView().daySelectedFromOutside(leap, 12, 30);
        run(2000);
        assertEquals(366, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(shamsiTitle(a, leap, 12, 30), shown(a, R.id.shamsi_text));
    }

    /**
     * Date of the day page the Taghche pager currently shows, as year/month/day.
     */
    static String pageDate(HomeActivity a) {
        ViewPager pager = a.findViewById(R.id.content);
        return ((CalenderPagerAdapter) pager.getAdapter()).getDateFromPosition(pager.getCurrentItem());
    }

    @Test
    public void afterTaghcheADayOfAnotherYearTappedOrGoneToOnHomeIsSelectedOnBothTabs() {
        HomeActivity a = start();
        // Taghche is visited first so its pager exists and has to follow the later changes made on
        // the home tab.
        tab(a, HomeActivity.taghche).performClick();
        run(2000);
        tab(a, HomeActivity.main).performClick();
        run(2000);
        int year = new JalaliCalendar().getYear() - 1;
        a.findViewById(R.id.perv_year).performClick();
        run(1500);
        layout(a.getWindow().getDecorView());
        RecyclerView grid = a.findViewById(R.id.calender_full);
        // Grid position 11 is the twelfth month of the previous year; tapping its day 22 must set
        // both the home title and the day page to that date.
        find(grid.findViewHolderForAdapterPosition(11).itemView, fa(22)).performClick();
        run(1500);
        layout(a.getWindow().getDecorView());
        assertEquals(shamsiTitle(a, year, 12, 22), shown(a, R.id.shamsi_text));
        assertEquals(year + "/12/22", pageDate(a));
        // Go-to-date on the Shamsi tab then moves one more year back and picks day 29 with the
        // month left as it is, and 12 is expected; day 29 exists in month 12 of every year.
        ViewGroup picker = openGoTo(a, a.getString(R.string.calender_shamsi));
        find(picker.findViewById(R.id.year_selector), fa(year - 1)).performClick();
        find(picker.findViewById(R.id.day_selector), fa(29)).performClick();
        picker.findViewById(R.id.confirm).performClick();
        run(1500);
        layout(a.getWindow().getDecorView());
        assertEquals(shamsiTitle(a, year - 1, 12, 29), shown(a, R.id.shamsi_text));
        assertEquals((year - 1) + "/12/29", pageDate(a));
    }

    @Test
    public void taghcheYearArrowAndTodayFromAnotherYearSelectTheDayOnBothTabs() {
        HomeActivity a = start();
        tab(a, HomeActivity.taghche).performClick();
        run(2000);
        JalaliCalendar today = new JalaliCalendar();
        // The year arrow on Taghche must select day 1 of month 1 of the previous year in both the
        // title and the day page.
        a.findViewById(R.id.perv_year).performClick();
        run(2000);
        assertEquals(shamsiTitle(a, today.getYear() - 1, 1, 1), shown(a, R.id.shamsi_text));
        assertEquals((today.getYear() - 1) + "/1/1", pageDate(a));
        tab(a, HomeActivity.main).performClick();
        run(2000);
        // Back on the home tab, go_today must bring the day page back to today, and the occasions
        // list must again show the text it shows at launch.
        a.findViewById(R.id.go_today).performClick();
        run(2000);
        assertEquals(today.getYear() + "/" + today.getMonth() + "/" + today.getDay(), pageDate(a));
        waitFor(() -> texts(a.findViewById(R.id.monasebat)).contains("روز کتاب"));
    }

    @Test
    public void newsTabsFilterByTypeAndAnEmptyNextPageKeepsTheList() {
        HomeActivity a = start();
        a.findViewById(R.id.news).performClick();
        NewsActivity news = next(a, NewsActivity.class);
        RecyclerView list = ((RecyclerViewWithEmptyView) news.findViewById(R.id.list)).getList();
        HomeJobsTest.run(500);
        // The first page of news brings six rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        layout(news.getWindow().getDecorView());
        // Scrolling to the last row reaches the end of the list; the next page is empty, so the
        // count must still be six afterwards.
        list.scrollToPosition(5);
        layout(news.getWindow().getDecorView());
        HomeJobsTest.run(500);
        assertEquals(6, list.getAdapter().getItemCount());
        // The fp_f1 tab filters the list to one row and the other tab to two, one of which carries
        // the title that j13 opens.
        find(news.findViewById(R.id.top_list), news.getString(R.string.fp_f1)).performClick();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        find(news.findViewById(R.id.top_list), news.getString(R.string.other)).performClick();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        layout(news.getWindow().getDecorView());
        assertTrue(texts(list).contains(fa("نسخه\u200cی تازه\u200cی برنامه")));
    }
}
