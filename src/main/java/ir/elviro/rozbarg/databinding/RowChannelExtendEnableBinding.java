/*
 * Binds the row_channel_extend_enable layout, whose root is a com.rey.material FrameLayout, to an
 * object with typed fields for its views. Inflating and binding go through the same path: inflate
 * creates the view tree, and bind looks up ten children by id in field-name order, throwing on the
 * first one that is absent. The root field is not a child lookup; it is the root view itself, so
 * this binding exposes the same object through both root and getRoot().
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.FrameLayout;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class RowChannelExtendEnableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextViewEx admin;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final LinearLayoutCompat backView;

  @NonNull
  public final TextViewEx desc;

  @NonNull
  public final TextViewEx fileCount;

  /**
   * Like topView, this is typed as com.rey.material's FrameLayout, so the layout must use that
   * class for the lookup to succeed.
   */
  @NonNull
  public final FrameLayout foregroundArrow;

  @NonNull
  public final AppCompatImageView img;

  /**
   * The same object as rootView and getRoot(). bind fills it by casting the root rather than by
   * looking it up by id.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextViewEx title;

  @NonNull
  public final FrameLayout topView;

  @NonNull
  public final TextViewEx viewCount;

  /**
   * Private, so instances come only from bind, where every argument has been found or derived from
   * the root.
   */
  private RowChannelExtendEnableBinding(@NonNull FrameLayout rootView,
      @NonNull TextViewEx admin, @NonNull AppCompatImageView arrow,
      @NonNull LinearLayoutCompat backView, @NonNull TextViewEx desc,
      @NonNull TextViewEx fileCount, @NonNull FrameLayout foregroundArrow,
      @NonNull AppCompatImageView img, @NonNull FrameLayout root, @NonNull TextViewEx title,
      @NonNull FrameLayout topView, @NonNull TextViewEx viewCount) {
    this.rootView = rootView;
    this.admin = admin;
    this.arrow = arrow;
    this.backView = backView;
    this.desc = desc;
    this.fileCount = fileCount;
    this.foregroundArrow = foregroundArrow;
    this.img = img;
    this.root = root;
    this.title = title;
    this.topView = topView;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChannelExtendEnableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChannelExtendEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root against it, while attachToRoot false
    // keeps the returned view as the row. Attaching happens afterwards, only when it is requested.
    View root = inflater.inflate(R.layout.row_channel_extend_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChannelExtendEnableBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // A failed lookup breaks out with id naming it, and a full pass returns from inside the block.
    // Lookups run in alphabetical field order, so if both desc and title were missing, only desc
    // would be reported.
    missingId: {
      id = R.id.admin;
      TextViewEx admin = ViewBindings.findChildViewById(rootView, id);
      if (admin == null) {
        break missingId;
      }

      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.back_view;
      LinearLayoutCompat backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.desc;
      TextViewEx desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.file_count;
      TextViewEx fileCount = ViewBindings.findChildViewById(rootView, id);
      if (fileCount == null) {
        break missingId;
      }

      id = R.id.foreground_arrow;
      FrameLayout foregroundArrow = ViewBindings.findChildViewById(rootView, id);
      if (foregroundArrow == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root is reused, not found by id, so it can never be the view reported missing. This
      // cast runs after the img lookup, so a non-FrameLayout root throws ClassCastException only
      // once admin through img have all been found.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.title;
      TextViewEx title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_view;
      FrameLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.view_count;
      TextViewEx viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      // This casts the same root object again, so the rootView and root fields refer to one
      // instance.
      return new RowChannelExtendEnableBinding((FrameLayout) rootView, admin, arrow, backView, desc,
          fileCount, foregroundArrow, img, root, title, topView, viewCount);
    }
    // Only reached via break. It resolves the failed id to its resource name, in the form
    // package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
