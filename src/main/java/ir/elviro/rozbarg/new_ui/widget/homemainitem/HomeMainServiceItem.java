/*
 * Compound tile with an image above a name, inflated from its own layout and filled from the
 * HomeMainItem styleable attributes; setSize lets callers resize the image alone.
 */
package ir.elviro.rozbarg.new_ui.widget.homemainitem;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.databinding.CvHomeMainServiceItemBinding;

/**
 * Service tile of the home tab: an image over its name, both from the HomeMainItem XML attributes.
 */
public class HomeMainServiceItem extends FrameLayout {
    private final CvHomeMainServiceItemBinding binding;

    public HomeMainServiceItem(@NonNull Context context) {
        this(context, null);
    }

    public HomeMainServiceItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMainServiceItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = CvHomeMainServiceItemBinding.inflate(LayoutInflater.from(context), this, true);
        // With the code-only constructors, attrs is null and ta holds no values, so the name gets
        // null text and the image gets resource 0, which leaves both empty. recycle sits in
        // finally so the TypedArray is released even if a setter throws.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HomeMainItem, 0, 0);
        try {
            binding.name.setText(ta.getString(R.styleable.HomeMainItem_item_name));
            binding.img.setImageResource(ta.getResourceId(R.styleable.HomeMainItem_item_img, 0));
        } finally {
            ta.recycle();
        }
    }

    /**
     * Sets the image's size in pixels.
     */
    public void setSize(int width, int height) {
        // Edits the image's existing layout params, which the inflated layout supplies, and sets
        // them back so that a new layout pass is requested. LayoutParams.MATCH_PARENT or
        // WRAP_CONTENT may be passed as well as pixel sizes.
        ViewGroup.LayoutParams params = binding.img.getLayoutParams();
        params.width = width;
        params.height = height;
        binding.img.setLayoutParams(params);
    }
}
