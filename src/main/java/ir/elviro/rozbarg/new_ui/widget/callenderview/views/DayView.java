/*
 * Draws one calendar cell. WeekView calls setText for the weekday header row and setItem for day
 * rows. setItem picks the cell's look from the DayItem's flags in a fixed order: an empty cell
 * first, then selected, then today or holiday. A tap reports the item back through the
 * CalenderCallback.
 */
package ir.elviro.rozbarg.new_ui.widget.callenderview.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.callenderview.model.CalenderCallback;
import ir.elviro.rozbarg.new_ui.widget.callenderview.model.DayItem;
import ir.elviro.rozbarg.new_ui.widget.callenderview.model.DayType;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.util.UiUtils;

/**
 * One cell of a week row: a weekday title, or a day that is marked as holiday, today or selected.
 */
public class DayView extends FrameLayout {

    private FrameLayout back;
    private TextViewEx day;

    public DayView(@NonNull Context context) {
        super(context);
        init();
    }

    public DayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.cv_calender_day_view, this);
        back = findViewById(R.id.back);
        day = findViewById(R.id.day);
    }

    /**
     * Plain text with no click handling, used for weekday titles.
     */
    public void setText(String text) {
        day.setText(text);
    }

    /**
     * For a None item the cell is blanked and made unclickable, and the method returns before any
     * day styling.
     */
    public void setItem(DayItem item, CalenderCallback callback) {
        if (item.getDayType() == DayType.None) {
            day.setText("");
            back.setBackground(null);
            // Clearing the listener alone would leave the view clickable, so setClickable(false)
            // follows. A later setItem on a real day makes it clickable again, because
            // setOnClickListener turns clickable back on.
            setOnClickListener(null);
            setClickable(false);
            return;
        }
        // The day number is shown in Farsi digits, e.g. 12 becomes "۱۲".
        day.setText(UiUtils.NumberToFarsi(String.valueOf(item.getDay())));
        // Selection wins over today and holiday: a selected day always gets the filled circle and
        // white text.
        if (item.isSelected()) {
            back.setBackgroundResource(R.drawable.bg_circle_primery);
            day.setTextColor(Color.WHITE);
        } else {
            // Resource 0 clears the background, so a reused cell drops a stale circle. Only today
            // keeps the outline ring.
            back.setBackgroundResource(item.isToday() ? R.drawable.bg_circle_primery_stroke : 0);
            day.setTextColor(getResources().getColor(item.getDayType() == DayType.HolyDay ? R.color.holiday : R.color.home_text_color_main));
        }
        // The item captured here is the one passed in, so each setItem call replaces the previous
        // cell's target.
        setOnClickListener(v -> callback.setOnItemSelected(item));
    }
}
