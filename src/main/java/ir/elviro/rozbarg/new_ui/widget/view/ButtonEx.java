/*
 * Button that uses the app typeface from `UiUtils` and keeps its label in the case it was given.
 * `init` runs after `super` in every constructor, so it overrides any typeface or all-caps setting
 * from XML or the theme.
 */
package ir.elviro.rozbarg.new_ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import ir.elviro.rozbarg.util.UiUtils;

public class ButtonEx extends AppCompatButton {

    public ButtonEx(Context context) {
        super(context);
        init(context);
    }

    public ButtonEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ButtonEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setTypeface(UiUtils.getTypeface(context));
        setAllCaps(false);
    }
}
