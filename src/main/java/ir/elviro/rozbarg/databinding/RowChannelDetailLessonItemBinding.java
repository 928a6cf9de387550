/*
 * Binds the row_channel_detail_lesson_item layout to an object holding typed references to its
 * fourteen child views and its root, a RelativeLayout from the com.rey.material library. Either
 * inflate overload inflates the layout and passes the root to bind. bind checks each child by id
 * in a fixed order and constructs the holder only when all of them are present; otherwise it
 * throws an error naming the first absent id. Callers use the public fields, which are fixed once
 * built.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.RelativeLayout;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class RowChannelDetailLessonItemBinding implements ViewBinding {
  /**
   * Typed as com.rey.material's RelativeLayout, not android.widget's, so getRoot exposes that
   * class and the cast in bind requires it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView download;

  @NonNull
  public final AppCompatImageView fav;

  @NonNull
  public final AppCompatImageView fileType;

  @NonNull
  public final LinearLayoutCompat leftLinear;

  @NonNull
  public final TextViewBoldEx name;

  @NonNull
  public final AppCompatImageView note;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final TextViewEx radif;

  @NonNull
  public final LinearLayoutCompat rightLinear;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final AppCompatImageView stateImg;

  /**
   * Unlike the exam row binding, this state line is an AppCompatTextView, so the layout must
   * declare that type for the typed lookup to match.
   */
  @NonNull
  public final AppCompatTextView stateLine;

  @NonNull
  public final TextViewEx time;

  /**
   * Private, so the only way in is bind, which has already checked that none of the fourteen views
   * is null.
   */
  private RowChannelDetailLessonItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView download,
      @NonNull AppCompatImageView fav, @NonNull AppCompatImageView fileType,
      @NonNull LinearLayoutCompat leftLinear, @NonNull TextViewBoldEx name,
      @NonNull AppCompatImageView note, @NonNull AppCompatImageView play,
      @NonNull TextViewEx radif, @NonNull LinearLayoutCompat rightLinear,
      @NonNull AppCompatImageView share, @NonNull AppCompatImageView stateImg,
      @NonNull AppCompatTextView stateLine, @NonNull TextViewEx time) {
    this.rootView = rootView;
    this.back = back;
    this.download = download;
    this.fav = fav;
    this.fileType = fileType;
    this.leftLinear = leftLinear;
    this.name = name;
    this.note = note;
    this.play = play;
    this.radif = radif;
    this.rightLinear = rightLinear;
    this.share = share;
    this.stateImg = stateImg;
    this.stateLine = stateLine;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChannelDetailLessonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent: no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChannelDetailLessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the row itself. Attaching is done
    // separately below, and bind always receives the row root rather than the parent.
    View root = inflater.inflate(R.layout.row_channel_detail_lesson_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChannelDetailLessonItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The first null lookup breaks out with id set to that view's id, and later views are not
    // checked. For example, if download and time were both missing, the error would name only
    // download, because download is the second of the fourteen lookups and time is the last.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.download;
      AppCompatImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.fav;
      AppCompatImageView fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.file_type;
      AppCompatImageView fileType = ViewBindings.findChildViewById(rootView, id);
      if (fileType == null) {
        break missingId;
      }

      id = R.id.left_linear;
      LinearLayoutCompat leftLinear = ViewBindings.findChildViewById(rootView, id);
      if (leftLinear == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewBoldEx name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      id = R.id.radif;
      TextViewEx radif = ViewBindings.findChildViewById(rootView, id);
      if (radif == null) {
        break missingId;
      }

      id = R.id.right_linear;
      LinearLayoutCompat rightLinear = ViewBindings.findChildViewById(rootView, id);
      if (rightLinear == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.state_img;
      AppCompatImageView stateImg = ViewBindings.findChildViewById(rootView, id);
      if (stateImg == null) {
        break missingId;
      }

      id = R.id.state_line;
      AppCompatTextView stateLine = ViewBindings.findChildViewById(rootView, id);
      if (stateLine == null) {
        break missingId;
      }

      id = R.id.time;
      TextViewEx time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be com.rey.material's RelativeLayout. A
      // plain android.widget.RelativeLayout would throw ClassCastException here, after all the
      // child lookups have passed.
      return new RowChannelDetailLessonItemBinding((RelativeLayout) rootView, back, download, fav,
          fileType, leftLinear, name, note, play, radif, rightLinear, share, stateImg, stateLine,
          time);
    }
    // Only reached via break. The resource name, in the form package:id/entry, makes the message
    // point at the exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
