/*
 * Binds the row_channel_collection layout, whose root is a FrameLayout from com.rey.material
 * rather than the platform FrameLayout. The root holds text views for admin, description, file
 * count, view count and title, plus an AppCompatImageView. bind looks up six children by ID and
 * also exposes the root itself as the root field, so root and getRoot return the same view. A
 * missing child ends binding with a NullPointerException naming its ID. The fields are final and
 * set once in the private constructor.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.FrameLayout;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class RowChannelCollectionBinding implements ViewBinding {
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
  public final FrameLayout root;

  @NonNull
  public final TextViewBoldEx title;

  @NonNull
  public final TextViewEx viewCount;

  private RowChannelCollectionBinding(@NonNull FrameLayout rootView, @NonNull TextViewEx admin,
      @NonNull TextViewEx desc, @NonNull TextViewEx fileCount, @NonNull AppCompatImageView img,
      @NonNull FrameLayout root, @NonNull TextViewBoldEx title, @NonNull TextViewEx viewCount) {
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
  public static RowChannelCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChannelCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_channel_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChannelCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is admin, desc, file_count, img, title, view_count; the first null leaves the
    // labeled block with id still holding that child's ID.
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

      // The root cast sits between the img and title lookups. So with a wrong root type and a
      // missing title, the ClassCastException is thrown first and the missing title is never
      // reported.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.title;
      TextViewBoldEx title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_count;
      TextViewEx viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      return new RowChannelCollectionBinding((FrameLayout) rootView, admin, desc, fileCount, img,
          root, title, viewCount);
    }
    // Reached only by a break; it converts the failed ID to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
