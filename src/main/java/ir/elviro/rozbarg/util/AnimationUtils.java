/*
 * Both public methods run the same two-step animation. The view slides by the given distance while
 * fading out over 150 ms, the caller's listener is told, and then the view slides back to its rest
 * position and fades in over another 150 ms. `setActionbarAnimation` negates the height, so the
 * view moves up.
 */
package ir.elviro.rozbarg.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class AnimationUtils {

    public static void setActionbarAnimation(View target, int height, AnimatorListenerAdapter listener) {
        slideOutAndBack(target, -height, listener);
    }

    public static void setTransitionAnimation(View target, int distance, AnimatorListenerAdapter listener) {
        slideOutAndBack(target, distance, listener);
    }

    private static void slideOutAndBack(View target, int distance, AnimatorListenerAdapter listener) {
        target.animate().translationY(distance).alpha(0f).setDuration(150).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // `ViewPropertyAnimator` keeps its listener for later animations, so it is cleared
                // here. Otherwise the return animation would fire this callback again and loop.
                target.animate().setListener(null);
                // `listener` is called without a null check, so callers must pass one. It runs
                // while the view is hidden, before the slide back starts.
                listener.onAnimationEnd(animation);
                target.animate().translationY(0).alpha(1f).setDuration(150);
            }
        });
    }
}
