/*
 * Gives public fields for the app_bar_main_view layout, a Toolbar root holding nine required
 * children. Both inflate overloads end in bind, which looks up each id in declaration order and
 * records the id before each lookup. It builds the instance only when all nine children are
 * present; otherwise it throws a NullPointerException naming the first missing id. The toolbar
 * field and getRoot return the same Toolbar.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.FrameLayout;

import ir.elviro.rozbarg.R;

public final class AppBarMainViewBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatImageView menu;

  @NonNull
  public final AppCompatImageView menuBadge;

  /**
   * Uses the FrameLayout from com.rey.material.widget. Its import takes the simple name, which is
   * why newsFrame below must spell out android.widget.FrameLayout.
   */
  @NonNull
  public final FrameLayout menuLinear;

  @NonNull
  public final AppCompatImageView news;

  /**
   * A plain android.widget.FrameLayout, unlike menuLinear. If the layout swaps the two types, bind
   * throws a ClassCastException at the matching lookup.
   */
  @NonNull
  public final android.widget.FrameLayout newsFrame;

  @NonNull
  public final AppCompatImageView search;

  @NonNull
  public final AppCompatImageView services;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMainViewBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageView badge,
      @NonNull AppCompatImageView logo, @NonNull AppCompatImageView menu,
      @NonNull AppCompatImageView menuBadge, @NonNull FrameLayout menuLinear,
      @NonNull AppCompatImageView news, @NonNull android.widget.FrameLayout newsFrame,
      @NonNull AppCompatImageView search, @NonNull AppCompatImageView services,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.badge = badge;
    this.logo = logo;
    this.menu = menu;
    this.menuBadge = menuBadge;
    this.menuLinear = menuLinear;
    this.news = news;
    this.newsFrame = newsFrame;
    this.search = search;
    this.services = services;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving layout params to whichever
    // container later receives the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that inflate returns this layout's Toolbar. Letting the
    // inflater attach would return the parent and break the casts in bind.
    View root = inflater.inflate(R.layout.app_bar_main_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.badge;
      AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menu_badge;
      AppCompatImageView menuBadge = ViewBindings.findChildViewById(rootView, id);
      if (menuBadge == null) {
        break missingId;
      }

      id = R.id.menu_linear;
      // The declared type decides the cast of the generic lookup result. This line expects the
      // com.rey.material FrameLayout and fails with a ClassCastException on any other class.
      FrameLayout menuLinear = ViewBindings.findChildViewById(rootView, id);
      if (menuLinear == null) {
        break missingId;
      }

      id = R.id.news;
      AppCompatImageView news = ViewBindings.findChildViewById(rootView, id);
      if (news == null) {
        break missingId;
      }

      id = R.id.news_frame;
      // Same lookup pattern with the platform FrameLayout; the qualified name avoids the clash
      // with the imported class.
      android.widget.FrameLayout newsFrame = ViewBindings.findChildViewById(rootView, id);
      if (newsFrame == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.services;
      AppCompatImageView services = ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }

      // The Toolbar is the layout's root rather than a child, so it is taken by casting rootView
      // and needs no missing-id check.
      Toolbar toolbar = (Toolbar) rootView;

      return new AppBarMainViewBinding((Toolbar) rootView, badge, logo, menu, menuBadge, menuLinear,
          news, newsFrame, search, services, toolbar
      );
    }
    // Builds the message from the resource name, e.g. "ir.elviro.rozbarg:id/news_frame" if that
    // frame is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
