/*
 * Replaces the circle path of RoundedImageView with a squircle outline built from 73 points on
 * each size change. The parent's onDraw then clips to it.
 */
package ir.elviro.rozbarg.new_ui.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Image view clipped to a squircle, the superellipse |x|^4 + |y|^4 = 1 stretched over the view.
 */
public class SquircleView extends RoundedImageView {

    public SquircleView(@NonNull Context context) {
        super(context);
    }

    public SquircleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquircleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // super builds the circle first; the path is then reset and refilled here.
        super.onSizeChanged(w, h, oldw, oldh);
        path.reset();
        float rx = w / 2f, ry = h / 2f;
        // i runs from 0 to 72 inclusive, so the last point repeats the first at t = 2pi, and 72
        // straight segments approximate the curve.
        for (int i = 0; i <= 72; i++) {
            double t = 2 * Math.PI * i / 72;
            double c = Math.cos(t), s = Math.sin(t);
            // The signed square root of cos and sin puts each point on x^4 + y^4 = 1. For example,
            // with w = 200, h = 100 and i = 9: t = pi/4, c = s = 0.7071, the square root is
            // 0.8409, so the point is (184.09, 92.04).
            float x = rx + (float) (Math.signum(c) * Math.sqrt(Math.abs(c)) * rx);
            float y = ry + (float) (Math.signum(s) * Math.sqrt(Math.abs(s)) * ry);
            if (i == 0)
                path.moveTo(x, y);
            else
                path.lineTo(x, y);
        }
        path.close();
    }
}
