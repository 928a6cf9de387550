/*
 * Toggle drawn from a rounded track and a white round thumb. checked is the single state, and
 * showState maps it to the thumb's gravity and the track colour. A tap flips it with a transition
 * and then calls the listener; setChecked changes it without calling the listener.
 */
package ir.elviro.rozbarg.new_ui.widget.switchview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.databinding.CvCustomSwitchBinding;
import ir.elviro.rozbarg.util.UiUtils;

/**
 * On/off switch. A tap toggles it and tells the listener; setChecked sets it from code silently.
 */
public class Switch extends FrameLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(View view, boolean isChecked);
    }

    private CvCustomSwitchBinding binding;
    private GradientDrawable track;
    /**
     * Starts false, so a new switch shows off.
     */
    private boolean checked;
    private OnCheckedChangeListener listener;

    public Switch(@NonNull Context context) {
        this(context, null);
    }

    public Switch(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Switch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = CvCustomSwitchBinding.inflate(LayoutInflater.from(context), this, true);
        track = new GradientDrawable();
        track.setCornerRadius(UiUtils.dpToPx(context, 12));
        binding.back.setBackground(track);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.WHITE);
        binding.circle.setImageDrawable(circle);
        // The listener runs after the state has changed, so checked already holds the new value.
        setOnClickListener(v -> {
            setChecked(!checked, true);
            if (listener != null)
                listener.onCheckedChanged(this, checked);
        });
        showState();
    }

    public void setChecked(boolean checked, boolean animate) {
        // Setting the current value does nothing: no transition starts and nothing is redrawn.
        if (this.checked == checked)
            return;
        this.checked = checked;
        if (animate)
            TransitionManager.beginDelayedTransition(binding.back);
        showState();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    private void showState() {
        LayoutParams params = (LayoutParams) binding.circle.getLayoutParams();
        // Uses absolute RIGHT and LEFT rather than END and START, so on sits at the right in every
        // layout direction.
        params.gravity = (checked ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL;
        binding.circle.setLayoutParams(params);
        // The track uses the primary colour when on and a fixed colour when off.
        track.setColor(checked ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : Color.parseColor("#BDBDBD"));
    }
}
