/*
 * Binds the actionbar layout, whose root is a LinearLayout and which holds no child views. inflate
 * always passes false to the inflater and adds the root to the parent afterwards only when asked,
 * so attachToParent set to true needs a non-null parent.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.elviro.rozbarg.R;

public final class ActionbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActionbarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast to LinearLayout, so a view of any other type throws ClassCastException.
    return new ActionbarBinding((LinearLayout) rootView);
  }
}
