/*
 * Binds the views of the sound player bottom sheet layout to typed fields. inflate builds the
 * layout's view tree and hands its root to bind. bind looks up each required child by ID, stops at
 * the first one it cannot find and throws with that ID's resource name; otherwise it passes every
 * view to the private constructor. The root is a RelativeLayout exposed both through getRoot and
 * as bottomSheetContainer. The binding only holds references, so its fields point into the one
 * tree given to bind.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.RelativeLayout;
import com.warkiz.widget.IndicatorSeekBar;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

/**
 * All view fields are final and set once in the constructor, so a binding never mixes views from
 * two inflations; to bind a new tree, call bind again on its root.
 */
public final class CvShowSoundPlayerBottomsheetBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object as bottomSheetContainer, because
   * bind casts the root view to fill both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView actions;

  @NonNull
  public final RelativeLayout bottomSheetContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextViewEx currentTime;

  @NonNull
  public final AppCompatImageView download;

  @NonNull
  public final TextViewEx endTime;

  @NonNull
  public final AppCompatImageView fav;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final LinearLayoutCompat linearAction;

  @NonNull
  public final LinearLayoutCompat linearSpeed;

  @NonNull
  public final LinearLayoutCompat list;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final AppCompatImageView note;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final AppCompatImageView prev;

  @NonNull
  public final AppCompatImageView seekBackward;

  @NonNull
  public final AppCompatImageView seekForward;

  @NonNull
  public final IndicatorSeekBar seekbar;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final TextViewBoldEx subtitle;

  @NonNull
  public final AppCompatImageView teacherImg;

  @NonNull
  public final TextViewBoldEx teacherName;

  @NonNull
  public final TextViewBoldEx title;

  /**
   * Private, so a binding can only come from inflate or bind, which check every view before
   * calling it; the arguments arrive in the order the fields are declared.
   */
  private CvShowSoundPlayerBottomsheetBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView actions, @NonNull RelativeLayout bottomSheetContainer,
      @NonNull ImageView close, @NonNull TextViewEx currentTime,
      @NonNull AppCompatImageView download, @NonNull TextViewEx endTime,
      @NonNull AppCompatImageView fav, @NonNull AppCompatImageView img,
      @NonNull LinearLayoutCompat linearAction, @NonNull LinearLayoutCompat linearSpeed,
      @NonNull LinearLayoutCompat list, @NonNull AppCompatImageView next,
      @NonNull AppCompatImageView note, @NonNull AppCompatImageView play,
      @NonNull AppCompatImageView prev, @NonNull AppCompatImageView seekBackward,
      @NonNull AppCompatImageView seekForward, @NonNull IndicatorSeekBar seekbar,
      @NonNull AppCompatImageView share, @NonNull TextViewBoldEx subtitle,
      @NonNull AppCompatImageView teacherImg, @NonNull TextViewBoldEx teacherName,
      @NonNull TextViewBoldEx title) {
    this.rootView = rootView;
    this.actions = actions;
    this.bottomSheetContainer = bottomSheetContainer;
    this.close = close;
    this.currentTime = currentTime;
    this.download = download;
    this.endTime = endTime;
    this.fav = fav;
    this.img = img;
    this.linearAction = linearAction;
    this.linearSpeed = linearSpeed;
    this.list = list;
    this.next = next;
    this.note = note;
    this.play = play;
    this.prev = prev;
    this.seekBackward = seekBackward;
    this.seekForward = seekForward;
    this.seekbar = seekbar;
    this.share = share;
    this.subtitle = subtitle;
    this.teacherImg = teacherImg;
    this.teacherName = teacherName;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a parent and is not attached, so the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static CvShowSoundPlayerBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvShowSoundPlayerBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent; bind needs that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.cv_show_sound_player_bottomsheet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree matches this layout, such as a root the caller inflated itself.
   */
  @NonNull
  public static CvShowSoundPlayerBottomsheetBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; each step assigns it before searching, so after a
    // break it names exactly the view that was missing.
    int id;
    // Labeled block used as a forward jump: every failed lookup breaks out to the error code after
    // the block, and only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.actions;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns a
      // view with that ID or null.
      CardView actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup or null check; a root that is not
      // this RelativeLayout type fails here with ClassCastException.
      RelativeLayout bottomSheetContainer = (RelativeLayout) rootView;

      // Lookups run in this fixed order, so when several IDs are absent the error reports the
      // earliest one; for example, a layout lacking both close and play reports close.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextViewEx currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.download;
      AppCompatImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextViewEx endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.fav;
      AppCompatImageView fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.linear_action;
      LinearLayoutCompat linearAction = ViewBindings.findChildViewById(rootView, id);
      if (linearAction == null) {
        break missingId;
      }

      id = R.id.linear_speed;
      LinearLayoutCompat linearSpeed = ViewBindings.findChildViewById(rootView, id);
      if (linearSpeed == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayoutCompat list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.note;
      AppCompatImageView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.prev;
      AppCompatImageView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.seek_backward;
      AppCompatImageView seekBackward = ViewBindings.findChildViewById(rootView, id);
      if (seekBackward == null) {
        break missingId;
      }

      id = R.id.seek_forward;
      AppCompatImageView seekForward = ViewBindings.findChildViewById(rootView, id);
      if (seekForward == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // The generic lookup is typed by this assignment, so a view with this ID that is not an
      // IndicatorSeekBar fails here with ClassCastException instead of the missing-view error.
      IndicatorSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextViewBoldEx subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.teacher_img;
      AppCompatImageView teacherImg = ViewBindings.findChildViewById(rootView, id);
      if (teacherImg == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextViewBoldEx teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewBoldEx title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; rootView is cast again for the private root field,
      // giving the same object as bottomSheetContainer.
      return new CvShowSoundPlayerBottomsheetBinding((RelativeLayout) rootView, actions,
          bottomSheetContainer, close, currentTime, download, endTime, fav, img, linearAction,
          linearSpeed, list, next, note, play, prev, seekBackward, seekForward, seekbar, share,
          subtitle, teacherImg, teacherName, title);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its package:type/name
    // form, so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown rather than returning null, because the method and every field are
    // declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
