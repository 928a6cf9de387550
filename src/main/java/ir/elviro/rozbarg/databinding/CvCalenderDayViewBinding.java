/*
 * Binds the calendar's day cell: a frame layout root with one text view for the day. bind casts
 * the root, looks up the day view, and either returns the binding or throws, naming the missing
 * id. Both inflate overloads end in bind.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class CvCalenderDayViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is not a child view. bind fills it with the root frame itself, so it is the same object
   * that getRoot() returns.
   */
  @NonNull
  public final FrameLayout back;

  @NonNull
  public final TextViewEx day;

  private CvCalenderDayViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout back,
      @NonNull TextViewEx day) {
    this.rootView = rootView;
    this.back = back;
    this.day = day;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvCalenderDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvCalenderDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent for layout params only. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.cv_calender_day_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvCalenderDayViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.day;
      // The generic lookup result is cast to TextViewEx on assignment. A view with this id but
      // another class therefore throws ClassCastException instead of taking the missing-id path.
      TextViewEx day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      return new CvCalenderDayViewBinding((FrameLayout) rootView, root, day);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
