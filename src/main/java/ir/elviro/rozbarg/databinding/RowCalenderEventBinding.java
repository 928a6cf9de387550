/*
 * Binds the row_calender_event layout: a LinearLayout root with an ImageView arrow, a
 * TextViewBoldEx day, and TextViewEx views for the day of the week and the event list. inflate
 * produces the root and passes it to bind, which looks up the four children by ID in field order
 * and builds the binding only if every one is found. Since the fields are public and final,
 * callers read the views directly from this object without repeating the searches.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class RowCalenderEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextViewBoldEx day;

  @NonNull
  public final TextViewEx dayOfWeek;

  @NonNull
  public final TextViewEx eventList;

  private RowCalenderEventBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull TextViewBoldEx day, @NonNull TextViewEx dayOfWeek, @NonNull TextViewEx eventList) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.day = day;
    this.dayOfWeek = dayOfWeek;
    this.eventList = eventList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCalenderEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCalenderEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_calender_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCalenderEventBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search. For instance, if arrow and day exist but day_of_week
    // does not, id holds R.id.day_of_week when the block is left, and the exception message names
    // that ID.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.day;
      TextViewBoldEx day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.day_of_week;
      TextViewEx dayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek == null) {
        break missingId;
      }

      id = R.id.event_list;
      TextViewEx eventList = ViewBindings.findChildViewById(rootView, id);
      if (eventList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new RowCalenderEventBinding((LinearLayout) rootView, arrow, day, dayOfWeek, eventList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
