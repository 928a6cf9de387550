/*
 * Binds the row_title layout, a CardView root with two required TextViewEx children, cat and
 * title. inflate builds the view and passes it to bind, which finds each child by id in order and
 * fails with the missing child's resource name.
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

public final class RowTitleBinding implements ViewBinding {
  private final CardView rootView;

  @NonNull
  public final TextViewEx cat;

  @NonNull
  public final TextViewEx title;

  private RowTitleBinding(CardView rootView, TextViewEx cat, TextViewEx title) {
    this.rootView = rootView;
    this.cat = cat;
    this.title = title;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent lends layout params without adding the root. The root is added below only when asked,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTitleBinding bind(@NonNull View rootView) {
    // id holds the first required child that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.cat;
      TextViewEx cat = ViewBindings.findChildViewById(rootView, id);
      // cat is checked before title, so a row missing both reports cat.
      if (cat == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewEx title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The CardView cast runs only after both children are found. A root of another type gives
      // ClassCastException.
      return new RowTitleBinding((CardView) rootView, cat, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
