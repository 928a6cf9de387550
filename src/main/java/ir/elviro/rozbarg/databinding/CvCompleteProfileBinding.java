/*
 * Binds cv_complete_profile: two RoundedImageViews (avatar and camera), a ButtonEx and an
 * EditTextEx under a LinearLayoutCompat root. inflate produces a detached root, attaches it only
 * on request, then calls bind. bind searches the four ids in the order avatar, btnSignIn, camera,
 * name, and builds the binding only when all are present.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.imageview.RoundedImageView;
import ir.elviro.rozbarg.new_ui.widget.view.ButtonEx;
import ir.elviro.rozbarg.new_ui.widget.view.EditTextEx;

public final class CvCompleteProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * avatar and camera have the same type, so only their ids tell them apart; bind cannot detect
   * the two ids being swapped in the layout.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ButtonEx btnSignIn;

  @NonNull
  public final RoundedImageView camera;

  @NonNull
  public final EditTextEx name;

  /**
   * Reached only through bind, after every argument was checked for null.
   */
  private CvCompleteProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundedImageView avatar, @NonNull ButtonEx btnSignIn,
      @NonNull RoundedImageView camera, @NonNull EditTextEx name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnSignIn = btnSignIn;
    this.camera = camera;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CvCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that attaching is controlled only by attachToParent.
    View root = inflater.inflate(R.layout.cv_complete_profile, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvCompleteProfileBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order, so if avatar and name are both absent the exception names
      // avatar.
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      ButtonEx btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.camera;
      RoundedImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.name;
      EditTextEx name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all four children were found; any other
      // root type throws ClassCastException here.
      return new CvCompleteProfileBinding((LinearLayoutCompat) rootView, avatar, btnSignIn, camera,
          name);
    }
    // The failed id is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
