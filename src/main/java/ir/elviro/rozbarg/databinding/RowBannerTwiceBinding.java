/*
 * Binds the row_banner_twice layout and exposes only its LinearLayoutCompat root, which is both
 * the root field and the value of getRoot. bind does no ID lookups: it rejects a null view and
 * casts any other.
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

public final class RowBannerTwiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat root;

  private RowBannerTwiceBinding(@NonNull LinearLayoutCompat rootView,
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
  public static RowBannerTwiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBannerTwiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent but never attaches during inflation. The root is added with
    // addView only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_banner_twice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBannerTwiceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayoutCompat root = (LinearLayoutCompat) rootView;

    return new RowBannerTwiceBinding((LinearLayoutCompat) rootView, root);
  }
}
