/*
 * Shows a bottom sheet that controls a shared NewMediaPlayerService and mirrors its state: title,
 * play icon, seek bar, elapsed and total time, navigation tints, playback speed and favourite and
 * note icons. Some controls call the player directly (play, next, prev), while seek and speed
 * changes go out as EventBus messages. The sheet subscribes to EventBus between onStart and
 * onStop; each ProgressUpdate, MediaPlayer or PlayListComplete event triggers a full redraw
 * through setViews, which also rebinds the action buttons. Favourite and note state come from Room
 * LiveData queries keyed by the parent lesson's id and the Safir item type.
 */
package ir.elviro.rozbarg.new_ui.view_model.sound_player;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import ir.elviro.rozbarg.G;
import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.database.db.Database;
import ir.elviro.rozbarg.database.model.ExtraItemType;
import ir.elviro.rozbarg.database.model.Fav;
import ir.elviro.rozbarg.database.model.Note;
import ir.elviro.rozbarg.databinding.CvShowSoundPlayerBottomsheetBinding;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.player.media.IncreaseDecreaseSpeed;
import ir.elviro.rozbarg.new_ui.player.media.NewMediaPlayerService;
import ir.elviro.rozbarg.new_ui.player.media.PlayListComplete;
import ir.elviro.rozbarg.new_ui.player.media.ProgressUpdate;
import ir.elviro.rozbarg.new_ui.player.media.SeekMedia;
import ir.elviro.rozbarg.new_ui.player.media.SeekPositionMedia;
import ir.elviro.rozbarg.new_ui.player.media.UpdateList;
import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.model.ChannelLessonWithoutChilds;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.util.ActivityStarter;
import ir.elviro.rozbarg.util.DialogHelper;
import ir.elviro.rozbarg.util.DownloadUtil;
import ir.elviro.rozbarg.util.PrefManager;
import ir.elviro.rozbarg.util.ShareUtil;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity, player and showActions flag come only through the constructor, and the binding and
 * dialog are created in onCreateDialog.
 */
public class SoundPlayerBottomSheet extends BottomSheetDialogFragment {
    ParentActivity activity;
    NewMediaPlayerService player;
    CvShowSoundPlayerBottomsheetBinding view;
    BottomSheetDialog dialog;
    boolean showActions;
    /**
     * Current LiveData queries for the icons; each is kept so the next redraw can drop its
     * observers before observing a fresh query.
     */
    LiveData<List<Fav>> favExist;
    LiveData<List<Note>> noteExist;

    public SoundPlayerBottomSheet(ParentActivity activity, NewMediaPlayerService player, boolean showActions) {
        this.player = player;
        this.activity = activity;
        this.showActions = showActions;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A theme id of 0 makes the dialog use the default theme taken from the context.
        dialog = new BottomSheetDialog(activity.getLayoutInflater().getContext(), 0);
        // On show, the sheet is forced into the expanded state so the full player is visible
        // instead of a peeked part.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        view = CvShowSoundPlayerBottomsheetBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(view.getRoot());

        // When showActions is false the whole actions row is hidden; its listeners are still bound
        // by setActionItems.
        if (!showActions) {
            view.actions.setVisibility(View.GONE);
        }

        UiUtils.loadImageRoundCorners(getContext(), view.img, player.getCurrentItem().getParentImage());
        setViews();

        view.play.setOnClickListener(v -> {
            if (player.isPlaying())
                player.pauseMedia();
            else
                player.resumeMedia();
        });

        view.seekForward.setOnClickListener(v -> {
            if (G.canClickPodcasts)
                EventBus.getDefault().post(new SeekMedia(true));
        });

        view.seekBackward.setOnClickListener(v -> {
            if (G.canClickPodcasts)
                EventBus.getDefault().post(new SeekMedia(false));

        });

        // After asking the player to move, all four navigation buttons are greyed at once; they
        // stay grey until the next event-driven setViews recolours them from hasNext, hasPrev and
        // G.canClickPodcasts.
        view.next.setOnClickListener(v -> {
            if (G.canClickPodcasts) {
                player.goNext();
                view.next.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary_lite)));
                view.prev.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary_lite)));
                view.seekBackward.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary_lite)));
                view.seekForward.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary_lite)));
            }
        });

        view.prev.setOnClickListener(v -> {
            if (G.canClickPodcasts) {
                player.goPrev();
                view.next.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary_lite)));
                view.prev.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary_lite)));
                view.seekBackward.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary_lite)));
                view.seekForward.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary_lite)));
            }
        });
        // Only the release of a drag is sent to the player; the progress is in milliseconds
        // because setMax sets the range from the duration.
        view.seekbar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                EventBus.getDefault().post(new SeekPositionMedia(seekBar.getProgress()));
            }
        });


        view.close.setOnClickListener(view -> {
            dialog.dismiss();
        });
        return dialog;
    }

    /**
     * Redraws all controls from the player's current state and is safe to call repeatedly, since
     * every call resets icons, tints and listeners from scratch.
     */
    private void setViews() {
        // With no current item there is nothing to show, so the sheet closes; the state-loss
        // variant is used because this can run from an event after state is saved.
        if (player.getCurrentItem() == null) {
            dismissAllowingStateLoss();
            return;
        }
        view.title.setText(player.getCurrentItem().getTitle());
        view.subtitle.setText(player.getCurrentItem().getTitle());
        if (player.isPlaying()) {
            view.play.setImageResource(R.drawable.ic_pause);
        } else {
            view.play.setImageResource(R.drawable.ic_play);
        }

        // Seek buttons use the full colour when G.canClickPodcasts allows clicks and the lighter
        // colour otherwise; the click handlers check the same flag.
        if (G.canClickPodcasts) {
            view.seekBackward.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            view.seekForward.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        } else {
            view.seekBackward.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary_lite)));
            view.seekForward.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary_lite)));
        }

        // Next and prev need both a neighbour in the list and the global click flag to look
        // enabled.
        if (player.hasNext() && G.canClickPodcasts)
            view.next.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        else
            view.next.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary_lite)));
        if (player.hasPrev() && G.canClickPodcasts)
            view.prev.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        else
            view.prev.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary_lite)));

        setActionItems();
        setSpeed();

        // Opens the parent lesson's web link and closes the sheet; any exception, for example from
        // a missing parent, leaves the sheet open.
        view.list.setOnClickListener(view -> {
            try {
                ActivityStarter.startActivity(getActivity(), player.getCurrentItem().getParent().getWebLink());
                dialog.dismiss();

            } catch (Exception e) {
            }
        });
        // The list button appears only when the player holds more than one item.
        if (player.getCount() > 1)
            view.list.setVisibility(View.VISIBLE);
        else
            view.list.setVisibility(View.GONE);
    }

    /**
     * Binds download, favourite, note and share to the current item's parent lesson, captured once
     * per call; each setViews call rebinds them, so a track change picks up the new parent.
     */
    private void setActionItems() {
        view.download.setOnClickListener(view -> DownloadUtil.downloadFile(activity, player.getCurrentItem()));

        final ChannelLessonWithoutChilds mItem = player.getCurrentItem().getParent();
        view.fav.setOnClickListener(view -> {
            if (mItem != null) {

                // The folder list is read once: the observer removes itself on the first value, so
                // later database changes do not reopen a sheet.
                final LiveData listData = Database.getInstance(activity).DaoAccess().getFavFoldersFromType(ExtraItemType.Safir.value);
                listData.observeForever(new Observer<List<Fav>>() {
                    @Override
                    public void onChanged(List<Fav> fs) {
                        listData.removeObserver(this);
                        // With folders present the user picks one; with none, the user first
                        // creates a folder and the item is then stored inside it.
                        if (fs.size() > 0) {
                            DialogHelper.showSelectFavFolderBottomSheet(activity, mItem, o -> {
                                UiUtils.hideKeyboard(activity);
                                changeFavIcon(mItem);
                            }, ExtraItemType.Safir);
                        } else {
                            DialogHelper.showAddFavFolderBottomSheet(activity, o -> {
                                // A Fav result is the newly created folder, and the item record is
                                // built with the lesson as JSON, its id, status 1, the current
                                // time and the folder id as parent.
                                if (o instanceof Fav) {
                                    Fav fav = new Fav();
                                    fav.setData(new Gson().toJson(mItem));
                                    fav.setResID(mItem.getId());
                                    fav.setStatus(1);
                                    fav.setLastUpdate(Calendar.getInstance().getTime());
                                    fav.setParentID(((Fav) o).getID());

                                    // The insert runs on a fresh single-thread executor; shutdown
                                    // lets the submitted insert finish and then frees the thread,
                                    // and the icon refresh is sent back to the UI thread.
                                    ExecutorService executor = Executors.newSingleThreadExecutor();
                                    executor.submit(() -> {
                                        Database.getInstance(activity).DaoAccess().insertFav(fav);
                                        activity.runOnUiThread(() -> {
                                            UiUtils.hideKeyboard(activity);
                                            changeFavIcon(mItem);
                                        });
                                    });
                                    executor.shutdown();
                                } else {
                                    UiUtils.hideKeyboard(activity);
                                }
                                // Runs right away for both result types, before the background
                                // insert has finished; the LiveData observer set here updates the
                                // icon once the insert lands.
                                changeFavIcon(mItem);

                            }, ExtraItemType.Safir);
                        }
                    }
                });

            }
        });

        view.note.setOnClickListener(view -> {
            if (mItem != null) {
                // Same one-shot read as for favourites: the first note found, if any, is passed so
                // the sheet opens in update mode, otherwise null opens it in add mode.
                final LiveData listData = Database.getInstance(activity).DaoAccess().noteExist(mItem.getId(), ExtraItemType.Safir.value);

                listData.observeForever(new Observer<List<Note>>() {
                    @Override
                    public void onChanged(List<Note> notes) {
                        listData.removeObserver(this);
                        DialogHelper.showAddUpdateNoteBottomSheet(activity, mItem, ExtraItemType.Safir, notes != null && notes.size() > 0 ? notes.get(0) : null, o -> {
                            UiUtils.hideKeyboard(activity);
                            changeNoteIcon(mItem);
                        });
                    }
                });
            }

        });

        view.share.setOnClickListener(view -> {
            if (mItem == null)
                return;
            // The long message needs the current item's file type and teacher and an image; if
            // building or sharing it throws, a shorter text with just the lesson name is shared
            // instead.
            try {
                String content = activity.getString(R.string.share_podcast) +
                        "\n" +
                        player.getCurrentItem().getFileType().getName() +
                        " " +
                        mItem.getName() +
                        "\n" +
                        player.getCurrentItem().getTeacher();
                ShareUtil.shareWhitImage(activity, content, mItem.getWebLink(), player.getCurrentItem().getParentImage());
            } catch (Exception e) {
                String content = activity.getString(R.string.share_podcast) +
                        "\n" + mItem.getName();
                ShareUtil.shareContent(activity, content, mItem.getWebLink(), mItem.getId());
            }

        });

        changeFavIcon(mItem);
        changeNoteIcon(mItem);
    }

    /**
     * Resets every speed button to the disabled look, then highlights the one for the stored
     * speed; each click posts the new speed, stores it and calls this method again to move the
     * highlight.
     */
    private void setSpeed() {
        // Without a media player nothing is bound or highlighted.
        if (player.getMediaPlayer() == null)
            return;

        for (int i = 0; i < view.linearSpeed.getChildCount(); i++) {
            // Every child of linearSpeed is cast to TextViewEx, and its position is the speed
            // index used by getSpeedFromCounter.
            TextViewEx item = (TextViewEx) view.linearSpeed.getChildAt(i);
            int finalI = i;
            item.setOnClickListener(view -> {
                float speed = getSpeedFromCounter(finalI);
                EventBus.getDefault().post(new IncreaseDecreaseSpeed(speed));
                PrefManager.getInstance(getContext()).setPlayerSpeed(speed);
                setSpeed();
            });

            item.setTextColor(getResources().getColor(R.color.player_speed_disable_stroke));
            view.linearSpeed.getChildAt(i).setBackground(getResources().getDrawable(R.drawable.bg_player_speed_disable));
        }

        // A stored speed of 1.5 maps to index 3, so the fourth child is highlighted; a value not
        // in the table falls back to index 2, the 1x button.
        int id = getCounterFromSpeed(PrefManager.getInstance(getContext()).getPlayerSpeed());

        ((TextViewEx) view.linearSpeed.getChildAt(id)).setTextColor(getResources().getColor(R.color.player_speed_enable_stroke));
        view.linearSpeed.getChildAt(id).setBackground(getResources().getDrawable(R.drawable.bg_player_speed_enable));
    }

    /**
     * The ImageView tag tracks the shown state, "0" empty and "1" filled, so the icon changes only
     * when the state flips; the layout must give the view a tag, since getTag() is dereferenced.
     */
    private void changeNoteIcon(ChannelLessonWithoutChilds mItem) {
        if (mItem != null) {
            Observer<List<Note>> notes = new Observer<List<Note>>() {
                @Override
                public void onChanged(List<Note> notes) {
                    Drawable drawable = view.note.getDrawable();
                    // Going from no note to a note plays the transition forward over 500 ms, or
                    // swaps in the filled image when the drawable is not a TransitionDrawable.
                    if (notes != null && notes.size() > 0) {
                        if (view.note.getTag().toString().equalsIgnoreCase("0")) {
                            if (drawable instanceof TransitionDrawable) {
                                ((TransitionDrawable) drawable).startTransition(500);
                            } else {
                                view.note.setImageResource(R.drawable.ic_note_fill_accent);
                            }
                            view.note.setTag("1");
                        }

                    } else {
                        if (view.note.getTag().toString().equalsIgnoreCase("1")) {
                            if (drawable instanceof TransitionDrawable) {
                                ((TransitionDrawable) drawable).resetTransition();
                            } else {
                                view.note.setImageResource(R.drawable.ic_note_accent);
                            }
                            view.note.setTag("0");
                        }

                    }
                }
            };
            // The observer stays until the next redraw replaces it or the sheet is destroyed, so the
            // icon follows later database changes.
            if (noteExist != null)
                noteExist.removeObservers(this);
            noteExist = Database.getInstance(activity).DaoAccess().noteExist(mItem.getId(), ExtraItemType.Safir.value);
            noteExist.observe(this, notes);
        }

    }

    /**
     * Works like changeNoteIcon with the "0" and "1" tag, but an emptied favourite list plays the
     * transition in reverse over 500 ms instead of resetting it.
     */
    private void changeFavIcon(ChannelLessonWithoutChilds mItem) {
        if (mItem != null) {
            Observer<List<Fav>> favs = new Observer<List<Fav>>() {
                @Override
                public void onChanged(List<Fav> favs) {

                    Drawable drawable = view.fav.getDrawable();
                    if (favs != null && favs.size() > 0) {
                        if (view.fav.getTag().toString().equalsIgnoreCase("0")) {
                            if (drawable instanceof TransitionDrawable) {
                                ((TransitionDrawable) drawable).startTransition(500);
                            } else {
                                view.fav.setImageResource(R.drawable.ic_fav_fill);
                            }
                            view.fav.setTag("1");
                        }

                    } else {
                        if (view.fav.getTag().toString().equalsIgnoreCase("1")) {
                            if (drawable instanceof TransitionDrawable) {
                                ((TransitionDrawable) drawable).reverseTransition(500);
                            } else {
                                view.fav.setImageResource(R.drawable.ic_fav);
                            }
                            view.fav.setTag("0");
                        }
                    }
                }
            };
            if (favExist != null)
                favExist.removeObservers(this);
            favExist = Database.getInstance(activity).DaoAccess().favExist(mItem.getId(), ExtraItemType.Safir.value);
            // Observing with the fragment as owner ties the observer to the sheet's lifecycle.
            favExist.observe(this, favs);
        }

    }

    /**
     * Sets the seek range and end label from a duration in milliseconds, printed as minutes and
     * leftover seconds: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, "02:05". Hours are
     * not split off, so 3720000 ms shows "62:00".
     */
    public void setMax(int max) {
        view.seekbar.setMax(max);
        String hms = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(max),
                TimeUnit.MILLISECONDS.toSeconds(max) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(max)));
        // The digits are converted by NumberToFarsi before display.
        view.endTime.setText(UiUtils.NumberToFarsi(hms));
    }

    /**
     * Same minute and second split as setMax, applied to the elapsed position.
     */
    public void setProgress(int progress) {
        view.seekbar.setProgress(progress);
        String hms = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(progress),
                TimeUnit.MILLISECONDS.toSeconds(progress) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(progress)));
        view.currentTime.setText(UiUtils.NumberToFarsi(hms));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers only if onStart did not already, and registration comes before fireMediaplayer
        // so the subscriber methods below are attached when it runs.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (player != null)
            player.fireMediaplayer();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProgressUpdate messageEvent) {
        try {
            if (player == null)
                return;

            if (!player.isPlaying())
                return;
        } catch (Exception e) {
        }
        setViews();
        setProgress(messageEvent.progress);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MediaPlayer messageEvent) {
        try {
            if (player == null)
                return;
            EventBus.getDefault().post(new UpdateList());

        } catch (Exception e) {
        }
        setViews();
        // A duration of zero or below falls back to 120000 ms, shown as "02:00".
        setMax(messageEvent.getDuration() > 0 ? messageEvent.getDuration() : 120000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayListComplete messageEvent) {
        setViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if this object is already registered; the exception is ignored here.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Unregistering on stop means no redraws reach the sheet while it is not visible;
            // onResume registers again when it returns.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }

    /**
     * Maps a speed to its button index: 0.5, 0.75, 1.0, 1.5 and 2.0 give 0 to 4, and any other
     * value gives 2. The float speeds compare exactly because these values are exact in binary.
     */
    private int getCounterFromSpeed(double speed) {
        if (speed == 0.5)
            return 0;

        if (speed == 0.75)
            return 1;

        if (speed == 1.0)
            return 2;

        if (speed == 1.5)
            return 3;

        if (speed == 2.0)
            return 4;
        else
            return 2;
    }

    /**
     * The reverse of getCounterFromSpeed: index 0 to 4 gives 0.5x, 0.75x, 1x, 1.5x or 2x, and any
     * other index gives 1x.
     */
    private float getSpeedFromCounter(int counter) {
        switch (counter) {
            case 0:
                return 0.5f;
            case 1:
                return 0.75f;
            case 2:
                return 1f;
            case 3:
                return 1.5f;
            case 4:
                return 2f;
            default:
                return 1f;
        }
    }
}
