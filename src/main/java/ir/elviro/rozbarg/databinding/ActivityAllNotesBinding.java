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

/**
 * Binds the views of activity_all_notes. Every public field is non-null once bind returns, because
 * any missing ID stops construction and throws instead.
 */
public final class ActivityAllNotesBinding implements ViewBinding {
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

  private ActivityAllNotesBinding(@NonNull LinearLayoutCompat rootView,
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

  /**
   * @param inflater The LayoutInflater used to inflate the layout
   * @return A new instance bound to the inflated view hierarchy
   */
  @NonNull
  public static ActivityAllNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the layout
   * @param parent Optional parent ViewGroup for inflated view
   * @param attachToParent Whether to attach inflated view to parent
   * @return A new instance bound to the inflated view hierarchy
   */
  @NonNull
  public static ActivityAllNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, not the parent. A non-null
    // parent still supplies the layout params for the root's layout_ attributes.
    View root = inflater.inflate(R.layout.activity_all_notes, parent, false);
    // Passing true with a null parent throws NullPointerException here.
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
  public static ActivityAllNotesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID just looked up, so a break names the first missing view in this
    // order: back, frame, list, tab_layout.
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

      // Throws ClassCastException if the layout's root is not a LinearLayoutCompat, even after all
      // four children were found.
      return new ActivityAllNotesBinding((LinearLayoutCompat) rootView, back, frame, list,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
