/*
 * Wraps the row_spn layout, whose root is itself a TextViewEx with no children looked up, so the
 * binding holds only that one view. inflate creates the view and hands it to bind.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class RowSpnBinding implements ViewBinding {
  private final TextViewEx rootView;

  private RowSpnBinding(TextViewEx rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextViewEx getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSpnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSpnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToParent false lets parent supply layout params without adding the
    // root. The root is added below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.row_spn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpnBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextViewEx fails here with ClassCastException.
    return new RowSpnBinding((TextViewEx) rootView);
  }
}
