/*
 * Gives typed access to the cv_residemenu_custom_left_scrollview layout, which has a
 * RelativeLayout root with a ScrollView and a LinearLayout beneath it. Both inflate overloads end
 * in bind, and bind is the only caller of the private constructor, so every instance has all
 * fields set. bind searches for each child in a fixed order and throws on the first one absent.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;

public final class CvResidemenuCustomLeftScrollviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutLeftMenu;

  @NonNull
  public final ScrollView svLeftMenu;

  private CvResidemenuCustomLeftScrollviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutLeftMenu, @NonNull ScrollView svLeftMenu) {
    this.rootView = rootView;
    this.layoutLeftMenu = layoutLeftMenu;
    this.svLeftMenu = svLeftMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvResidemenuCustomLeftScrollviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvResidemenuCustomLeftScrollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cv_residemenu_custom_left_scrollview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvResidemenuCustomLeftScrollviewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed. If
    // only the ScrollView is absent, it holds sv_left_menu.
    missingId: {
      id = R.id.layout_left_menu;
      LinearLayout layoutLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftMenu == null) {
        break missingId;
      }

      id = R.id.sv_left_menu;
      ScrollView svLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (svLeftMenu == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new CvResidemenuCustomLeftScrollviewBinding((RelativeLayout) rootView, layoutLeftMenu,
          svLeftMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
