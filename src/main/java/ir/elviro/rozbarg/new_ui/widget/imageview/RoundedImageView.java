/*
 * Circular image view: onSizeChanged rebuilds a circle path, and onDraw clips the image drawing to
 * it. Subclasses change the shape by refilling the protected path.
 */
package ir.elviro.rozbarg.new_ui.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view clipped to a circle (the avatar).
 */
public class RoundedImageView extends AppCompatImageView {
    /**
     * Clip shape, rebuilt on every size change. SquircleView fills it with its own outline.
     */
    protected final Path path = new Path();

    public RoundedImageView(@NonNull Context context) {
        super(context);
    }

    public RoundedImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        path.reset();
        // The circle is centred in the view with a radius of half the shorter side. For example, a
        // 200x100 view gives centre (100, 50) and radius 50, so a non-square view shows a circle
        // rather than an oval.
        path.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore limit the clip to this view's own drawing.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
