/*
 * Binds the dialog_download layout, a card holding desc, download and reset text views, to typed
 * fields. inflate builds the tree and calls bind. bind checks the three ids in that order and
 * throws NullPointerException naming the first one missing. Otherwise it casts the root to
 * CardView and stores it both as rootView and as root.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewEx desc;

  @NonNull
  public final TextViewEx download;

  @NonNull
  public final TextViewEx reset;

  @NonNull
  public final CardView root;

  /**
   * Private, so only bind builds instances, after all three lookups have succeeded.
   */
  private DialogDownloadBinding(@NonNull CardView rootView, @NonNull TextViewEx desc,
      @NonNull TextViewEx download, @NonNull TextViewEx reset, @NonNull CardView root) {
    this.rootView = rootView;
    this.desc = desc;
    this.download = download;
    this.reset = reset;
    this.root = root;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params.
    // Attaching is done below and only on request, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.desc;
      TextViewEx desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.download;
      TextViewEx download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.reset;
      TextViewEx reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a missing child is reported before a wrong root
      // type raises ClassCastException.
      CardView root = (CardView) rootView;

      return new DialogDownloadBinding((CardView) rootView, desc, download, reset, root);
    }
    // id still holds the lookup that failed. If desc is found but download is not, the message
    // names download.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
