/*
 * Wraps a view inflated from cv_home_main_service_item, rooted at a LinearLayout, as a holder of
 * its img and name views. Callers use inflate, which inflates the layout and then binds it, or
 * call bind on a view they already have. bind throws, naming the first absent id, when either
 * child is missing.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.imageview.SquircleView;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;

public final class CvHomeMainServiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as SquircleView rather than ImageView; a view of another class under R.id.img makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SquircleView img;

  @NonNull
  public final TextViewBoldEx name;

  private CvHomeMainServiceItemBinding(@NonNull LinearLayout rootView, @NonNull SquircleView img,
      @NonNull TextViewBoldEx name) {
    this.rootView = rootView;
    this.img = img;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvHomeMainServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvHomeMainServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cv_home_main_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvHomeMainServiceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // img is checked before name, so if both were absent the message names img.
    missingId: {
      id = R.id.img;
      SquircleView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewBoldEx name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after both lookups, so a root of the wrong class throws
      // ClassCastException only when both children exist.
      return new CvHomeMainServiceItemBinding((LinearLayout) rootView, img, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
