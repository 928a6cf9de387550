/*
 * Lays out seven DayViews as one week row. The cells are stored in reverse view-id order, so index
 * 0 is day7 and index 6 is day1. Both setters fill cells by index in that order.
 */
package ir.elviro.rozbarg.new_ui.widget.callenderview.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.callenderview.model.CalenderCallback;
import ir.elviro.rozbarg.new_ui.widget.callenderview.model.DayItem;

import java.util.List;

/**
 * A row of seven DayViews. Items are placed from the right, so the week's first day (Saturday)
 * is the rightmost cell.
 */
public class WeekView extends LinearLayout {

    /**
     * Index 0 holds day7, which the class comment places as the rightmost cell, Saturday.
     */
    private DayView[] days;

    public WeekView(Context context) {
        super(context);
        init();
    }

    public WeekView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WeekView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.cv_calender_week_view, this);
        days = new DayView[]{findViewById(R.id.day7), findViewById(R.id.day6), findViewById(R.id.day5),
                findViewById(R.id.day4), findViewById(R.id.day3), findViewById(R.id.day2), findViewById(R.id.day1)};
    }

    /**
     * items[0] goes to the first stored cell. Extra items are ignored, and missing ones leave the
     * remaining cells unchanged.
     */
    public void setItemFromRight(String[] items) {
        for (int i = 0; i < days.length && i < items.length; i++) {
            days[i].setText(items[i]);
        }
    }

    /**
     * Same index mapping as setItemFromRight. A list shorter than seven leaves the trailing cells
     * showing their previous items.
     */
    public void setItems(List<DayItem> items, CalenderCallback callback) {
        for (int i = 0; i < days.length && i < items.size(); i++) {
            days[i].setItem(items.get(i), callback);
        }
    }
}
