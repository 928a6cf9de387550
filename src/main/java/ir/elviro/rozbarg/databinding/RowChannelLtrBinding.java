/*
 * Binds the row_channel_ltr layout to an object with typed fields for seven views found under its
 * android.widget FrameLayout root. inflate builds the view tree and hands it to bind. bind checks
 * each child by id in field-name order and throws an error naming the first one absent; otherwise
 * it builds the holder, whose fields stay fixed.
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

public final class RowChannelLtrBinding implements ViewBinding {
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
   * Despite its name, this is a CardView looked up by R.id.root under the outer FrameLayout, not
   * the view getRoot returns.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final TextViewEx title;

  @NonNull
  public final TextViewEx viewCount;

  /**
   * Private, so only bind creates instances, after all seven lookups have returned non-null views.
   */
  private RowChannelLtrBinding(@NonNull FrameLayout rootView, @NonNull TextViewEx admin,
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
  public static RowChannelLtrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChannelLtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated row. Attaching is done by hand
    // below, when requested.
    View root = inflater.inflate(R.layout.row_channel_ltr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChannelLtrBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Any failed lookup breaks out with id naming it. For example, if img and root were both
    // missing, only img would be reported, because it is checked first.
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

      // The cast needs the layout's top element to be a FrameLayout; otherwise ClassCastException
      // is thrown after the lookups pass.
      return new RowChannelLtrBinding((FrameLayout) rootView, admin, desc, fileCount, img, root,
          title, viewCount);
    }
    // Reached only via break. The resource name, in the form package:id/entry, identifies the
    // absent view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
