/*
 * Lets a ViewPager's touch swiping be switched on and off at runtime.
 */
package ir.elviro.rozbarg.new_ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off; paging from code still works while it is off.
 */
public class SwipeDisabledViewPager extends ViewPager {
    /**
     * Swiping starts enabled.
     */
    private boolean swipeEnable = true;

    public SwipeDisabledViewPager(@NonNull Context context) {
        super(context);
    }

    public SwipeDisabledViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled the super call is skipped and false is returned, so the pager never takes
        // touch events from its children.
        return swipeEnable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while disabled means the pager handles no drag, so it cannot be swiped.
        return swipeEnable && super.onTouchEvent(ev);
    }
}
