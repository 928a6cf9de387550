/*
 * Two-option switch built on the static helpers of SwitchThreeText: decorate styles the frame and
 * highlight, and select moves the highlight under the chosen text. checked picks the left text
 * when true and the right one when false.
 */
package ir.elviro.rozbarg.new_ui.widget.switchview;

import android.content.Context;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.elviro.rozbarg.databinding.CvCustomSwitchTextBinding;

/**
 * Two-choice switch: texts[0] on the right is the unchecked choice, texts[1] on the left the
 * checked one. Tapping the other side chooses it and tells the listener; setChecked sets it from
 * code silently.
 */
public class SwitchText extends FrameLayout {
    private CvCustomSwitchTextBinding binding;
    /**
     * false at start, so the right text is selected first.
     */
    private boolean checked;
    private Switch.OnCheckedChangeListener listener;

    public SwitchText(@NonNull Context context) {
        this(context, null);
    }

    public SwitchText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = CvCustomSwitchTextBinding.inflate(LayoutInflater.from(context), this, true);
        SwitchThreeText.decorate(context, binding.root, binding.back);
        binding.left.setOnClickListener(v -> choose(true));
        binding.right.setOnClickListener(v -> choose(false));
        showState();
    }

    /**
     * texts needs at least two entries; any extra entries are ignored.
     */
    public void setTexts(String[] texts) {
        binding.right.setText(texts[0]);
        binding.left.setText(texts[1]);
    }

    public void setChecked(boolean checked, boolean animate) {
        if (this.checked == checked)
            return;
        this.checked = checked;
        if (animate)
            TransitionManager.beginDelayedTransition(binding.root);
        showState();
    }

    /**
     * A tap on the side that is already selected does nothing, and the listener is not called.
     */
    private void choose(boolean checked) {
        if (this.checked == checked)
            return;
        setChecked(checked, true);
        if (listener != null)
            listener.onCheckedChanged(this, checked);
    }

    public void setOnCheckedChangeListener(Switch.OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    private void showState() {
        // Both texts are passed as the full set, so the one not chosen is recoloured too.
        SwitchThreeText.select(getContext(), binding.back, checked ? binding.left : binding.right, binding.left, binding.right);
    }
}
