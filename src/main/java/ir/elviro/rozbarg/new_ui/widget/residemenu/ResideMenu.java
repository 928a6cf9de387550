/*
 * Side menu that wraps an activity's content. attachToActivity must run first: it moves the decor
 * view's first child into this layout beneath a menu layer, and puts this layout in its place.
 * Before that, openMenu and closeMenu do nothing. openMenu shows the layer and animates the
 * content down to scaleValue and leftwards; closeMenu animates it back and hides the layer when
 * the animation ends. While the menu is open, touch interception closes it on a tap inside the
 * shrunk content.
 */
package ir.elviro.rozbarg.new_ui.widget.residemenu;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Side menu of an activity. attachToActivity moves the content into this view; opening the right
 * menu shrinks the content by the scale value and slides it left over the background, and shows
 * the menu panel over the right 60% of the screen. A tap on the shrunk content closes it.
 */
public class ResideMenu extends FrameLayout {
    public static final int DIRECTION_RIGHT = 1;
    private static final float MENU_WIDTH = 0.6f;
    private static final int DURATION = 250;

    /**
     * Full-size row split by weight into an empty spacer and the menu holder, 40 to 60. Its
     * direction is fixed to left-to-right, so the menu stays on the right even in right-to-left
     * layouts.
     */
    private final LinearLayout menuLayer;
    private final FrameLayout rightMenuHolder;
    private View viewActivity;
    /**
     * Resource id applied as this view's background when the menu opens. It is 0 until
     * setBackground is called.
     */
    private int background;
    private float scaleValue = 0.5f;
    /**
     * Set at the start of openMenu and closeMenu, not when the animation ends. This lets the end
     * action in closeMenu tell whether the menu was reopened in the meantime.
     */
    private boolean opened;

    public ResideMenu(Activity activity) {
        super(activity);
        menuLayer = new LinearLayout(activity);
        menuLayer.setOrientation(LinearLayout.HORIZONTAL);
        menuLayer.setLayoutDirection(LAYOUT_DIRECTION_LTR);
        menuLayer.setVisibility(GONE);
        rightMenuHolder = new FrameLayout(activity);
        menuLayer.addView(new View(activity), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1 - MENU_WIDTH));
        menuLayer.addView(rightMenuHolder, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, MENU_WIDTH));
    }

    public void setBackground(int imageResource) {
        background = imageResource;
    }

    public void attachToActivity(Activity activity) {
        ViewGroup viewDecor = (ViewGroup) activity.getWindow().getDecorView();
        viewActivity = viewDecor.getChildAt(0);
        viewDecor.removeViewAt(0);
        // The content is added first and the menu layer second, so the layer is drawn above it.
        addView(viewActivity, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(menuLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // This layout takes index 0 in the decor view, the slot the content left.
        viewDecor.addView(this, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
    }

    public void setSwipeDirectionDisable(int direction) {
    }

    public void setRightMenu(View menu) {
        rightMenuHolder.removeAllViews();
        rightMenuHolder.addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean isOpened() {
        return opened;
    }

    public void openMenu(int direction) {
        if (direction != DIRECTION_RIGHT || viewActivity == null)
            return;
        opened = true;
        setBackgroundResource(background);
        menuLayer.setVisibility(VISIBLE);
        int width = getWidth();
        // Scales from the left edge at the vertical centre. For example, with width 1000 and scale
        // 0.5, the content shrinks to 500 wide and translationX = 400 - 500 = -100. It then spans
        // -100 to 400, ending where the menu panel starts.
        viewActivity.setPivotX(0);
        viewActivity.setPivotY(getHeight() / 2f);
        // Cancelling first stops a running close, so the two animations don't both drive the same
        // properties.
        viewActivity.animate().cancel();
        viewActivity.animate().scaleX(scaleValue).scaleY(scaleValue)
                .translationX(width * (1 - MENU_WIDTH) - width * scaleValue)
                .setDuration(DURATION).withEndAction(null).start();
    }

    public void closeMenu() {
        if (viewActivity == null)
            return;
        opened = false;
        viewActivity.animate().cancel();
        viewActivity.animate().scaleX(1).scaleY(1).translationX(0).setDuration(DURATION)
                .withEndAction(() -> {
                    // Hides the layer and clears the background only if the menu was not reopened
                    // during the animation.
                    if (!opened) {
                        menuLayer.setVisibility(GONE);
                        setBackground((Drawable) null);
                    }
                }).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (opened && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Maps the content's bounds through its current scale and translation, then adds its
            // position, to get the rectangle it covers on screen now. A down event there closes
            // the menu and is taken from the children.
            RectF content = new RectF(0, 0, viewActivity.getWidth(), viewActivity.getHeight());
            viewActivity.getMatrix().mapRect(content);
            content.offset(viewActivity.getLeft(), viewActivity.getTop());
            if (content.contains(ev.getX(), ev.getY())) {
                closeMenu();
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the menu is open, touches that no child handles are consumed here.
        return opened || super.onTouchEvent(event);
    }
}
