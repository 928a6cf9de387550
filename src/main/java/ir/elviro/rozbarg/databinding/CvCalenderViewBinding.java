/*
 * Holds typed references to the views of the cv_calender_view layout, so callers can reach them
 * without repeated id lookups. Both inflate overloads end in bind, which can also be called on a
 * view that is already inflated. bind looks up each required child by id in a fixed order and
 * passes the results to the private constructor. All public fields are final and set once. The
 * root LinearLayout is stored both as rootView, which getRoot returns, and as back, so both names
 * point to one view object. A missing child makes bind throw instead of returning a partly filled
 * binding.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.callenderview.views.DayEventView;
import ir.elviro.rozbarg.new_ui.widget.callenderview.views.WeekView;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class CvCalenderViewBinding implements ViewBinding {
  /**
   * The root of the inflated layout and the only view getRoot exposes; bind passes the same object
   * in as back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  /**
   * Not found by id: bind fills this with the root view itself, cast to LinearLayout, so it is the
   * same object as rootView.
   */
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final FrameLayout bottomHandel;

  @NonNull
  public final RecyclerView calenderFull;

  @NonNull
  public final RecyclerView calenderWeek;

  @NonNull
  public final TextViewBoldEx dayOfWeek;

  @NonNull
  public final TextViewEx ghamariText;

  @NonNull
  public final ImageView goToDay;

  @NonNull
  public final ImageView goToday;

  @NonNull
  public final TextViewEx miladiText;

  @NonNull
  public final DayEventView monasebat;

  @NonNull
  public final LinearLayout monthList;

  @NonNull
  public final LinearLayout nextYear;

  @NonNull
  public final LinearLayout pervYear;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextViewEx shamsiText;

  @NonNull
  public final WeekView weekName;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the constructor itself does no checks.
   */
  private CvCalenderViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowImage,
      @NonNull LinearLayout back, @NonNull FrameLayout bottomHandel,
      @NonNull RecyclerView calenderFull, @NonNull RecyclerView calenderWeek,
      @NonNull TextViewBoldEx dayOfWeek, @NonNull TextViewEx ghamariText,
      @NonNull ImageView goToDay, @NonNull ImageView goToday, @NonNull TextViewEx miladiText,
      @NonNull DayEventView monasebat, @NonNull LinearLayout monthList,
      @NonNull LinearLayout nextYear, @NonNull LinearLayout pervYear,
      @NonNull HorizontalScrollView scrollView, @NonNull TextViewEx shamsiText,
      @NonNull WeekView weekName) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.back = back;
    this.bottomHandel = bottomHandel;
    this.calenderFull = calenderFull;
    this.calenderWeek = calenderWeek;
    this.dayOfWeek = dayOfWeek;
    this.ghamariText = ghamariText;
    this.goToDay = goToDay;
    this.goToday = goToday;
    this.miladiText = miladiText;
    this.monasebat = monasebat;
    this.monthList = monthList;
    this.nextYear = nextYear;
    this.pervYear = pervYear;
    this.scrollView = scrollView;
    this.shamsiText = shamsiText;
    this.weekName = weekName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvCalenderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvCalenderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. The false keeps the
    // root detached, so only the flag below decides whether it is attached.
    View root = inflater.inflate(R.layout.cv_calender_view, parent, false);
    // With attachToParent true, parent must be non-null; inflate(inflater, null, true) fails with
    // a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static CvCalenderViewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that is missing.
    int id;
    missingId: {
      // Each step assigns id before it searches. If both arrow_image and week_name are missing,
      // the lookup stops here and the error names arrow_image.
      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // The cast runs only after arrow_image was found. A root of another type therefore throws
      // ClassCastException here, unless arrow_image is missing, in which case the missing view is
      // reported first.
      LinearLayout back = (LinearLayout) rootView;

      id = R.id.bottom_handel;
      FrameLayout bottomHandel = ViewBindings.findChildViewById(rootView, id);
      if (bottomHandel == null) {
        break missingId;
      }

      id = R.id.calender_full;
      RecyclerView calenderFull = ViewBindings.findChildViewById(rootView, id);
      if (calenderFull == null) {
        break missingId;
      }

      id = R.id.calender_week;
      RecyclerView calenderWeek = ViewBindings.findChildViewById(rootView, id);
      if (calenderWeek == null) {
        break missingId;
      }

      id = R.id.day_of_week;
      TextViewBoldEx dayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek == null) {
        break missingId;
      }

      id = R.id.ghamari_text;
      TextViewEx ghamariText = ViewBindings.findChildViewById(rootView, id);
      if (ghamariText == null) {
        break missingId;
      }

      id = R.id.go_to_day;
      ImageView goToDay = ViewBindings.findChildViewById(rootView, id);
      if (goToDay == null) {
        break missingId;
      }

      id = R.id.go_today;
      ImageView goToday = ViewBindings.findChildViewById(rootView, id);
      if (goToday == null) {
        break missingId;
      }

      id = R.id.miladi_text;
      TextViewEx miladiText = ViewBindings.findChildViewById(rootView, id);
      if (miladiText == null) {
        break missingId;
      }

      id = R.id.monasebat;
      DayEventView monasebat = ViewBindings.findChildViewById(rootView, id);
      if (monasebat == null) {
        break missingId;
      }

      id = R.id.month_list;
      LinearLayout monthList = ViewBindings.findChildViewById(rootView, id);
      if (monthList == null) {
        break missingId;
      }

      id = R.id.next_year;
      LinearLayout nextYear = ViewBindings.findChildViewById(rootView, id);
      if (nextYear == null) {
        break missingId;
      }

      id = R.id.perv_year;
      LinearLayout pervYear = ViewBindings.findChildViewById(rootView, id);
      if (pervYear == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shamsi_text;
      TextViewEx shamsiText = ViewBindings.findChildViewById(rootView, id);
      if (shamsiText == null) {
        break missingId;
      }

      id = R.id.week_name;
      WeekView weekName = ViewBindings.findChildViewById(rootView, id);
      if (weekName == null) {
        break missingId;
      }

      // Reached only when all sixteen child lookups succeeded. The root is cast again for
      // rootView, which yields the same object already held as back.
      return new CvCalenderViewBinding((LinearLayout) rootView, arrowImage, back, bottomHandel,
          calenderFull, calenderWeek, dayOfWeek, ghamariText, goToDay, goToday, miladiText,
          monasebat, monthList, nextYear, pervYear, scrollView, shamsiText, weekName);
    }
    // id holds the resource id of the lookup that failed, and getResourceName turns it into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
