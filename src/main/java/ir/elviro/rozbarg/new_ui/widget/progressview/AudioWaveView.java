/*
 * Draws a fixed bar pattern, not data read from audio. Bars of equal width step across the padded
 * area, centred vertically, with heights that cycle through HEIGHTS.
 */
package ir.elviro.rozbarg.new_ui.widget.progressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import ir.elviro.rozbarg.R;

/**
 * A sound file drawn as a row of wave bars.
 */
public class AudioWaveView extends View {
    /**
     * Fractions of the content height. Bar i uses entry i modulo the table length, so the pattern
     * repeats every 12 bars.
     */
    private static final float[] HEIGHTS = {0.35f, 0.6f, 0.9f, 0.5f, 0.75f, 0.4f, 1f, 0.65f, 0.3f, 0.8f, 0.55f, 0.45f};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AudioWaveView(Context context) {
        this(context, null);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn when padding leaves no room.
        if (width <= 0 || height <= 0)
            return;
        // Each bar takes a 3 dp slot, at least one pixel wide, and fills 60% of it. For example,
        // density 2 and a width of 300 px give 6 px steps and 50 bars 3.6 px wide with 2.4 px
        // gaps. Leftover width under one step stays empty.
        float step = Math.max(3 * getResources().getDisplayMetrics().density, 1);
        int count = (int) (width / step);
        float centerY = getPaddingTop() + height / 2f;
        for (int i = 0; i < count; i++) {
            float barHeight = height * HEIGHTS[i % HEIGHTS.length];
            float left = getPaddingLeft() + i * step;
            canvas.drawRect(left, centerY - barHeight / 2, left + step * 0.6f, centerY + barHeight / 2, paint);
        }
    }
}
