/*
 * Binds one comment row whose root is a RelativeLayout, exposing its seven children (texts, an
 * image, a divider TextView and a star container) as final fields. Inflation and binding follow
 * the same path as the other row bindings: inflate builds the layout, optionally attaches it by
 * hand, and always finishes in bind. bind resolves the children in a fixed order and stops at the
 * first one it cannot find.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class RowCommentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewEx comment;

  @NonNull
  public final TextViewEx date;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextViewEx name;

  @NonNull
  public final TextViewBoldEx star;

  @NonNull
  public final LinearLayout starLinear;

  private RowCommentItemBinding(@NonNull RelativeLayout rootView, @NonNull TextViewEx comment,
      @NonNull TextViewEx date, @NonNull ImageView img, @NonNull TextView line,
      @NonNull TextViewEx name, @NonNull TextViewBoldEx star, @NonNull LinearLayout starLinear) {
    this.rootView = rootView;
    this.comment = comment;
    this.date = date;
    this.img = img;
    this.line = line;
    this.name = name;
    this.star = star;
    this.starLinear = starLinear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the row root rather than the
    // parent, so bind receives the RelativeLayout it casts. A true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.row_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCommentItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the ID of the child that came
    // back null.
    int id;
    missingId: {
      id = R.id.comment;
      TextViewEx comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.date;
      TextViewEx date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewEx name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.star;
      TextViewBoldEx star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.star_linear;
      LinearLayout starLinear = ViewBindings.findChildViewById(rootView, id);
      if (starLinear == null) {
        break missingId;
      }

      // Casting only after all lookups means a wrongly typed root surfaces as ClassCastException,
      // not as a missing-ID error.
      return new RowCommentItemBinding((RelativeLayout) rootView, comment, date, img, line, name,
          star, starLinear);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
