/*
 * Binds the update prompt bottom sheet layout, whose LinearLayoutCompat root holds back and update
 * buttons, a close icon, a message text and a top frame. inflate builds the tree and hands its
 * root to bind. bind resolves each child by ID in a set order and throws with the name of the
 * first one it cannot find; otherwise it passes all views to the private constructor. The root is
 * exposed twice, through getRoot and as bottomSheetContainer.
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

import com.rey.material.widget.FrameLayout;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.ButtonEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class CvUpdateBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ButtonEx back;

  @NonNull
  public final LinearLayoutCompat bottomSheetContainer;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextViewEx message;

  /**
   * Typed as the com.rey.material.widget FrameLayout, so the view with this ID in the layout must
   * be of that class.
   */
  @NonNull
  public final FrameLayout top;

  @NonNull
  public final ButtonEx update;

  private CvUpdateBottomsheetBinding(@NonNull LinearLayoutCompat rootView, @NonNull ButtonEx back,
      @NonNull LinearLayoutCompat bottomSheetContainer, @NonNull AppCompatImageView close,
      @NonNull TextViewEx message, @NonNull FrameLayout top, @NonNull ButtonEx update) {
    this.rootView = rootView;
    this.back = back;
    this.bottomSheetContainer = bottomSheetContainer;
    this.close = close;
    this.message = message;
    this.top = top;
    this.update = update;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CvUpdateBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from one and stays detached; the caller must
    // add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvUpdateBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root even when parent is
    // given.
    View root = inflater.inflate(R.layout.cv_update_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvUpdateBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block with id naming the missing view; the constructor is
    // reached only when every lookup succeeds.
    missingId: {
      id = R.id.back;
      ButtonEx back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The container needs no lookup because it is the root cast; a root of another type fails
      // with ClassCastException.
      LinearLayoutCompat bottomSheetContainer = (LinearLayoutCompat) rootView;

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.message;
      TextViewEx message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.top;
      FrameLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.update;
      ButtonEx update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      return new CvUpdateBottomsheetBinding((LinearLayoutCompat) rootView, back,
          bottomSheetContainer, close, message, top, update);
    }
    // For example, a layout without the update button yields a message ending in id/update.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
