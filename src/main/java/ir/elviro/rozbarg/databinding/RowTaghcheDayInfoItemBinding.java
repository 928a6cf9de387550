/*
 * Binds the row_taghche_day_info_item layout, whose root is a CardView, exposing thirteen child
 * views plus the root itself as public fields. bind looks up each required child by id in a fixed
 * order and stops at the first one that is missing, turning its resource name into the exception
 * message. inflate only creates the view and hands it to bind, so callers that already hold an
 * inflated view can call bind directly.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class RowTaghcheDayInfoItemBinding implements ViewBinding {
  private final CardView rootView;

  @NonNull
  public final LinearLayout data;

  @NonNull
  public final TextViewBoldEx date;

  @NonNull
  public final TextView dateColor;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextViewBoldEx monasebat;

  @NonNull
  public final TextViewBoldEx postCount;

  /**
   * This is the same CardView that getRoot returns. bind casts it from rootView rather than
   * looking it up, so it is never checked as a missing child.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final RelativeLayout rr;

  @NonNull
  public final TextView split1;

  @NonNull
  public final TextView split2;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextViewEx viewCount;

  /**
   * Parameters follow the field order, and rootView and root receive the same object.
   */
  private RowTaghcheDayInfoItemBinding(CardView rootView, LinearLayout data, TextViewBoldEx date,
      TextView dateColor, ImageView img, ImageView imgArrow, ImageView imgView,
      TextViewBoldEx monasebat, TextViewBoldEx postCount, CardView root, RelativeLayout rr,
      TextView split1, TextView split2, LinearLayout top, TextViewEx viewCount) {
    this.rootView = rootView;
    this.data = data;
    this.date = date;
    this.dateColor = dateColor;
    this.img = img;
    this.imgArrow = imgArrow;
    this.imgView = imgView;
    this.monasebat = monasebat;
    this.postCount = postCount;
    this.root = root;
    this.rr = rr;
    this.split1 = split1;
    this.split2 = split2;
    this.top = top;
    this.viewCount = viewCount;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTaghcheDayInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTaghcheDayInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true the root is added here, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.row_taghche_day_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTaghcheDayInfoItemBinding bind(@NonNull View rootView) {
    // id holds the first required child that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.data;
      LinearLayout data = ViewBindings.findChildViewById(rootView, id);
      // The first null lookup breaks out with id still set to that child. For example, if
      // date_color is missing, data and date were found and the message names date_color.
      if (data == null) {
        break missingId;
      }

      id = R.id.date;
      TextViewBoldEx date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_color;
      TextView dateColor = ViewBindings.findChildViewById(rootView, id);
      if (dateColor == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.monasebat;
      TextViewBoldEx monasebat = ViewBindings.findChildViewById(rootView, id);
      if (monasebat == null) {
        break missingId;
      }

      id = R.id.post_count;
      TextViewBoldEx postCount = ViewBindings.findChildViewById(rootView, id);
      if (postCount == null) {
        break missingId;
      }

      // This cast happens midway through the checks. A root that is not a CardView throws
      // ClassCastException after the first eight lookups succeed and before rr is checked.
      CardView root = (CardView) rootView;

      id = R.id.rr;
      RelativeLayout rr = ViewBindings.findChildViewById(rootView, id);
      if (rr == null) {
        break missingId;
      }

      id = R.id.split_1;
      TextView split1 = ViewBindings.findChildViewById(rootView, id);
      if (split1 == null) {
        break missingId;
      }

      id = R.id.split_2;
      TextView split2 = ViewBindings.findChildViewById(rootView, id);
      if (split2 == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.view_count;
      TextViewEx viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new RowTaghcheDayInfoItemBinding((CardView) rootView, data, date, dateColor, img,
          imgArrow, imgView, monasebat, postCount, root, rr, split1, split2, top, viewCount);
    }
    // getResourceName returns a string of the form package:id/entry, which is appended to the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
