/*
 * Mirrors the left-menu binding for the cv_residemenu_custom_right_scrollview layout: a
 * RelativeLayout root holding a ScrollView and a LinearLayout. inflate builds the view tree and
 * hands it to bind. bind locates the two children by id, fills the fields once through the private
 * constructor, and throws if either child is missing.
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

public final class CvResidemenuCustomRightScrollviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutRightMenu;

  @NonNull
  public final ScrollView svRightMenu;

  private CvResidemenuCustomRightScrollviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutRightMenu, @NonNull ScrollView svRightMenu) {
    this.rootView = rootView;
    this.layoutRightMenu = layoutRightMenu;
    this.svRightMenu = svRightMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvResidemenuCustomRightScrollviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvResidemenuCustomRightScrollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false in the inflater call, and the add is done by hand
    // afterwards. The parent still shapes the layout params, but a true flag with a null parent
    // cannot be honoured.
    View root = inflater.inflate(R.layout.cv_residemenu_custom_right_scrollview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvResidemenuCustomRightScrollviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path. Lookups run
    // in field order, so layout_right_menu is checked before sv_right_menu.
    missingId: {
      id = R.id.layout_right_menu;
      LinearLayout layoutRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightMenu == null) {
        break missingId;
      }

      id = R.id.sv_right_menu;
      ScrollView svRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (svRightMenu == null) {
        break missingId;
      }

      // This is reached only when both lookups found a view, so the fields are never null.
      return new CvResidemenuCustomRightScrollviewBinding((RelativeLayout) rootView,
          layoutRightMenu, svRightMenu);
    }
    // getResourceName turns the failed id into its full resource name for the message. A missing
    // child surfaces as a NullPointerException rather than as a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
