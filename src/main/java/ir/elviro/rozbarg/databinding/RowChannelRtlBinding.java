/*
 * Holds typed references to the seven child views of one inflated channel row whose root is a
 * FrameLayout, so callers can fill the row without repeated lookups. Both inflate methods build
 * the row layout and then hand it to bind; callers that already have the inflated view call bind
 * directly. bind looks up each required child by ID and throws as soon as one is absent, so any
 * instance that gets constructed holds only non-null references.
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

public final class RowChannelRtlBinding implements ViewBinding {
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

  @NonNull
  public final CardView root;

  @NonNull
  public final TextViewEx title;

  @NonNull
  public final TextViewEx viewCount;

  private RowChannelRtlBinding(@NonNull FrameLayout rootView, @NonNull TextViewEx admin,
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
  public static RowChannelRtlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChannelRtlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attaching
    // happens by hand below. When attachToParent is true the parent must not be null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.row_channel_rtl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChannelRtlBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress so that after a break the error names the view that
    // was missing. For example, if admin and desc resolve but file_count does not, the message
    // reports the file_count resource name.
    int id;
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

      // The cast throws ClassCastException if the bound view is not a FrameLayout, even after
      // every child lookup has succeeded.
      return new RowChannelRtlBinding((FrameLayout) rootView, admin, desc, fileCount, img, root,
          title, viewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
