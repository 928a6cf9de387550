/*
 * Holds one numeric `EditText`, built in code and filling the frame's width, for typing a digit
 * code. The constructors chain to the three-argument one, so every inflation path gets the same
 * input type, centring, spacing, size and typeface. `getText` reads whatever has been typed so
 * far.
 */
package ir.elviro.rozbarg.new_ui.widget.verifyer;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;

import ir.elviro.rozbarg.util.UiUtils;

/**
 * Field for the confirmation code sent by SMS; getText() gives the code typed so far.
 */
public class VerifyCodeView extends FrameLayout {
    private final AppCompatEditText edit;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        edit = new AppCompatEditText(context);
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        edit.setGravity(Gravity.CENTER);
        // Letter spacing is in ems, so 0.5 adds half a character's width between the digits.
        edit.setLetterSpacing(0.5f);
        // The single-argument `setTextSize` takes scaled pixels, so the digits follow the user's
        // font-size setting.
        edit.setTextSize(22);
        edit.setTypeface(UiUtils.getTypeface(context));
        addView(edit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public String getText() {
        // `getText()` on the field may be null, so this returns an empty string rather than null.
        return edit.getText() == null ? "" : edit.getText().toString();
    }
}
