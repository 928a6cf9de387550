/*
 * Gives typed fields for the image and bold text on the app_bar_naghare_view layout, which is
 * rooted at a Toolbar. Each inflate overload passes the inflated root to bind. bind looks up
 * right_img, then right_text, and throws a NullPointerException with the name of the first absent
 * id.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;

public final class AppBarNaghareViewBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextViewBoldEx rightText;

  /**
   * Refers to the same Toolbar instance as rootView and getRoot.
   */
  @NonNull
  public final Toolbar toolbar;

  private AppBarNaghareViewBinding(@NonNull Toolbar rootView, @NonNull ImageView rightImg,
      @NonNull TextViewBoldEx rightText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rightImg = rightImg;
    this.rightText = rightText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarNaghareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarNaghareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so that root is the layout's own Toolbar. Attachment, when
    // requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_naghare_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarNaghareViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // right_img is checked first, so when both children are missing the message names right_img.
      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextViewBoldEx rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // The root itself is the toolbar and is taken by cast; a root of another type throws a
      // ClassCastException here.
      Toolbar toolbar = (Toolbar) rootView;

      return new AppBarNaghareViewBinding((Toolbar) rootView, rightImg, rightText,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
