/*
 * Wraps the row_fav_cv_taghche layout, whose top view is a CardView, and keeps direct references
 * to its eleven named child views plus the root. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each child by ID in a fixed order and calls the private
 * constructor only after every lookup has succeeded. Callers then use the public final fields
 * instead of repeated findViewById calls, and getRoot returns the same CardView that the root
 * field holds.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.RelativeLayout;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class RowFavCvTaghcheBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat data;

  @NonNull
  public final TextViewBoldEx date;

  @NonNull
  public final TextViewEx dateColor;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final TextViewBoldEx monasebat;

  @NonNull
  public final TextViewBoldEx postCount;

  @NonNull
  public final CardView root;

  @NonNull
  public final RelativeLayout rr;

  @NonNull
  public final TextViewEx split1;

  @NonNull
  public final TextViewEx split2;

  @NonNull
  public final LinearLayoutCompat top;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private RowFavCvTaghcheBinding(@NonNull CardView rootView, @NonNull LinearLayoutCompat data,
      @NonNull TextViewBoldEx date, @NonNull TextViewEx dateColor, @NonNull AppCompatImageView img,
      @NonNull AppCompatImageView imgDelete, @NonNull TextViewBoldEx monasebat,
      @NonNull TextViewBoldEx postCount, @NonNull CardView root, @NonNull RelativeLayout rr,
      @NonNull TextViewEx split1, @NonNull TextViewEx split2, @NonNull LinearLayoutCompat top) {
    this.rootView = rootView;
    this.data = data;
    this.date = date;
    this.dateColor = dateColor;
    this.img = img;
    this.imgDelete = imgDelete;
    this.monasebat = monasebat;
    this.postCount = postCount;
    this.root = root;
    this.rr = rr;
    this.split1 = split1;
    this.split2 = split2;
    this.top = top;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFavCvTaghcheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFavCvTaghcheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the row's own root rather than the parent,
    // while a given parent still supplies layout params. Attaching is done by hand below, so
    // parent must not be null when attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_fav_cv_taghche, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFavCvTaghcheBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the same error path. id is set just before
    // each search, so after a break it always holds the ID of the lookup that came back null.
    missingId: {
      id = R.id.data;
      LinearLayoutCompat data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.date;
      TextViewBoldEx date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_color;
      TextViewEx dateColor = ViewBindings.findChildViewById(rootView, id);
      if (dateColor == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_delete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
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

      // The root CardView is the top view itself, so it is taken by cast rather than searched for
      // among the children. A rootView of any other type throws ClassCastException here.
      CardView root = (CardView) rootView;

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

      id = R.id.split_2;
      TextViewEx split2 = ViewBindings.findChildViewById(rootView, id);
      if (split2 == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayoutCompat top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new RowFavCvTaghcheBinding((CardView) rootView, data, date, dateColor, img,
          imgDelete, monasebat, postCount, root, rr, split1, split2, top);
    }
    // For example, if only date_color is absent, the message ends with
    // ir.elviro.rozbarg:id/date_color.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view, so only that one is named even if several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
