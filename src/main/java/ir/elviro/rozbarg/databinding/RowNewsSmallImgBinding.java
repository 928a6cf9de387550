/*
 * Binds the small-image news card: bind finds six children of a CardView root by id and hands them
 * to the private constructor, so every field of a returned binding is non-null. The inflate
 * methods only create the view first and then delegate to bind.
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

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class RowNewsSmallImgBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewEx date;

  @NonNull
  public final TextViewEx newText;

  @NonNull
  public final TextViewBoldEx show;

  @NonNull
  public final AppCompatImageView thumb;

  @NonNull
  public final TextViewBoldEx title;

  @NonNull
  public final TextViewEx type;

  /**
   * Takes views already checked by bind and stores them as given, with no lookups of its own.
   */
  private RowNewsSmallImgBinding(@NonNull CardView rootView, @NonNull TextViewEx date,
      @NonNull TextViewEx newText, @NonNull TextViewBoldEx show, @NonNull AppCompatImageView thumb,
      @NonNull TextViewBoldEx title, @NonNull TextViewEx type) {
    this.rootView = rootView;
    this.date = date;
    this.newText = newText;
    this.show = show;
    this.thumb = thumb;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNewsSmallImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNewsSmallImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater returns the card root itself rather than the
    // parent. attachToParent then decides separately whether the root is added to parent.
    View root = inflater.inflate(R.layout.row_news_small_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNewsSmallImgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The six lookups run in the order date, new_text, show, thumb, title, type. The first null
    // breaks out with id still pointing at it, so a layout lacking both thumb and type reports
    // thumb.
    missingId: {
      id = R.id.date;
      TextViewEx date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.new_text;
      TextViewEx newText = ViewBindings.findChildViewById(rootView, id);
      if (newText == null) {
        break missingId;
      }

      id = R.id.show;
      TextViewBoldEx show = ViewBindings.findChildViewById(rootView, id);
      if (show == null) {
        break missingId;
      }

      id = R.id.thumb;
      AppCompatImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewBoldEx title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextViewEx type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. rootView is cast to CardView, so a root of
      // another type throws ClassCastException.
      return new RowNewsSmallImgBinding((CardView) rootView, date, newText, show, thumb, title,
          type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
