/*
 * Binds the row_safir_item layout, a RecyclerView list and two bold text views, more and title,
 * under a RelativeLayout top view. inflate creates the tree, and bind resolves the three children
 * in that order. bind throws with the resource name of the first child that is missing.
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

public final class RowSafirItemBinding implements ViewBinding {
  /**
   * This is android.widget.RelativeLayout, not the com.rey.material class used as the root type in
   * other bindings of this package. The cast in bind therefore needs the layout's top view to be
   * this platform class or a subclass of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextViewBoldEx more;

  @NonNull
  public final TextViewBoldEx title;

  private RowSafirItemBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView list,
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
  public static RowSafirItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSafirItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_safir_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSafirItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing.
    int id;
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

      // The list gets no adapter or layout manager here; callers set those after binding.
      return new RowSafirItemBinding((RelativeLayout) rootView, list, more, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
