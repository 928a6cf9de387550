/*
 * Shows the code-entry step of a phone login: a code field, a two-minute countdown, a confirm
 * button and a change-number link. initView inflates the layout and starts the countdown. Of the
 * constructors, only the three-argument one calls initView, so with the others the caller has to
 * call it first. setActivity must come after initView, because it reads the inflated title, and
 * clicks do nothing until it has run. Confirm hands the typed code to
 * LoginActivity.sendPhoneConfirm, and change-number sends the activity back to page 0. Once the
 * countdown ends, the timer text becomes a resend link.
 */
package ir.elviro.rozbarg.new_ui.view_model.login.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.view_model.login.LoginActivity;
import ir.elviro.rozbarg.new_ui.widget.verifyer.VerifyCodeView;
import ir.elviro.rozbarg.new_ui.widget.view.ButtonEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.util.UiUtils;

public class ConfirmPhoneFrame extends FrameLayout {

    VerifyCodeView verifyCodeView;
    TextViewEx changeNumber;
    ButtonEx confirm;

    TextViewEx timer;
    CountDownTimer countDownTimer;

    String number;

    LoginActivity loginActivity;

    Context context;

    public ConfirmPhoneFrame(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public ConfirmPhoneFrame(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ConfirmPhoneFrame(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * The number is not stored; it only fills the title, where every '%' is replaced by the number
     * with a leading zero in Farsi digits, e.g. 9121234567 shows as 09121234567. Once replaced, a
     * later call finds no '%' and leaves the title unchanged.
     */
    public void setActivity(LoginActivity loginActivity, String number) {
        this.loginActivity = loginActivity;

        String title = ((TextViewEx) findViewById(R.id.title_page)).getText().toString();
        title = title.replace("%", UiUtils.NumberToFarsi("0" + number));
        ((TextViewEx) findViewById(R.id.title_page)).setText(title);
    }

    public void initView() {
        inflate(context, R.layout.cv_confirm_phone, this);

        verifyCodeView = findViewById(R.id.edit);
        changeNumber = findViewById(R.id.back);
        confirm = findViewById(R.id.ok);
        timer = findViewById(R.id.timer);

        // Starts a two-minute countdown, ticking every second, as soon as the layout
        // is inflated. It is cancelled when the frame leaves the window.
        countDownTimer = new CountDownTimer(2 * DateUtils.MINUTE_IN_MILLIS, DateUtils.SECOND_IN_MILLIS) {

            public void onTick(long millisUntilFinished) {

                long timeRemaining = millisUntilFinished;
                // Integer division drops the fraction, so 95,400 ms left gives 95 s, shown as
                // 01:35.
                timeRemaining = timeRemaining / DateUtils.SECOND_IN_MILLIS;

                long minutes = timeRemaining / 60;
                long seconds = timeRemaining % 60;

                String timeRemainingStr = String.format("%02d:%02d", minutes, seconds);
                timer.setText(UiUtils.NumberToFarsi(timeRemainingStr + "  " + getResources().getString(R.string.timer_text)));

            }

            public void onFinish() {
                if (timer != null) {
                    timer.setText(getResources().getString(R.string.get_confirm_code_timmer));
                    // The resend action is attached only here, so tapping the timer does nothing
                    // while the countdown runs.
                    timer.setOnClickListener(view -> {
                        if (loginActivity != null)
                            loginActivity.reSendPhoneConfirm();
                    });

                }

            }

        }.start();

        confirm.setOnClickListener(view -> {
            if (loginActivity != null) {
                // Codes shorter than four characters get a toast instead of a request, and clicks
                // before setActivity are ignored.
                if (verifyCodeView.getText().length() >= 4)
                    loginActivity.sendPhoneConfirm(confirm, verifyCodeView.getText());
                else
                    loginActivity.showToast(loginActivity.getString(R.string.code_number_err));
            }
        });

        changeNumber.setOnClickListener(view -> {
            if (loginActivity != null) {
                loginActivity.loadPage(0, true);
            }

        });



    }

    /**
     * Cancelling stops onTick from writing to the timer of a frame that is no longer in the
     * window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }
}
