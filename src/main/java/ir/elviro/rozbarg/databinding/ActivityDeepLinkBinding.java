/*
 * Wraps the ConstraintLayout root of the activity_deep_link layout, and binds no child views, so
 * the binding offers only getRoot. inflate builds the tree detached, adds it to parent when asked,
 * and passes it to bind.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.elviro.rozbarg.R;

public final class ActivityDeepLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityDeepLinkBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeepLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeepLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_deep_link, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeepLinkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given root is not a ConstraintLayout.
    return new ActivityDeepLinkBinding((ConstraintLayout) rootView);
  }
}
