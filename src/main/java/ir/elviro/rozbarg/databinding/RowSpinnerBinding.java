/*
 * Wraps the row_spinner layout, whose top view is a single TextViewEx with no child views to look
 * up, so binding comes down to a null check and a cast.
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

import java.util.Objects;

public final class RowSpinnerBinding implements ViewBinding {
  /**
   * The only view held; getRoot returns it and there are no other fields.
   */
  @NonNull
  private final TextViewEx rootView;

  private RowSpinnerBinding(@NonNull TextViewEx rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextViewEx getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpinnerBinding bind(@NonNull View rootView) {
    // Checked here because no child lookup exists that would otherwise fail on null. A null
    // rootView throws NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the view is not a TextViewEx, for example when bind is handed
    // the top view of another layout.
    return new RowSpinnerBinding((TextViewEx) rootView);
  }
}
