/*
 * Binds cv_custom_switch, whose FrameLayout root holds a FrameLayout back and an ImageView circle.
 * Both inflate overloads end in bind. bind looks up back, then circle, then casts the root. The
 * root is exposed twice, through getRoot and through the root field, and both refer to the same
 * view.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;

public final class CvCustomSwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final ImageView circle;

  /**
   * Not found by id: bind fills it with the root view cast to FrameLayout, the same object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout root;

  private CvCustomSwitchBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout back,
      @NonNull ImageView circle, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.back = back;
    this.circle = circle;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvCustomSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvCustomSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that only attachToParent decides attachment; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.cv_custom_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvCustomSwitchBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      // If both back and circle are missing, the exception names back, because back is checked
      // first.
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.circle;
      ImageView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      // This cast runs only after both lookups succeed, so a root of another type throws
      // ClassCastException here, not a missing-view error.
      FrameLayout root = (FrameLayout) rootView;

      return new CvCustomSwitchBinding((FrameLayout) rootView, back, circle, root);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
