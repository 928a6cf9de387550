/*
 * Gives typed fields for the right-hand image and bold text of the app_bar_koshk_view layout,
 * whose root is a Toolbar. inflate inflates the layout and passes its root to bind. bind requires
 * both children by id and throws a NullPointerException naming the first one that is absent.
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

public final class AppBarKoshkViewBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextViewBoldEx rightText;

  /**
   * Same object as rootView: the toolbar is the layout's root, so bind obtains it by cast instead
   * of by an id lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  private AppBarKoshkViewBinding(@NonNull Toolbar rootView, @NonNull ImageView rightImg,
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
  public static AppBarKoshkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarKoshkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when attaching is requested, so the returned root is the
    // Toolbar and not the parent. addView below attaches it when asked.
    View root = inflater.inflate(R.layout.app_bar_koshk_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarKoshkViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // A root that is not a Toolbar fails here with a ClassCastException, before the binding is
      // constructed.
      Toolbar toolbar = (Toolbar) rootView;

      return new AppBarKoshkViewBinding((Toolbar) rootView, rightImg, rightText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
