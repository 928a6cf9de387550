/*
 * Binds row_intro, a FrameLayout row holding a single AppCompatImageView with ID img. bind looks
 * up that one child and builds the binding, or throws naming img when the layout lacks it. inflate
 * creates the view and then goes through bind in the same way.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.FrameLayout;

import ir.elviro.rozbarg.R;

public final class RowIntroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView img;

  private RowIntroBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the row to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent has to be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.row_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowIntroBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only ID the error path can report is img.
    missingId: {
      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // rootView must be a com.rey.material FrameLayout, or the cast throws ClassCastException.
      return new RowIntroBinding((FrameLayout) rootView, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
