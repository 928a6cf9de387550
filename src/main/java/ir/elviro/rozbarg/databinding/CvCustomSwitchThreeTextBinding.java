/*
 * Binds the cv_custom_switch_three_text layout to typed fields: a RelativeLayout root holding a
 * back frame, three TextViewEx labels and a centerShim view. Both inflate overloads inflate the
 * layout and hand the result to bind. bind resolves each child id in a fixed order and builds the
 * binding only when all five are found. rootView and root hold the same RelativeLayout, so
 * getRoot() and root can be used interchangeably.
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

public final class CvCustomSwitchThreeTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final TextViewEx center;

  @NonNull
  public final View centerShim;

  @NonNull
  public final TextViewEx left;

  @NonNull
  public final TextViewEx right;

  @NonNull
  public final RelativeLayout root;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null once an
   * instance exists.
   */
  private CvCustomSwitchThreeTextBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout back, @NonNull TextViewEx center, @NonNull View centerShim,
      @NonNull TextViewEx left, @NonNull TextViewEx right, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.back = back;
    this.center = center;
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
  public static CvCustomSwitchThreeTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvCustomSwitchThreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it. Attaching then happens below only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cv_custom_switch_three_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvCustomSwitchThreeTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes the id it is about to look up into id before the lookup. For example, if
    // back is present but center is not, id is R.id.center when the block is left and the other
    // three lookups never run.
    missingId: {
      id = R.id.back;
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.center;
      TextViewEx center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.centerShim;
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

      // This cast runs only after all five lookups. A missing child is therefore reported before a
      // root of the wrong type, which throws ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;

      return new CvCustomSwitchThreeTextBinding((RelativeLayout) rootView, back, center,
          centerShim, left, right, root);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
