/*
 * Binds the activity_all_favs layout: a LinearLayoutCompat root with a back image, a FrameLayout,
 * a RecyclerViewWithEmptyView list and a TabLayout. inflate inflates without attaching and adds
 * the root to the parent only when attachToParent is true, which then needs a non-null parent.
 * bind must find all four children, or it throws NullPointerException naming the first one that is
 * missing.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.RecyclerViewWithEmptyView;

public final class ActivityAllFavsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerViewWithEmptyView list;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The constructor is private, so every instance comes from bind after all four lookups succeed,
   * and each public field is therefore non-null.
   */
  private ActivityAllFavsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView back, @NonNull FrameLayout frame,
      @NonNull RecyclerViewWithEmptyView list, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.back = back;
    this.frame = frame;
    this.list = list;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllFavsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllFavsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_favs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllFavsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order back, frame, list, tab_layout. The first null one breaks out
    // with id still set to it, and later views are not searched, so when both frame and list are
    // missing only frame is reported.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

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

      // The root is cast, not looked up, so a root of another type throws ClassCastException here
      // even when all four children were found.
      return new ActivityAllFavsBinding((LinearLayoutCompat) rootView, back, frame, list, tabLayout);
    }
    // The id left by the failed lookup is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
