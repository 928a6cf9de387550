/*
 * Binds the row_tag layout, a LinearLayout root holding a TagView and a TextViewEx found by id and
 * kept in public fields. inflate creates the view and passes it to bind, which checks the children
 * in a set order before building the binding.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.tagview.TagView;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class RowTagBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final TagView tagGroup;

  @NonNull
  public final TextViewEx title;

  private RowTagBinding(LinearLayout rootView, TagView tagGroup, TextViewEx title) {
    this.rootView = rootView;
    this.tagGroup = tagGroup;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. The root is added below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.row_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTagBinding bind(@NonNull View rootView) {
    // id holds the first required child that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.tag_group;
      TagView tagGroup = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in order, so if both children are missing the error names tag_group, the first
      // one checked.
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewEx title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root of another type throws
      // ClassCastException instead of the missing-view error.
      return new RowTagBinding((LinearLayout) rootView, tagGroup, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
