/*
 * Turns the row_channel_detail_exam_item layout into an object holding typed references to its
 * eight child views plus its RelativeLayout root. Both inflate overloads hand the inflated view to
 * bind, which looks up each child by id and then either builds the holder or throws an error
 * naming the first id it could not find. Callers then read the public final fields instead of
 * searching the view tree again, and the references never change after construction.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class RowChannelDetailExamItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView examIcon;

  @NonNull
  public final LinearLayoutCompat leftLinear;

  @NonNull
  public final TextViewBoldEx name;

  @NonNull
  public final TextViewEx radif;

  @NonNull
  public final LinearLayoutCompat rightLinear;

  @NonNull
  public final AppCompatImageView stateImg;

  @NonNull
  public final TextView stateLine;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private RowChannelDetailExamItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView examIcon,
      @NonNull LinearLayoutCompat leftLinear, @NonNull TextViewBoldEx name,
      @NonNull TextViewEx radif, @NonNull LinearLayoutCompat rightLinear,
      @NonNull AppCompatImageView stateImg, @NonNull TextView stateLine) {
    this.rootView = rootView;
    this.back = back;
    this.examIcon = examIcon;
    this.leftLinear = leftLinear;
    this.name = name;
    this.radif = radif;
    this.rightLinear = rightLinear;
    this.stateImg = stateImg;
    this.stateLine = stateLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChannelDetailExamItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChannelDetailExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Because
    // attachToRoot stays false, the returned view is the inflated row itself rather than the
    // parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.row_channel_detail_exam_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChannelDetailExamItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed, while a full run returns from inside the block. Lookups run in
    // field-name order, so if both name and radif were absent, only name would be reported.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.exam_icon;
      AppCompatImageView examIcon = ViewBindings.findChildViewById(rootView, id);
      if (examIcon == null) {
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

      id = R.id.state_img;
      AppCompatImageView stateImg = ViewBindings.findChildViewById(rootView, id);
      if (stateImg == null) {
        break missingId;
      }

      id = R.id.state_line;
      TextView stateLine = ViewBindings.findChildViewById(rootView, id);
      if (stateLine == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout. Any other type throws
      // ClassCastException here instead of the missing-view error.
      return new RowChannelDetailExamItemBinding((RelativeLayout) rootView, back, examIcon,
          leftLinear, name, radif, rightLinear, stateImg, stateLine);
    }
    // Reached only through a break. It turns the failed id back into its resource name, in the
    // form package:id/entry, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
