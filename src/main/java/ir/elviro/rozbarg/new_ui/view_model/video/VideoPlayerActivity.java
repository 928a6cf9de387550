/*
 * Plays one video attachment with ExoPlayer and custom controls for play, pause, seeking and
 * skipping. The attachment arrives as JSON in the "item" extra and gives the title and media link.
 * The activity is also a Runnable posted to a main-looper handler that, once a second, copies the
 * player's duration and position to the seek bar and time labels. Playback pauses on stop; on
 * destroy the tick is removed before the player is released.
 */
package ir.elviro.rozbarg.new_ui.view_model.video;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.databinding.ActivityVideoPlayerDetailBinding;
import ir.elviro.rozbarg.model.AttachmentItem;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.util.GsonBuilder;
import ir.elviro.rozbarg.util.UiUtils;

public class VideoPlayerActivity extends ParentActivity implements Runnable {

    ActivityVideoPlayerDetailBinding binding;
    ExoPlayer player;
    AttachmentItem item;
    Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoPlayerDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The extra is parsed with the shared Gson instance; its title and link drive the label
        // and the media item.
        item = GsonBuilder.getInstance().fromJson(getIntent().getStringExtra("item"), AttachmentItem.class);
        binding.name.setText(item.getTitle());

        player = new ExoPlayer.Builder(this).build();
        binding.player.setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // The icon follows the real playing state, so it also changes when buffering or
                // the end of the video stops playback.
                binding.play.setImageResource(isPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
            }
        });
        player.setMediaItem(MediaItem.fromUri(item.getLink()));
        player.prepare();
        player.play();

        binding.play.setOnClickListener(view -> {
            // After the video has ended, the button rewinds to 0 before playing, so it restarts
            // the video.
            if (player.getPlaybackState() == Player.STATE_ENDED) {
                player.seekTo(0);
                player.play();
            } else if (player.getPlayWhenReady())
                player.pause();
            else
                player.play();
        });
        // Both jumps are 15000 ms; backward is clamped at 0, so at 10 s it goes to 0 rather than
        // -5 s.
        binding.seekForward.setOnClickListener(view -> player.seekTo(player.getCurrentPosition() + 15000));
        binding.seekBackward.setOnClickListener(view -> player.seekTo(Math.max(0, player.getCurrentPosition() - 15000)));
        // These move within the player's playlist, which holds only the one item set above.
        binding.next.setOnClickListener(view -> player.seekToNext());
        binding.prev.setOnClickListener(view -> player.seekToPrevious());
        binding.bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek, so the setProgress calls in run() don't cause seeks.
                if (fromUser)
                    player.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        handler.post(this);
        setUniversalMediaPlayer();
    }

    @Override
    public void run() {
        // ExoPlayer reports a negative unset duration until it is known, so the bar's max and end
        // label are set only once the duration is positive.
        long duration = player.getDuration();
        if (duration > 0) {
            // The bar counts in milliseconds; a 90 s video gives max 90000.
            binding.bar.setMax((int) duration);
            binding.end.setText(UiUtils.NumberToFarsi(UiUtils.toTime(duration, 3)));
        }
        binding.bar.setProgress((int) player.getCurrentPosition());
        binding.start.setText(UiUtils.NumberToFarsi(UiUtils.toTime(player.getCurrentPosition(), 3)));
        // Reposts itself every 1000 ms until onDestroy removes it.
        handler.postDelayed(this, 1000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        player.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(this);
        // Released after the callbacks are removed, so run() does not run again on a released
        // player.
        player.release();
    }

    @Override
    public void setUniversalMediaPlayer() {
    }
}
