/*
 * Binds cv_custom_switch_text: a RelativeLayout root with a FrameLayout back, a plain View
 * centerShim, and two TextViewEx named left and right. Both inflate overloads end in bind. bind
 * finds the four children in that order, then stores the cast root as both rootView and root.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class CvCustomSwitchTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout back;

  /**
   * Typed as plain View, so the binding exposes no concrete class for it; callers that need more
   * than View methods must cast it themselves.
   */
  @NonNull
  public final View centerShim;

  @NonNull
  public final TextViewEx left;

  @NonNull
  public final TextViewEx right;

  /**
   * Not found by id: bind fills it with the root view cast to RelativeLayout, so it equals
   * getRoot().
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Called only from bind, once every lookup has returned non-null.
   */
  private CvCustomSwitchTextBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout back,
      @NonNull View centerShim, @NonNull TextViewEx left, @NonNull TextViewEx right,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.back = back;
    this.centerShim = centerShim;
    this.left = left;
    this.right = right;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvCustomSwitchTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvCustomSwitchTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the branch below attaches only when asked, and it throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.cv_custom_switch_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvCustomSwitchTextBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.centerShim;
      // Because the declared type is View, any view carrying this id satisfies the lookup.
      View centerShim = ViewBindings.findChildViewById(rootView, id);
      if (centerShim == null) {
        break missingId;
      }

      id = R.id.left;
      TextViewEx left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      TextViewEx right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so missing children are reported before a wrong
      // root type.
      RelativeLayout root = (RelativeLayout) rootView;

      return new CvCustomSwitchTextBinding((RelativeLayout) rootView, back, centerShim, left, right,
          root);
    }
    // Names the missing view from the id left by the step that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
