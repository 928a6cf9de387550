/*
 * Binds row_fish_summery_information, a LinearLayout row with seven needed children: date and name
 * labels, a date container, an image, a monasebat label, a parent label and a view count. inflate
 * builds the tree and passes it to bind. bind resolves the children by ID in declaration order and
 * breaks out to a single error path at the first null. Only when all seven are found does it
 * construct the binding, so callers can use every field without null checks.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class RowFishSummeryInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBoldEx date;

  /**
   * This is android.widget.RelativeLayout, unlike the com.rey.material RelativeLayout used by
   * other rows, so the layout's date_top view must be that class or a subclass.
   */
  @NonNull
  public final RelativeLayout dateTop;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextViewBoldEx monasebat;

  @NonNull
  public final TextViewBoldEx name;

  /**
   * Named parent, but it is a text view inside the row and has nothing to do with the ViewGroup
   * parent argument of inflate.
   */
  @NonNull
  public final TextViewEx parent;

  @NonNull
  public final TextViewEx viewCount;

  private RowFishSummeryInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBoldEx date, @NonNull RelativeLayout dateTop, @NonNull ImageView img,
      @NonNull TextViewBoldEx monasebat, @NonNull TextViewBoldEx name, @NonNull TextViewEx parent,
      @NonNull TextViewEx viewCount) {
    this.rootView = rootView;
    this.date = date;
    this.dateTop = dateTop;
    this.img = img;
    this.monasebat = monasebat;
    this.name = name;
    this.parent = parent;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFishSummeryInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFishSummeryInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the row root. The optional
    // addView is the only way it joins parent.
    View root = inflater.inflate(R.layout.row_fish_summery_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFishSummeryInformationBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break from any step carries that step's ID to the
    // message below.
    missingId: {
      id = R.id.date;
      TextViewBoldEx date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_top;
      RelativeLayout dateTop = ViewBindings.findChildViewById(rootView, id);
      if (dateTop == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.monasebat;
      TextViewBoldEx monasebat = ViewBindings.findChildViewById(rootView, id);
      if (monasebat == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewBoldEx name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.parent;
      TextViewEx parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.view_count;
      TextViewEx viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root is some other type.
      return new RowFishSummeryInformationBinding((LinearLayout) rootView, date, dateTop, img,
          monasebat, name, parent, viewCount);
    }
    // getResourceName gives the full name, such as ir.elviro.rozbarg:id/view_count, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
