/*
 * A floating media-player card that sends the user's actions to the player and shows the progress,
 * duration, title and icon that the host pushes into it. Play/pause calls the ParentActivity's
 * player directly when the card is hosted there, and otherwise posts an EventBus event. Seek
 * steps, seek-bar drags and requests to open the full bottom sheet are all posted on EventBus.
 * Close sends an intent to NewMediaPlayerService. The extend button cycles through collapse,
 * expand and opening the sheet, animating the card between full width and a compact 130dp size.
 * ProgressBar clamps progress to its current max, so setMax should run before setProgress.
 */
package ir.elviro.rozbarg.new_ui.widget.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import ir.elviro.rozbarg.G;
import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.player.media.NewMediaPlayerService;
import ir.elviro.rozbarg.new_ui.player.media.PlayPause;
import ir.elviro.rozbarg.new_ui.player.media.PlayerBottomSheet;
import ir.elviro.rozbarg.new_ui.player.media.SeekMedia;
import ir.elviro.rozbarg.new_ui.player.media.SeekPositionMedia;
import ir.elviro.rozbarg.new_ui.widget.card.CardView;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class EveryWhereMediaPlayerList extends FrameLayout {
    private Context context;
    private CardView card;
    private ImageView play;
    private TextViewEx name, desc, startTime, endTime;
    private ProgressBar progrss;
    private SeekBar seekbar;
    private LinearLayout playLinear;
    private ImageView seekBackward, seekForward, close, extend;
    private FrameLayout playFrame;
    private LinearLayout bottomView, nameLinear;
    /**
     * Target width of the expanded card and the starting width of the collapse animation, computed
     * once in initView as screen width minus twice the margin dimension; for example, 1080px minus
     * 2 × 24px gives 1032px.
     */
    int fullWidth = 0;
    // cycles 1 -> 2 -> 0: collapse/expand toggles, then opens the bottom sheet
    int expandState = 1;

    public EveryWhereMediaPlayerList(Context context) {
        // Chains to the three-argument constructor, which already stores the context and builds
        // the view.
        this(context, null);
        this.context = context;
    }

    public EveryWhereMediaPlayerList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public EveryWhereMediaPlayerList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();

    }

    /**
     * Requires the view's context to be an Activity, because the display metrics are read through
     * the cast to Activity.
     */
    public void initView() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        fullWidth = (int) (displayMetrics.widthPixels - (context.getResources().getDimension(R.dimen.every_where_player_margin)) * 2);
        inflate(context, R.layout.cv_every_where_mediaplayer, this);
        // An empty listener makes the card clickable, so taps on its background are consumed
        // instead of reaching views behind the floating player.
        findViewById(R.id.root).setOnClickListener(v -> {
        });
        card = findViewById(R.id.root);
        play = findViewById(R.id.play);
        name = findViewById(R.id.name);
        desc = findViewById(R.id.desc);
        endTime = findViewById(R.id.end_time);
        startTime = findViewById(R.id.current_time);
        playFrame = findViewById(R.id.play_frame);
        bottomView = findViewById(R.id.bottom_view);
        nameLinear = findViewById(R.id.name_linear);
        playLinear = findViewById(R.id.player_linear);
        close = findViewById(R.id.close);
        extend = findViewById(R.id.extend);
        seekForward = findViewById(R.id.seek_forward);
        seekBackward = findViewById(R.id.seek_backward);
        progrss = findViewById(R.id.bar);
        seekbar = findViewById(R.id.seekbar);
        // Fixes the play icon at 44dp centred; the resize animations reapply the same size so the
        // icon stays put while its frame grows or shrinks.
        LayoutParams imageViewParams = new LayoutParams(UiUtils.dpToPx(context, 44), UiUtils.dpToPx(context, 44));
        imageViewParams.gravity = Gravity.CENTER;
        play.setLayoutParams(imageViewParams);
        play.setOnClickListener(view -> {
            // Inside a ParentActivity the player's current state decides between pause and play;
            // elsewhere the toggle is left to whoever handles PlayPause.
            if (context instanceof ParentActivity) {
                if (((ParentActivity) context).getPlayer().isPlaying())
                    ((ParentActivity) context).getPlayer().pauseMedia();
                else
                    ((ParentActivity) context).getPlayer().playMedia();
            } else {
                EventBus.getDefault().post(new PlayPause());
            }
        });
        close.setOnClickListener(view -> {
            // Sets G.canClickPodcasts back to true before asking the service to handle
            // "action.close".
            G.canClickPodcasts = true;
            Intent stopService = new Intent(context, NewMediaPlayerService.class);
            stopService.setAction("action.close");
            context.startService(stopService);
        });
        seekForward.setOnClickListener(view -> {
            EventBus.getDefault().post(new SeekMedia(true));
        });
        seekBackward.setOnClickListener(view -> {
            EventBus.getDefault().post(new SeekMedia(false));
        });
        name.setOnClickListener(view -> {
            EventBus.getDefault().post(new PlayerBottomSheet());
        });
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user are posted; setProgress moves the seek bar with fromUser
                // false, so progress updates from the player do not echo back as seek requests.
                if (fromUser)
                    EventBus.getDefault().post(new SeekPositionMedia(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // expandState starts at 1, so this always runs at construction and shows the extend icon.
        if (expandState == 1)
            extend.setImageResource(R.drawable.ic_extend);
        extend.setOnClickListener(view -> {
            // Trace from the start: state 1 collapses the card (bottomView visible) and moves to
            // 2; state 2 expands it and moves to 0; state 0 opens the sheet, restores the icon and
            // moves back to 1. Outside state 0, the branch is chosen by bottomView's actual
            // visibility, not by the state number.
            if (expandState % 3 == 0) {
                EventBus.getDefault().post(new PlayerBottomSheet());
                extend.setImageResource(R.drawable.ic_extend);
            } else {
                if (bottomView.getVisibility() == VISIBLE)
                    miniPlayer();
                else
                    maxPlayer();
            }
            expandState = (expandState + 1) % 3;
        });
    }

    /**
     * Runs four animations at once: the five detail views fade out over 300ms; the player row's
     * left padding shrinks from 20dp to 0; the card narrows from fullWidth to 130dp at 86dp high
     * with 22dp side margins; the play frame grows from 44dp to 60dp. The last three take 500ms
     * each.
     */
    private void miniPlayer() {
        extend.setImageResource(R.drawable.ic_expand);
        ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
        animator.setDuration(300);
        animator.addUpdateListener(valueAnimator -> {
            bottomView.setAlpha((float) valueAnimator.getAnimatedValue());
            nameLinear.setAlpha((float) valueAnimator.getAnimatedValue());
            seekBackward.setAlpha((float) valueAnimator.getAnimatedValue());
            seekForward.setAlpha((float) valueAnimator.getAnimatedValue());
            close.setAlpha((float) valueAnimator.getAnimatedValue());
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The views are set to GONE only after the fade ends, so they remain visible while
                // their alpha falls.
                bottomView.setVisibility(GONE);
                nameLinear.setVisibility(GONE);
                seekBackward.setVisibility(GONE);
                seekForward.setVisibility(GONE);
                close.setVisibility(GONE);
            }
        });
        animator.start();
        ValueAnimator animatorPadding = ValueAnimator.ofInt(UiUtils.dpToPx(context, 20), 0);
        animatorPadding.addUpdateListener(valueAnimator -> {
            playLinear.setPadding((int) valueAnimator.getAnimatedValue(), 0, 0, 0);
        });
        animatorPadding.setDuration(500);
        animatorPadding.start();

        ValueAnimator animatorWidth = ValueAnimator.ofInt(fullWidth, UiUtils.dpToPx(context, 130));
        animatorWidth.addUpdateListener(valueAnimator -> {
            // A fresh LayoutParams is built on every frame, so each animated width triggers a new
            // layout pass of the card.
            FrameLayout.LayoutParams layoutParamsPlay = new FrameLayout.LayoutParams((int) valueAnimator.getAnimatedValue(), UiUtils.dpToPx(context, 86));
            layoutParamsPlay.leftMargin = layoutParamsPlay.rightMargin = UiUtils.dpToPx(context, 22);
            card.setLayoutParams(layoutParamsPlay);
        });
        animatorWidth.setDuration(500);
        animatorWidth.start();

        LayoutParams imageViewParams2 = new LayoutParams(UiUtils.dpToPx(context, 44), UiUtils.dpToPx(context, 44));
        imageViewParams2.gravity = Gravity.CENTER;
        ValueAnimator animatorFrame = ValueAnimator.ofInt(UiUtils.dpToPx(context, 44), UiUtils.dpToPx(context, 60));
        animatorFrame.addUpdateListener(valueAnimator -> {
            LinearLayout.LayoutParams layoutParamsPlay = new LinearLayout.LayoutParams((int) valueAnimator.getAnimatedValue(), (int) valueAnimator.getAnimatedValue());
            playFrame.setLayoutParams(layoutParamsPlay);
            // Re-sets the play icon to its fixed 44dp centred params after each resize of its
            // frame.
            play.setLayoutParams(imageViewParams2);
        });
        animatorFrame.setDuration(500);
        animatorFrame.start();
    }

    /**
     * Reverses miniPlayer: the views become VISIBLE at once and fade in from alpha 0 over 200ms.
     * Padding grows from 0 to 20dp and the frame shrinks from 60dp to 44dp, both over 200ms. The
     * card widens from 130dp to fullWidth over 500ms, with 20dp side margins.
     */
    private void maxPlayer() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(200);
        animator.addUpdateListener(valueAnimator -> {
            bottomView.setAlpha((float) valueAnimator.getAnimatedValue());
            nameLinear.setAlpha((float) valueAnimator.getAnimatedValue());
            seekBackward.setAlpha((float) valueAnimator.getAnimatedValue());
            seekForward.setAlpha((float) valueAnimator.getAnimatedValue());
            close.setAlpha((float) valueAnimator.getAnimatedValue());
        });
        animator.start();
        bottomView.setVisibility(VISIBLE);
        nameLinear.setVisibility(VISIBLE);
        seekBackward.setVisibility(VISIBLE);
        seekForward.setVisibility(VISIBLE);
        close.setVisibility(VISIBLE);

        ValueAnimator animatorPadding = ValueAnimator.ofInt(0, UiUtils.dpToPx(context, 20));
        animatorPadding.addUpdateListener(valueAnimator -> {
            playLinear.setPadding((int) valueAnimator.getAnimatedValue(), 0, 0, 0);
        });
        animatorPadding.setDuration(200);
        animatorPadding.start();

        ValueAnimator animatorWidth = ValueAnimator.ofInt(UiUtils.dpToPx(context, 130), fullWidth);
        animatorWidth.addUpdateListener(valueAnimator -> {
            FrameLayout.LayoutParams layoutParamsPlay = new FrameLayout.LayoutParams((int) valueAnimator.getAnimatedValue(), UiUtils.dpToPx(context, 86));
            layoutParamsPlay.leftMargin = layoutParamsPlay.rightMargin = UiUtils.dpToPx(context, 20);
            card.setLayoutParams(layoutParamsPlay);
        });
        animatorWidth.setDuration(500);
        animatorWidth.start();

        LayoutParams imageViewParams2 = new LayoutParams(UiUtils.dpToPx(context, 44), UiUtils.dpToPx(context, 44));
        imageViewParams2.gravity = Gravity.CENTER;
        ValueAnimator animatorFrame = ValueAnimator.ofInt(UiUtils.dpToPx(context, 60), UiUtils.dpToPx(context, 44));
        animatorFrame.addUpdateListener(valueAnimator -> {
            LinearLayout.LayoutParams layoutParamsPlay = new LinearLayout.LayoutParams((int) valueAnimator.getAnimatedValue(), (int) valueAnimator.getAnimatedValue());
            playFrame.setLayoutParams(layoutParamsPlay);
            play.setLayoutParams(imageViewParams2);
        });
        animatorFrame.setDuration(200);
        animatorFrame.start();
    }

    /**
     * Takes the position in milliseconds and animates the bar on API 24 and later. The label shows
     * whole minutes and leftover seconds; for example, 125000ms gives 2 minutes and 125 − 120 = 5
     * seconds, so "02:05". Positions past 99 minutes print more than two minute digits. The text
     * is passed through UiUtils.NumberToFarsi.
     */
    public void setProgress(int progressInt) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progrss.setProgress(progressInt, true);
        } else {
            progrss.setProgress(progressInt);
        }
        // This call reaches onProgressChanged with fromUser false, so no SeekPositionMedia is
        // posted.
        seekbar.setProgress(progressInt);
        String currentTime = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(progressInt),
                TimeUnit.MILLISECONDS.toSeconds(progressInt) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(progressInt))
        );
        startTime.setText(UiUtils.NumberToFarsi(currentTime));

    }

    public void setPlayIcon(int resId) {
        play.setImageResource(resId);
    }

    /**
     * Uses the same millisecond units as setProgress; for example, 3600000 formats as "60:00" for
     * the end-time label.
     */
    public void setMax(int maxInt) {
        progrss.setMax(maxInt);
        seekbar.setMax(maxInt);
        String currentTime = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(maxInt),
                TimeUnit.MILLISECONDS.toSeconds(maxInt) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(maxInt))
        );
        endTime.setText(UiUtils.NumberToFarsi(currentTime));
    }

    public void setTitle(String title) {
        name.setText(title);
    }
}
