/*
 * Binds the cv_calender_week_view layout, a LinearLayout root holding seven DayView children with
 * ids day1 through day7. Both inflate overloads end in bind. bind casts the root, looks the seven
 * days up in order and hands them to the private constructor. back is the root itself rather than
 * a child, so back and getRoot() return the same view.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.callenderview.views.DayView;

public final class CvCalenderWeekViewBinding implements ViewBinding {
  /**
   * Same object as back: bind passes the one cast root view into both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final DayView day1;

  @NonNull
  public final DayView day2;

  @NonNull
  public final DayView day3;

  @NonNull
  public final DayView day4;

  @NonNull
  public final DayView day5;

  @NonNull
  public final DayView day6;

  @NonNull
  public final DayView day7;

  /**
   * Only bind calls this, and only after all seven DayView lookups returned non-null.
   */
  private CvCalenderWeekViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull DayView day1, @NonNull DayView day2, @NonNull DayView day3, @NonNull DayView day4,
      @NonNull DayView day5, @NonNull DayView day6, @NonNull DayView day7) {
    this.rootView = rootView;
    this.back = back;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvCalenderWeekViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvCalenderWeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so attaching happens only in the branch below. A null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.cv_calender_week_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvCalenderWeekViewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when days are also missing.
      LinearLayout back = (LinearLayout) rootView;

      // Lookups stop at the first absent id. If day3 and day5 are both missing, the exception
      // names day3, and day4 through day7 are never searched.
      id = R.id.day1;
      DayView day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day2;
      DayView day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day3;
      DayView day3 = ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }

      id = R.id.day4;
      DayView day4 = ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }

      id = R.id.day5;
      DayView day5 = ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }

      id = R.id.day6;
      DayView day6 = ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }

      id = R.id.day7;
      DayView day7 = ViewBindings.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; it is the same object already stored as back.
      return new CvCalenderWeekViewBinding((LinearLayout) rootView, back, day1, day2, day3, day4,
          day5, day6, day7);
    }
    // Turns the numeric id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
