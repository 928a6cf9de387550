/*
 * Binds the live card layout by finding thirteen children of a CardView root by id and storing
 * them as typed final fields. The children are text views, image views, a FrameLayout and a
 * LinearLayoutCompat. The constructor is private, so instances come only from the inflate methods
 * or bind, and bind is the one place the layout is checked. If any one id is dropped or renamed in
 * the layout, bind throws and names the first absent id.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.FrameLayout;
import com.rey.material.widget.ImageView;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class RowLivesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewEx detail;

  /**
   * This is the imported com.rey.material ImageView, not android.widget.ImageView, so code
   * assigning or casting this field must use that type.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatImageView left;

  @NonNull
  public final TextViewEx leftTitle;

  /**
   * Likewise the com.rey.material FrameLayout rather than the platform one.
   */
  @NonNull
  public final FrameLayout play;

  @NonNull
  public final TextViewEx producer;

  @NonNull
  public final AppCompatImageView right;

  @NonNull
  public final AppCompatImageView teacherAvatar;

  @NonNull
  public final TextViewBoldEx teacherName;

  @NonNull
  public final TextViewBoldEx title;

  @NonNull
  public final LinearLayoutCompat topBack;

  @NonNull
  public final TextViewEx topTitle;

  @NonNull
  public final TextViewEx viewCount;

  private RowLivesBinding(@NonNull CardView rootView, @NonNull TextViewEx detail,
      @NonNull ImageView image, @NonNull AppCompatImageView left, @NonNull TextViewEx leftTitle,
      @NonNull FrameLayout play, @NonNull TextViewEx producer, @NonNull AppCompatImageView right,
      @NonNull AppCompatImageView teacherAvatar, @NonNull TextViewBoldEx teacherName,
      @NonNull TextViewBoldEx title, @NonNull LinearLayoutCompat topBack,
      @NonNull TextViewEx topTitle, @NonNull TextViewEx viewCount) {
    this.rootView = rootView;
    this.detail = detail;
    this.image = image;
    this.left = left;
    this.leftTitle = leftTitle;
    this.play = play;
    this.producer = producer;
    this.right = right;
    this.teacherAvatar = teacherAvatar;
    this.teacherName = teacherName;
    this.title = title;
    this.topBack = topBack;
    this.topTitle = topTitle;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLivesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build the root's layout_ attributes against
    // and drops them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLivesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate returning the card itself. With true, LayoutInflater would
    // return the parent instead, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.row_lives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLivesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block ends in a return, so the lines after it run only through a break. Lookup order is
    // fixed: if both teacher_avatar and title are absent, id holds teacher_avatar when the break
    // fires, and that name appears in the message.
    missingId: {
      id = R.id.detail;
      TextViewEx detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.image;
      // findChildViewById is generic, so if the view with this id has a different class in the
      // layout, this assignment throws ClassCastException instead of yielding null.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.left;
      AppCompatImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.left_title;
      TextViewEx leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.play;
      FrameLayout play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.producer;
      TextViewEx producer = ViewBindings.findChildViewById(rootView, id);
      if (producer == null) {
        break missingId;
      }

      id = R.id.right;
      AppCompatImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.teacher_avatar;
      AppCompatImageView teacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvatar == null) {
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

      id = R.id.top_back;
      LinearLayoutCompat topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextViewEx topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.view_count;
      TextViewEx viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      // The cast to CardView comes last, after all thirteen lookups. A root of any other type
      // throws ClassCastException here.
      return new RowLivesBinding((CardView) rootView, detail, image, left, leftTitle, play,
          producer, right, teacherAvatar, teacherName, title, topBack, topTitle, viewCount);
    }
    // getResourceName gives the full name in package:id/entry form, for example ending in
    // id/view_count, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
