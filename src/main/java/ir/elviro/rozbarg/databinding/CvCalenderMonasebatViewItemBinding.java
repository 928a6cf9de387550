/*
 * Binds one row of the month panel's list: a linear layout root with a TextView named back and a
 * TextViewEx name. bind resolves the two children, then casts the root and returns the binding, or
 * throws with the missing id's resource name.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class CvCalenderMonasebatViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the dialogs' back fields, this one is a child TextView found by id, not the root.
   */
  @NonNull
  public final TextView back;

  @NonNull
  public final TextViewEx name;

  /**
   * The same object as rootView, because bind casts the root into both.
   */
  @NonNull
  public final LinearLayout root;

  private CvCalenderMonasebatViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView back, @NonNull TextViewEx name, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.back = back;
    this.name = name;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvCalenderMonasebatViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvCalenderMonasebatViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.cv_calender_monasebat_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvCalenderMonasebatViewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.back;
      // back is searched before name, so if both are missing only back is reported.
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewEx name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that has both children but is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      return new CvCalenderMonasebatViewItemBinding((LinearLayout) rootView, back, name, root);
    }
    // For example, with name absent, id is still R.id.name, and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
