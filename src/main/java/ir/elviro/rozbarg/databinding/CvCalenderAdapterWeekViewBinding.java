/*
 * Binds the single-week layout of the calendar adapter: a linear layout root with one week view
 * inside. Both inflate overloads end in bind, which checks the one required child and either
 * builds the binding or throws with that child's resource name.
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
import ir.elviro.rozbarg.new_ui.widget.callenderview.views.WeekView;

public final class CvCalenderAdapterWeekViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns both from the inflated root.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final WeekView week;

  private CvCalenderAdapterWeekViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull WeekView week) {
    this.rootView = rootView;
    this.root = root;
    this.week = week;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvCalenderAdapterWeekViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvCalenderAdapterWeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens by hand so that bind receives the
    // inflated root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.cv_calender_adapter_week_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvCalenderAdapterWeekViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast before the week lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any child is searched.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.week;
      WeekView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      return new CvCalenderAdapterWeekViewBinding((LinearLayout) rootView, root, week);
    }
    // Only R.id.week can reach this point, because it is the sole lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
