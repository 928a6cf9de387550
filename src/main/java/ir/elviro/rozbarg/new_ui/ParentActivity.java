/*
 * Base activity that stays bound to NewMediaPlayerService and keeps a mini player view in step
 * with it through EventBus events handled on the main thread. The binding is made in onCreate and
 * released in onDestroy. EventBus registration lasts only from onStart to onStop, so events reach
 * this class only in that window. updateMiniPlayer redraws the mini player from the service; it
 * runs on connect, on start, when the mini player view is attached and on each MediaPlayer event.
 * The class also answers WebServiceIFace by posting dialogs, toasts and progress onto the UI
 * thread, and it keeps its own stack of tab id and fragment pairs.
 */
package ir.elviro.rozbarg.new_ui;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.snackbar.Snackbar;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.model.AttachmentItem;
import ir.elviro.rozbarg.model.ReLogin;
import ir.elviro.rozbarg.new_ui.player.media.NewMediaPlayerService;
import ir.elviro.rozbarg.new_ui.player.media.PlayListComplete;
import ir.elviro.rozbarg.new_ui.player.media.PlayerBottomSheet;
import ir.elviro.rozbarg.new_ui.player.media.PlayerShown;
import ir.elviro.rozbarg.new_ui.player.media.ProgressUpdate;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceIFace;
import ir.elviro.rozbarg.new_ui.view_model.login.LoginActivity;
import ir.elviro.rozbarg.new_ui.view_model.video.VideoPlayerActivity;
import ir.elviro.rozbarg.new_ui.widget.view.EveryWhereMediaPlayerList;
import ir.elviro.rozbarg.util.DialogHelper;
import ir.elviro.rozbarg.util.GsonBuilder;
import ir.elviro.rozbarg.util.PrefManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ParentActivity extends AppCompatActivity implements WebServiceIFace {

    /**
     * Optional play/pause icon. updateMiniPlayer and the PlayListComplete handler change its image
     * only when it is not null.
     */
    public ImageView playView;
    private EveryWhereMediaPlayerList everyWhereMediaPlayer;
    /**
     * Null until the service connects and again after it disconnects; the code here checks it for
     * null before using it.
     */
    private NewMediaPlayerService player;
    /**
     * Created on the first showProgress call and reused afterwards.
     */
    private Dialog progressDialog;
    /**
     * Last-in, first-out list of (tab id, fragment) pairs, changed only through the push and pop
     * methods below; the FragmentManager is not involved.
     */
    private final ArrayList<Pair<Integer, Fragment>> backStack = new ArrayList<>();

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Only the service's LocalBinder is accepted; any other binder leaves player
            // unchanged.
            if (service instanceof NewMediaPlayerService.LocalBinder) {
                player = ((NewMediaPlayerService.LocalBinder) service).getService();
                updateMiniPlayer();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            player = null;
        }
    };

    public abstract void setUniversalMediaPlayer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BIND_AUTO_CREATE creates the service if it is not running; onDestroy holds the matching
        // unbind.
        bindService(new Intent(this, NewMediaPlayerService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Must stay paired with the unregister in onStop, because EventBus throws when the same
        // subscriber registers twice.
        EventBus.getDefault().register(this);
        // Refreshes right away, since any events posted while the activity was stopped were
        // missed.
        updateMiniPlayer();
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        unbindService(serviceConnection);
        super.onDestroy();
    }

    /**
     * Hides the new view first and then lets updateMiniPlayer show and fill it, which happens only
     * if the service has a current item.
     */
    public void setEveryWhereMediaPlayer(EveryWhereMediaPlayerList everyWhereMediaPlayer) {
        this.everyWhereMediaPlayer = everyWhereMediaPlayer;
        if (everyWhereMediaPlayer != null)
            everyWhereMediaPlayer.setVisibility(View.GONE);
        updateMiniPlayer();
    }

    public EveryWhereMediaPlayerList getEveryWhereMediaPlayer() {
        return everyWhereMediaPlayer;
    }

    public NewMediaPlayerService getPlayer() {
        return player;
    }

    /**
     * Starts the service with the full list as JSON, the selected index and open_detail set to
     * true; an index of 2 selects the third item. Starting the service, and not only binding to
     * it, keeps it running independently of this binding. The bind call then connects this
     * activity so that player gets set.
     */
    public void playSoundFile(ArrayList<AttachmentItem> items, int pos) {
        Intent intent = new Intent(this, NewMediaPlayerService.class);
        intent.putExtra("item", GsonBuilder.getInstance().toJson(items));
        intent.putExtra("selected", pos);
        intent.putExtra("open_detail", true);
        startService(intent);
        bindService(new Intent(this, NewMediaPlayerService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Video does not go through the service; the single item is sent as JSON to a separate
     * activity.
     */
    public void playVideoFile(AttachmentItem item) {
        Intent intent = new Intent(this, VideoPlayerActivity.class);
        intent.putExtra("item", GsonBuilder.getInstance().toJson(item));
        startActivity(intent);
    }

    /**
     * Hides the mini player when there is no service, no MediaPlayer or no current item. Otherwise
     * it sets the play or pause icon on playView and on the mini player, along with the title and
     * the seek maximum taken from the track duration. PlayerShown is posted only on the change
     * from hidden to visible, so repeated refreshes do not post it again.
     */
    private void updateMiniPlayer() {
        MediaPlayer mediaPlayer = player != null ? player.getMediaPlayer() : null;
        // player cannot be null here, because a null player makes mediaPlayer null and the first
        // test returns early.
        if (mediaPlayer == null || player.getCurrentItem() == null) {
            if (everyWhereMediaPlayer != null)
                everyWhereMediaPlayer.setVisibility(View.GONE);
            return;
        }
        int icon = player.isPlaying() ? R.drawable.ic_pause : R.drawable.ic_play;
        if (playView != null)
            playView.setImageResource(icon);
        if (everyWhereMediaPlayer == null)
            return;
        everyWhereMediaPlayer.setPlayIcon(icon);
        everyWhereMediaPlayer.setTitle(player.getCurrentItem().getTitle());
        // MediaPlayer reports duration in milliseconds, and that value becomes the progress
        // maximum.
        everyWhereMediaPlayer.setMax(mediaPlayer.getDuration());
        if (everyWhereMediaPlayer.getVisibility() != View.VISIBLE) {
            everyWhereMediaPlayer.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new PlayerShown());
        }
    }

    /**
     * Any MediaPlayer posted on the bus acts as a signal to redraw from the service; the posted
     * instance itself is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MediaPlayer mediaPlayer) {
        updateMiniPlayer();
    }

    /**
     * Moves only the progress bar; the icon and title are left to other events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProgressUpdate progressUpdate) {
        if (everyWhereMediaPlayer != null)
            everyWhereMediaPlayer.setProgress(progressUpdate.progress);
    }

    /**
     * Changes only the shown title, without asking the service.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttachmentItem item) {
        if (everyWhereMediaPlayer != null)
            everyWhereMediaPlayer.setTitle(item.getTitle());
    }

    /**
     * When the list ends, the icon is reset to play and the mini player is hidden, without asking
     * the service.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayListComplete playListComplete) {
        if (playView != null)
            playView.setImageResource(R.drawable.ic_play);
        if (everyWhereMediaPlayer != null)
            everyWhereMediaPlayer.setVisibility(View.GONE);
    }

    /**
     * Opens the player sheet only while the service is bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayerBottomSheet playerBottomSheet) {
        if (player != null)
            DialogHelper.showSoundPlayerBottomSheet(this);
    }

    /**
     * Clears the stored token and then starts login with NEW_TASK and CLEAR_TASK, which wipes the
     * current task so back cannot return here. finish closes this activity as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReLogin reLogin) {
        PrefManager.getInstance(this).setToken("");
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Posts to the UI thread so that callers on any thread can use it.
     */
    public void showToast(String text) {
        runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
    }

    public void showSnackBar(String text) {
        runOnUiThread(() -> Snackbar.make(findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show());
    }

    /**
     * Appends to the end, the same end that popFragmentFromBackStack takes from.
     */
    public void pushFragmentToBackStack(int tabId, Fragment fragment) {
        backStack.add(new Pair<>(tabId, fragment));
    }

    /**
     * Returns null on an empty stack instead of throwing.
     */
    public Pair<Integer, Fragment> popFragmentFromBackStack() {
        if (backStack.isEmpty())
            return null;
        return backStack.remove(backStack.size() - 1);
    }

    /**
     * True when this activity is not the root of its task, meaning another activity sits below it.
     */
    public boolean hasActivityInBackstack() {
        return !isTaskRoot();
    }

    /**
     * Wraps an image pick from external media in a chooser that has no title.
     */
    public Intent getPickImageChooserIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return Intent.createChooser(intent, null);
    }

    @Override
    public void showTryAgainDialog(MutableLiveData<Boolean> tryAgain) {
        // Skipped while the activity is finishing, so no sheet is attached to a window that is
        // going away.
        runOnUiThread(() -> {
            if (!isFinishing())
                DialogHelper.showTryAgainBottomSheet(this, tryAgain);
        });
    }

    @Override
    public void handelWebserviceException(Exception e) {
        String message = e.getMessage();
        // A null or empty exception message falls back to the network_not_connected string.
        if (message == null || message.isEmpty())
            message = getString(R.string.network_not_connected);
        showToast(message);
    }

    @Override
    public void showProgress() {
        // Builds the dialog once with a bare ProgressBar as its content and shows it again on
        // later calls; nothing happens once the activity is finishing.
        runOnUiThread(() -> {
            if (isFinishing())
                return;
            if (progressDialog == null) {
                progressDialog = new Dialog(this);
                progressDialog.setContentView(new ProgressBar(this));
            }
            progressDialog.show();
        });
    }

    @Override
    public void hideProgress() {
        // Dismisses only if a dialog was ever created; the instance is kept for the next
        // showProgress.
        runOnUiThread(() -> {
            if (progressDialog != null)
                progressDialog.dismiss();
        });
    }

    @Override
    public void goBack() {
        // For the web service interface, going back means finishing this activity on the UI
        // thread.
        runOnUiThread(this::finish);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Looper getLooper() {
        // Always the main looper, whichever thread asks.
        return Looper.getMainLooper();
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }
}
