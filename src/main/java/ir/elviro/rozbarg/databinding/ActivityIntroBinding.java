package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rey.material.widget.RelativeLayout;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

/**
 * Binds activity_intro. The root is com.rey.material.widget.RelativeLayout, not the android.widget
 * one used by ActivityFishDetailBinding, so getRoot returns that library type.
 */
public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar bar;

  @NonNull
  public final AppCompatTextView center;

  @NonNull
  public final WormDotsIndicator dotsIndicator;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextViewEx skip;

  private ActivityIntroBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar bar,
      @NonNull AppCompatTextView center, @NonNull WormDotsIndicator dotsIndicator,
      @NonNull AppCompatImageView next, @NonNull ViewPager pager, @NonNull TextViewEx skip) {
    this.rootView = rootView;
    this.bar = bar;
    this.center = center;
    this.dotsIndicator = dotsIndicator;
    this.next = next;
    this.pager = pager;
    this.skip = skip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * @param inflater The LayoutInflater used to inflate the layout
   * @return A new instance bound to the inflated view hierarchy
   */
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the layout
   * @param parent Optional parent ViewGroup for inflated view
   * @param attachToParent Whether to attach inflated view to parent
   * @return A new instance bound to the inflated view hierarchy
   */
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the layout root. Setting attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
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
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is bar, center, dots_indicator, next, pager, skip. The message names the first
    // missing one, because id is overwritten before each lookup.
    missingId: {
      id = R.id.bar;
      ProgressBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.center;
      AppCompatTextView center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      WormDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.skip;
      TextViewEx skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // A layout whose root is a plain android.widget.RelativeLayout fails here with
      // ClassCastException, only after all six children were found.
      return new ActivityIntroBinding((RelativeLayout) rootView, bar, center, dotsIndicator, next,
          pager, skip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
