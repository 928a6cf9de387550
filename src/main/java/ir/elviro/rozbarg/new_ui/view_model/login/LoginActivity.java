/*
 * Login runs as two frames swapped inside loginCenterFrame. The phone frame asks for a number,
 * getPhoneConfirm requests a code and shows the confirm frame, and sendPhoneConfirm sends the
 * code. On success, the token, number, name and image from the reply go into PrefManager, and
 * HomeActivity starts in a cleared task. phone is shared by both frames, so the confirm and resend
 * calls use the number last entered.
 */
package ir.elviro.rozbarg.new_ui.view_model.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import ir.elviro.rozbarg.databinding.ActivityLoginBinding;
import ir.elviro.rozbarg.iface.OperationListener;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.service.web_service.WebService;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceCaller;
import ir.elviro.rozbarg.new_ui.view_model.home.HomeActivity;
import ir.elviro.rozbarg.new_ui.view_model.login.views.ConfirmPhoneFrame;
import ir.elviro.rozbarg.new_ui.view_model.login.views.PhoneFrame;
import ir.elviro.rozbarg.new_ui.widget.view.ButtonEx;
import ir.elviro.rozbarg.util.PrefManager;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginActivity extends ParentActivity {

    ActivityLoginBinding binding;
    ButtonEx button;
    /**
     * Starts empty, so the phone frame first opens blank; later returns to page 0 prefill the last
     * number entered.
     */
    String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.progress.setVisibility(View.GONE);
        setUniversalMediaPlayer();
        // Page 0 is the phone frame; any other value shows the confirm frame.
        loadPage(0, false);
    }

    public void loadPage(int page, boolean back) {
        // The old frame is removed first, so only the new frame is shown.
        binding.loginCenterFrame.removeAllViews();
        if (page == 0) {
            PhoneFrame phoneFrame = new PhoneFrame(this);
            phoneFrame.initView(phone);
            phoneFrame.setActivity(this);
            binding.loginCenterFrame.addView(phoneFrame);
        } else {
            ConfirmPhoneFrame confirmPhoneFrame = new ConfirmPhoneFrame(this);
            confirmPhoneFrame.initView();
            confirmPhoneFrame.setActivity(this, phone);
            binding.loginCenterFrame.addView(confirmPhoneFrame);
        }
    }

    public void getPhoneConfirm(ButtonEx btn, String countryCode, String phone) {
        this.phone = phone;
        request(btn, WebService.getInstance(this).getPhoneCode(phone), data -> loadPage(1, false));
    }

    public void reSendPhoneConfirm() {
        // A resend has no button to disable, and it reloads the confirm frame when the reply
        // arrives.
        request(null, WebService.getInstance(this).getPhoneCode(phone), data -> loadPage(1, false));
    }

    public void sendPhoneConfirm(ButtonEx btn, String code) {
        request(btn, WebService.getInstance(this).confirmPhone(phone, code), data -> {
            JSONObject object = (JSONObject) data;
            // Fields missing from the reply are stored as empty strings.
            PrefManager.getInstance(this).setToken(object.optString("access_token", ""));
            PrefManager.getInstance(this).setNumber(phone);
            PrefManager.getInstance(this).setName(object.optString("name", ""));
            PrefManager.getInstance(this).setImage(object.optString("image", ""));
            Intent intent = new Intent(this, HomeActivity.class);
            // NEW_TASK with CLEAR_TASK drops the login screens from the back stack, so pressing
            // back on the home screen does not return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
    }

    /**
     * Delivers the first object of a successful reply. The button stays disabled while the call
     * runs; an empty reply or a failure enables it again.
     */
    private void request(ButtonEx btn, Callable callable, OperationListener listener) {
        // The button is kept in a field so that handelWebserviceException can enable it again
        // after a failed call.
        button = btn;
        if (button != null)
            button.setEnabled(false);
        MutableLiveData<Object> liveData = new MutableLiveData<>();
        WebServiceCaller.getInstance(this).call(callable, liveData, true);
        liveData.observe(this, data -> {
            try {
                // A reply that is not a JSONArray is treated like an empty one: the listener is
                // skipped.
                if (data instanceof JSONArray && ((JSONArray) data).length() > 0)
                    listener.onOperationComplete(((JSONArray) data).getJSONObject(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (btn != null)
                btn.setEnabled(true);
        });
    }

    @Override
    public void handelWebserviceException(Exception e) {
        super.handelWebserviceException(e);
        // runOnUiThread touches the button on the main thread, whichever thread reports the
        // failure.
        runOnUiThread(() -> {
            if (button != null)
                button.setEnabled(true);
        });
    }

    @Override
    public void showProgress() {
        // runOnUiThread touches the progress view on the main thread, whichever thread calls this.
        runOnUiThread(() -> binding.progress.setVisibility(View.VISIBLE));
    }

    @Override
    public void hideProgress() {
        runOnUiThread(() -> binding.progress.setVisibility(View.GONE));
    }

    /**
     * Left empty, so this screen sets up no media player even though onCreate calls it.
     */
    @Override
    public void setUniversalMediaPlayer() {
    }
}
