/*
 * Binds the row_banner_root layout, whose only bound view is its LinearLayoutCompat root. Nothing
 * is looked up by ID: bind checks that the view is non-null and casts it, and the root field and
 * getRoot both refer to that same view.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import ir.elviro.rozbarg.R;

public final class RowBannerRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat root;

  private RowBannerRootBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBannerRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBannerRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_banner_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBannerRootBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so a null view is rejected here
    // explicitly. A view that is not a LinearLayoutCompat fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayoutCompat root = (LinearLayoutCompat) rootView;

    return new RowBannerRootBinding((LinearLayoutCompat) rootView, root);
  }
}
