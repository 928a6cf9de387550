/*
 * Shows the phone-entry step of login: the user types a mobile number, must tick the rules
 * checkbox, and can tap the rules label to read them in a dialog. On the sign-in tap the number is
 * converted to Latin digits, checked, and passed with the +98 prefix to
 * LoginActivity.getPhoneConfirm, and each failed check shows a toast instead. setActivity has to
 * be called before sign-in is tapped, since that listener uses loginActivity without a null check.
 */
package ir.elviro.rozbarg.new_ui.view_model.login.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rey.material.widget.CheckBox;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.view_model.login.LoginActivity;
import ir.elviro.rozbarg.new_ui.widget.view.ButtonEx;
import ir.elviro.rozbarg.new_ui.widget.view.EditTextEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.util.DialogHelper;
import ir.elviro.rozbarg.util.UiUtils;

public class PhoneFrame extends FrameLayout {

    ButtonEx login;
    EditTextEx phoneNumber;
    CheckBox ruleCh;
    TextViewEx rule;

    Context context;
    LoginActivity loginActivity;

    public PhoneFrame(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public PhoneFrame(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PhoneFrame(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void setActivity(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    /**
     * Inflates the layout first so phoneNumber exists, then prefills it; a null or empty phone
     * leaves the field empty with its hint.
     */
    public void initView(String phone) {
        initView();

        if (phone != null && phone.length() > 0)
            phoneNumber.setText(phone);
    }

    public void initView() {
        inflate(context, R.layout.cv_get_phone, this);

        ruleCh = findViewById(R.id.rule_ch);
        rule = findViewById(R.id.rule);
        rule.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper.showTitleDialog(loginActivity, context.getString(R.string.rules_text), context.getString(R.string.rules), null);
            }
        });

        phoneNumber = findViewById(R.id.phone_number);
        login = findViewById(R.id.btnSignIn);

        // The hint sample has the same ten-digit form the sign-in check below expects.
        String exPhoneNumber = "9123456789";
        phoneNumber.setHint(UiUtils.NumberToFarsi(exPhoneNumber));

        login.setOnClickListener(view -> {
            if (ruleCh.isChecked()) {
                String phone = UiUtils.NumberToEn(phoneNumber.getText().toString());
                // Accepts exactly ten digits starting with 9, that is the number without its
                // leading zero: 9123456789 passes, while 09123456789 has eleven digits and is
                // rejected.
                if (phone.length() == 10 && phone.startsWith("9")) {
                    loginActivity.getPhoneConfirm(login, "+98", phone);
                } else
                    loginActivity.showToast(loginActivity.getString(R.string.phone_number_err));
            } else
                loginActivity.showToast(loginActivity.getString(R.string.read_rule));
        });
    }
}
