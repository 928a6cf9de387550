/*
 * Binds a month panel: a frame layout root holding a linear layout named monasebatList, a
 * month-name text view and a progress bar. bind looks up the three children first and casts the
 * root last, so a missing child is reported before a wrong root type. Both inflate overloads end
 * in bind, and every field is final and set once.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class CvCalenderMonasebatViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout monasebatList;

  @NonNull
  public final TextViewEx monthName;

  @NonNull
  public final ProgressBar progress;

  /**
   * The same object as rootView, because bind fills both from the cast root.
   */
  @NonNull
  public final FrameLayout root;

  private CvCalenderMonasebatViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout monasebatList, @NonNull TextViewEx monthName,
      @NonNull ProgressBar progress, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.monasebatList = monasebatList;
    this.monthName = monthName;
    this.progress = progress;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvCalenderMonasebatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvCalenderMonasebatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cv_calender_monasebat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvCalenderMonasebatViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.monasebat_list;
      // The three lookups run in this order and stop at the first null. For example, with
      // month_name absent, progress is never searched.
      LinearLayout monasebatList = ViewBindings.findChildViewById(rootView, id);
      if (monasebatList == null) {
        break missingId;
      }

      id = R.id.month_name;
      TextViewEx monthName = ViewBindings.findChildViewById(rootView, id);
      if (monthName == null) {
        break missingId;
      }

      id = R.id.progress;
      // R.id.progress must be a ProgressBar here, while the event dialog binding casts the same id
      // to a LottieAnimationView.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root that has every child but is
      // not a FrameLayout throws ClassCastException here.
      FrameLayout root = (FrameLayout) rootView;

      return new CvCalenderMonasebatViewBinding((FrameLayout) rootView, monasebatList, monthName,
          progress, root);
    }
    // id holds the last assigned lookup id. For example, a missing progress view yields
    // R.id.progress's full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
