// Stand-in for com.yanzhenjie:years, which no registry serves: a scrolling single-choice list of strings.
package com.yanzhenjie.years;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

public class YearsView extends FrameLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    private final ScrollView scroll;
    private final LinearLayout list;
    private int position;
    private OnItemSelectedListener listener;

    public YearsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroll = new ScrollView(context);
        scroll.setVerticalScrollBarEnabled(false);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces the items; the selection is kept when it still fits, else it moves to the last.
     */
    public void setItems(List<String> items) {
        list.removeAllViews();
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            TextView item = new TextView(getContext());
            item.setText(items.get(i));
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, pad, 0, pad);
            final int finalI = i;
            item.setOnClickListener(v -> {
                setSelectedPosition(finalI);
                if (listener != null)
                    listener.onItemSelected(finalI);
            });
            list.addView(item, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        setSelectedPosition(Math.max(0, Math.min(position, items.size() - 1)));
    }

    /**
     * Marks the item and scrolls it into the middle, without telling the listener.
     */
    public void setSelectedPosition(int position) {
        if (position < 0 || position >= list.getChildCount())
            return;
        this.position = position;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView item = (TextView) list.getChildAt(i);
            item.setSelected(i == position);
            item.setTextColor(i == position ? Color.BLACK : Color.GRAY);
            item.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        scroll.post(() -> {
            TextView item = (TextView) list.getChildAt(this.position);
            if (item != null)
                scroll.scrollTo(0, item.getTop() - (scroll.getHeight() - item.getHeight()) / 2);
        });
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
