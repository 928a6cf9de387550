/*
 * Wraps a view inflated from cv_home_main_item, rooted at a FrameLayout, as a holder of five child
 * views: two ImageViews and three text views, one of them bold. inflate builds the view hierarchy
 * and hands it to bind. bind looks up each id beneath the root in a fixed order and either returns
 * the holder or throws, naming the first absent id.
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
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class CvHomeMainItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextViewEx desc;

  @NonNull
  public final TextViewEx detail;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextViewBoldEx name;

  private CvHomeMainItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull TextViewEx desc, @NonNull TextViewEx detail, @NonNull ImageView img,
      @NonNull TextViewBoldEx name) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.desc = desc;
    this.detail = detail;
    this.img = img;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvHomeMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent with attachToParent false still lets the inflater build the root's
   * LayoutParams from that parent, without adding the root to it.
   */
  @NonNull
  public static CvHomeMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cv_home_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvHomeMainItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Order is back_img, desc, detail, img, name; if desc and name were both absent, bind throws
    // for desc only, because the block exits at the first null.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.desc;
      TextViewEx desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.detail;
      TextViewEx detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewBoldEx name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup, so a root that is not a FrameLayout but
      // has all five children still throws ClassCastException at this point.
      return new CvHomeMainItemBinding((FrameLayout) rootView, backImg, desc, detail, img, name);
    }
    // id names the lookup that failed, for example R.id.detail when detail was the first null;
    // getResourceName turns it into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
