/*
 * A calendar widget that shows one Jalali year as a horizontally paged grid of months and as a
 * strip of weeks. `setActivity` starts it: `initFullYear` builds one `DayItem` per day of
 * `showingYear`, and `changeAdapter` groups those days into cached month and week lists for two
 * `CalenderViewAdapter`s. Both caches hold the same `DayItem` instances, so a selected flag set
 * through one list shows in the other. Year changes clear the caches, slide both lists off screen,
 * rebuild them after a delay and slide them back. Most methods read `calenderActions`, `todayItem`
 * or the adapters, so `setActivity` has to run first.
 */
package ir.elviro.rozbarg.new_ui.widget.callenderview.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import ir.huri.jcal.JalaliCalendar;
import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.model.CalenderEventsItem;
import ir.elviro.rozbarg.new_ui.view_model.home.HomeActivity;
import ir.elviro.rozbarg.new_ui.widget.callenderview.IFace.CalenderActions;
import ir.elviro.rozbarg.new_ui.widget.callenderview.adapter.CalenderViewAdapter;
import ir.elviro.rozbarg.new_ui.widget.callenderview.model.CalenderCallback;
import ir.elviro.rozbarg.new_ui.widget.callenderview.model.DayItem;
import ir.elviro.rozbarg.new_ui.widget.callenderview.model.DayType;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.util.CalenderHelper;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class CalenderView extends FrameLayout implements CalenderCallback {

    CalenderViewAdapter         monthAdapter;
    CalenderViewAdapter         weekAdapter;
    /**
     * Every day of `showingYear` in calendar order, filled by `initFullYear`. An empty list is the
     * signal that the year has to be rebuilt.
     */
    ArrayList<DayItem>          dayItems                    = new ArrayList<>();
    /**
     * Index `month - 1` holds that month's list of seven-cell weeks, built by `getMonths` and
     * reused until it is cleared.
     */
    ArrayList<Object>           monthItems                  = new ArrayList<>();
    /**
     * The whole year split into seven-cell weeks for the week strip. A week can span two months
     * because it is split only on day of week.
     */
    ArrayList<Object>           weekItems                   = new ArrayList<>();
    private RecyclerView        calenderFull;
    private RecyclerView        calenderWeek;
    private FrameLayout         bottomHandel;
    private ImageView           bottomHandelImage;
    private ImageView           goToToday;
    private ImageView           goToDay;
    private HorizontalScrollView scrollView;
    private LinearLayout        monthList;
    private TextViewBoldEx dayOfWeek;
    private TextViewEx shamsi;
    private TextViewEx ghamari;
    private TextViewEx miladi;
    private WeekView            weekName;
    private DayEventView monasebatView;
    private LinearLayout nextYear;
    private LinearLayout prevYear;

    /**
     * Never reassigned in this class, so both layout managers are built with reverseLayout true.
     */
    private CalenderHelper.CalenderType calenderType  = CalenderHelper.CalenderType.shamsi;
    /**
     * Says which list is in front. `changeView` flips it and swaps the scroll listener that is
     * attached.
     */
    private CalenderViewType            viewType      = CalenderViewType.monthView;
    private DayItem                     todayItem;
    /**
     * Holds the day last passed to `setOnItemSelected`. `initFullYear` reads it to restore the
     * selected flag after a rebuild.
     */
    private DayItem                     selectedItem;
    /**
     * Holds the month titles in reverse month order, so month index i sits at position 11 - i.
     */
    private ArrayList<TextViewEx> monthTextviews;
    private CalenderActions         calenderActions;
    /**
     * The Jalali year that the caches currently hold. It changes before the rebuild that uses it.
     */
    private int showingYear;

    public CalenderView(@NonNull Context context) {
        super(context);
        init();
    }

    public CalenderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CalenderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the layout, binds the child views, adds one clickable title per month name, and
     * sets `showingYear` to the current Jalali year. No data is built here; that waits for
     * `setActivity`, because the day data comes from `CalenderActions`.
     */
    private void init() {
        inflate(getContext(), R.layout.cv_calender_view, this);
        monasebatView = findViewById(R.id.monasebat);
        nextYear = findViewById(R.id.next_year);
        prevYear = findViewById(R.id.perv_year);
        calenderFull = findViewById(R.id.calender_full);
        calenderWeek = findViewById(R.id.calender_week);
        bottomHandel = findViewById(R.id.bottom_handel);
        bottomHandelImage = findViewById(R.id.arrow_image);
        if (viewType == CalenderViewType.weekView) {
            bottomHandelImage.setRotation(0);
        }
        goToToday = findViewById(R.id.go_today);
        goToDay = findViewById(R.id.go_to_day);
        scrollView = findViewById(R.id.scroll_view);
        monthList = findViewById(R.id.month_list);
        dayOfWeek = findViewById(R.id.day_of_week);
        shamsi = findViewById(R.id.shamsi_text);
        ghamari = findViewById(R.id.ghamari_text);
        miladi = findViewById(R.id.miladi_text);
        weekName = findViewById(R.id.week_name);
        weekName.setItemFromRight(getContext().getResources().getStringArray(R.array.shamsi_week));
        bottomHandel.setOnClickListener(v -> changeView());

        String[] monthNames = getContext().getResources().getStringArray(R.array.shamsi_month);
        monthTextviews = new ArrayList<>();

        // month titles are added from last to first (right-to-left layout)
        for (int i = (monthNames.length - 1); i >= 0; i--) {
            TextViewEx textview = new TextViewEx(getContext());
            textview.setLayoutParams(new LinearLayout.LayoutParams(UiUtils.dpToPx(getContext(), 100), ViewGroup.LayoutParams.MATCH_PARENT));
            textview.setGravity(Gravity.CENTER);
            textview.setTextColor(getResources().getColor(R.color.calender_top_text_disable));
            textview.setText(monthNames[i]);
            textview.setTextSize(14);
            // `index` is the zero-based month, while the view's position in `monthTextviews` is
            // reversed. The first title added is the last month name and lands at position 0.
            final int index = i;
            textview.setOnClickListener(v -> {
                changeTopColor(index);
                // `findWeek` with day 1 returns the week in `weekItems` that holds the first of
                // that month, so both lists move to the start of the tapped month.
                scrollToPosition(index, findWeek(showingYear, index + 1, 1));
            });
            monthTextviews.add(textview);
            monthList.addView(textview);
        }

        // A day in another year needs the caches rebuilt. `goToItem`'s delayed rebuild is posted
        // first, so today is selected in the rebuilt year.
        goToToday.setOnClickListener(v -> {
            if (todayItem.getYear() != showingYear) {
                nextYearEnable(false);
                prevYearEnable(false);
                goToItem(todayItem);
                // Set before the rebuild so the go-to dialog and the next `setOnItemSelected`
                // treat today as the current selection while the other year's data is still
                // showing.
                selectedItem = todayItem;
                new Handler().postDelayed(() -> setOnItemSelected(todayItem), 500);
            } else {
                setOnItemSelected(todayItem);
            }
        });

        // Opens the host's date dialog, seeded with the selected day or else today. Nothing
        // happens until `setActivity` has supplied `calenderActions`.
        goToDay.setOnClickListener(v -> {
            if (calenderActions != null) {
                if (selectedItem != null) {
                    calenderActions.showGoToDialog(selectedItem.getYear(), selectedItem.getMonth(), selectedItem.getDay());
                } else {
                    calenderActions.showGoToDialog(todayItem.getYear(), todayItem.getMonth(), todayItem.getDay());
                }
            }
        });

        // The widget opens on the current Jalali year. The year buttons then move it one year at a
        // time.
        JalaliCalendar jalaliCalendar = new JalaliCalendar();
        showingYear = jalaliCalendar.getYear();
        nextYear.setOnClickListener(v -> goToNextYear());
        prevYear.setOnClickListener(v -> goToPrevYear());
    }

    /**
     * Only the first call builds the data, the adapters and the layout managers. Later calls just
     * replace the listener, because `dayItems` and the caches stay in place.
     */
    public void setActivity(CalenderActions calenderActivity) {
        if (this.calenderActions != null) {
            this.calenderActions = calenderActivity;
            return;
        }
        this.calenderActions = calenderActivity;
        initFullYear();
        // With reverseLayout on a horizontal manager, position 0 (the first month) sits at the
        // right edge, and paging runs right to left.
        calenderFull.setLayoutManager(new LinearLayoutManager(calenderActivity.getCurrentActivity(), RecyclerView.HORIZONTAL, calenderType != CalenderHelper.CalenderType.miladi));
        try {
            // `LinearSnapHelper` settles a fling on a single page. `attachToRecyclerView` throws
            // if a fling listener is already set, and the catch lets setup go on in that case.
            SnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(calenderFull);
        } catch (Exception ignore) {
        }
        // The month list's height is changed from outside by animation, to fit the row count of
        // each month.
        calenderFull.setHasFixedSize(false);

        calenderWeek.setLayoutManager(new LinearLayoutManager(calenderActivity.getCurrentActivity(), RecyclerView.HORIZONTAL, calenderType != CalenderHelper.CalenderType.miladi));
        try {
            SnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(calenderWeek);
        } catch (Exception ignore) {
        }
        calenderWeek.setHasFixedSize(true);

        // The adapters must exist before today is selected, because `setOnItemSelected` walks the
        // cached lists and notifies both adapters.
        changeAdapter();
        setOnItemSelected(todayItem);
        new Handler().postDelayed(() -> {
            // Scrolls the title strip so today's month title is in view. The offset is
            // (monthNumber - month) × 100dp: for month index 4 that is 6 × 100dp, and for index 0
            // it is 12 × 100dp.
            int month = todayItem.getMonth() - 1;
            int monthNumber = 10;
            if (month < 2) monthNumber = 12;

            scrollView.smoothScrollTo((monthNumber - month) * UiUtils.dpToPx(getContext(), 100), 0);
        }, 500);
        // Only the listener for the visible list is attached, so scrolling the hidden list does
        // not drive the other one.
        if (viewType == CalenderViewType.weekView) {
            calenderWeek.addOnScrollListener(weekListener);
        } else {
            calenderFull.addOnScrollListener(monthListener);
        }
    }

    /**
     * Does nothing while `dayItems` is non-empty, so callers clear it to force a rebuild. It
     * creates `todayItem` once, then walks the days from the first of `showingYear` with
     * `getTomorrow` until the year changes.
     */
    private void initFullYear() {
        if (dayItems.size() > 0) {
            return;
        }
        JalaliCalendar today = new JalaliCalendar();
        if (todayItem == null) {
            // The Gregorian part is built from `Calendar.MONTH`, which is zero-based, so the
            // string reads year/month-1/day. This string is what later matches today, the
            // selection and week rows.
            todayItem = new DayItem.Builder().setToday(true).setSelected(true).setDayType(DayType.Today)
                    .setYear(today.getYear()).setMonth(today.getMonth()).setDayNumber(today.getDay()).setDayOfWeek(today.getDayOfWeek())
                    .setGhamari("").setMiladi(today.toGregorian().get(Calendar.YEAR) + "/" + today.toGregorian().get(Calendar.MONTH) + "/" + today.toGregorian().get(Calendar.DAY_OF_MONTH)).Build();
        }

        JalaliCalendar jalaliCalendar = new JalaliCalendar();
        // One JSON entry per month. Each holds a "calendar" array of days carrying "qamari.date"
        // and "holiday".
        JSONArray date = calenderActions.getFullYearCalender();
        // The bounds allow only one pass, for `showingYear`.
        for (int i = showingYear; i < showingYear + 1; i++) {
            jalaliCalendar.setYear(i);
            jalaliCalendar.setMonth(1);
            jalaliCalendar.setDay(1);
            while (jalaliCalendar.getYear() == i) {
                String ghamari = "";
                boolean isNoWorking = false;
                try {
                    // Lunar date and holiday data are read only for months the array covers, and
                    // only when the year being built is the current year. Otherwise the throw,
                    // like any failed JSON lookup, leaves an empty lunar date and a working day.
                    if (date.length() < jalaliCalendar.getMonth() || today.getYear() != jalaliCalendar.getYear()) {
                        throw new Exception();
                    }
                    ghamari = date.getJSONObject(jalaliCalendar.getMonth() - 1).getJSONArray("calendar").getJSONObject(jalaliCalendar.getDay() - 1).getJSONObject("qamari").getString("date");
                    isNoWorking = date.getJSONObject(jalaliCalendar.getMonth() - 1).getJSONArray("calendar").getJSONObject(jalaliCalendar.getDay() - 1).getBoolean("holiday");
                } catch (Exception ignored) {
                }
                // A day-of-week value of 6 is always marked as a holiday, whatever the JSON says.
                if (jalaliCalendar.getDayOfWeek() == 6) {
                    isNoWorking = true;
                }
                DayItem dayItem = new DayItem.Builder().setDayNumber(jalaliCalendar.getDay()).setMonth(jalaliCalendar.getMonth())
                        .setYear(jalaliCalendar.getYear()).setDayOfWeek(jalaliCalendar.getDayOfWeek())
                        .setSelected(false).setToday(false).setDayType(isNoWorking ? DayType.HolyDay : DayType.Normal)
                        .setMiladi(jalaliCalendar.toGregorian().get(Calendar.YEAR) + "/" + jalaliCalendar.toGregorian().get(Calendar.MONTH) + "/" + jalaliCalendar.toGregorian().get(Calendar.DAY_OF_MONTH))
                        .setGhamari(ghamari).Build();

                // Today is found by matching the Gregorian string. Its lunar date is copied into
                // `todayItem` so the header can show it.
                if (dayItem.getMiladi().equalsIgnoreCase(todayItem.getMiladi())) {
                    dayItem.setToday(true);
                    dayItem.setDayType(DayType.Today);
                    todayItem.setGhamari(ghamari);
                } else if (selectedItem != null) {
                    if (dayItem.getMiladi().equalsIgnoreCase(selectedItem.getMiladi())) {
                        dayItem.setSelected(true);
                    }
                }

                dayItems.add(dayItem);
                // `getTomorrow` returns a new object. When it crosses into the next year, the
                // while test ends the loop.
                jalaliCalendar = jalaliCalendar.getTomorrow();
            }

        }
    }

    /**
     * Switches to the year of `dayItem`. Both lists slide left off screen over 500ms, the data is
     * rebuilt at 500ms, and they slide back in from the right starting at 1000ms. Callers that
     * post their own 500ms tasks after calling this run after the rebuild.
     */
    private void goToItem(DayItem dayItem) {
        showingYear = dayItem.getYear();
        dayItems.clear();
        monthItems.clear();
        weekItems.clear();
        float width = calenderFull.getMeasuredWidth();
        float x = calenderFull.getX();
        ValueAnimator animator = ValueAnimator.ofFloat(x, -1 * width);
        animator.addUpdateListener(valueAnimator -> {
            calenderFull.setX((Float) valueAnimator.getAnimatedValue());
            calenderWeek.setX((Float) valueAnimator.getAnimatedValue());
        });
        int first = 500;
        animator.setDuration(first);
        animator.start();
        prevYearEnable(false);
        nextYearEnable(false);

        new Handler().postDelayed(() -> {
            initFullYear();
            changeAdapter();
            // Converts the 1-based month to the reversed title position: with 12 months, month 3
            // gives position 9, which holds month index 2. The click selects that month and
            // scrolls to it.
            monthTextviews.get(monthItems.size() - dayItem.getMonth()).performClick();
            if (viewType == CalenderViewType.weekView) {
                new Handler().postDelayed(() -> {
                    // In week view, the strip also needs the exact week of the target day. That is
                    // found in the rebuilt `weekItems` after another 300ms.
                    scrollToPosition(findWeek(dayItem.getYear(), dayItem.getMonth(), dayItem.getDay()), true);
                }, 300);
            }
        }, first);
        ValueAnimator animator2 = ValueAnimator.ofFloat(width, x);
        animator2.addUpdateListener(valueAnimator -> {
            calenderFull.setX((Float) valueAnimator.getAnimatedValue());
            calenderWeek.setX((Float) valueAnimator.getAnimatedValue());
        });
        int second = 500;
        animator2.setDuration(second);
        // The return slide starts 500ms after the rebuild, so the swap happens while the lists are
        // off screen.
        animator2.setStartDelay(first + 500);
        animator2.start();
    }

    /**
     * Moves back one year with the same slide and timing as `goToItem`. The previous-year button
     * fades out and the next-year button comes back.
     */
    private void goToPrevYear() {
        showingYear--;
        dayItems.clear();
        monthItems.clear();
        weekItems.clear();
        float width = calenderFull.getMeasuredWidth();
        float x = calenderFull.getX();
        ValueAnimator animator = ValueAnimator.ofFloat(x, -1 * width);
        animator.addUpdateListener(valueAnimator -> {
            calenderFull.setX((Float) valueAnimator.getAnimatedValue());
            calenderWeek.setX((Float) valueAnimator.getAnimatedValue());
        });
        int first = 500;
        animator.setDuration(first);
        animator.start();
        prevYearEnable(false);

        new Handler().postDelayed(() -> {
            nextYearEnable(true);
            initFullYear();
            changeAdapter();
            // The host is told about the new year only after the caches for it are rebuilt.
            if (calenderActions != null) calenderActions.onYearChange(showingYear);
            // Position 0 is the last month's title, so the previous year opens on its final month.
            // In week view the strip then jumps to the year's last week.
            monthTextviews.get(0).performClick();
            new Handler().postDelayed(() -> {if (viewType == CalenderViewType.weekView) calenderWeek.scrollToPosition(weekItems.size() - 1);}, 500);
        }, first);
        ValueAnimator animator2 = ValueAnimator.ofFloat(width, x);
        animator2.addUpdateListener(valueAnimator -> {
            calenderFull.setX((Float) valueAnimator.getAnimatedValue());
            calenderWeek.setX((Float) valueAnimator.getAnimatedValue());
        });
        int second = 500;
        animator2.setDuration(second);
        animator2.setStartDelay(first + 500);
        animator2.start();
    }

    /**
     * Moves forward one year. It slides right instead of left and opens on the first month, whose
     * title sits at the last position.
     */
    private void goToNextYear() {
        showingYear++;
        dayItems.clear();
        monthItems.clear();
        weekItems.clear();
        float width = calenderFull.getMeasuredWidth();
        float x = calenderFull.getX();
        ValueAnimator animator = ValueAnimator.ofFloat(x, width);
        animator.addUpdateListener(valueAnimator -> {
            calenderFull.setX((Float) valueAnimator.getAnimatedValue());
            calenderWeek.setX((Float) valueAnimator.getAnimatedValue());
        });
        int first = 500;
        animator.setDuration(first);
        animator.start();
        nextYearEnable(false);

        new Handler().postDelayed(() -> {
            prevYearEnable(true);
            initFullYear();
            changeAdapter();
            if (calenderActions != null) calenderActions.onYearChange(showingYear);
            monthTextviews.get(monthTextviews.size() - 1).performClick();
        }, first);
        ValueAnimator animator2 = ValueAnimator.ofFloat(width * -1, x);
        animator2.addUpdateListener(valueAnimator -> {
            calenderFull.setX((Float) valueAnimator.getAnimatedValue());
            calenderWeek.setX((Float) valueAnimator.getAnimatedValue());
        });
        int second = 500;
        animator2.setDuration(second);
        animator2.setStartDelay(first + 500);
        animator2.start();
    }

    /**
     * Fades the next-year button in or out over 500ms. The guards skip the call when the button is
     * already partly visible or fully hidden, so repeated calls from scroll listeners don't
     * restart the fade.
     */
    private void nextYearEnable(boolean enable) {
        if (enable && nextYear.getAlpha() > 0) return;
        if (!enable && nextYear.getAlpha() == 0) return;

        ValueAnimator animator = ValueAnimator.ofFloat(enable ? 0f : 1f, enable ? 1f : 0f);
        animator.addUpdateListener(valueAnimator -> nextYear.setAlpha((Float) valueAnimator.getAnimatedValue()));
        animator.setDuration(500);
        animator.start();
    }

    /**
     * Same fade rule as `nextYearEnable`, applied to the previous-year button.
     */
    private void prevYearEnable(boolean enable) {
        if (enable && prevYear.getAlpha() > 0) return;
        if (!enable && prevYear.getAlpha() == 0) return;

        ValueAnimator animator = ValueAnimator.ofFloat(enable ? 0f : 1f, enable ? 1f : 0f);
        animator.addUpdateListener(valueAnimator -> prevYear.setAlpha((Float) valueAnimator.getAnimatedValue()));
        animator.setDuration(500);
        animator.start();
    }

    /**
     * Goes through the handle's click only when the strip's visibility differs from the request,
     * so asking for the current view does nothing.
     */
    public void showWeekView(boolean showWeek) {
        if (!showWeek && calenderWeek.getVisibility() == VISIBLE) {
            bottomHandel.performClick();
        } else if (showWeek && calenderWeek.getVisibility() != VISIBLE) {
            bottomHandel.performClick();
        }
    }

    public void showDayEvents(boolean show) {
        monasebatView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Builds fresh adapters from `getMonths` and `getWeeks`. These return cached lists unless a
     * year change has cleared them. The list that is not shown is INVISIBLE rather than GONE, so
     * it keeps its layout for the switch animation.
     */
    private void changeAdapter() {
        monthAdapter = new CalenderViewAdapter(calenderActions.getCurrentActivity(), getMonths(), calenderFull, CalenderViewType.monthView, this);
        weekAdapter = new CalenderViewAdapter(calenderActions.getCurrentActivity(), getWeeks(), calenderWeek, CalenderViewType.weekView, this);
        calenderFull.setAdapter(monthAdapter);
        calenderWeek.setAdapter(weekAdapter);

        if (viewType == CalenderViewType.weekView) {
            calenderFull.setVisibility(INVISIBLE);
            calenderWeek.setVisibility(VISIBLE);
        } else {
            calenderFull.setVisibility(VISIBLE);
            calenderWeek.setVisibility(INVISIBLE);
        }
    }

    /**
     * Fills the header from `selectedItem`: the Jalali date with its month name, the lunar and
     * Gregorian dates, and the weekday name.
     */
    private void setTopViewText() {
        shamsi.setText(UiUtils.NumberToFarsi(selectedItem.getDay() + " " + getContext().getResources().getStringArray(R.array.shamsi_month)[selectedItem.getMonth() - 1] + " " + selectedItem.getYear()));
        // The lunar string is split as year/month/day, with a 1-based month, hence the -1. For
        // example "1445/9/1" shows the day, the ninth lunar month name and the year. An empty
        // string leaves the line blank.
        ghamari.setText(selectedItem.getGhamari().length() > 0 ? UiUtils.NumberToFarsi(selectedItem.getGhamari().split("/")[2] + " " + getContext().getResources().getStringArray(R.array.ghamari_month)[Integer.valueOf(selectedItem.getGhamari().split("/")[1]) - 1] + " " + selectedItem.getGhamari().split("/")[0]) : "");
        // The Gregorian month part is already zero-based, from `Calendar.MONTH`, so it indexes
        // `miladi_month` directly.
        miladi.setText(UiUtils.NumberToEn(selectedItem.getMiladi().split("/")[2] + " " + getContext().getResources().getStringArray(R.array.miladi_month)[Integer.valueOf(selectedItem.getMiladi().split("/")[1])] + " " + selectedItem.getMiladi().split("/")[0]));
        // A day-of-week value of 7 maps to entry 0. Other values index the array as they are.
        dayOfWeek.setText(getContext().getResources().getStringArray(R.array.shamsi_week_full)[selectedItem.getDayOfWeek() == 7 ? 0 : selectedItem.getDayOfWeek()]);
    }

    /**
     * Takes each month's run of consecutive days from `dayItems`, in order, for months 1 to 12,
     * and turns each run into week rows. It stops early if the days run out.
     */
    private ArrayList<Object> getMonths() {
        if (monthItems.size() > 0) return monthItems;
        ArrayList<Object> months = new ArrayList<>();
        int num = 0;
        for (int monthNum = 1; monthNum < 13; monthNum++) {
            if (num < dayItems.size()) {
                ArrayList<DayItem> days = new ArrayList<>();
                while (num < dayItems.size() && dayItems.get(num).getMonth() == monthNum) {
                    days.add(dayItems.get(num));
                    num++;
                }
                months.add(getWeeks(days));
            } else {
                break;
            }
        }
        monthItems = months;
        return months;
    }

    /**
     * A week starts at a day whose day of week is 7, or at the list's first day, and runs until
     * the next 7. The outer loop ends once every day has been consumed.
     */
    private ArrayList<Object> getWeeks(ArrayList<DayItem> dayItems) {
        ArrayList<Object> weeks = new ArrayList<>();
        int num = 0;
        for (int week = 0; week < dayItems.size(); week++) {
            if (num < dayItems.size()) {
                ArrayList<DayItem> item = new ArrayList<>();
                while (num < dayItems.size() && (dayItems.get(num).getDayOfWeek() != 7 || (dayItems.get(num).getDayOfWeek() == 7 && item.size() == 0))) {
                    item.add(dayItems.get(num));
                    num++;
                }
                if (!item.isEmpty()) {
                    // pad the week to seven cells with empty days
                    if (item.size() < 7) {
                        while (item.size() < 7) {
                            // A short first week, whose first day is not 7, gets `None` cells
                            // inserted at index 0, so its days stay at the row's end. A short last
                            // week is padded at its end. For example, a four-day first week gets
                            // three leading blanks.
                            item.add(item.get(0).getDayOfWeek() != 7 ? 0 : item.size(), new DayItem.Builder().setMonth(1).setDayType(DayType.None).Build());
                        }
                    }
                    weeks.add(item);
                }
            } else {
                break;
            }
        }
        return weeks;
    }

    /**
     * The whole-year week strip, built from all of `dayItems` at once, so weeks are not cut at
     * month borders.
     */
    private ArrayList<Object> getWeeks() {
        if (weekItems.size() > 0) return weekItems;
        weekItems = getWeeks(this.dayItems);
        return weekItems;
    }

    /**
     * Flips the view, turns the handle arrow by 180° over 750ms, and swaps the scroll listener. It
     * then works out which row of the visible month matches the week to animate. Both listeners
     * are removed first, so neither gets attached twice.
     */
    public void changeView() {
        if (calenderActions.getCurrentActivity() == null) return;

        if (viewType == CalenderViewType.weekView) {
            viewType = CalenderViewType.monthView;
        } else {
            viewType = CalenderViewType.weekView;
        }
        ValueAnimator animator = ValueAnimator.ofFloat((int) bottomHandelImage.getRotation(), bottomHandelImage.getRotation() + 180);
        animator.setDuration(750);
        animator.addUpdateListener(valueAnimator -> bottomHandelImage.setRotation((Float) valueAnimator.getAnimatedValue()));
        animator.start();
        calenderWeek.removeOnScrollListener(weekListener);
        calenderFull.removeOnScrollListener(monthListener);
        if (viewType == CalenderViewType.weekView) {
            int visibleMonth = ((LinearLayoutManager) calenderFull.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            int weekPosition = 0;
            try {
                // If the selected day is in the visible month, the strip jumps to its week, and
                // the row holding the selected flag is the one to animate.
                if (selectedItem.getYear() == showingYear && selectedItem.getMonth() == visibleMonth + 1) {
                    calenderWeek.scrollToPosition(findWeek(selectedItem.getYear(), selectedItem.getMonth(), selectedItem.getDay()));
                    ArrayList<ArrayList<DayItem>> weeks = (ArrayList<ArrayList<DayItem>>) monthItems.get(visibleMonth);
                    for (int i = 0; i < weeks.size(); i++) {
                        for (int indexItem = 0; indexItem < weeks.get(i).size(); indexItem++) {
                            if (weeks.get(i).get(indexItem).isSelected()) {
                                weekPosition = i;
                            }
                        }
                    }
                } else {
                    // Otherwise the month and row come from the first fully visible week in the
                    // strip, matched by the Gregorian string of its first day. Any failure leaves
                    // row 0.
                    int position = ((LinearLayoutManager) calenderWeek.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    DayItem showingFirstDay = ((ArrayList<DayItem>) weekItems.get(position)).get(0);
                    int monthPosition = showingFirstDay.getMonth() - 1;
                    calenderFull.scrollToPosition(monthPosition);
                    // A week that starts with a blank cell can't be matched by date, so row 0 is
                    // used.
                    if (showingFirstDay.getDayType() != DayType.None) {
                        ArrayList<ArrayList<DayItem>> weeks = (ArrayList<ArrayList<DayItem>>) monthItems.get(monthPosition);
                        for (int i = 0; i < weeks.size(); i++) {
                            if (weeks.get(i).get(0).getMiladi().equalsIgnoreCase(showingFirstDay.getMiladi())) {
                                weekPosition = i;
                            }
                        }
                    }
                }
            } catch (Exception ignore) {}
            animateMonthCalender(weekPosition, viewType != CalenderViewType.weekView);
            calenderWeek.addOnScrollListener(weekListener);
        } else {
            // Going back to month view: the month page and the row to grow from both come from the
            // week shown in the strip.
            int weekPosition = 0;
            try {
                int position = ((LinearLayoutManager) calenderWeek.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                DayItem showingFirstDay = ((ArrayList<DayItem>) weekItems.get(position)).get(0);
                int monthPosition = showingFirstDay.getMonth() - 1;
                calenderFull.scrollToPosition(monthPosition);
                if (showingFirstDay.getDayType() != DayType.None) {
                    ArrayList<ArrayList<DayItem>> weeks = (ArrayList<ArrayList<DayItem>>) monthItems.get(monthPosition);
                    for (int i = 0; i < weeks.size(); i++) {
                        if (weeks.get(i).get(0).getMiladi().equalsIgnoreCase(showingFirstDay.getMiladi())) {
                            weekPosition = i;
                        }
                    }
                }
            } catch (Exception ignored) {}
            animateMonthCalender(weekPosition, viewType != CalenderViewType.weekView);
            calenderFull.addOnScrollListener(monthListener);
        }
    }

    /**
     * Animates between the one-row strip and the full month grid. The strip slides between the top
     * and the selected row's y, while the grid's height and alpha change. Timing is 250ms per row.
     */
    private void animateMonthCalender(int selectedWeek, boolean toMonthView) {
        int m = ((LinearLayoutManager) calenderFull.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        CalenderViewAdapter.MonthItemView itemView = monthAdapter.getItemView(m);
        int rowLessThanSelected = 0;
        // Loop direction does not change the result: this counts the month's rows other than
        // `selectedWeek`.
        for (int row = (toMonthView ? 0 : itemView.weekViews.size() - 1);
             toMonthView ? row < itemView.weekViews.size() : row >= 0;
             row += toMonthView ? 1 : -1) {
            if (row != selectedWeek) rowLessThanSelected++;
        }
        calenderWeek.setVisibility(VISIBLE);
        int height = itemView.weekViews.get(selectedWeek).getMeasuredHeight();
        // Rows that have not been measured yet fall back to 42dp for the animation math.
        if (height == 0) height = UiUtils.dpToPx(getContext(), 42);
        // The row offset is capped at the sixth row. For example, with `selectedWeek` 2 and 120px
        // rows, going to week view moves the strip from y=240 to 0 over 750ms, after a 500ms
        // delay.
        int initialYWeek = toMonthView ? 0 : Math.min(selectedWeek, 5) * height;
        int endYWeek = toMonthView ? Math.min(selectedWeek, 5) * height : 0;

        calenderWeek.setY(initialYWeek);
        ValueAnimator animatorWeek = ValueAnimator.ofInt(initialYWeek, endYWeek);
        animatorWeek.setDuration(250 * (selectedWeek + 1));
        animatorWeek.addUpdateListener(valueAnimator -> calenderWeek.setY((Integer) valueAnimator.getAnimatedValue()));
        animatorWeek.setStartDelay(toMonthView ? 0 : 250 * Math.max(0, 4 - selectedWeek));
        animatorWeek.start();

        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(250);
        // No fill-after: the end listener hides the strip instead, so it is not left drawn at zero
        // alpha.
        animation.setFillAfter(false);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) { calenderWeek.setVisibility(INVISIBLE); }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // For a five-row month with 120px rows, going to week view shrinks the grid from 600 to
        // 120px over 250×4ms. Going to month view grows it back, and the strip fades once the grid
        // reaches full height.
        int initialMonthView = toMonthView ? height : ((ArrayList<?>) monthItems.get(m)).size() * height;
        int finalMonthView = toMonthView ? height * ((ArrayList<?>) monthItems.get(m)).size() : height;

        ValueAnimator animator = ValueAnimator.ofInt(initialMonthView, finalMonthView);
        animator.setDuration(250 * rowLessThanSelected);
        animator.addUpdateListener(valueAnimator -> {
            calenderFull.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) valueAnimator.getAnimatedValue()));
            if (toMonthView && (int) valueAnimator.getAnimatedValue() == finalMonthView){
                calenderWeek.startAnimation(animation);
            }
        });
        animator.start();
        AlphaAnimation animation2 = new AlphaAnimation(toMonthView ? 0f : 1f, toMonthView ? 1f : 0f);
        animation2.setDuration(250 * rowLessThanSelected / (toMonthView ? 1 : 2));
        // Fill-after keeps the grid transparent once week view is reached, and fully shown after
        // the reverse.
        animation2.setFillAfter(true);
        calenderFull.startAnimation(animation2);
    }

    /**
     * Blank `None` cells are ignored. Otherwise the selected flag moves to the day whose Gregorian
     * string matches, and only the changed weeks and the old and new months are redrawn. The
     * method then scrolls, updates the header and month title, and informs the host and EventBus
     * subscribers.
     */
    @Override
    public void setOnItemSelected(DayItem itemSelected) {
        if (itemSelected.getDayType() == DayType.None) return;
        // A week can be added twice, once for losing the flag and once for gaining it. Notifying
        // twice only redraws it again.
        ArrayList<Integer> weeksToRefresh = new ArrayList<>();
        ArrayList<Integer> monthsToRefresh = new ArrayList<>();
        if (selectedItem != null) {
            monthsToRefresh.add(selectedItem.getMonth() - 1);
        }
        monthsToRefresh.add(itemSelected.getMonth() - 1);
        selectedItem = itemSelected;

        int selectedWeek = 0;
        // The last matching week becomes `selectedWeek`, which is used for scrolling. If no day
        // matches, it stays 0.
        for (int weekItem = 0; weekItem < weekItems.size(); weekItem++) {
            for (int dayItem = 0; dayItem < ((ArrayList<DayItem>) weekItems.get(weekItem)).size(); dayItem++) {
                DayItem dayItemObj = ((ArrayList<DayItem>) weekItems.get(weekItem)).get(dayItem);
                if (dayItemObj.getDayType() != DayType.None) {
                    if (dayItemObj.isSelected()) weeksToRefresh.add(weekItem);
                    dayItemObj.setSelected(false);
                    if (dayItemObj.getMiladi().equalsIgnoreCase(itemSelected.getMiladi())) {
                        weeksToRefresh.add(weekItem);
                        dayItemObj.setSelected(true);
                        selectedWeek = weekItem;
                    }
                }
            }
        }
        for (int month = 0; month < monthsToRefresh.size(); month++) {
            ArrayList<ArrayList<DayItem>> weeks = (ArrayList<ArrayList<DayItem>>) monthItems.get(monthsToRefresh.get(month));
            for (int weekItem = 0; weekItem < weeks.size(); weekItem++) {
                for (int dayItem = 0; dayItem < weeks.get(weekItem).size(); dayItem++) {
                    DayItem dayItemObj = weeks.get(weekItem).get(dayItem);
                    if (dayItemObj.getDayType() != DayType.None) {
                        dayItemObj.setSelected(false);
                        if (dayItemObj.getMiladi().equalsIgnoreCase(itemSelected.getMiladi())) {
                            dayItemObj.setSelected(true);
                        }
                    }
                }
            }
        }
        // `remove(0)` drains each list while passing each index to its adapter.
        while (weeksToRefresh.size() > 0) {
            weekAdapter.notifyItemChanged(weeksToRefresh.remove(0));
        }
        while (monthsToRefresh.size() > 0) {
            monthAdapter.notifyItemChanged(monthsToRefresh.remove(0));
        }

        scrollToPosition(selectedItem.getMonth() - 1, selectedWeek);
        setTopViewText();
        changeTopColor(selectedItem.getMonth() - 1);
        if (calenderActions!=null){
            calenderActions.onDaySelectedListener(selectedItem);
        }
        // Posts the selected `DayItem` on the default EventBus, so any subscriber can react to the
        // choice.
        EventBus.getDefault().post(selectedItem);
        // Turns on the events panel's progress state. `setEvents` changes it when the day's events
        // arrive.
        monasebatView.showProgress(true);
    }

    @Override
    public void onSwipeUp() {
        if (viewType == CalenderViewType.monthView) {
            changeView();
        }
    }

    @Override
    public void onSwipeDown() {
        if (viewType == CalenderViewType.weekView) {
            changeView();
        }
    }

    private void scrollToPosition(int month, int week) {
        calenderWeek.scrollToPosition(week);
        calenderFull.scrollToPosition(month);
    }

    /**
     * The int is a week-strip position when `toWeek` is true, and a month page otherwise.
     */
    private void scrollToPosition(int month, boolean toWeek){
        if (toWeek){
            calenderWeek.scrollToPosition(month);
        }else{
            calenderFull.scrollToPosition(month);
        }
    }

    /**
     * Greys every month title, then whitens the one at 11 - `selectedMonth`, because titles are
     * stored in reverse. It scrolls the strip with the same (monthNumber - month) × 100dp offset
     * as `setActivity`.
     */
    private void changeTopColor(int selectedMonth) {
        for (int i = 0; i < monthTextviews.size(); i++) {
            monthTextviews.get(i).setTextColor(getResources().getColor(R.color.calender_top_text_disable));
        }
        monthTextviews.get(11 - selectedMonth).setTextColor(Color.WHITE);

        int monthNumber = 10;
        if (selectedMonth < 2) monthNumber = 12;
        scrollView.smoothScrollTo((monthNumber - selectedMonth) * UiUtils.dpToPx(getContext(), 100), 0);
    }

    /**
     * Scans every real day in the week strip. The last match wins, and 0 is returned when no day
     * matches, so a date outside the shown year scrolls to the first week.
     */
    private int findWeek(int year, int month, int day) {
        int selectedWeek = 0;
        for (int weekItem = 0; weekItem < weekItems.size(); weekItem++) {
            for (int dayItem = 0; dayItem < ((ArrayList<DayItem>) weekItems.get(weekItem)).size(); dayItem++) {
                DayItem dayItemObj = ((ArrayList<DayItem>) weekItems.get(weekItem)).get(dayItem);
                if (dayItemObj.getDayType() != DayType.None) {
                    if (dayItemObj.getYear() == year && dayItemObj.getMonth() == month && dayItemObj.getDay() == day) {
                        selectedWeek = weekItem;
                    }
                }
            }
        }
        return selectedWeek;
    }

    /**
     * An empty list gets a single item saying the day has no occasions. This adds to the caller's
     * list. Events reach the panel only when `showSelectedItem` is false, and the same flag sets
     * the progress state. The host activity must be a `HomeActivity` for the cast to succeed.
     */
    public void setEvents(ArrayList<CalenderEventsItem> events, boolean showSelectedItem, View.OnClickListener onSubmitFeedback) {
        monasebatView.showProgress(showSelectedItem);
        if (events.size() == 0) {
            CalenderEventsItem e = new CalenderEventsItem();
            e.setName(getContext().getResources().getString(R.string.calender_day_no_monasebat));
            e.setCalenderType(CalenderHelper.CalenderType.none);
            events.add(e);
        }
        if (!showSelectedItem)
            monasebatView.setEvents(events, (HomeActivity) calenderActions.getCurrentActivity(), onSubmitFeedback);
    }

    public enum CalenderViewType {
        monthView,
        weekView
    }

    @Override
    public void goToDate(int year, int month, int day) {

    }

    /**
     * On each scroll, the first fully visible week's first real day decides which month title is
     * highlighted and which month page is shown. The year buttons appear only at the strip's ends.
     */
    RecyclerView.OnScrollListener weekListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            if (firstVisibleItemPosition >= 0) {
                ArrayList<DayItem> dayItems = ((ArrayList<DayItem>) weekItems.get(firstVisibleItemPosition));
                for (int i = 0; i < dayItems.size(); i++) {
                    if (dayItems.get(i).getDayType() != DayType.None) {
                        changeTopColor(dayItems.get(i).getMonth() - 1);
                        scrollToPosition(dayItems.get(i).getMonth() - 1, false);
                        calenderFull.scrollToPosition(dayItems.get(i).getMonth() - 1);
                        break;
                    }
                }
                // The previous-year button shows on the first week and the next-year button on the
                // last. Any week in between hides both.
                if (firstVisibleItemPosition == 0) {
                    prevYearEnable(true);
                } else if (firstVisibleItemPosition == weekItems.size() - 1) {
                    nextYearEnable(true);
                } else {
                    prevYearEnable(false);
                    nextYearEnable(false);
                }
            }
        }
    };

    /**
     * On each scroll, the first fully visible month is highlighted, the week strip moves to that
     * month's first week, and the grid height animates over 250ms to rows × first-row height. For
     * example, six 120px rows give 720px.
     */
    RecyclerView.OnScrollListener monthListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            if (firstVisibleItemPosition >= 0) {
                changeTopColor(firstVisibleItemPosition);
                scrollToPosition(findWeek(showingYear, firstVisibleItemPosition + 1, 1), true);

                CalenderViewAdapter.MonthItemView itemView = monthAdapter.getItemView(firstVisibleItemPosition);
                int rowCount = ((ArrayList<?>) monthItems.get(firstVisibleItemPosition)).size();
                int rowViewHeight = itemView.weekViews.get(0).getMeasuredHeight();

                ValueAnimator animator = ValueAnimator.ofInt(calenderFull.getMeasuredHeight(), rowViewHeight * rowCount);
                animator.setDuration(250);
                animator.addUpdateListener(valueAnimator -> calenderFull.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) valueAnimator.getAnimatedValue())));
                animator.start();
                if (firstVisibleItemPosition == 0) {
                    prevYearEnable(true);
                } else if (firstVisibleItemPosition == monthItems.size() - 1) {
                    nextYearEnable(true);
                } else {
                    prevYearEnable(false);
                    nextYearEnable(false);
                }

            }
        }
    };

    public DayItem getSelectedItem() {
        return selectedItem;
    }

    /**
     * Expects "year/month/day" separated by "/". A missing part or a non-numeric part throws
     * before anything changes.
     */
    public void daySelectedFromOutside(String date){
        daySelectedFromOutside(Integer.valueOf(date.split("/")[0]), Integer.valueOf(date.split("/")[1]), Integer.valueOf(date.split("/")[2]));
    }

    /**
     * Selects a date given from outside. For another year, the host is told and `goToItem`
     * rebuilds that year. The 500ms delay then runs the search after that rebuild, which was
     * posted first. For the shown year, a 200ms delay is used.
     */
    public void daySelectedFromOutside(int year, int month, int day){
        int delay = 200;
        if (year != showingYear){
            if (calenderActions!=null){
                calenderActions.onYearChange(year);
            }
            // Only year, month and day are set, because `goToItem` reads just those three.
            DayItem dummy = new DayItem();
            dummy.setYear(year);
            dummy.setMonth(month);
            dummy.setDayNumber(day);
            delay = 500;
            goToItem(dummy);
        }
        new Handler().postDelayed((() -> {
            // `weekItems` holds only `showingYear`, so matching day and month is enough. The first
            // match is selected and the search stops.
            for (int weekItem = 0; weekItem < weekItems.size(); weekItem++) {
                for (int dayItem = 0; dayItem < ((ArrayList<DayItem>) weekItems.get(weekItem)).size(); dayItem++) {
                    DayItem dayItemObj = ((ArrayList<DayItem>) weekItems.get(weekItem)).get(dayItem);
                    if (dayItemObj.getDay() == day && dayItemObj.getMonth() == month) {
                        dayItemObj.setSelected(true);
                        setOnItemSelected(dayItemObj);
                        return;
                    }
                }
            }
        }), delay);
    }
}
