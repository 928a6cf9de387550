/*
 * Three-option segmented switch. The constructor keeps the three texts in items from right to
 * left, styles the frame and highlight with decorate, and wires each text to choose its own index.
 * position is the only state; select moves the highlight view and recolours the texts to match it.
 * decorate and select are static and package-visible, so SwitchText reuses them for its two
 * options.
 */
package ir.elviro.rozbarg.new_ui.widget.switchview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.databinding.CvCustomSwitchThreeTextBinding;
import ir.elviro.rozbarg.util.UiUtils;

/**
 * Three-choice switch. Position i shows texts[i]; positions run right to left (0 right, 1 center,
 * 2 left). Tapping another choice selects it and tells the listener; setChecked selects from code
 * silently.
 */
public class SwitchThreeText extends FrameLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchThreeText view, int position);
    }

    private CvCustomSwitchThreeTextBinding binding;
    /**
     * Index order is right, center, left, so position 0 is the rightmost text.
     */
    private TextView[] items;
    /**
     * Starts at 0, the right text.
     */
    private int position;
    private OnCheckedChangeListener listener;

    public SwitchThreeText(@NonNull Context context) {
        this(context, null);
    }

    public SwitchThreeText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchThreeText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = CvCustomSwitchThreeTextBinding.inflate(LayoutInflater.from(context), this, true);
        items = new TextView[]{binding.right, binding.center, binding.left};
        decorate(context, binding.root, binding.back);
        for (int i = 0; i < items.length; i++) {
            // The loop variable is copied into a final local so that each lambda keeps its own
            // index.
            final int finalI = i;
            items[i].setOnClickListener(v -> choose(finalI));
        }
        select(context, binding.back, items[position], items);
    }

    /**
     * texts needs at least three entries, one per item; more are ignored.
     */
    public void setTexts(String[] texts) {
        for (int i = 0; i < items.length; i++)
            items[i].setText(texts[i]);
    }

    /**
     * position must be 0 to 2, since it indexes items. An unchanged position returns early, so no
     * transition or redraw happens.
     */
    public void setChecked(int position, boolean animate) {
        if (this.position == position)
            return;
        this.position = position;
        if (animate)
            TransitionManager.beginDelayedTransition(binding.root);
        select(getContext(), binding.back, items[position], items);
    }

    /**
     * Only a change reaches the listener, and only after the new selection is shown.
     */
    private void choose(int position) {
        if (this.position == position)
            return;
        setChecked(position, true);
        if (listener != null)
            listener.onCheckedChanged(this, position);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The frame on root is a rounded 1 dp outline in the primary colour with 20 dp corners. The
     * highlight on back is a filled primary shape with 18 dp corners.
     */
    static void decorate(Context context, View root, View back) {
        int primary = ContextCompat.getColor(context, R.color.colorPrimary);
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(UiUtils.dpToPx(context, 20));
        frame.setStroke(UiUtils.dpToPx(context, 1), primary);
        root.setBackground(frame);
        GradientDrawable thumb = new GradientDrawable();
        thumb.setCornerRadius(UiUtils.dpToPx(context, 18));
        thumb.setColor(primary);
        back.setBackground(thumb);
    }

    /**
     * Moves the highlight under the selected text and colours the texts.
     */
    static void select(Context context, View back, TextView selected, TextView... all) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) back.getLayoutParams();
        // Aligns all four edges of the highlight to the selected text. addRule replaces the
        // earlier anchor for each rule, so no old alignment stays behind. back must have
        // RelativeLayout params, as the cast requires.
        params.addRule(RelativeLayout.ALIGN_LEFT, selected.getId());
        params.addRule(RelativeLayout.ALIGN_RIGHT, selected.getId());
        params.addRule(RelativeLayout.ALIGN_TOP, selected.getId());
        params.addRule(RelativeLayout.ALIGN_BOTTOM, selected.getId());
        back.setLayoutParams(params);
        int primary = ContextCompat.getColor(context, R.color.colorPrimary);
        // The selected text is white over the filled highlight; the others use the primary colour.
        for (TextView item : all)
            item.setTextColor(item == selected ? Color.WHITE : primary);
    }
}
