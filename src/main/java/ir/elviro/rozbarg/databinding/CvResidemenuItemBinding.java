/*
 * Binds one row of the side menu, the cv_residemenu_item layout: a LinearLayoutCompat root with an
 * icon, a bold count text and a title text. Callers get an instance only through inflate or bind,
 * and bind verifies all three children before building it. The root and children are held in final
 * fields for the life of the binding.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class CvResidemenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextViewBoldEx tvCount;

  @NonNull
  public final TextViewEx tvTitle;

  private CvResidemenuItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull TextViewBoldEx tvCount,
      @NonNull TextViewEx tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CvResidemenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvResidemenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same result as attaching
    // during inflation, but it keeps the root in hand for bind. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cv_residemenu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvResidemenuItemBinding bind(@NonNull View rootView) {
    int id;
    // The children are looked up in the order iv_icon, tv_count, tv_title. If tv_count is absent,
    // ivIcon is found, the block breaks with id set to tv_count, and tv_title is never searched.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextViewBoldEx tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewEx tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new CvResidemenuItemBinding((LinearLayoutCompat) rootView, ivIcon, tvCount, tvTitle);
    }
    // The exception message names only the first missing id, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
