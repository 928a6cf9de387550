/*
 * Shows the selected day's events as rows under a title that opens the year's event list. The
 * caller first calls showProgress(true) while it loads, then setEvents with the day's events.
 * setEvents rebuilds the rows and wires the two click targets. The static getCalenderColor maps a
 * calendar type to the colour of each row's strip, and other classes can call it too.
 */
package ir.elviro.rozbarg.new_ui.widget.callenderview.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.model.CalenderEventsItem;
import ir.elviro.rozbarg.new_ui.view_model.home.HomeActivity;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.util.CalenderHelper;

import java.util.ArrayList;

/**
 * The events of the selected day under the calendar, one row per event with a strip in the
 * colour of its calendar. The title row opens the year's event list.
 */
public class DayEventView extends FrameLayout {

    /**
     * Title row; it is the click target that opens the year's event list dialog.
     */
    private TextViewEx monthName;
    private ProgressBar progress;
    /**
     * Container that holds one inflated row per event; setEvents replaces its children on each
     * call.
     */
    private LinearLayout monasebatList;

    public DayEventView(@NonNull Context context) {
        super(context);
        init();
    }

    public DayEventView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DayEventView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.cv_calender_monasebat_view, this);
        monthName = findViewById(R.id.month_name);
        progress = findViewById(R.id.progress);
        monasebatList = findViewById(R.id.monasebat_list);
        monthName.setText(R.string.calender_year_events);
    }

    /**
     * INVISIBLE rather than GONE keeps the list's space while the bar spins, so the card does not
     * shrink and grow around the load.
     */
    public void showProgress(boolean show) {
        progress.setVisibility(show ? VISIBLE : GONE);
        monasebatList.setVisibility(show ? INVISIBLE : VISIBLE);
    }

    /**
     * Each call rebuilds the rows from scratch. An empty list leaves the container empty, but both
     * click listeners are still set.
     */
    public void setEvents(ArrayList<CalenderEventsItem> events, HomeActivity activity, View.OnClickListener onClickListener) {
        // Without this, a second call would append to the previous day's rows instead of replacing
        // them.
        monasebatList.removeAllViews();
        for (CalenderEventsItem event : events) {
            View row = inflate(getContext(), R.layout.cv_calender_monasebat_view_item, null);
            ((TextViewEx) row.findViewById(R.id.name)).setText(event.getName());
            // getCalenderColor returns a colour resource id, so it is resolved through
            // getResources() before it is used as a colour.
            row.findViewById(R.id.back).setBackgroundColor(getResources().getColor(getCalenderColor(event.getCalenderType())));
            monasebatList.addView(row);
        }
        // The listener goes on the whole container, so a tap on any row gives the same callback
        // and no row is told apart.
        monasebatList.setOnClickListener(onClickListener);
        monthName.setOnClickListener(v -> activity.showEventListDialog());
    }

    /**
     * Returns a resource id, not a colour value. Any type other than the three listed, null
     * included, falls back to the disabled text colour.
     */
    public static int getCalenderColor(CalenderHelper.CalenderType type) {
        if (type == CalenderHelper.CalenderType.shamsi) return R.color.shamsi;
        if (type == CalenderHelper.CalenderType.ghamari) return R.color.ghamari;
        if (type == CalenderHelper.CalenderType.miladi) return R.color.miladi;
        return R.color.calender_top_text_disable;
    }
}
