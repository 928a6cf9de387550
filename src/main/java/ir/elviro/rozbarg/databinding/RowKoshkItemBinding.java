/*
 * Binds row_koshk_item, a RelativeLayout row with a title, a "more" label and a nested
 * RecyclerView list. inflate produces the tree and defers to bind. bind resolves list, more and
 * title in that order and throws naming the first one it cannot find. The binding only holds the
 * references, so filling the list and handling clicks on more are left to the caller.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;

public final class RowKoshkItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This binding sets no adapter or layout manager on the RecyclerView, so the caller has to
   * configure it.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextViewBoldEx more;

  @NonNull
  public final TextViewBoldEx title;

  private RowKoshkItemBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView list,
      @NonNull TextViewBoldEx more, @NonNull TextViewBoldEx title) {
    this.rootView = rootView;
    this.list = list;
    this.more = more;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowKoshkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowKoshkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the row, so what bind receives is always the row root, never
    // parent.
    View root = inflater.inflate(R.layout.row_koshk_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowKoshkItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so the exception names list, more or title, whichever is
    // the first missing.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.more;
      TextViewBoldEx more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewBoldEx title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the root is not an
      // android.widget.RelativeLayout.
      return new RowKoshkItemBinding((RelativeLayout) rootView, list, more, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
