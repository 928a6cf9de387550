/*
 * Gives fields for the app_bar_taghche_view layout, a Toolbar root with three required children:
 * two AppCompatImageView and one TextViewBoldEx. inflate always goes through bind. bind checks
 * right_img, right_text and setting in that order and throws a NullPointerException naming the
 * first one absent. The toolbar field reuses the root.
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

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;

public final class AppBarTaghcheViewBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Typed as AppCompatImageView, so the cast in bind requires this class or a subclass under
   * right_img.
   */
  @NonNull
  public final AppCompatImageView rightImg;

  @NonNull
  public final TextViewBoldEx rightText;

  @NonNull
  public final AppCompatImageView setting;

  @NonNull
  public final Toolbar toolbar;

  private AppBarTaghcheViewBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageView rightImg,
      @NonNull TextViewBoldEx rightText, @NonNull AppCompatImageView setting,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rightImg = rightImg;
    this.rightText = rightText;
    this.setting = setting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarTaghcheViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarTaghcheViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root equal to the layout's Toolbar, which bind casts.
    // Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_taghche_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarTaghcheViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.right_img;
      AppCompatImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextViewBoldEx rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // setting is looked up last, so its absence is reported only after both right-hand views
      // were found.
      id = R.id.setting;
      AppCompatImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      // The Toolbar is the root itself, so no lookup or null check applies to it.
      Toolbar toolbar = (Toolbar) rootView;

      // Reached only when all three lookups found views, so every argument passed is non-null.
      return new AppBarTaghcheViewBinding((Toolbar) rootView, rightImg, rightText, setting,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
