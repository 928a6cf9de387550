/*
 * Tests the media player service together with the screens that drive it. Before each test a real
 * NewMediaPlayerService is created and its binder is registered with the shadow application, so
 * the app's bindService calls reach it. Robolectric only records startService intents, so
 * deliver() hands them to onStartCommand. ShadowMediaPlayer reports every source as 60 seconds
 * long, and SpeedShadow adds playback speed. Channel and day screens load from the stub server,
 * and rows, title, icon and sheet read the resulting UI.
 */
package ir.elviro.rozbarg.new_ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ir.elviro.rozbarg.new_ui.view_model.detail.DetailJobsTest.watched;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import ir.elviro.rozbarg.G;
import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.ServerTest;
import ir.elviro.rozbarg.new_ui.player.media.NewMediaPlayerService;
import ir.elviro.rozbarg.new_ui.player.media.SeekPositionMedia;
import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.ChannelDetailActivity;
import ir.elviro.rozbarg.new_ui.view_model.detail.fish.FishDetailActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.HomeActivity;
import ir.elviro.rozbarg.new_ui.view_model.setting.SettingActivity;
import ir.elviro.rozbarg.new_ui.view_model.sound_player.SoundPlayerBottomSheet;
import ir.elviro.rozbarg.new_ui.view_model.video.VideoPlayerActivity;
import ir.elviro.rozbarg.new_ui.widget.lessonview.LessonViewItem;
import ir.elviro.rozbarg.util.PrefManager;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Installs SpeedShadow in place of the default MediaPlayer shadow for every test in this class.
 */
@Config(shadows = PlayerTest.SpeedShadow.class)
public class PlayerTest extends ServerTest {

    /** Robolectric's MediaPlayer with the playback speed it lacks. */
    @Implements(MediaPlayer.class)
    public static class SpeedShadow extends ShadowMediaPlayer {
        /**
         * Starts at speed 1 and then holds the last params set; the getter returns that same
         * object.
         */
        PlaybackParams params = new PlaybackParams().setSpeed(1f);

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            this.params = params;
        }
    }

    Application app;
    NewMediaPlayerService service;

    @Before
    public void player() {
        app = RuntimeEnvironment.getApplication();
        // A static flag, so it is set before each test; playlistAdvancesThenEnds checks that it is
        // true again once playback ends.
        G.canClickPodcasts = true;
        // Every data source reports a 60000 ms duration and a preparation delay of 0, so an item
        // ends after one simulated minute.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        service = Robolectric.buildService(NewMediaPlayerService.class).create().get();
        // The service is created but never started. Any bindService for its component gets the
        // binder that onBind returns.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NewMediaPlayerService.class), service.onBind(null));
    }

    /** A channel's lesson list; pages are the teacher pages the user swipes to. */
    ChannelDetailActivity channel(String id, int... pages) {
        ChannelDetailActivity a = Robolectric.buildActivity(ChannelDetailActivity.class,
                new Intent(app, ChannelDetailActivity.class).putExtra("id", id)).setup().get();
        // The intent carries the channel id; the screen is ready once at least one lesson row is
        // on the list.
        waitFor(() -> !rows(a).isEmpty());
        for (int page : pages) {
            ((ViewPager2) a.findViewById(R.id.teacher_pager)).setCurrentItem(page, false);
            idle(100);
        }
        return a;
    }

    static List<LessonViewItem> rows(ChannelDetailActivity a) {
        List<LessonViewItem> out = new ArrayList<>();
        rows(a.findViewById(R.id.list), out);
        return out;
    }

    static void rows(View v, List<LessonViewItem> out) {
        // Depth-first and in child order, and it does not descend into a LessonViewItem, so row
        // indices match the list's visible order.
        if (v instanceof LessonViewItem)
            out.add((LessonViewItem) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                rows(((ViewGroup) v).getChildAt(i), out);
    }

    static void idle(long ms) {
        // Unlike waitFor, this moves Robolectric's clock forward, so media progress and timers
        // advance by the given amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Hands the app's startService intents to the service as the system would (Robolectric lists binds there too). */
    void deliver() {
        Intent i;
        // Drains every recorded intent. Only intents with an "item" extra or an action are passed
        // on; the recorded binds carry neither and are skipped. Every delivery uses start id 1.
        while ((i = shadowOf(app).getNextStartedService()) != null)
            if (i.hasExtra("item") || i.getAction() != null)
                service.onStartCommand(i, 0, 1);
        // One idle lets main-thread work that the service posted, such as UI updates, run.
        waitFor(() -> true);
    }

    void action(String action) {
        app.startService(new Intent(app, NewMediaPlayerService.class).setAction(action));
        deliver();
    }

    /** Plays an audio row of channel p1 (its list follows the pager only after a swipe, hence 0 then 1); the mini player shows. */
    ChannelDetailActivity play(int row) {
        ChannelDetailActivity a = channel("p1", 0, 1);
        // Row 0 after the swipe to page 1 is an audio lesson, so clicking it goes through the
        // service.
        rows(a).get(row).play.performClick();
        deliver();
        // The mini player becoming visible shows that playback has reached the screen.
        waitFor(() -> a.findViewById(R.id.every_where_media_player).getVisibility() == View.VISIBLE);
        return a;
    }

    static int icon(View v) {
        // The drawable resource the icon was created from. This throws ClassCastException if the
        // view is not an ImageView.
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    static DialogFragment sheet(FragmentActivity a) {
        // Found by a tag equal to the sheet's class name; null once it is dismissed or if it was
        // never shown.
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(SoundPlayerBottomSheet.class.getName());
    }

    String title(ChannelDetailActivity a) {
        // The first shown text inside the mini player is taken as the title.
        return texts(a.findViewById(R.id.every_where_media_player)).get(0);
    }

    @Test
    public void playFromLessonRow() {
        ChannelDetailActivity a = play(0);
        View mini = a.findViewById(R.id.every_where_media_player);
        assertTrue(service.isPlaying());
        assertEquals("قصه‌ی اول", title(a));
        assertEquals(R.drawable.ic_pause, icon(mini.findViewById(R.id.play)));
        waitFor(() -> shadowOf(service).getLastForegroundNotification() != null);
        // The foreground notification's tap intent must open HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(shadowOf(service).getLastForegroundNotification().contentIntent)
                .getSavedIntent().getComponent().getClassName());

        // Tapping play while playing pauses, and both the mini player and the row switch to the
        // play icon.
        mini.findViewById(R.id.play).performClick();
        waitFor(() -> true);
        assertFalse(service.isPlaying());
        assertEquals(R.drawable.ic_play, icon(mini.findViewById(R.id.play)));
        assertEquals(R.drawable.ic_play, icon(rows(a).get(0).play));

        // The sheet is expected to be open after playback started; if it were not, getDialog would
        // throw NullPointerException.
        DialogFragment sheet = sheet(a);
        assertTrue(texts(sheet.getDialog().getWindow().getDecorView()).contains("قصه‌ی اول"));
        // next in the sheet moves to the second lesson and keeps playing.
        sheet.getDialog().findViewById(R.id.next).performClick();
        waitFor(() -> title(a).equals("قصه‌ی دوم"));
        assertTrue(service.isPlaying());
    }

    /** Each redraw while playing replaces the sheet's fav and note watch; closing the sheet ends both. */
    @Test
    public void sheetWatchesOneFavAndOneNoteUntilClosed() throws Exception {
        ChannelDetailActivity a = play(0);
        // The counts are read after 2 s of playback; equal counts after 5 more seconds show
        // redraws replace the watches rather than add to them, and dismissing the sheet must lower
        // each count by one.
        idle(2000);
        int favs = watched(a, "fav"), notes = watched(a, "note");
        idle(5000);
        assertEquals(favs, watched(a, "fav"));
        assertEquals(notes, watched(a, "note"));
        sheet(a).dismiss();
        idle(1000);
        assertEquals(favs - 1, watched(a, "fav"));
        assertEquals(notes - 1, watched(a, "note"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void dayPageAudioHasNoLessonToShareButIsNotified() {
        FishDetailActivity a = Robolectric.buildActivity(FishDetailActivity.class,
                new Intent(app, FishDetailActivity.class).putExtra("id", "1")).setup().get();
        waitFor(() -> a.findViewById(R.id.play_btn) != null);
        a.findViewById(R.id.play_btn).performClick();
        deliver();
        waitFor(() -> shadowOf(service).getLastForegroundNotification() != null);
        // Day-page audio has no lesson, so share must start no activity and must not stop
        // playback.
        sheet(a).getDialog().findViewById(R.id.share).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(service.isPlaying());
    }

    @Test
    public void videoRowOpensVideoScreen() {
        // Without the swipe, row 0 is a video lesson, which opens VideoPlayerActivity instead of
        // going through the service.
        ChannelDetailActivity a = channel("p1", 0);
        rows(a).get(0).play.performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        VideoPlayerActivity video = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        assertTrue(texts(video.getWindow().getDecorView()).contains("قصه‌ی تصویری"));
        Player player = ((PlayerView) video.findViewById(R.id.player)).getPlayer();
        assertTrue(player.getPlayWhenReady());
        assertTrue(player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/media/l3.mp4"));
        // Each check moves the looper 500 ms so the player makes progress, while waitFor's 10 s
        // limit is wall time.
        waitFor(() -> {
            idle(500);
            return player.getPlaybackState() == Player.STATE_ENDED;
        });
        assertEquals(R.drawable.ic_play, icon(video.findViewById(R.id.play)));
        // After the video ends, play restarts it from position 0; a second tap pauses and shows
        // the play icon again.
        video.findViewById(R.id.play).performClick();
        assertTrue(player.getPlayWhenReady());
        assertEquals(0, player.getCurrentPosition());
        video.findViewById(R.id.play).performClick();
        assertFalse(player.getPlayWhenReady());
        assertEquals(R.drawable.ic_play, icon(video.findViewById(R.id.play)));
    }

    @Test
    public void audioAfterVideoPlaysTheTappedLessonAsItsOwn() {
        // On channel "p2", row 1 is an audio lesson after a video row; both the title and the
        // notification text must name that lesson.
        ChannelDetailActivity a = channel("p2");
        rows(a).get(1).play.performClick();
        deliver();
        waitFor(() -> shadowOf(service).getLastForegroundNotification() != null);
        assertEquals("غزل نخست", title(a));
        // The notification's RemoteViews are inflated here only to read the text it shows.
        View notification = shadowOf(service).getLastForegroundNotification().contentView.apply(app, null);
        assertEquals("غزل نخست", ((TextView) notification.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void downloadedLessonPlaysFromItsFile() {
        ChannelDetailActivity a = channel("p1", 0, 1);
        // The download must write "l1.wav" into the public Downloads folder; playing afterwards
        // must use that file through the provider authority instead of the network link.
        rows(a).get(0).download.performClick();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "l1.wav");
        waitFor(file::exists);
        rows(a).get(0).play.performClick();
        deliver();
        waitFor(service::isPlaying);
        assertEquals(DataSource.toDataSource(app, FileProvider.getUriForFile(app, "ir.elviro.rozbarg.provider", file)),
                shadowOf(service.getMediaPlayer()).getDataSource());
    }

    @Test
    public void backgroundAudioOffKeepsPauseAndResumeOutOfTheNotifications() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle(200);
        // This click on the background_audio switch sets up the "background audio off" case for
        // the rest of the test.
        setting.findViewById(R.id.background_audio).performClick();
        ChannelDetailActivity a = play(0);
        // Two taps pause and then resume. For about 2 s afterwards playback continues and no
        // foreground notification is ever posted.
        a.findViewById(R.id.every_where_media_player).findViewById(R.id.play).performClick();
        a.findViewById(R.id.every_where_media_player).findViewById(R.id.play).performClick();
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertTrue(service.isPlaying());
        assertNull(shadowOf(service).getLastForegroundNotification());
    }

    void start(int selected, String... items) {
        StringBuilder json = new StringBuilder("[");
        for (String item : items) {
            String[] f = item.split(":");
            json.append(json.length() > 1 ? "," : "").append("{\"id\":\"").append(f[0]).append("\",\"title\":\"").append(f[0])
                    .append("\",\"link\":\"http://127.0.0.1/media/").append(f[0]).append(".wav\",\"type\":\"").append(f[1]).append("/x\"}");
        }
        // The whole list goes in one "item" extra along with the index to play, and the call waits
        // until playback starts.
        app.startService(new Intent(app, NewMediaPlayerService.class).putExtra("item", json + "]").putExtra("selected", selected));
        deliver();
        waitFor(service::isPlaying);
    }

    String current() {
        return service.getCurrentItem().getId();
    }

    @Test
    public void nextAndPrevSkipNonAudioItems() {
        // With a1, v1, a2, v2 and index 0, a2 counts as next and nothing as previous. NEXT skips
        // v1 to a2 and ends the old player; NEXT at a2 stays put, PREV goes back to a1, and PREV
        // at a1 stays put.
        start(0, "a1:audio", "v1:video", "a2:audio", "v2:video");
        assertTrue(service.hasNext());
        assertFalse(service.hasPrev());
        MediaPlayer first = service.getMediaPlayer();
        action(NewMediaPlayerService.Constants.ACTION.NEXT_ACTION);
        waitFor(service::isPlaying);
        assertEquals("a2", current());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertFalse(service.hasNext());
        action(NewMediaPlayerService.Constants.ACTION.NEXT_ACTION);
        waitFor(service::isPlaying);
        assertEquals("a2", current());
        action(NewMediaPlayerService.Constants.ACTION.PREV_ACTION);
        waitFor(service::isPlaying);
        assertEquals("a1", current());
        action(NewMediaPlayerService.Constants.ACTION.PREV_ACTION);
        assertEquals("a1", current());
    }

    @Test
    public void speedChipSetsPlayerAndLaterItems() {
        ChannelDetailActivity a = play(0);
        DialogFragment sheet = sheet(a);
        ViewGroup chips = sheet.getDialog().findViewById(R.id.linear_speed);
        // The fourth chip sets 1.5x on the current player. The next item's player and the stored
        // preference must keep that speed.
        chips.getChildAt(3).performClick();
        waitFor(() -> true);
        assertEquals(1.5f, service.getMediaPlayer().getPlaybackParams().getSpeed(), 0);
        assertTrue(service.isPlaying());
        sheet.getDialog().findViewById(R.id.next).performClick();
        waitFor(() -> title(a).equals("قصه‌ی دوم"));
        assertEquals(1.5f, service.getMediaPlayer().getPlaybackParams().getSpeed(), 0);
        assertEquals(1.5f, PrefManager.getInstance(app).getPlayerSpeed(), 0);
    }

    @Test
    public void positionIsResumedUntilTheItemEnds() {
        // After 5 s, starting the same item again resumes at 4000 ms or later. Once 60 s pass the
        // 60 s item has ended, and starting it again begins under 1000 ms.
        start(0, "a1:audio");
        idle(5000);
        start(0, "a1:audio");
        assertTrue(service.getMediaPlayer().getCurrentPosition() >= 4000);
        idle(60000);
        assertFalse(service.isPlaying());
        start(0, "a1:audio");
        assertTrue(service.getMediaPlayer().getCurrentPosition() < 1000);
    }

    @Test
    public void seekStepsFifteenSecondsOrJumpsOnlyWhilePlaying() {
        start(0, "a1:audio");
        // After 20 s the position is about 20000: forward gives about 35000 and backward about
        // 20000 again, a SeekPositionMedia event jumps to 40000, and after pausing a seek to 10000
        // leaves 40000. Each check allows 200 ms of error.
        idle(20000);
        int before = service.getMediaPlayer().getCurrentPosition();
        action(NewMediaPlayerService.Constants.ACTION.SEEK_FORWARD_ACTION);
        assertEquals(before + 15000, service.getMediaPlayer().getCurrentPosition(), 200);
        action(NewMediaPlayerService.Constants.ACTION.SEEK_BACKWARD_ACTION);
        assertEquals(before, service.getMediaPlayer().getCurrentPosition(), 200);
        EventBus.getDefault().post(new SeekPositionMedia(40000));
        waitFor(() -> true);
        assertEquals(40000, service.getMediaPlayer().getCurrentPosition(), 200);
        service.pauseMedia();
        EventBus.getDefault().post(new SeekPositionMedia(10000));
        waitFor(() -> true);
        assertEquals(40000, service.getMediaPlayer().getCurrentPosition(), 200);
    }

    @Test
    public void duckedAudioReturnsToFullVolume() {
        start(0, "a1:audio");
        // Uses the listener from the service's last audio focus request: ducking sets the left
        // volume to 0.1, and regaining focus sets it back to 1.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) service.getSystemService(Context.AUDIO_SERVICE))
                .getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(0.1f, shadowOf(service.getMediaPlayer()).getLeftVolume(), 0);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1f, shadowOf(service.getMediaPlayer()).getLeftVolume(), 0);
    }

    @Test
    public void playlistAdvancesThenEnds() {
        ChannelDetailActivity a = play(0);
        // 61 s is past the 60 s duration, so the first lesson ends and the second starts. When the
        // second ends, the mini player hides, the service stops itself, the podcast flag is true
        // and the sheet is gone.
        idle(61000);
        waitFor(() -> title(a).equals("قصه‌ی دوم") && service.isPlaying());
        idle(61000);
        waitFor(() -> a.findViewById(R.id.every_where_media_player).getVisibility() == View.GONE);
        assertFalse(service.isPlaying());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(G.canClickPodcasts);
        assertNull(sheet(a));
    }

    @Test
    public void closeStopsPlayback() {
        ChannelDetailActivity a = play(0);
        View mini = a.findViewById(R.id.every_where_media_player);
        // The close tap sends an intent that deliver passes on; the mini player hides, playback
        // stops and the sheet is removed.
        mini.findViewById(R.id.close).performClick();
        deliver();
        assertEquals(View.GONE, mini.getVisibility());
        assertFalse(service.isPlaying());
        assertNull(sheet(a));
    }
}
