/*
 * Plays a list of audio attachments in a started and bound Android service built on MediaPlayer. A
 * start intent without an action carries the list as JSON in "item". onStartCommand parses it into
 * playerFiles and picks playerNumber, then initMediaPlayer prepares the chosen entry from a
 * downloaded copy or its remote link. onPrepared starts playback at the saved position and begins
 * a one-second progress loop in run(). playerFiles, playerNumber and mediaPlayer are shared by
 * every method, and stopMedia and onDestroy null the list, so readers check it first. Player state
 * goes to the UI through EventBus posts, and UI commands come back as EventBus events or as
 * notification button intents that re-enter onStartCommand.
 */
package ir.elviro.rozbarg.new_ui.player.media;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.text.format.DateUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.elviro.rozbarg.G;
import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.model.AttachmentItem;
import ir.elviro.rozbarg.new_ui.service.web_service.WebService;
import ir.elviro.rozbarg.new_ui.view_model.home.HomeActivity;
import ir.elviro.rozbarg.util.DownloadUtil;
import ir.elviro.rozbarg.util.PrefManager;
import ir.elviro.rozbarg.util.UiUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMediaPlayerService extends Service implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener,
        AudioManager.OnAudioFocusChangeListener, Runnable {


    /**
     * The action strings are the Intent actions that the notification buttons send back to this
     * service. FOREGROUND_SERVICE is used by both startForeground and the later notify calls, so a
     * progress refresh replaces the same notification instead of adding a new one.
     */
    public static class Constants {

        public interface ACTION {
            public static String MAIN_ACTION = "action.main";
            public static String PLAY_ACTION = "action.play";
            public static String STARTFOREGROUND_ACTION = "action.startforeground";
            public static String STOPFOREGROUND_ACTION = "action.stopforeground";
            public static String CLOSE_ACTION = "action.close";
            public static String NEXT_ACTION = "action.next";
            public static String PREV_ACTION = "action.prev";
            public static String PAUSE_ACTION = "action.pause";
            public static String SEEK_FORWARD_ACTION = "action.seek_forward";
            public static String SEEK_BACKWARD_ACTION = "action.seek_backward";
        }


        public interface NOTIFICATION_ID {
            public static int FOREGROUND_SERVICE = 101;
        }
    }

    /**
     * Built once on API 26+ and then reused: handleNotif only swaps its custom views, and the
     * ProgressUpdate subscriber edits its big view and rebuilds it. Below API 26 it stays null, so
     * that subscriber does nothing there.
     */
    NotificationCompat.Builder mNotificationBuilder;

    public NewMediaPlayerService() {
    }

    /**
     * Created lazily in onPrepared; it posts this service as a Runnable once a second. Every track
     * change removes pending callbacks first, so at most one tick chain runs.
     */
    private Handler progressHandler;

    public static String LOG_TAG = "fdsafsadf";
    /**
     * Returned from onBind; a bound client casts it to LocalBinder and calls getService to call
     * this instance's public methods directly.
     */
    private final IBinder iBinder = new LocalBinder();
    private MediaPlayer mediaPlayer;
    /**
     * Position in milliseconds to seek to on resume. It is loaded per item id from PrefManager in
     * onPrepared and overwritten on pause and on loss of audio focus.
     */
    private int resumePosition;
    private AudioManager audioManager;

    /**
     * Replaced as a whole by each start intent that carries "item", and set to null by stopMedia
     * and onDestroy.
     */
    private ArrayList<AttachmentItem> playerFiles = new ArrayList<>();
    /**
     * Index of the current entry in playerFiles. goNext and goPrev move it to the nearest audio
     * entry; onCompletion and goToItem set it directly.
     */
    int playerNumber = 0;
    /**
     * While true, the next onPrepared posts PlayerBottomSheet and clears the flag, so the detail
     * sheet opens once per start. Only the "open_detail" extra sets it again.
     */
    boolean openDetail = true;


    @Override
    public void onCreate() {
        super.onCreate();
        // Registration lets the @Subscribe handlers below receive UI events. stopMedia
        // unregisters, which is why onStartCommand registers again when needed.
        EventBus.getDefault().register(this);
    }

    /**
     * Falls back to "0" when no list is loaded or the index is out of range, for example after
     * stopMedia has cleared playerFiles.
     */
    public String getCurrentPlayingId() {
        if (mediaPlayer != null && playerFiles != null && playerNumber < playerFiles.size()) {
            return playerFiles.get(playerNumber).getId();
        }
        return "0";
    }

    public class LocalBinder extends Binder {
        public NewMediaPlayerService getService() {
            return NewMediaPlayerService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return iBinder;
    }

    public int getCount() {
        return playerFiles.size();
    }


    /**
     * An intent with an action is a command from a notification button and returns early. Any
     * other intent may load a new playlist.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        //Handle actions sent from the notification controls
        if (intent != null && intent.getAction() != null) {
            // showNotification also handles CLOSE, but only when background playback is enabled in
            // PrefManager. The branch below stops playback for CLOSE whatever that preference is.
            showNotification(intent);
            if (intent.getAction().equals(Constants.ACTION.CLOSE_ACTION)) {
                // G.canClickPodcasts is false while a track is loading and true again once it is
                // prepared, closed or destroyed.
                G.canClickPodcasts = true;
                stopMedia();
                stopForeground(true);
            }

            // START_NOT_STICKY stops the system from restarting the service with a null intent
            // after killing it.
            return START_NOT_STICKY;
        }

        try {
            try {
                // The old player's completion listener is swapped for a no-op before stop and
                // release, so the outgoing player cannot call back into onCompletion and advance
                // or stop the new playlist.
                if (mediaPlayer != null) {
                    mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                    });
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
            } catch (Exception e) {
            }

            G.canClickPodcasts = false;
            // The playlist is replaced only when a JSON "item" extra is present; a bare start
            // keeps the current list and index.
            if (intent != null && intent.getExtras() != null && intent.getExtras().getString("item", null) != null) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass captures the generic type List<AttachmentItem>,
                // so Gson builds AttachmentItem objects instead of generic maps.
                Type type = new TypeToken<List<AttachmentItem>>() {
                }.getType();
                playerFiles = gson.fromJson(intent.getExtras().getString("item"), type);

                // -1 marks a missing extra. When "selected" is absent or negative, playerNumber
                // keeps its previous value.
                if (intent.getExtras() != null && intent.getExtras().getInt("selected", -1) >= 0)
                    playerNumber = intent.getExtras().getInt("selected", -1);

                if (intent.getExtras() != null) {
                    openDetail = intent.getExtras().getBoolean("open_detail", true);
                }

                // A null or empty list leaves no player prepared, and the service just stays
                // started.
                if (playerFiles != null && playerFiles.size() > 0)
                    initMediaPlayer();
            }

        } catch (NullPointerException e) {
            // A NullPointerException anywhere in the load stops the service instead of crashing
            // it.
            stopSelf();
        }
        // Audio focus is requested on every start that is not a command. If it is refused, the
        // service stops even when prepareAsync has already been called.
        if (!requestAudioFocus()) {
            stopSelf();
        }

        return START_NOT_STICKY;
    }

    /**
     * Posts the MediaPlayer object itself so subscribers can read its state, then posts the
     * current AttachmentItem through fireCurrentPlayingItem.
     */
    public void fireMediaplayer() {
        if (mediaPlayer != null && playerFiles != null && playerFiles.size() > playerNumber) {
            EventBus.getDefault().post(mediaPlayer);
        }
        fireCurrentPlayingItem();
    }

    public void fireCurrentPlayingItem() {
        if (mediaPlayer != null && playerFiles != null && playerFiles.size() > playerNumber) {
            EventBus.getDefault().post(playerFiles.get(playerNumber));
        }
    }

    /**
     * Progress callbacks are removed before the player is released, so run() never reads a
     * released player. The fields are then cleared for any later reuse.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        G.canClickPodcasts = true;
        if (progressHandler != null)
            progressHandler.removeCallbacks(this);
        if (mediaPlayer != null) {
            stopMedia();
            mediaPlayer.release();
        }
        playerNumber = 0;
        mediaPlayer = null;
        playerFiles = null;
        try {
            // Wrapped in a catch because audioManager is still null if focus was never requested.
            removeAudioFocus();
        } catch (Exception e) {
        }
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }


    /**
     * Resets the finished item's saved position to 0, so playing it again starts from the
     * beginning and not from the end.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (playerFiles != null && playerFiles.size() > playerNumber)
            PrefManager.getInstance(this).setMediaPos(playerFiles.get(playerNumber).getId(), 0);

        // Advances while the current index is not the last one. It moves to the very next index
        // whatever its type, unlike goNext, which skips to the next audio entry.
        if (playerFiles != null &&
                playerFiles.size() > playerNumber &&
                playerNumber < playerFiles.size() - 1) {
            if (progressHandler != null)
                progressHandler.removeCallbacks(this);
            // SingleItemComplete carries the finished item and is posted before playerNumber
            // changes.
            EventBus.getDefault().post(new SingleItemComplete(playerFiles.get(playerNumber)));
            // A non-empty payload triggers a listen report on a background thread. onPrepared
            // sends the same report when an item starts.
            if (playerFiles.get(playerNumber).getPayload().length() > 0) {
                UiUtils.callOnBackground(
                        WebService.getInstance(this).sendPodcastListen(
                                playerFiles.get(playerNumber).getPayload())
                );
            }
            playerNumber += 1;
            initMediaPlayer();
        } else {
            // The last item has finished. stopMedia clears the list and posts PlayListComplete,
            // and the service then leaves the foreground and stops itself.
            stopMedia();
            EventBus.getDefault().post(mediaPlayer);
            EventBus.getDefault().post(new PlayListComplete());
            stopForeground(true);
            stopSelf();
        }
    }

    /**
     * Returns null when there is no list or the index is outside it.
     */
    public AttachmentItem getCurrentItem() {
        if (playerFiles != null && playerFiles.size() > playerNumber)
            return playerFiles.get(playerNumber);
        return null;
    }

    /**
     * Scans forward for any entry whose type UiUtils.isAudio accepts. Example: with [audio, video,
     * audio] at index 0, index 1 is skipped and index 2 returns true.
     */
    public boolean hasNext() {
        if (playerFiles != null && playerFiles.size() > playerNumber) {

            for (int i = playerNumber + 1; i < playerFiles.size(); i++) {
                if (UiUtils.isAudio(playerFiles.get(i).getType()))
                    return true;
            }
        }
        return false;
    }

    /**
     * Mirror of hasNext, scanning from playerNumber - 1 down to 0. At index 0 the loop body never
     * runs and the result is false.
     */
    public boolean hasPrev() {
        if (playerFiles != null && playerFiles.size() > playerNumber) {
            for (int i = playerNumber - 1; i >= 0; i--) {
                if (UiUtils.isAudio(playerFiles.get(i).getType()))
                    return true;
            }
        }
        return false;
    }

    /**
     * Only logs the error. Returning false makes MediaPlayer call onCompletion next, so a failed
     * item moves playback on as a finished one would.
     */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                Log.d("MediaPlayer Error", "MEDIA ERROR NOT VALID FOR PROGRESSIVE PLAYBACK " + extra);
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                Log.d("MediaPlayer Error", "MEDIA ERROR SERVER DIED " + extra);
                break;
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                Log.d("MediaPlayer Error", "MEDIA ERROR UNKNOWN " + extra);
                break;
        }
        return false;
    }

    /**
     * Runs after prepareAsync in initMediaPlayer. It starts or resumes playback, shows the
     * foreground notification, notifies subscribers, opens the detail sheet once, and restarts the
     * one-second progress loop.
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (playerFiles == null) return;

        // No null or range check on playerNumber here: playerFiles.get throws if the index is out
        // of range.
        if (playerFiles.get(playerNumber).getPayload().length() > 0)
            UiUtils.callOnBackground(
                    WebService.getInstance(this).sendPodcastListen(
                            playerFiles.get(playerNumber).getPayload())
            );

        // Applies the speed saved in PrefManager to each newly prepared player, because a fresh
        // MediaPlayer does not carry the previous speed over.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            this.mediaPlayer.setPlaybackParams(this.mediaPlayer.getPlaybackParams()
                    .setSpeed(PrefManager.getInstance(this).getPlayerSpeed()));

        // Saved position per item id. A value above 0 goes through resumeMedia, which seeks there
        // first; 0 plays from the start.
        resumePosition = PrefManager.getInstance(this).getMediaPos(playerFiles.get(playerNumber).getId());

        if (resumePosition > 0) {
            resumeMedia();
        } else
            playMedia();
        // An intent with the STARTFOREGROUND action matches none of showNotification's branches,
        // so it falls through to handleNotif and builds the foreground notification.
        Intent startForegroundIntent = new Intent();
        startForegroundIntent.setAction(Constants.ACTION.STARTFOREGROUND_ACTION);

        // Exceptions are swallowed so playback goes on even if the notification cannot be built.
        try {
            showNotification(startForegroundIntent);
        } catch (Exception e) {

        }
        fireMediaplayer();
        if (openDetail) {
            openDetail = false;
            EventBus.getDefault().post(new PlayerBottomSheet());

        }

        // Cancelling pending callbacks before posting keeps exactly one progress chain per
        // prepared track.
        if (progressHandler == null) {
            progressHandler = new Handler();
        } else {
            progressHandler.removeCallbacks(this);
        }
        progressHandler.postDelayed(this, DateUtils.SECOND_IN_MILLIS);

        G.canClickPodcasts = true;
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {

    }

    /**
     * Focus changes come from AudioManager. GAIN restores full volume after ducking. Both LOSS
     * cases pause and remember the position, and nothing here resumes playback when focus returns.
     * CAN_DUCK lowers the volume to 10%.
     */
    @Override
    public void onAudioFocusChange(int i) {
        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();
        switch (i) {
            case AudioManager.AUDIOFOCUS_GAIN:
                mediaPlayer.setVolume(1f, 1f);
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    resumePosition = mediaPlayer.getCurrentPosition();
                    EventBus.getDefault().post(mediaPlayer);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    resumePosition = mediaPlayer.getCurrentPosition();
                    EventBus.getDefault().post(mediaPlayer);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (mediaPlayer.isPlaying())
                    mediaPlayer.setVolume(0.1f, 0.1f);
                break;
        }
    }

    /**
     * Also stores audioManager, which removeAudioFocus needs. Before the first request it is null,
     * and removeAudioFocus's catch then returns true.
     */
    private boolean requestAudioFocus() {
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        return audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }


    private boolean removeAudioFocus() {
        try {
            return AudioManager.AUDIOFOCUS_REQUEST_GRANTED ==
                    audioManager.abandonAudioFocus(this);
        } catch (Exception e) {
        }
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {

    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
        return false;
    }

    /**
     * Progress tick, run on progressHandler once a second. It formats mm:ss, reschedules itself,
     * and saves the position under the current item's id. Example: 125000 ms gives 2 minutes and
     * 125 - 120 = 5 seconds, so "02:05". When mediaPlayer is null nothing is rescheduled and the
     * loop ends. Any exception still schedules the next tick.
     */
    @Override
    public void run() {
        try {
            if (mediaPlayer != null) {
                String hms = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.getCurrentPosition()),
                        TimeUnit.MILLISECONDS.toSeconds(mediaPlayer.getCurrentPosition()) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.getCurrentPosition())));
                EventBus.getDefault().post(new ProgressUpdate(
                        mediaPlayer.getCurrentPosition(),
                        hms)
                );
                progressHandler.postDelayed(this, DateUtils.SECOND_IN_MILLIS);
                PrefManager.getInstance(NewMediaPlayerService.this).setMediaPos(playerFiles.get(playerNumber).getId(), mediaPlayer.getCurrentPosition());
            }

        } catch (Exception e) {
            progressHandler.postDelayed(this, DateUtils.SECOND_IN_MILLIS);
        }
    }


    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * A new MediaPlayer is created for each track, and the previous one is stopped and released
     * first. The source is the public Downloads copy when DownloadUtil reports it exists;
     * otherwise it is the remote link.
     */
    private void initMediaPlayer() {
        G.canClickPodcasts = false;
        if (mediaPlayer != null) {
            stopPlaying();
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            if (DownloadUtil.fileExist(playerFiles.get(playerNumber))) {
                // The local file name is the last path segment of the link, for example
                // ".../files/ep1.mp3" gives "ep1.mp3".
                String fileName = playerFiles.get(playerNumber).getLink().substring(playerFiles.get(playerNumber).getLink().lastIndexOf("/") + 1);
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                Uri uri;
                // On API 24 and above the URI comes from FileProvider, whose authority must be
                // package name + ".provider" to match a provider declared for this app.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(file);
                } else {
                    uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
                }
                mediaPlayer.setDataSource(NewMediaPlayerService.this, uri);
            } else {
                mediaPlayer.setDataSource(playerFiles.get(playerNumber).getLink());
            }
            // prepareAsync returns immediately; playback continues in onPrepared, or in onError if
            // preparation fails.
            mediaPlayer.prepareAsync();

        } catch (IOException e) {
            // An IOException while setting the source stops the whole service.
            e.printStackTrace();
            stopSelf();
        }
    }

    /**
     * Does nothing if the player is null or already playing. Audio focus is requested after start,
     * and the MediaPlayer is posted so the UI updates its play state.
     */
    public void playMedia() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                mediaPlayer.getPlaybackParams().setSpeed(PrefManager.getInstance(this).getPlayerSpeed());
            mediaPlayer.start();
            EventBus.getDefault().post(mediaPlayer);
            requestAudioFocus();
        }
    }

    /**
     * Ends the session: clears the playlist and index, stops the progress ticks, posts
     * PlayListComplete and stops the player if it is playing. It does not release the player. It
     * also unregisters from EventBus, so UI events are ignored until onStartCommand registers
     * again.
     */
    public void stopMedia() {
        playerFiles = null;
        playerNumber = 0;
        if (progressHandler != null) {
            progressHandler.removeCallbacks(this);
        }
        EventBus.getDefault().post(new PlayListComplete());
        if (mediaPlayer == null) return;
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                removeAudioFocus();
            }
        } catch (Exception e) {

        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Same stop-and-drop-focus step as stopMedia but keeps the playlist and index. initMediaPlayer
     * uses it when switching tracks.
     */
    private void stopPlaying() {
        if (mediaPlayer == null) return;
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                removeAudioFocus();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Records the pause position for resumeMedia, gives up audio focus and posts the player state.
     * The notification is refreshed even when nothing was playing.
     */
    public void pauseMedia() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            resumePosition = mediaPlayer.getCurrentPosition();
            removeAudioFocus();
            EventBus.getDefault().post(mediaPlayer);
        }
        handleNotif();
    }

    /**
     * Seeks only when resumePosition is within the duration. For example, a saved 90000 ms on a
     * 60000 ms track skips the seek and starts from the player's current position.
     */
    public void resumeMedia() {

        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            if (mediaPlayer.getDuration() > resumePosition) {
                mediaPlayer.seekTo(resumePosition);
            }
            mediaPlayer.start();
            requestAudioFocus();
            EventBus.getDefault().post(mediaPlayer);
        }
        handleNotif();
    }

    /**
     * Swallows IllegalStateException from a released player and reports false.
     */
    public boolean isPlaying() {
        try {
            if (mediaPlayer != null)
                return mediaPlayer.isPlaying();
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Runs every notification button command. When background playback is disabled in PrefManager,
     * every action here is ignored. CLOSE and STOPFOREGROUND do not need a playlist; the other
     * actions return early without one.
     */
    private void showNotification(Intent intent) {
        if (!PrefManager.getInstance(this).getPlayAudioBackground()) return;
        if (intent == null || intent.getAction() == null) return;
        if (intent.getAction().equals(Constants.ACTION.CLOSE_ACTION)) {
            stopMedia();
            stopForeground(true);
            return;
        } else if (intent.getAction().equals(Constants.ACTION.STOPFOREGROUND_ACTION)) {
            stopMedia();
            stopForeground(true);
            stopSelf();
            return;
        }


        if (playerFiles == null || playerFiles.size() <= 0) return;
        if (intent.getAction().equals(Constants.ACTION.PLAY_ACTION)) {
            // mediaPlayer is not null-checked here: a playlist loaded by onStartCommand is
            // followed by initMediaPlayer, which creates a player before prepareAsync.
            if (mediaPlayer.isPlaying()) {
                pauseMedia();
            } else {
                resumeMedia();
            }
        } else if (intent.getAction().equals(Constants.ACTION.PAUSE_ACTION)) {
            pauseMedia();
        } else if (intent.getAction().equals(Constants.ACTION.NEXT_ACTION)) {
            goNext();
        } else if (intent.getAction().equals(Constants.ACTION.PREV_ACTION)) {
            goPrev();
        } else if (intent.getAction().equals(Constants.ACTION.SEEK_BACKWARD_ACTION)) {
            // The seek buttons post SeekMedia, which this service's own subscriber receives and
            // turns into a 15-second jump.
            EventBus.getDefault().post(new SeekMedia(false));
        } else if (intent.getAction().equals(Constants.ACTION.SEEK_FORWARD_ACTION)) {
            EventBus.getDefault().post(new SeekMedia(true));
        }
        handleNotif();

    }

    /**
     * Builds the notification on a new single-thread executor because Glide's submit().get()
     * blocks. shutdown lets the one queued task finish before the thread exits, and each call
     * creates its own executor.
     */
    private void handleNotif() {
        if (!PrefManager.getInstance(this).getPlayAudioBackground()) return;

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> {
            Intent notificationIntent = new Intent(this, HomeActivity.class);
            notificationIntent.setAction(Constants.ACTION.MAIN_ACTION);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            Intent playCmd = new Intent(this, NewMediaPlayerService.class);
            playCmd.setAction(Constants.ACTION.PLAY_ACTION);
            // All PendingIntents use request code 0 but differ by action, so Intent.filterEquals
            // keeps them as separate entries.
            PendingIntent playPendingIntent = PendingIntent.getService(this, 0, playCmd, 0);

            Intent closeCmd = new Intent(this, NewMediaPlayerService.class);
            closeCmd.setAction(Constants.ACTION.CLOSE_ACTION);
            PendingIntent closePendingIntent = PendingIntent.getService(this, 0, closeCmd, 0);

            Intent seek_forwardCmd = new Intent(this, NewMediaPlayerService.class);
            seek_forwardCmd.setAction(Constants.ACTION.SEEK_FORWARD_ACTION);
            PendingIntent seek_forwardPendingIntent = PendingIntent.getService(this, 0, seek_forwardCmd, 0);

            Intent seek_backwardCmd = new Intent(this, NewMediaPlayerService.class);
            seek_backwardCmd.setAction(Constants.ACTION.SEEK_BACKWARD_ACTION);
            PendingIntent seek_backwardPendingIntent = PendingIntent.getService(this, 0, seek_backwardCmd, 0);

            Intent nextCmd = new Intent(this, NewMediaPlayerService.class);
            nextCmd.setAction(Constants.ACTION.NEXT_ACTION);
            PendingIntent nextPendingIntent = PendingIntent.getService(this, 0, nextCmd, 0);

            Intent prevCmd = new Intent(this, NewMediaPlayerService.class);
            prevCmd.setAction(Constants.ACTION.PREV_ACTION);
            PendingIntent prevPendingIntent = PendingIntent.getService(this, 0, prevCmd, 0);

            NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);

            String NOTIFICATION_CHANNEL_ID = getPackageName() + "player_channel";
            String channelName = getPackageName() + "channel name";
            String groupId = getPackageName() + "group_id";
            String groupName = getPackageName() + "group_name";
            // Creating a channel that already exists with the same id does not create a second
            // one, so running this on every refresh is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(false);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(false);
                notificationChannel.setSound(null, null);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(notificationChannel);
                    notificationManager.createNotificationChannelGroup(new NotificationChannelGroup(groupId, groupName));

                }
            }

            RemoteViews smallViews = new RemoteViews(getPackageName(), R.layout.cv_palyer_notif_small);
            RemoteViews bigViews = new RemoteViews(getPackageName(), R.layout.cv_palyer_notif_big);


            try {
                // Loads the parent image at 64x64 and rounds its corners. Any failure falls back
                // to the launcher icon in both layouts.
                Bitmap image = UiUtils.getًroundCornerBitmap(this,
                        Glide
                                .with(this)
                                .asBitmap().load(playerFiles.get(playerNumber).getParentImage())
                                .submit(64, 64).get());
                smallViews.setImageViewBitmap(R.id.image, image);
                bigViews.setImageViewBitmap(R.id.image, image);

            } catch (Exception e) {
                e.printStackTrace();
                smallViews.setImageViewResource(R.id.image, R.mipmap.ic_launcher);
                bigViews.setImageViewResource(R.id.image, R.mipmap.ic_launcher);
            }
            smallViews.setTextViewText(R.id.title, playerFiles.get(playerNumber).getTitle());
            bigViews.setTextViewText(R.id.title, playerFiles.get(playerNumber).getTitle());
            // The subtitle is the parent's name, or empty when there is no parent.
            String text = getCurrentItem().getParent() != null ? getCurrentItem().getParent().getName() : "";
            smallViews.setTextViewText(R.id.text, text);
            bigViews.setTextViewText(R.id.text, text);
            // The play button shows a pause icon while playing and a play icon otherwise.
            if (mediaPlayer.isPlaying()) {
                smallViews.setImageViewResource(R.id.play, R.drawable.ic_pause);
                bigViews.setImageViewResource(R.id.play, R.drawable.ic_pause);
            } else {
                smallViews.setImageViewResource(R.id.play, R.drawable.ic_play);
                bigViews.setImageViewResource(R.id.play, R.drawable.ic_play);

            }


            // Close and the seek buttons exist only on the expanded layout; play, next and prev
            // are on both.
            bigViews.setOnClickPendingIntent(R.id.close, closePendingIntent);
            smallViews.setOnClickPendingIntent(R.id.play, playPendingIntent);
            bigViews.setOnClickPendingIntent(R.id.play, playPendingIntent);
            bigViews.setOnClickPendingIntent(R.id.seek_forward, seek_forwardPendingIntent);
            bigViews.setOnClickPendingIntent(R.id.seek_backward, seek_backwardPendingIntent);
            smallViews.setOnClickPendingIntent(R.id.next, nextPendingIntent);
            bigViews.setOnClickPendingIntent(R.id.next, nextPendingIntent);
            smallViews.setOnClickPendingIntent(R.id.prev, prevPendingIntent);
            bigViews.setOnClickPendingIntent(R.id.prev, prevPendingIntent);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // The builder is created once, so its content intent and style come from the first
                // call. Later calls replace only the two custom views.
                if (mNotificationBuilder == null) {
                    mNotificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                            .setColorized(true)
                            .setOnlyAlertOnce(true)
                            .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                            .setContentIntent(PendingIntent.getActivity(this, 0, notificationIntent, 0))
                            .setCustomBigContentView(bigViews)
                            .setCustomContentView(smallViews);
                } else {
                    mNotificationBuilder
                            .setCustomContentView(smallViews);

                    mNotificationBuilder.setCustomBigContentView(bigViews);
                }

                // Called on every refresh with the same id, which updates the existing foreground
                // notification.
                startForeground(Constants.NOTIFICATION_ID.FOREGROUND_SERVICE, mNotificationBuilder.build());
            } else {
                // Before API 26 a fresh Notification is built with only the small layout. No
                // builder is kept, so the ProgressUpdate subscriber has nothing to update.
                Notification n = new Notification.Builder(this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .setOnlyAlertOnce(true)
                        .setContent(smallViews)
                        .setContentIntent(PendingIntent.getActivity(this, 0, notificationIntent, 0))
                        .build();

                startForeground(Constants.NOTIFICATION_ID.FOREGROUND_SERVICE, n);

            }
        });
        // Stops the executor from taking new work; the submitted task still runs to completion.
        executor.shutdown();
    }

    /**
     * Toggles playback from a UI event. It runs on the main thread because of ThreadMode.MAIN.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayPause playPause) {
        if (mediaPlayer == null) return;
        if (mediaPlayer.isPlaying())
            pauseMedia();
        else
            resumeMedia();
    }

    /**
     * Jumps 15000 ms forward or back, and only while playing with a known duration. Example: at
     * 60000 ms, forward seeks to 75000.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SeekMedia seekMedia) {
        if (mediaPlayer == null) return;
        if (mediaPlayer.isPlaying() && mediaPlayer.getDuration() > 0) {
            mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + (15000 * (seekMedia.isForward() ? 1 : -1)));
        }
    }
    /**
     * Absolute seek to seekMedia.pos. It is ignored while paused, as the relative seek is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SeekPositionMedia seekMedia) {
        if (mediaPlayer == null) return;
        if (mediaPlayer.isPlaying() && mediaPlayer.getDuration() > 0) {
            mediaPlayer.seekTo(seekMedia.pos);
        }
    }

    /**
     * Ignored below API 23. Otherwise it pauses, applies the new speed, posts SpeedUpdate, saves
     * the speed for later tracks in PrefManager and starts playback again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IncreaseDecreaseSpeed speedEvent) {
        if (mediaPlayer == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pauseMedia();
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speedEvent.getSpeed()));
            EventBus.getDefault().post(new SpeedUpdate(speedEvent.getSpeed()));
            PrefManager.getInstance(this).setPlayerSpeed(speedEvent.getSpeed());
            playMedia();
        }
    }

    /**
     * Posted by run() once a second. It reads position and duration from the player, not from the
     * event, and updates the expanded view's progress bar (max = duration) and its mm:ss labels
     * after UiUtils.NumberToFarsi. It then re-notifies with the foreground id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProgressUpdate progressUpdate) {
        if (mNotificationBuilder != null) {
            mNotificationBuilder.getBigContentView().setProgressBar(R.id.progress, mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition(), false);
            String hms = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.getCurrentPosition()),
                    TimeUnit.MILLISECONDS.toSeconds(mediaPlayer.getCurrentPosition()) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.getCurrentPosition())));
            mNotificationBuilder.getBigContentView().setTextViewText(R.id.current_time, UiUtils.NumberToFarsi(hms));
            String hm = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.getDuration()),
                    TimeUnit.MILLISECONDS.toSeconds(mediaPlayer.getDuration()) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.getDuration())));
            mNotificationBuilder.getBigContentView().setTextViewText(R.id.end_time, UiUtils.NumberToFarsi(hm));

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

            notificationManager.notify(Constants.NOTIFICATION_ID.FOREGROUND_SERVICE, mNotificationBuilder.build());
        }
    }

    /**
     * Wraps the current entry's title and link in a MediaFile. It indexes playerFiles without a
     * null or range check.
     */
    public MediaFile getMediaFile() {
        MediaFile mediaFile = new MediaFile();
        mediaFile.setName(playerFiles.get(playerNumber).getTitle());
        mediaFile.setUrl(playerFiles.get(playerNumber).getLink());
        return mediaFile;
    }

    /**
     * Scans forward from the current index for the next audio entry. Example: [audio0, video1,
     * audio2] at 0 skips 1 and selects 2. If no audio entry follows, or the index is already last,
     * the current track is reloaded from its saved position.
     */
    public void goNext() {
        if (playerFiles != null &&
                playerFiles.size() > playerNumber &&
                playerNumber < playerFiles.size() - 1) {
            if (progressHandler != null)
                progressHandler.removeCallbacks(this);
            int p = playerNumber;
            do {
                ++p;
                if (p < playerFiles.size()) {
                    if (UiUtils.isAudio(playerFiles.get(p).getType())) {
                        playerNumber = p;
                        break;
                    }
                } else {
                    break;
                }
            } while (true);

            initMediaPlayer();
        } else
            initMediaPlayer();
    }

    /**
     * Same forward scan as goNext but leaves playerNumber unchanged and returns the id, or "" when
     * none is found. Like goNext, it removes pending progress callbacks.
     */
    public String getNextId() {
        if (playerFiles != null &&
                playerFiles.size() > playerNumber &&
                playerNumber < playerFiles.size() - 1) {
            if (progressHandler != null)
                progressHandler.removeCallbacks(this);
            int p = playerNumber;
            do {
                ++p;
                if (p < playerFiles.size()) {
                    if (UiUtils.isAudio(playerFiles.get(p).getType())) {

                        return playerFiles.get(p).getId();

                    }
                } else {
                    break;
                }
            } while (true);
        }
        return "";
    }

    /**
     * Does nothing at index 0. Otherwise it picks the nearest earlier audio entry, or reloads the
     * current track if there is none.
     */
    public void goPrev() {
        if (playerFiles != null &&
                playerFiles.size() > playerNumber &&
                playerNumber > 0) {
            if (progressHandler != null)
                progressHandler.removeCallbacks(this);

            for (int i = playerNumber - 1; i >= 0; --i) {
                if (UiUtils.isAudio(playerFiles.get(i).getType())) {
                    playerNumber = i;
                    break;
                }
            }

            initMediaPlayer();
        }
    }

    /**
     * Backward scan as in goPrev, returning the id or "". It also removes pending progress
     * callbacks, as goPrev does.
     */
    public String getPrevId() {
        if (playerFiles != null &&
                playerFiles.size() > playerNumber &&
                playerNumber > 0) {
            if (progressHandler != null)
                progressHandler.removeCallbacks(this);

            for (int i = playerNumber - 1; i >= 0; --i) {
                if (UiUtils.isAudio(playerFiles.get(i).getType())) {
                    return playerFiles.get(i).getId();
                }
            }
        }
        return "";
    }

    /**
     * Accepts any index inside the list whatever its type, and reloads even when the index equals
     * the current one.
     */
    public void goToItem(int number) {
        if (playerFiles != null &&
                playerFiles.size() > playerNumber &&
                number >= 0 &&
                number < playerFiles.size()) {
            if (progressHandler != null)
                progressHandler.removeCallbacks(this);
            playerNumber = number;
            initMediaPlayer();
        }
    }

}
