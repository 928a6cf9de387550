/*
 * Subclasses the AndroidX CardView under the app's package name; every constructor passes straight
 * to the matching superclass constructor and adds nothing.
 */
package ir.elviro.rozbarg.new_ui.widget.card;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The app's card: a rounded, raised frame.
 */
public class CardView extends androidx.cardview.widget.CardView {

    public CardView(@NonNull Context context) {
        super(context);
    }

    public CardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
