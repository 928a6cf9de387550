/*
 * Binds the fragment_calender_day_detail_new_ui layout, a RelativeLayout holding one
 * RecyclerViewWithEmptyView with id list, to a typed field. inflate creates the tree and calls
 * bind, which needs only that single lookup and so skips the labeled-block pattern. The root is
 * exposed only through getRoot.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.RecyclerViewWithEmptyView;

public final class FragmentCalenderDayDetailNewUiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerViewWithEmptyView list;

  /**
   * Private, so only bind creates this, after list has been found.
   */
  private FragmentCalenderDayDetailNewUiBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerViewWithEmptyView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalenderDayDetailNewUiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalenderDayDetailNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent sets the root's layout params only. addView runs below when attachToParent is
    // true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_calender_day_detail_new_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalenderDayDetailNewUiBinding bind(@NonNull View rootView) {
    // The generic lookup returns the declared type, so a view with this id of another class throws
    // ClassCastException on assignment.
    RecyclerViewWithEmptyView list = ViewBindings.findChildViewById(rootView, R.id.list);
    if (list == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast runs after list is found, so a missing list is reported before a
    // non-RelativeLayout root throws ClassCastException.
    return new FragmentCalenderDayDetailNewUiBinding((RelativeLayout) rootView, list);
  }
}
