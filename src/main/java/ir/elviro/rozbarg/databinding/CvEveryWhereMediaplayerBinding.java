/*
 * Gives typed access to the views of the cv_every_where_mediaplayer layout: a progress bar and a
 * seek bar, play, seek and close images, time and text labels, and the frames and linear layouts
 * around them. inflate builds the view tree under an optional parent and hands it to bind. bind
 * looks up every child id in a fixed order and constructs the binding only when each one is found.
 * A missing id ends the lookup at once and raises a NullPointerException naming that id, so one
 * failure reports a single id even when several are absent.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.card.CardView;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

/**
 * Holds the fifteen child views of cv_every_where_mediaplayer plus the root. root and getRoot()
 * return the same CardView, the one from ir.elviro.rozbarg.new_ui.widget.card.
 */
public final class CvEveryWhereMediaplayerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A ProgressBar filled from R.id.bar. It is a separate view from seekbar, which has its own id.
   */
  @NonNull
  public final ProgressBar bar;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextViewEx currentTime;

  @NonNull
  public final TextViewEx desc;

  @NonNull
  public final TextViewEx endTime;

  @NonNull
  public final AppCompatImageView extend;

  @NonNull
  public final TextViewEx name;

  @NonNull
  public final LinearLayout nameLinear;

  @NonNull
  public final AppCompatImageView play;

  /**
   * A plain android.widget.FrameLayout, unlike the com.rey.material FrameLayout that other
   * bindings in this package use.
   */
  @NonNull
  public final FrameLayout playFrame;

  @NonNull
  public final LinearLayout playerLinear;

  @NonNull
  public final CardView root;

  @NonNull
  public final AppCompatImageView seekBackward;

  @NonNull
  public final AppCompatImageView seekForward;

  @NonNull
  public final SeekBar seekbar;

  /**
   * Parameters follow the same order as the lookups in bind, with root in the slot it takes there.
   * Adding a view means keeping this order, the field list and the constructor call in step.
   */
  private CvEveryWhereMediaplayerBinding(@NonNull CardView rootView, @NonNull ProgressBar bar,
      @NonNull LinearLayout bottomView, @NonNull AppCompatImageView close,
      @NonNull TextViewEx currentTime, @NonNull TextViewEx desc, @NonNull TextViewEx endTime,
      @NonNull AppCompatImageView extend, @NonNull TextViewEx name,
      @NonNull LinearLayout nameLinear, @NonNull AppCompatImageView play,
      @NonNull FrameLayout playFrame, @NonNull LinearLayout playerLinear, @NonNull CardView root,
      @NonNull AppCompatImageView seekBackward, @NonNull AppCompatImageView seekForward,
      @NonNull SeekBar seekbar) {
    this.rootView = rootView;
    this.bar = bar;
    this.bottomView = bottomView;
    this.close = close;
    this.currentTime = currentTime;
    this.desc = desc;
    this.endTime = endTime;
    this.extend = extend;
    this.name = name;
    this.nameLinear = nameLinear;
    this.play = play;
    this.playFrame = playFrame;
    this.playerLinear = playerLinear;
    this.root = root;
    this.seekBackward = seekBackward;
    this.seekForward = seekForward;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CvEveryWhereMediaplayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root keeps default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvEveryWhereMediaplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent while leaving it
    // detached. Attaching happens only through the addView call below.
    View root = inflater.inflate(R.layout.cv_every_where_mediaplayer, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvEveryWhereMediaplayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are tried from bar through seekbar. If bar through end_time exist but extend is missing,
    // id holds R.id.extend at the break and the remaining eight lookups never run.
    missingId: {
      id = R.id.bar;
      ProgressBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextViewEx currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.desc;
      TextViewEx desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextViewEx endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.extend;
      AppCompatImageView extend = ViewBindings.findChildViewById(rootView, id);
      if (extend == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewEx name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_linear;
      LinearLayout nameLinear = ViewBindings.findChildViewById(rootView, id);
      if (nameLinear == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_frame;
      FrameLayout playFrame = ViewBindings.findChildViewById(rootView, id);
      if (playFrame == null) {
        break missingId;
      }

      id = R.id.player_linear;
      LinearLayout playerLinear = ViewBindings.findChildViewById(rootView, id);
      if (playerLinear == null) {
        break missingId;
      }

      // This cast sits between player_linear and seek_backward. A root that is not this CardView
      // therefore throws ClassCastException only after the first twelve lookups succeed, and
      // before the last three are checked.
      CardView root = (CardView) rootView;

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

      // seekbar is the last id tried. Getting past it means all fifteen lookups returned views.
      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // rootView and root receive the same cast object, which is why the root field and getRoot()
      // agree.
      return new CvEveryWhereMediaplayerBinding((CardView) rootView, bar, bottomView, close,
          currentTime, desc, endTime, extend, name, nameLinear, play, playFrame, playerLinear, root,
          seekBackward, seekForward, seekbar);
    }
    // Only reached through a break. getResourceName turns the id into the package:type/name text
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
