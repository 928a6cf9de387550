/*
 * Binds the list layout by finding its RecyclerView child by id and exposing it, together with the
 * root, as fields. Inflation goes through bind as it does for the other rows, and a missing list
 * child is reported by its resource name.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;

public final class RowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Same object as the one getRoot returns, kept under a second name.
   */
  @NonNull
  public final LinearLayoutCompat root;

  private RowListBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView list,
      @NonNull LinearLayoutCompat root) {
    this.rootView = rootView;
    this.list = list;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root needs no id lookup because it is the view passed in. The cast throws
      // ClassCastException if that view is not a LinearLayoutCompat, and this happens only after
      // the list lookup succeeded.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      return new RowListBinding((LinearLayoutCompat) rootView, list, root);
    }
    // Reached only through the break, so id is R.id.list here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
