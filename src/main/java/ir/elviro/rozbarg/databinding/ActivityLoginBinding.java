/*
 * Binds the activity_login layout to its two required FrameLayout children, found by the ids
 * login_center_frame and progress. inflate hands the new root to bind, which throws a
 * NullPointerException naming the first id it cannot find, so a returned binding holds both views.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.FrameLayout;
import com.rey.material.widget.RelativeLayout;

import ir.elviro.rozbarg.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both fields use the com.rey.material FrameLayout; a view of another class under the same id
   * fails at the assignment in bind with ClassCastException rather than at the null check.
   */
  @NonNull
  public final FrameLayout loginCenterFrame;

  @NonNull
  public final FrameLayout progress;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout loginCenterFrame, @NonNull FrameLayout progress) {
    this.rootView = rootView;
    this.loginCenterFrame = loginCenterFrame;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, which bind casts to
    // RelativeLayout; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id names the error thrown below.
    int id;
    // If login_center_frame is missing, progress is never looked up and the message names
    // login_center_frame.
    missingId: {
      id = R.id.login_center_frame;
      FrameLayout loginCenterFrame = ViewBindings.findChildViewById(rootView, id);
      if (loginCenterFrame == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ActivityLoginBinding((RelativeLayout) rootView, loginCenterFrame, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
