/*
 * Binds the calendar event dialog layout: a linear layout root holding image views, a text view,
 * an edit box, a horizontal scroll strip, a Lottie animation view and a recycler list. bind stores
 * the root as back, then resolves eleven children in a fixed order and stops at the first one
 * missing. Both inflate overloads end in bind. The public fields are final and filled once from
 * one inflated tree, so callers can keep references to them for as long as that view lives.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.EditTextEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class CvCalenderEventDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled with the root itself rather than a child, so it is the same object as getRoot().
   */
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView bottomSearch;

  @NonNull
  public final LinearLayout calenderMonth;

  @NonNull
  public final TextViewEx cancel;

  /**
   * Only the view reference is bound here. No adapter or layout manager is set on it by this
   * class.
   */
  @NonNull
  public final RecyclerView eventList;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final HorizontalScrollView scroll;

  @NonNull
  public final ImageView search;

  @NonNull
  public final EditTextEx searchBox;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout top;

  private CvCalenderEventDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull ImageView backIcon, @NonNull ImageView bottomSearch,
      @NonNull LinearLayout calenderMonth, @NonNull TextViewEx cancel,
      @NonNull RecyclerView eventList, @NonNull LottieAnimationView progress,
      @NonNull HorizontalScrollView scroll, @NonNull ImageView search,
      @NonNull EditTextEx searchBox, @NonNull LinearLayout searchLayout,
      @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.back = back;
    this.backIcon = backIcon;
    this.bottomSearch = bottomSearch;
    this.calenderMonth = calenderMonth;
    this.cancel = cancel;
    this.eventList = eventList;
    this.progress = progress;
    this.scroll = scroll;
    this.search = search;
    this.searchBox = searchBox;
    this.searchLayout = searchLayout;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvCalenderEventDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvCalenderEventDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind always gets the inflated root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.cv_calender_event_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvCalenderEventDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException before any child is searched.
      LinearLayout back = (LinearLayout) rootView;

      id = R.id.back_icon;
      // Lookups run in alphabetical id order, starting with back_icon. When several views are
      // missing, only the first in that order is named.
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.bottom_search;
      ImageView bottomSearch = ViewBindings.findChildViewById(rootView, id);
      if (bottomSearch == null) {
        break missingId;
      }

      id = R.id.calender_month;
      LinearLayout calenderMonth = ViewBindings.findChildViewById(rootView, id);
      if (calenderMonth == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextViewEx cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.event_list;
      // Each result is cast to its declared type on assignment. A view with a matching id but
      // another class throws ClassCastException instead of reaching the missing-id path.
      RecyclerView eventList = ViewBindings.findChildViewById(rootView, id);
      if (eventList == null) {
        break missingId;
      }

      id = R.id.progress;
      // R.id.progress must be a LottieAnimationView in this layout, while the occasion panel
      // binding casts the same id to ProgressBar.
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll;
      HorizontalScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_box;
      EditTextEx searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned views. rootView and back are passed as the
      // same object.
      return new CvCalenderEventDialogBinding((LinearLayout) rootView, back, backIcon, bottomSearch,
          calenderMonth, cancel, eventList, progress, scroll, search, searchBox, searchLayout, top);
    }
    // For example, with event_list absent, id still equals R.id.event_list, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
