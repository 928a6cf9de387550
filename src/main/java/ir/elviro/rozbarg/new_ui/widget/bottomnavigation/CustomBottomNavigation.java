/*
 * Keeps three parallel structures aligned by index: models, icons and the child cells added by
 * add, so only add should put children into this layout. The selected field is the single
 * selection state; select changes it and repaints every index through paint, which colours, lifts
 * and scales the icon for the selected item and resets the others. Taps and show both go through
 * select, so the show listener hears every selection change, while taps alone also reach the click
 * listener.
 */
package ir.elviro.rozbarg.new_ui.widget.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.util.UiUtils;

/**
 * Bottom bar of icons laid out left to right in the order they are added. One item is selected:
 * it is raised and coloured. A tap on another item selects it and tells the show and click
 * listeners; a tap on the selected item tells the reselect listener; show() selects from code and
 * tells only the show listener.
 */
public class CustomBottomNavigation extends LinearLayout {

    public interface OnClickMenuListener {
        void onClickItem(Model item);
    }

    public interface OnShowListener {
        void onShowItem(Model item);
    }

    public interface OnReselectListener {
        void onReselectItem(Model item);
    }

    /**
     * id is what show() looks up, and icon is the drawable resource shown in the cell.
     */
    public static class Model {
        private final int id;
        private final int icon;

        public Model(int id, int icon) {
            this.id = id;
            this.icon = icon;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * models, icons and the child cells share an index: entry i of each describes the same item.
     */
    private final List<Model> models = new ArrayList<>();
    private final List<AppCompatImageView> icons = new ArrayList<>();
    /**
     * Null until the first selection, so every item is painted unselected before that.
     */
    private Model selected;
    private OnClickMenuListener onClickMenuListener;
    private OnShowListener onShowListener;
    private OnReselectListener onReselectListener;

    public CustomBottomNavigation(Context context) {
        this(context, null);
    }

    public CustomBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Layout direction is forced to LTR, so items stay left to right in right-to-left locales
        // as well.
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void add(Model model) {
        FrameLayout cell = new FrameLayout(getContext());
        AppCompatImageView icon = new AppCompatImageView(getContext());
        icon.setImageResource(model.icon);
        int padding = UiUtils.dpToPx(getContext(), 8);
        icon.setPadding(padding, padding, padding, padding);
        int size = UiUtils.dpToPx(getContext(), 44);
        cell.addView(icon, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        cell.setOnClickListener(v -> {
            // Items are compared by reference, so a tap on the current item only reaches the
            // reselect listener.
            if (selected == model) {
                if (onReselectListener != null)
                    onReselectListener.onReselectItem(model);
                return;
            }
            select(model, true);
            if (onClickMenuListener != null)
                onClickMenuListener.onClickItem(model);
        });
        // Width 0 with weight 1 gives every cell an equal share of the bar's width.
        addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        models.add(model);
        icons.add(icon);
        // The new item is painted without animation, so it appears unselected and still.
        paint(models.size() - 1, false);
    }

    public void show(int id, boolean animate) {
        // An unknown id changes nothing; if two models share an id, the first one added wins.
        for (Model model : models) {
            if (model.id == id) {
                select(model, animate);
                return;
            }
        }
    }

    public void setOnClickMenuListener(OnClickMenuListener listener) {
        onClickMenuListener = listener;
    }

    public void setOnShowListener(OnShowListener listener) {
        onShowListener = listener;
    }

    public void setOnReselectListener(OnReselectListener listener) {
        onReselectListener = listener;
    }

    private void select(Model model, boolean animate) {
        selected = model;
        // Every item is repainted, so the previous selection is reset, then the show listener is
        // told.
        for (int i = 0; i < models.size(); i++)
            paint(i, animate);
        if (onShowListener != null)
            onShowListener.onShowItem(model);
    }

    private void paint(int index, boolean animate) {
        boolean isSelected = models.get(index) == selected;
        AppCompatImageView icon = icons.get(index);
        // Marks the cell itself selected, for any state-based background it uses.
        getChildAt(index).setSelected(isSelected);
        int color = isSelected ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : Color.parseColor("#9E9E9E");
        icon.setImageTintList(ColorStateList.valueOf(color));
        // The selected icon rises 8 dp, which is 24 px at density 3, and grows to 1.15 times its
        // size over 200 ms when animated.
        float lift = isSelected ? -UiUtils.dpToPx(getContext(), 8) : 0;
        float scale = isSelected ? 1.15f : 1f;
        if (animate)
            icon.animate().translationY(lift).scaleX(scale).scaleY(scale).setDuration(200).start();
        else {
            // Any running animation is cancelled first, so it cannot overwrite the final values
            // set here.
            icon.animate().cancel();
            icon.setTranslationY(lift);
            icon.setScaleX(scale);
            icon.setScaleY(scale);
        }
    }
}
