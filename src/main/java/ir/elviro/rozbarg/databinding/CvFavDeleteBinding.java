/*
 * Binds the cv_fav_delete layout to typed fields: a LinearLayout holding back and delete ButtonEx
 * views, a close ImageView and a bold page title. inflate builds the view tree and bind resolves
 * the four ids in order, throwing with the first missing id. There is no separate root field, so
 * getRoot() is the only way to reach the LinearLayout.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.ButtonEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;

public final class CvFavDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonEx back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ButtonEx delete;

  @NonNull
  public final TextViewBoldEx pageTitle;

  /**
   * Only bind calls this, once every lookup has returned a view, so no field is ever null.
   */
  private CvFavDeleteBinding(@NonNull LinearLayout rootView, @NonNull ButtonEx back,
      @NonNull ImageView close, @NonNull ButtonEx delete, @NonNull TextViewBoldEx pageTitle) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.delete = delete;
    this.pageTitle = pageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvFavDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvFavDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching waits for the check below.
    View root = inflater.inflate(R.layout.cv_fav_delete, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvFavDeleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go back, close, delete, page_title. If close is missing, id is R.id.close at the
    // break and delete and page_title are not tried.
    missingId: {
      id = R.id.back;
      ButtonEx back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.delete;
      ButtonEx delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextViewBoldEx pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups. A missing child is reported before a
      // root that is not a LinearLayout, which throws ClassCastException.
      return new CvFavDeleteBinding((LinearLayout) rootView, back, close, delete, pageTitle);
    }
    // Reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
