/*
 * Holds typed references to the views of the row_attachment_file layout: a LinearLayout root with
 * a LinearLayout back, a ButtonEx download, an ImageView img and a TextViewEx title. Both inflate
 * overloads end in bind, which looks up each child by ID and throws a NullPointerException naming
 * the first one it cannot find, so a returned binding has all four fields set.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.ButtonEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class RowAttachmentFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ButtonEx download;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextViewEx title;

  private RowAttachmentFileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull ButtonEx download, @NonNull ImageView img, @NonNull TextViewEx title) {
    this.rootView = rootView;
    this.back = back;
    this.download = download;
    this.img = img;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAttachmentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAttachmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but the inflater is
    // always told not to attach; attaching happens through addView instead. When attachToParent is
    // true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.row_attachment_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAttachmentFileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching. So when a break leaves the labeled
    // block, id still holds the ID that was not found, and the message below can name it.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.download;
      ButtonEx download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewEx title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowAttachmentFileBinding((LinearLayout) rootView, back, download, img, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
