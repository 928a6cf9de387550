package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.RecyclerViewWithEmptyView;

/**
 * Uses the same list and tab_layout IDs as ActivityAllNotesBinding, but reads them from
 * activity_all_notes_p1. The ID values are shared across layouts, while each view's type comes
 * from this class.
 */
public final class ActivityAllNotesP1Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RecyclerViewWithEmptyView list;

  /**
   * The parameters run list then tabLayout, the reverse of the field order. bind must pass them in
   * this order.
   */
  private ActivityAllNotesP1Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerViewWithEmptyView list, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * @param inflater The LayoutInflater used to inflate the layout
   * @return A new instance bound to the inflated view hierarchy
   */
  @NonNull
  public static ActivityAllNotesP1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the layout
   * @param parent Optional parent ViewGroup for inflated view
   * @param attachToParent Whether to attach inflated view to parent
   * @return A new instance bound to the inflated view hierarchy
   */
  @NonNull
  public static ActivityAllNotesP1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root is the inflated layout and not the parent. Setting
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_all_notes_p1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * @param rootView The root view of the inflated tree from which to bind views
   * @return A new instance bound to the provided view hierarchy
   * @throws NullPointerException If any required view is null or missing
   */
  @NonNull
  public static ActivityAllNotesP1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A view of the wrong type under a found ID fails with ClassCastException on assignment, not
    // with the missing-view exception below.
    missingId: {
      id = R.id.list;
      RecyclerViewWithEmptyView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityAllNotesP1Binding((LinearLayoutCompat) rootView, list, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
