/*
 * Wraps the inflated month grid of the calendar adapter: a scroll view holding a linear layout and
 * six week views, each exposed as a final field. Both inflate overloads end in bind, which
 * resolves the children in a fixed order and either builds the binding or throws, naming the first
 * view it could not find. The private constructor is reached only from bind, so every instance
 * holds non-null views taken from one inflated tree.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.callenderview.views.WeekView;

public final class CvCalenderAdapterMonthViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout root;

  /**
   * The same object as rootView, because bind fills both from the root it was given, so this field
   * and getRoot() are interchangeable.
   */
  @NonNull
  public final ScrollView rootScroll;

  @NonNull
  public final WeekView week1;

  @NonNull
  public final WeekView week2;

  @NonNull
  public final WeekView week3;

  @NonNull
  public final WeekView week4;

  @NonNull
  public final WeekView week5;

  @NonNull
  public final WeekView week6;

  private CvCalenderAdapterMonthViewBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout root, @NonNull ScrollView rootScroll, @NonNull WeekView week1,
      @NonNull WeekView week2, @NonNull WeekView week3, @NonNull WeekView week4,
      @NonNull WeekView week5, @NonNull WeekView week6) {
    this.rootView = rootView;
    this.root = root;
    this.rootScroll = rootScroll;
    this.week1 = week1;
    this.week2 = week2;
    this.week3 = week3;
    this.week4 = week4;
    this.week5 = week5;
    this.week6 = week6;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CvCalenderAdapterMonthViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvCalenderAdapterMonthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit it, but the inflater is never
    // told to attach. Attaching by hand below means bind always receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.cv_calender_adapter_month_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws before any binding
      // is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvCalenderAdapterMonthViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.root;
      // This lookup runs before the root cast, so a layout that lacks this view is reported as a
      // missing id even when its root is also of another type.
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a ScrollView throws
      // ClassCastException here.
      ScrollView rootScroll = (ScrollView) rootView;

      id = R.id.week1;
      WeekView week1 = ViewBindings.findChildViewById(rootView, id);
      if (week1 == null) {
        break missingId;
      }

      id = R.id.week2;
      WeekView week2 = ViewBindings.findChildViewById(rootView, id);
      if (week2 == null) {
        break missingId;
      }

      id = R.id.week3;
      WeekView week3 = ViewBindings.findChildViewById(rootView, id);
      if (week3 == null) {
        break missingId;
      }

      id = R.id.week4;
      WeekView week4 = ViewBindings.findChildViewById(rootView, id);
      if (week4 == null) {
        break missingId;
      }

      id = R.id.week5;
      WeekView week5 = ViewBindings.findChildViewById(rootView, id);
      if (week5 == null) {
        break missingId;
      }

      id = R.id.week6;
      WeekView week6 = ViewBindings.findChildViewById(rootView, id);
      if (week6 == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. rootView and rootScroll are passed as
      // the same object.
      return new CvCalenderAdapterMonthViewBinding((ScrollView) rootView, root, rootScroll, week1,
          week2, week3, week4, week5, week6);
    }
    // id still holds the value set just before the failing lookup. For example, a null week3
    // leaves R.id.week3 here, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
