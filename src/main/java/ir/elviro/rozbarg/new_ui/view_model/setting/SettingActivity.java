/*
 * Shows the settings screen and binds three on/off switches and one two-label switch to values
 * stored in PrefManager. On create it inflates the layout, waits 100 ms, then loads each stored
 * value into its switch. Each switch listener writes the new state straight back to PrefManager,
 * and the back button closes the screen.
 */
package ir.elviro.rozbarg.new_ui.view_model.setting;

import android.os.Bundle;
import android.os.Handler;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.widget.switchview.Switch;
import ir.elviro.rozbarg.new_ui.widget.switchview.SwitchText;
import ir.elviro.rozbarg.util.PrefManager;

public class SettingActivity extends ParentActivity {
    Switch calenderEvent;
    Switch backgroundAudio;
    Switch notifUpdate;
    SwitchText calenderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        calenderEvent = findViewById(R.id.events);
        backgroundAudio = findViewById(R.id.background_audio);
        notifUpdate = findViewById(R.id.notif_update);
        calenderType = findViewById(R.id.calender_type);

        // Label order matters: the first text is the weekly label and the second the monthly one,
        // matching the boolean stored by setCalenderTypeMain.
        calenderType.setTexts(new String[]{getString(R.string.weekly), getString(R.string.monthly)});

        // The posted task runs after onCreate returns, so by then the listeners below are
        // attached; if setChecked notifies them, they write the just-read values back unchanged.
        new Handler().postDelayed(() -> {
            calenderType.setChecked(PrefManager.getInstance(SettingActivity.this).getCalenderTypeMain(), false);
            calenderEvent.setChecked(PrefManager.getInstance(SettingActivity.this).getCalenderEventEnable(), true);
            backgroundAudio.setChecked(PrefManager.getInstance(SettingActivity.this).getPlayAudioBackground(), true);
            notifUpdate.setChecked(PrefManager.getInstance(SettingActivity.this).getUpdateNotif(), true);
        }, 100);


        calenderType.setOnCheckedChangeListener((view, isChecked) -> {
            PrefManager.getInstance(SettingActivity.this).setCalenderTypeMain(isChecked);
        });

        calenderEvent.setOnCheckedChangeListener((cv, isChecked) -> {
            PrefManager.getInstance(SettingActivity.this).setCalenderEventEnable(isChecked);
        });

        backgroundAudio.setOnCheckedChangeListener((cv, isChecked) -> {
            PrefManager.getInstance(SettingActivity.this).setPlayAudioBackground(isChecked);
        });

        notifUpdate.setOnCheckedChangeListener((cv, isChecked) -> {
            PrefManager.getInstance(SettingActivity.this).setUpdateNotif(isChecked);
        });

        findViewById(R.id.back).setOnClickListener(view -> {
            onBackPressed();
        });
    }

    /**
     * This screen does nothing for this hook.
     */
    @Override
    public void setUniversalMediaPlayer() {

    }
}
