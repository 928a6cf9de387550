/*
 * Lets the user pick a date with three scroll selectors and a switch between three calendars. The
 * state is year, month, day and type, plus firstYear, the first entry of the year list. Each
 * selector writes its field and calls fill(), which rebuilds all three lists for the current type.
 * changeType turns the current date into a LocalDate using the old type, then reads it back in the
 * new one. setCurrent must run before the view is usable, since it sets the date and the year
 * range.
 */
package ir.elviro.rozbarg.new_ui.widget.callenderview.views;

import android.content.Context;
import android.widget.LinearLayout;

import com.yanzhenjie.years.YearsView;

import ir.huri.jcal.JalaliCalendar;
import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.switchview.SwitchThreeText;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.util.CalenderHelper;
import ir.elviro.rozbarg.util.UiUtils;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Picks a day in the shamsi, ghamari or miladi calendar. Switching the calendar converts the
 * picked day. Months are 1-based, except miladi months, which are 0-based as in Calendar.MONTH.
 */
public class GoToDateView extends LinearLayout {

    /**
     * The year list spans YEARS before and after the centre year, 2 * 50 + 1 = 101 entries.
     */
    private static final int YEARS = 50;

    private SwitchThreeText calenderType;
    private TextViewBoldEx title;
    private YearsView daySelector, monthSelector, yearSelector;
    private GoToDateCallBack callBack;
    private CalenderHelper.CalenderType type = CalenderHelper.CalenderType.shamsi;
    /**
     * month is 1-based for shamsi and ghamari and 0-based for miladi; day is always 1-based.
     */
    private int year, month, day, firstYear;

    public GoToDateView(Context context) {
        super(context);
        inflate(context, R.layout.cv_calender_go_to_date, this);
        calenderType = findViewById(R.id.calender_type);
        title = findViewById(R.id.day);
        daySelector = findViewById(R.id.day_selector);
        monthSelector = findViewById(R.id.month_selector);
        yearSelector = findViewById(R.id.year_selector);

        calenderType.setTexts(new String[]{context.getString(R.string.calender_shamsi), context.getString(R.string.calender_ghamari), context.getString(R.string.calender_miladi)});
        // The switch position indexes CalenderType.values(), so the three texts must stay in the
        // enum's declaration order.
        calenderType.setOnCheckedChangeListener((view, position) -> changeType(CalenderHelper.CalenderType.values()[position]));
        yearSelector.setOnItemSelectedListener(position -> {
            // firstYear does not move while scrolling, so the position maps straight to the year.
            // fill() then re-clamps the day for the new year.
            year = firstYear + position;
            fill();
        });
        monthSelector.setOnItemSelectedListener(position -> {
            // Miladi keeps the list position as its 0-based month; the other calendars add 1.
            month = type == CalenderHelper.CalenderType.miladi ? position : position + 1;
            fill();
        });
        daySelector.setOnItemSelectedListener(position -> {
            day = position + 1;
            // A new day does not change the lists, so only the title is refreshed.
            setTitle();
        });
        findViewById(R.id.cancel).setOnClickListener(v -> {
            if (callBack != null) callBack.onCancel();
        });
        findViewById(R.id.confirm).setOnClickListener(v -> {
            // month is passed as stored, so a miladi date reaches the callback with a 0-based
            // month.
            if (callBack != null) callBack.onDateSelected(year, month, day, type);
        });
    }

    /**
     * Takes a shamsi date. type is set before the switch moves, so if the switch reports the
     * change, changeType sees no difference and returns early.
     */
    public void setCurrent(int year, int month, int day) {
        type = CalenderHelper.CalenderType.shamsi;
        calenderType.setChecked(0, false);
        this.year = year;
        this.month = month;
        this.day = day;
        firstYear = year - YEARS;
        fill();
    }

    public void setCallback(GoToDateCallBack callBack) {
        this.callBack = callBack;
    }

    private void changeType(CalenderHelper.CalenderType newType) {
        if (newType == type) return;
        // This must run before type changes, because toLocalDate reads the old type to read year,
        // month and day.
        LocalDate date = toLocalDate();
        type = newType;
        switch (type) {
            case shamsi:
                JalaliCalendar jalali = new JalaliCalendar(date);
                year = jalali.getYear();
                month = jalali.getMonth();
                day = jalali.getDay();
                break;
            case ghamari:
                HijrahDate hijrah = HijrahDate.from(date);
                year = hijrah.get(ChronoField.YEAR);
                month = hijrah.get(ChronoField.MONTH_OF_YEAR);
                day = hijrah.get(ChronoField.DAY_OF_MONTH);
                break;
            default:
                year = date.getYear();
                // LocalDate months are 1-based, so March (3) is stored as 2 for miladi.
                month = date.getMonthValue() - 1;
                day = date.getDayOfMonth();
                break;
        }
        // The year list is centred again on the converted year, since the calendars number their
        // years differently.
        firstYear = year - YEARS;
        fill();
    }

    private LocalDate toLocalDate() {
        switch (type) {
            case shamsi:
                GregorianCalendar gregorian = new JalaliCalendar(year, month, day).toGregorian();
                // GregorianCalendar.MONTH is 0-based and LocalDate.of expects 1-based, hence the
                // +1.
                return LocalDate.of(gregorian.get(GregorianCalendar.YEAR), gregorian.get(GregorianCalendar.MONTH) + 1, gregorian.get(GregorianCalendar.DAY_OF_MONTH));
            case ghamari:
                // HijrahDate.of throws DateTimeException for dates outside the range the Hijrah
                // chronology supports.
                return LocalDate.from(HijrahDate.of(year, month, day));
            default:
                return LocalDate.of(year, month + 1, day);
        }
    }

    private int getMonthLength() {
        switch (type) {
            case shamsi:
                return new JalaliCalendar(year, month, 1).getMonthLength();
            case ghamari:
                return HijrahDate.of(year, month, 1).lengthOfMonth();
            default:
                // YearMonth wants a 1-based month, so the stored miladi month gets +1.
                return YearMonth.of(year, month + 1).lengthOfMonth();
        }
    }

    private String[] getMonthNames() {
        int array = type == CalenderHelper.CalenderType.shamsi ? R.array.shamsi_month
                : type == CalenderHelper.CalenderType.ghamari ? R.array.ghamari_month : R.array.miladi_month;
        return getResources().getStringArray(array);
    }

    /**
     * Miladi numbers stay in Latin digits; the other calendars get Farsi digits.
     */
    private String toDigits(int number) {
        return type == CalenderHelper.CalenderType.miladi ? String.valueOf(number) : UiUtils.NumberToFarsi(String.valueOf(number));
    }

    /**
     * Fills the three selectors for the current calendar, keeping the day inside the month.
     */
    private void fill() {
        int length = getMonthLength();
        // This clamp must come before the lists are built. Day 31 moved into a 30-day month
        // becomes 30, so setSelectedPosition(day - 1) stays inside the day list.
        if (day > length) day = length;
        List<String> years = new ArrayList<>();
        for (int i = 0; i <= YEARS * 2; i++) years.add(toDigits(firstYear + i));
        List<String> months = new ArrayList<>();
        for (String name : getMonthNames()) months.add(name);
        List<String> days = new ArrayList<>();
        for (int i = 1; i <= length; i++) days.add(toDigits(i));
        yearSelector.setItems(years);
        // Right after setCurrent or changeType this is position 50, the middle of the list.
        yearSelector.setSelectedPosition(year - firstYear);
        monthSelector.setItems(months);
        monthSelector.setSelectedPosition(type == CalenderHelper.CalenderType.miladi ? month : month - 1);
        daySelector.setItems(days);
        daySelector.setSelectedPosition(day - 1);
        setTitle();
    }

    private void setTitle() {
        title.setText(toDigits(day) + " " + getMonthNames()[type == CalenderHelper.CalenderType.miladi ? month : month - 1] + " " + toDigits(year));
    }

    public interface GoToDateCallBack {
        void onCancel();

        void onDateSelected(int year, int month, int day, CalenderHelper.CalenderType type);
    }
}
