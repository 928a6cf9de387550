/*
 * A TextViewEx that switches to the bold typeface from UiUtils and ends over-long text with an
 * ellipsis; each constructor stores the context before calling init.
 */
package ir.elviro.rozbarg.new_ui.widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import ir.elviro.rozbarg.util.UiUtils;

public class TextViewBoldEx extends TextViewEx {
    Context context;

    public TextViewBoldEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();

    }

    public TextViewBoldEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public TextViewBoldEx(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // Needs the context field, so each constructor sets it before calling init.
        setTypeface(UiUtils.getBoldTypeface(context));
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
