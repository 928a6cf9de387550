/*
 * Binds a favorites row whose root is a CardView and exposes five children, among them a lesson
 * item view and a rey material RelativeLayout, plus the root itself. Inflation and binding share
 * one path: each inflate method builds the row layout and calls bind. bind resolves the children
 * in a fixed order, casts the root, and throws on the first missing child, naming its resource.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.RelativeLayout;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.lessonview.LessonViewItem;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class RowFavCvSafirBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final LessonViewItem lessonView;

  @NonNull
  public final CardView root;

  @NonNull
  public final RelativeLayout rr;

  @NonNull
  public final TextViewEx split1;

  @NonNull
  public final TextViewBoldEx title;

  private RowFavCvSafirBinding(@NonNull CardView rootView, @NonNull AppCompatImageView imgDelete,
      @NonNull LessonViewItem lessonView, @NonNull CardView root, @NonNull RelativeLayout rr,
      @NonNull TextViewEx split1, @NonNull TextViewBoldEx title) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.lessonView = lessonView;
    this.root = root;
    this.rr = rr;
    this.split1 = split1;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFavCvSafirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFavCvSafirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; when attachToParent is true the view is
    // added afterward and the parent must not be null.
    View root = inflater.inflate(R.layout.row_fav_cv_safir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFavCvSafirBinding bind(@NonNull View rootView) {
    // Always holds the ID of the latest lookup, so the exception after a break names the child
    // that was missing.
    int id;
    missingId: {
      id = R.id.img_delete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.lesson_view;
      LessonViewItem lessonView = ViewBindings.findChildViewById(rootView, id);
      if (lessonView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search covers only descendants;
      // a non-CardView root throws ClassCastException at this point. It is the same object later
      // stored as rootView.
      CardView root = (CardView) rootView;

      // This lookup expects the rey material RelativeLayout, matching the import, not the platform
      // class.
      id = R.id.rr;
      RelativeLayout rr = ViewBindings.findChildViewById(rootView, id);
      if (rr == null) {
        break missingId;
      }

      id = R.id.split_1;
      TextViewEx split1 = ViewBindings.findChildViewById(rootView, id);
      if (split1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewBoldEx title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowFavCvSafirBinding((CardView) rootView, imgDelete, lessonView, root, rr, split1,
          title);
    }
    // For example, if img_delete and lesson_view resolve but split_1 does not, id still holds
    // R.id.split_1 and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
