/*
 * Binds the cv_custom_tabitem layout, rooted in a LinearLayoutCompat, to fields for its
 * back_number frame and two TextViewEx views, name and number. inflate builds the view tree and
 * passes it to bind. bind looks up the three ids in order and throws with the name of the first
 * one missing. root and getRoot() return the same LinearLayoutCompat.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.FrameLayout;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class CvCustomTabitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is the com.rey.material FrameLayout, not android.widget.FrameLayout. The typed assignment
   * in bind therefore fails with ClassCastException if back_number is any other class.
   */
  @NonNull
  public final FrameLayout backNumber;

  @NonNull
  public final TextViewEx name;

  @NonNull
  public final TextViewEx number;

  @NonNull
  public final LinearLayoutCompat root;

  private CvCustomTabitemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout backNumber, @NonNull TextViewEx name, @NonNull TextViewEx number,
      @NonNull LinearLayoutCompat root) {
    this.rootView = rootView;
    this.backNumber = backNumber;
    this.name = name;
    this.number = number;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CvCustomTabitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root keeps default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvCustomTabitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false only so layout params come from it. Attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.cv_custom_tabitem, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvCustomTabitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go back_number, name, number. If name is missing, id holds R.id.name at the break
    // and number is never checked.
    missingId: {
      id = R.id.back_number;
      FrameLayout backNumber = ViewBindings.findChildViewById(rootView, id);
      if (backNumber == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewEx name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextViewEx number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // The root cast follows all three lookups, so a missing child is reported ahead of a wrong
      // root type.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      return new CvCustomTabitemBinding((LinearLayoutCompat) rootView, backNumber, name, number,
          root);
    }
    // Only reached through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
