/*
 * Wraps a view inflated from cv_home_navigation_menu, rooted at a LinearLayoutCompat, as a holder
 * of six child views: a RoundedImageView, an AppCompatImageView, a ResideMenuItem, a container,
 * and two text views. inflate creates the view hierarchy and forwards it to bind. bind looks up
 * each id beneath the root in a fixed order and throws, naming the first one absent. The
 * LinearLayout imported here is the com.rey.material widget, not android.widget.LinearLayout,
 * which matters to any code that casts menuItems or adds children to it.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.LinearLayout;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.imageview.RoundedImageView;
import ir.elviro.rozbarg.new_ui.widget.residemenu.ResideMenuItem;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class CvHomeNavigationMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final AppCompatImageView closeMenu;

  @NonNull
  public final ResideMenuItem exit;

  /**
   * Typed as com.rey.material.widget.LinearLayout; if menu_items were a plain android
   * LinearLayout, the assignment in bind would throw ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout menuItems;

  @NonNull
  public final TextViewBoldEx name;

  @NonNull
  public final TextViewEx number;

  private CvHomeNavigationMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundedImageView avatar, @NonNull AppCompatImageView closeMenu,
      @NonNull ResideMenuItem exit, @NonNull LinearLayout menuItems,
      @NonNull TextViewBoldEx name, @NonNull TextViewEx number) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.closeMenu = closeMenu;
    this.exit = exit;
    this.menuItems = menuItems;
    this.name = name;
    this.number = number;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CvHomeNavigationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvHomeNavigationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that root stays the menu view itself; with attachToParent
    // true, a null parent throws NullPointerException there before bind runs.
    View root = inflater.inflate(R.layout.cv_home_navigation_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvHomeNavigationMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Order is avatar, close_menu, exit, menu_items, name, number; the first null leaves id set to
    // that view's id and exits the block, so only that view is named.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.close_menu;
      AppCompatImageView closeMenu = ViewBindings.findChildViewById(rootView, id);
      if (closeMenu == null) {
        break missingId;
      }

      id = R.id.exit;
      ResideMenuItem exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.menu_items;
      LinearLayout menuItems = ViewBindings.findChildViewById(rootView, id);
      if (menuItems == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewBoldEx name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextViewEx number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // The root cast to LinearLayoutCompat happens last, after all six lookups succeed, so a root
      // of the wrong class fails only when every child is present.
      return new CvHomeNavigationMenuBinding((LinearLayoutCompat) rootView, avatar, closeMenu, exit,
          menuItems, name, number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
