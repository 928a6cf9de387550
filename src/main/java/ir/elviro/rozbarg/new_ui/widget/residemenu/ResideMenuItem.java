/*
 * Menu row inflated from its binding, with setters for the title, the icon and the icon's padding.
 */
package ir.elviro.rozbarg.new_ui.widget.residemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import ir.elviro.rozbarg.databinding.CvResidemenuItemBinding;

/**
 * One row of the side menu: an icon and a title.
 */
public class ResideMenuItem extends FrameLayout {
    private final CvResidemenuItemBinding binding;

    public ResideMenuItem(Context context) {
        this(context, null);
    }

    public ResideMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CvResidemenuItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * title here and icon below are resource ids, not text or drawables.
     */
    public void setTitle(int title) {
        binding.tvTitle.setText(title);
    }

    public void setIcon(int icon) {
        binding.ivIcon.setImageResource(icon);
    }

    /**
     * The same padding, in pixels, goes on all four sides of the icon view.
     */
    public void setIconPadding(int padding) {
        binding.ivIcon.setPadding(padding, padding, padding, padding);
    }
}
