/*
 * Binds the row_channel_mid layout to an object holding typed references to seven views under its
 * FrameLayout root, with the same field set as the row_channel_ltr binding. inflate creates the
 * tree and hands it to bind. bind checks each child by id in field-name order and either
 * constructs the holder or throws an error naming the first absent id.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class RowChannelMidBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextViewEx admin;

  @NonNull
  public final TextViewEx desc;

  @NonNull
  public final TextViewEx fileCount;

  @NonNull
  public final AppCompatImageView img;

  /**
   * A CardView looked up by R.id.root beneath the outer FrameLayout; it is a different view from
   * the one getRoot returns.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final TextViewEx title;

  @NonNull
  public final TextViewEx viewCount;

  /**
   * Private, so instances exist only after bind has found every one of the seven children.
   */
  private RowChannelMidBinding(@NonNull FrameLayout rootView, @NonNull TextViewEx admin,
      @NonNull TextViewEx desc, @NonNull TextViewEx fileCount, @NonNull AppCompatImageView img,
      @NonNull CardView root, @NonNull TextViewEx title, @NonNull TextViewEx viewCount) {
    this.rootView = rootView;
    this.admin = admin;
    this.desc = desc;
    this.fileCount = fileCount;
    this.img = img;
    this.root = root;
    this.title = title;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChannelMidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no parent layout params are applied and the row is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChannelMidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only gives the inflater layout params for the root. Because attachToRoot
    // is false, the row itself is returned, and the optional attach happens below.
    View root = inflater.inflate(R.layout.row_channel_mid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChannelMidBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The first missing child breaks out with id still holding its id, and the remaining children
    // are skipped. If desc and title were both absent, only desc would appear in the error.
    missingId: {
      id = R.id.admin;
      TextViewEx admin = ViewBindings.findChildViewById(rootView, id);
      if (admin == null) {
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

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.root;
      CardView root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewEx title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_count;
      TextViewEx viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      // The cast requires a FrameLayout at the top of the layout; any other type throws
      // ClassCastException after the lookups succeed.
      return new RowChannelMidBinding((FrameLayout) rootView, admin, desc, fileCount, img, root,
          title, viewCount);
    }
    // Only reached via break. It converts the failed id to its resource name, in the form
    // package:id/entry, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
