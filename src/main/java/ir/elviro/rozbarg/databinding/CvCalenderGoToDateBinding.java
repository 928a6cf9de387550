/*
 * Binds the go-to-date dialog layout: a linear layout root holding a three-option switch, a bold
 * text view, cancel and confirm buttons, and three YearsView selectors. bind stores the root as
 * back, then resolves seven children in alphabetical id order and throws, naming the first that is
 * missing. Both inflate overloads end in bind, and every field is final and set once from one
 * inflated tree.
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

import com.yanzhenjie.years.YearsView;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.switchview.SwitchThreeText;
import ir.elviro.rozbarg.new_ui.widget.view.ButtonEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;

public final class CvCalenderGoToDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind casts the root into this field instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final SwitchThreeText calenderType;

  @NonNull
  public final ButtonEx cancel;

  @NonNull
  public final ButtonEx confirm;

  @NonNull
  public final TextViewBoldEx day;

  /**
   * daySelector, monthSelector and yearSelector share the YearsView type, so only their ids tell
   * them apart. If two ids were swapped in the layout, these fields would swap without any error.
   */
  @NonNull
  public final YearsView daySelector;

  @NonNull
  public final YearsView monthSelector;

  @NonNull
  public final YearsView yearSelector;

  private CvCalenderGoToDateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull SwitchThreeText calenderType, @NonNull ButtonEx cancel, @NonNull ButtonEx confirm,
      @NonNull TextViewBoldEx day, @NonNull YearsView daySelector,
      @NonNull YearsView monthSelector, @NonNull YearsView yearSelector) {
    this.rootView = rootView;
    this.back = back;
    this.calenderType = calenderType;
    this.cancel = cancel;
    this.confirm = confirm;
    this.day = day;
    this.daySelector = daySelector;
    this.monthSelector = monthSelector;
    this.yearSelector = yearSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvCalenderGoToDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvCalenderGoToDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.cv_calender_go_to_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvCalenderGoToDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a child is searched.
      LinearLayout back = (LinearLayout) rootView;

      id = R.id.calender_type;
      SwitchThreeText calenderType = ViewBindings.findChildViewById(rootView, id);
      if (calenderType == null) {
        break missingId;
      }

      id = R.id.cancel;
      ButtonEx cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      ButtonEx confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.day;
      // The day cell binding resolves R.id.day as a TextViewEx. Here the same id must resolve to a
      // TextViewBoldEx, or the cast on assignment throws.
      TextViewBoldEx day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.day_selector;
      YearsView daySelector = ViewBindings.findChildViewById(rootView, id);
      if (daySelector == null) {
        break missingId;
      }

      id = R.id.month_selector;
      YearsView monthSelector = ViewBindings.findChildViewById(rootView, id);
      if (monthSelector == null) {
        break missingId;
      }

      id = R.id.year_selector;
      YearsView yearSelector = ViewBindings.findChildViewById(rootView, id);
      if (yearSelector == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. rootView and back are passed as the same
      // object.
      return new CvCalenderGoToDateBinding((LinearLayout) rootView, back, calenderType, cancel,
          confirm, day, daySelector, monthSelector, yearSelector);
    }
    // For example, if confirm is absent, id is still R.id.confirm, so the message names confirm
    // even though the later selectors were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
