/*
 * Edit field that takes the app typeface from `UiUtils`. `init` runs after `super` in all three
 * constructors, so this typeface replaces any typeface set in XML or by a style.
 */
package ir.elviro.rozbarg.new_ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import ir.elviro.rozbarg.util.UiUtils;

public class EditTextEx extends AppCompatEditText {

    public EditTextEx(Context context) {
        super(context);
        init(context);
    }

    public EditTextEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditTextEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setTypeface(UiUtils.getTypeface(context));
    }
}
