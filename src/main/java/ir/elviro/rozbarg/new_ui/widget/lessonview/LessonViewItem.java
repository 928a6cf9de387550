/*
 * Draws and drives one lesson row in a channel detail list: a play button, favourite, note,
 * download and share actions, a file-type icon and a timeline-style state line and circle. After
 * construction inflates the row, setData binds one lesson to it. It sets the play and download
 * icons from the activity's player and the file on disk, attaches all click handlers, subscribes
 * the favourite and note icons to database queries, and finally applies a visual state. The
 * favourite and note icons record whether they show the filled form in their view tag as "0" or
 * "1". The LiveData and observer fields hold the single live subscription for each icon, so each
 * rebinding drops the previous one. setItemComplete, setItemIsCurrent, setItemNotCurrent and
 * setItemLocked restyle the row, and the last three also decide which buttons can be clicked.
 */
package ir.elviro.rozbarg.new_ui.widget.lessonview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;

import ir.elviro.rozbarg.G;
import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.database.db.Database;
import ir.elviro.rozbarg.database.model.ExtraItemType;
import ir.elviro.rozbarg.database.model.Fav;
import ir.elviro.rozbarg.database.model.Note;
import ir.elviro.rozbarg.model.AttachmentItem;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.player.media.SingleItemComplete;
import ir.elviro.rozbarg.new_ui.service.web_service.WebService;
import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.model.ChannelChildItem;
import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.model.ChannelLessonItem;
import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.model.ChannelParentItem;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.util.DialogHelper;
import ir.elviro.rozbarg.util.DownloadUtil;
import ir.elviro.rozbarg.util.ShareUtil;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class LessonViewItem extends FrameLayout {

    /**
     * Always set to this in initView; the state methods read colours through v.getContext().
     */
    public View v;

    public TextView stateLine;
    public TextViewEx name;
    public TextViewEx radif;
    public TextViewEx time;
    public AppCompatImageView note;
    public AppCompatImageView fav;
    public AppCompatImageView play;
    public AppCompatImageView download;
    public AppCompatImageView share;
    public AppCompatImageView itemType;
    public AppCompatImageView topCircle;
    public AppCompatImageView back;

    /**
     * Set only by setData and used by every click handler and by changeFavIcon and changeNoteIcon,
     * so setData must run before any of them.
     */
    ParentActivity mActivity;

    Context context;

    /**
     * Current note query and its observer; changeNoteIcon removes this observer before subscribing
     * a new one.
     */
    LiveData<List<Note>> noteData;
    Observer<List<Note>> noteObserver;
    /**
     * Current favourite query and its observer, swapped the same way by changeFavIcon.
     */
    LiveData<List<Fav>> favData;
    Observer<List<Fav>> favObserver;

    public LessonViewItem(@NonNull Context context) {
        this(context, null);
        this.context = context;
    }

    public LessonViewItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * All constructors end here, so initView runs once and the public view fields are filled
     * before setData can be called.
     */
    public LessonViewItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    /**
     * Inflates the row layout into this view and finds every child. setData and the state methods
     * dereference these fields without null checks, so every id must exist in the layout.
     */
    public void initView() {
        inflate(context, R.layout.row_channel_detail_lesson_item, this);
        v = this;

        stateLine = v.findViewById(R.id.state_line);
        name = v.findViewById(R.id.name);
        radif = v.findViewById(R.id.radif);
        time = v.findViewById(R.id.time);
        play = v.findViewById(R.id.play);
        fav = v.findViewById(R.id.fav);
        note = v.findViewById(R.id.note);
        download = v.findViewById(R.id.download);
        share = v.findViewById(R.id.share);
        itemType = v.findViewById(R.id.file_type);
        topCircle = v.findViewById(R.id.state_img);
        back = v.findViewById(R.id.back);
    }

    /**
     * Each attachment gets its teacher title and parent thumbnail, so the items handed to the
     * player carry that context. Needs non-null items and childItem.getTeacher().
     */
    public void setData(ParentActivity mActivity, ChannelLessonItem mItem, ArrayList<AttachmentItem> items, ChannelParentItem parentItem, ChannelChildItem childItem, int pos) {

        for (AttachmentItem i : items) {
            i.setTeacher(childItem.getTeacher().getTitle());
            i.setParentImage(parentItem.getThumb());
        }
        this.mActivity = mActivity;

        // A row counts as the playing one when the player's current item has the same attachment
        // id, compared without regard to case. That row's play button is handed to the activity as
        // playView.
        if (mActivity.getPlayer() != null && mActivity.getPlayer().getCurrentItem() != null && mActivity.getPlayer().getCurrentItem().getId().equalsIgnoreCase(mItem.getAttachment().getId())) {
            if (mActivity.getPlayer().isPlaying()) {
                play.setImageResource(R.drawable.ic_pause);
            } else {
                play.setImageResource(R.drawable.ic_play);
            }
            mActivity.playView = play;
        } else {
            play.setImageResource(R.drawable.ic_play);
        }

        // Shows the completed-download icon when the attachment's file already exists locally.
        if (DownloadUtil.fileExist(mItem.getAttachment())) {
            download.setImageResource(R.drawable.ic_downloads_complete);
        } else {
            download.setImageResource(R.drawable.ic_downloads);
        }

        name.setText(mItem.getName());
        // String.format uses the default locale, so the digit is rendered in that locale's
        // numerals.
        radif.setText(String.format("%d", (1)));
        time.setText(mItem.getTime());

        download.setOnClickListener(v -> {
            DownloadUtil.downloadFile(mActivity, mItem.getAttachment());
        });

        // The button is disabled for three seconds on each tap, which blocks a double tap from
        // starting or toggling playback twice. Audio toggles pause or play when this attachment is
        // already the player's item. Otherwise it starts the whole items list at pos, but only
        // while G.canClickPodcasts is true. Video posts a SingleItemComplete event, reports the
        // listen in the background and opens the video player. Any other file type only goes
        // through the disable and re-enable.
        play.setOnClickListener(v -> {

            play.setEnabled(false);

            if (mItem.getAttachment().getFileType() == AttachmentItem.AttachmentType.audio) {
                if (mActivity.getPlayer() != null && mActivity.getPlayer().getCurrentItem() != null && mActivity.getPlayer().getCurrentItem().getId().equalsIgnoreCase(mItem.getAttachment().getId())) {
                    if (mActivity.getPlayer().isPlaying()) {
                        mActivity.getPlayer().pauseMedia();
                    } else {
                        mActivity.showToast(mActivity.getString(R.string.wait));
                        mActivity.getPlayer().playMedia();
                    }
                } else if (G.canClickPodcasts) {
                    // pos is the index in items where playback starts, so it must be valid for the
                    // list passed to setData.
                    mActivity.playSoundFile(items, pos);
                }
                // Set after both audio branches, so the activity's playView points at this row's
                // button even when only pause or resume was used.
                mActivity.playView = play;
            } else if (mItem.getAttachment().getFileType() == AttachmentItem.AttachmentType.video) {
                SingleItemComplete singleItemComplete = new SingleItemComplete(mItem.getAttachment());
                EventBus.getDefault().post(singleItemComplete);
                UiUtils.callOnBackground(
                        WebService.getInstance(mActivity).sendPodcastListen(mItem.getID()));
                mActivity.playVideoFile(mItem.getAttachment());
            }
            // postDelayed runs on the view's UI thread, so re-enabling the button after 3000 ms
            // needs no thread switch.
            play.postDelayed(() -> {
                play.setEnabled(true);
            }, 3000);
        });

        // The folder list is read once. The observer is attached with observeForever and removes
        // itself on its first callback, so it acts as a single query. If at least one favourite
        // folder exists, the folder chooser is shown. Otherwise the create-folder sheet opens, and
        // when it returns a Fav, a new favourite is stored under that folder.
        fav.setOnClickListener(v -> {
            if (mItem != null) {
                LiveData<List<Fav>> listData = Database.getInstance(mActivity).DaoAccess().getFavFoldersFromType(ExtraItemType.Safir.value);
                listData.observeForever(new Observer<List<Fav>>() {
                    @Override
                    public void onChanged(List<Fav> result) {
                        // Removing the observer first stops later folder changes from opening the
                        // sheet again.
                        listData.removeObserver(this);

                        if (result.size() > 0) {
                            DialogHelper.showSelectFavFolderBottomSheet(mActivity, mItem, (o) -> {
                                UiUtils.hideKeyboard(mActivity);
                                changeFavIcon(mItem);

                            }, ExtraItemType.Safir);

                        } else {
                            DialogHelper.showAddFavFolderBottomSheet(mActivity, (o) -> {
                                if (o instanceof Fav) {

                                    // The new favourite stores the whole lesson as JSON, with
                                    // status 1, the current time and the chosen folder's id as
                                    // parent.
                                    Fav f = new Fav();
                                    f.setData(new Gson().toJson(mItem));
                                    f.setResID(mItem.getId());
                                    f.setStatus(1);
                                    f.setLastUpdate(Calendar.getInstance().getTime());
                                    f.setParentID(((Fav) o).getID());

                                    // The insert runs on a one-off background thread. shutdown
                                    // lets the submitted task finish and then ends the thread, and
                                    // the icon refresh is posted back to the UI thread.
                                    ExecutorService executor = Executors.newSingleThreadExecutor();
                                    executor.submit(() -> {
                                        Database.getInstance(mActivity).DaoAccess().insertFav(f);
                                        mActivity.runOnUiThread(() -> {
                                            UiUtils.hideKeyboard(mActivity);
                                            changeFavIcon(mItem);
                                        });
                                    });
                                    executor.shutdown();
                                } else {
                                    UiUtils.hideKeyboard(mActivity);
                                }
                                // Each changeFavIcon call swaps in a fresh observer, so calling it
                                // here and again after the insert still leaves only one
                                // subscription.
                                changeFavIcon(mItem);

                            }, ExtraItemType.Safir);
                        }
                    }
                });

            }
        });

        // Like the favourite handler, this reads existing notes once. The first match, or null if
        // none, goes to the note sheet, which edits that note or creates a new one.
        note.setOnClickListener(v -> {

            if (mItem != null) {
                LiveData<List<Note>> listData = Database.getInstance(mActivity).DaoAccess().noteExist(mItem.getId(), ExtraItemType.Safir.value);
                listData.observeForever(new Observer<List<Note>>() {
                    @Override
                    public void onChanged(List<Note> result) {
                        listData.removeObserver(this);
                        Note note = null;

                        if (result != null && result.size() > 0)
                            note = result.get(0);

                        DialogHelper.showAddUpdateNoteBottomSheet(mActivity, mItem, ExtraItemType.Safir, note, (o) -> {
                            UiUtils.hideKeyboard(mActivity);
                            changeNoteIcon(mItem);

                        });
                    }
                });
            }
        });

        // The image share builds text from the share_podcast string, the file type name, the
        // lesson name and the teacher title. Any exception, such as a null attachment or teacher,
        // falls back to a text-only share that sends the lesson id instead of the thumbnail.
        share.setOnClickListener(v -> {
            try {
                ShareUtil.shareWhitImage(mActivity,
                        mActivity.getString(R.string.share_podcast) + "\n"
                                + mItem.getAttachment().getFileType().getName() + " " + mItem.getName() + "\n"
                                + childItem.getTeacher().getTitle(),
                        mItem.getWebLink(),
                        parentItem.getThumb());
            } catch (Exception e) {
                ShareUtil.shareContent(mActivity,
                        mActivity.getString(R.string.share_podcast) + "\n" + mItem.getName(),
                        mItem.getWebLink(), mItem.getId());
            }
        });

        // Subscribes both icons now, so they reflect stored favourites and notes as soon as the
        // row is bound.
        changeFavIcon(mItem);
        changeNoteIcon(mItem);
        // Only video and audio set a file-type icon; other types keep whatever the layout shows.
        if (mItem.getAttachment() != null) {
            if (mItem.getAttachment().getFileType() == AttachmentItem.AttachmentType.video) {
                itemType.setImageResource(R.drawable.ic_file_video);
            } else if (mItem.getAttachment().getFileType() == AttachmentItem.AttachmentType.audio) {
                itemType.setImageResource(R.drawable.ic_file_audio);
            }
        }

        // The playing row gets setItemIsCurrent; every other row, read or not, gets
        // setItemComplete.
        if (mActivity.getPlayer() != null && mActivity.getPlayer().getCurrentItem() != null && mActivity.getPlayer().getCurrentItem().getId().equalsIgnoreCase(mItem.getAttachment().getId())) {
            setItemIsCurrent();
        } else if (mItem.isRead()) {
            setItemComplete();
        } else {
            setItemComplete();
        }
    }

    /**
     * Primary-coloured line and filled circle, dark accent action icons, and a white play icon on
     * a primary background. Tints only apply from Lollipop on; older versions change just the
     * line, circle and text colours. Play, note, favourite and share are enabled, and download is
     * left as it is.
     */
    public void setItemComplete() {
        stateLine.setBackgroundColor(v.getContext().getResources().getColor(R.color.colorPrimary));
        topCircle.setImageResource(R.drawable.bg_circle_primery);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fav.setImageTintList(ColorStateList.valueOf(v.getContext().getResources().getColor(R.color.colorAccentDark)));
            note.setImageTintList(ColorStateList.valueOf(v.getContext().getResources().getColor(R.color.colorAccentDark)));
            share.setImageTintList(ColorStateList.valueOf(v.getContext().getResources().getColor(R.color.colorAccentDark)));
            download.setImageTintList(ColorStateList.valueOf(v.getContext().getResources().getColor(R.color.colorAccentDark)));
            play.setImageTintList(ColorStateList.valueOf(v.getContext().getResources().getColor(R.color.white)));
            play.setBackgroundTintList(ColorStateList.valueOf(v.getContext().getResources().getColor(R.color.colorPrimary)));
            itemType.setImageTintList(ColorStateList.valueOf(v.getContext().getResources().getColor(R.color.colorPrimary)));
            topCircle.setImageTintList(ColorStateList.valueOf(v.getContext().getResources().getColor(R.color.colorPrimary)));
            back.setBackgroundTintList(ColorStateList.valueOf(v.getContext().getResources().getColor(R.color.safir_item_desc_back)));
        }

        name.setTextColor(v.getContext().getResources().getColor(R.color.safir_item_desc_text));
        radif.setTextColor(v.getContext().getResources().getColor(R.color.safir_item_desc_text));
        time.setTextColor(v.getContext().getResources().getColor(R.color.safir_item_desc_text));

        play.setEnabled(true);
        note.setEnabled(true);
        fav.setEnabled(true);
        share.setEnabled(true);
    }

    /**
     * setItemNotCurrent runs first because it sets the circle image; the lock icon has to come
     * after it to replace that image.
     */
    public void setItemLocked() {
        setItemNotCurrent();
        topCircle.setImageResource(R.drawable.ic_lock);
        play.setEnabled(false);
        note.setEnabled(false);
        fav.setEnabled(false);
        share.setEnabled(false);
    }

    /**
     * Reverses the complete look: white action icons and text on a primary background, with a
     * white play button holding a primary icon. It enables the same four buttons as
     * setItemComplete.
     */
    public void setItemIsCurrent() {
        stateLine.setBackgroundColor(v.getContext().getResources().getColor(R.color.colorPrimary));
        topCircle.setImageResource(R.drawable.bg_circle_primery_stroke);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fav.setImageTintList(ColorStateList.valueOf(v.getContext().getResources().getColor(R.color.white)));
            note.setImageTintList(ColorStateList.valueOf(v.getContext().getResources().getColor(R.color.white)));
            share.setImageTintList(ColorStateList.valueOf(v.getContext().getResources().getColor(R.color.white)));
            download.setImageTintList(ColorStateList.valueOf(v.getContext().getResources().getColor(R.color.white)));
            play.setImageTintList(ColorStateList.valueOf(v.getContext().getResources().getColor(R.color.colorPrimary)));
            play.setBackgroundTintList(ColorStateList.valueOf(v.getContext().getResources().getColor(R.color.white)));
            itemType.setImageTintList(ColorStateList.valueOf(v.getContext().getResources().getColor(R.color.colorPrimary)));
            topCircle.setImageTintList(ColorStateList.valueOf(v.getContext().getResources().getColor(R.color.colorPrimary)));
            back.setBackgroundTintList(ColorStateList.valueOf(v.getContext().getResources().getColor(R.color.colorPrimary)));
        }

        name.setTextColor(v.getContext().getResources().getColor(R.color.white));
        time.setTextColor(v.getContext().getResources().getColor(R.color.white));
        radif.setTextColor(v.getContext().getResources().getColor(R.color.colorPrimary));

        play.setEnabled(true);
        note.setEnabled(true);
        fav.setEnabled(true);
        share.setEnabled(true);
    }

    /**
     * Greys out the line, circle and icons and disables play, note, favourite and share. Download
     * keeps its click handler and stays usable.
     */
    public void setItemNotCurrent() {
        stateLine.setBackgroundColor(v.getContext().getResources().getColor(R.color.safir_item_disable));
        topCircle.setImageResource(R.drawable.bg_circle_primery_stroke);

        play.setEnabled(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fav.setImageTintList(ColorStateList.valueOf(v.getContext().getResources().getColor(R.color.safir_item_disable)));
            note.setImageTintList(ColorStateList.valueOf(v.getContext().getResources().getColor(R.color.safir_item_disable)));
            share.setImageTintList(ColorStateList.valueOf(v.getContext().getResources().getColor(R.color.safir_item_disable)));
            download.setImageTintList(ColorStateList.valueOf(v.getContext().getResources().getColor(R.color.safir_item_desc_text)));
            play.setImageTintList(ColorStateList.valueOf(v.getContext().getResources().getColor(R.color.white)));
            play.setBackgroundTintList(ColorStateList.valueOf(v.getContext().getResources().getColor(R.color.safir_item_disable)));
            topCircle.setImageTintList(ColorStateList.valueOf(v.getContext().getResources().getColor(R.color.safir_item_disable)));
            itemType.setImageTintList(ColorStateList.valueOf(v.getContext().getResources().getColor(R.color.safir_item_desc_text)));
            back.setBackgroundTintList(ColorStateList.valueOf(v.getContext().getResources().getColor(R.color.safir_item_desc_back)));
        }

        name.setTextColor(v.getContext().getResources().getColor(R.color.safir_item_desc_text));
        radif.setTextColor(v.getContext().getResources().getColor(R.color.safir_item_desc_text));
        time.setTextColor(v.getContext().getResources().getColor(R.color.safir_item_desc_text));
        play.setEnabled(false);
        note.setEnabled(false);
        fav.setEnabled(false);
        share.setEnabled(false);
    }

    /**
     * The icon flips only when the stored state differs from the tag. For example, with tag "0"
     * and one note returned, it animates or swaps to the filled icon and sets the tag to "1",
     * while a repeat callback with one note changes nothing. The view must carry a tag; a tag
     * other than "0" or "1" never changes. With a TransitionDrawable, filling animates over 500
     * ms, and clearing uses resetTransition, which jumps back at once.
     */
    private void changeNoteIcon(ChannelLessonItem item) {
        if (item != null) {
            Observer<List<Note>> o = new Observer<List<Note>>() {
                @Override
                public void onChanged(List<Note> result) {
                    Drawable d = note.getDrawable();
                    if (result != null && result.size() > 0) {
                        if (note.getTag().toString().equalsIgnoreCase("0")) {
                            if (d instanceof TransitionDrawable) {
                                ((TransitionDrawable) d).startTransition(500);
                            } else {
                                note.setImageResource(R.drawable.ic_note_fill_accent);
                            }
                            note.setTag("1");
                        }
                    } else {
                        if (note.getTag().toString().equalsIgnoreCase("1")) {
                            if (d instanceof TransitionDrawable) {
                                ((TransitionDrawable) d).resetTransition();
                            } else {
                                note.setImageResource(R.drawable.ic_note_accent);
                            }
                            note.setTag("0");
                        }
                    }
                }
            };

            // Observes with no owner, so it keeps firing after setData returns and updates the
            // icon on every note change, until the next call replaces it.
            if (noteData != null)
                noteData.removeObserver(noteObserver);
            noteObserver = o;
            noteData = Database.getInstance(mActivity).DaoAccess().noteExist(item.getId(), ExtraItemType.Safir.value);
            noteData.observeForever(o);
        }
    }

    /**
     * Same tag-driven flip as changeNoteIcon, but for favourites. With a TransitionDrawable,
     * clearing uses reverseTransition, so both directions animate over 500 ms.
     */
    private void changeFavIcon(ChannelLessonItem item) {
        if (item != null) {
            Observer<List<Fav>> o = new Observer<List<Fav>>() {
                @Override
                public void onChanged(List<Fav> result) {
                    Drawable d = fav.getDrawable();

                    if (result != null && result.size() > 0) {
                        if (fav.getTag().toString().equalsIgnoreCase("0")) {

                            if (d instanceof TransitionDrawable) {
                                ((TransitionDrawable) d).startTransition(500);
                            } else {
                                fav.setImageResource(R.drawable.ic_fav_fill);
                            }
                            fav.setTag("1");
                        }
                    } else {
                        if (fav.getTag().toString().equalsIgnoreCase("1")) {
                            if (d instanceof TransitionDrawable) {
                                ((TransitionDrawable) d).reverseTransition(500);
                            } else {
                                fav.setImageResource(R.drawable.ic_fav);
                            }
                            fav.setTag("0");
                        }
                    }
                }
            };

            // Observes favExist with no owner, so the icon follows later inserts and deletes until
            // the next call replaces it.
            if (favData != null)
                favData.removeObserver(favObserver);
            favObserver = o;
            favData = Database.getInstance(mActivity).DaoAccess().favExist(item.getId(), ExtraItemType.Safir.value);
            favData.observeForever(o);
        }
    }

    /**
     * A TextView only scrolls as a marquee while selected, so this starts the scroll when the
     * name's ellipsize is set to marquee.
     */
    public void setNameMarquee() {
        name.setSelected(true);
    }
}
