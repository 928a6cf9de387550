/*
 * Shows a list of tag chips, each inflated from a binding layout, and wraps them into rows.
 * `addTag` adds one chip with its delete icon hidden and a click handler. `onMeasure` and
 * `onLayout` walk the children in the same order, skip `GONE` ones and break rows the same way
 * when the width is bounded. In a right-to-left layout, `onLayout` mirrors each row so the first
 * tag sits at the right edge.
 */
package ir.elviro.rozbarg.new_ui.widget.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.elviro.rozbarg.databinding.TagviewItemBinding;

/**
 * Tags laid out in rows that wrap, starting from the right in a right-to-left layout.
 */
public class TagView extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);
    }

    /**
     * Read when a click happens, not when a tag is added, so a listener set after the tags exist
     * still gets their clicks.
     */
    private OnTagClickListener listener;
    private final int spacing;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // One gap, rounded to whole pixels, used both between tags in a row and between rows.
        spacing = Utils.dipToPx(context, 6);
    }

    public void addTag(String text) {
        TagviewItemBinding item = TagviewItemBinding.inflate(LayoutInflater.from(getContext()), this, false);
        item.tvTagItemContain.setText(text);
        item.tvTagItemDelete.setVisibility(GONE);
        // The position is the child count before this view is added, so tags are numbered 0, 1, 2…
        // in order, and numbering starts again at 0 after `removeAllTags`.
        final int position = getChildCount();
        item.getRoot().setOnClickListener(v -> {
            if (listener != null)
                listener.onTagClick(position, text);
        });
        addView(item.getRoot());
    }

    public void removeAllTags() {
        removeAllViews();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width left for tags inside the horizontal padding; a row wraps once a tag would end past
        // it.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Under `UNSPECIFIED` the spec size means nothing, so no wrapping is done and every tag is
        // measured on one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, rowHeight = 0, height = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // `x > 0` keeps a tag wider than the row on a row of its own, instead of opening an
            // empty row before it.
            if (bounded && x > 0 && x + w > maxWidth) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + spacing;
            // `x` already holds a trailing gap, so it is taken off. With tags of 50 and 40 px and
            // a 9 px gap, `x` ends at 108 and `width` at 99.
            width = Math.max(width, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The last row is added without a trailing gap, so the height is the row heights plus one
        // gap between each pair of rows.
        height += rowHeight;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        int x = 0, y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                y += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            // In RTL, `x` counts from the right padding edge inward. With `r - l = 300`, right
            // padding 10, `x = 0` and `w = 50`, the tag spans 240 to 290.
            int left = rtl ? r - l - getPaddingRight() - x - w : getPaddingLeft() + x;
            child.layout(left, y, left + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
