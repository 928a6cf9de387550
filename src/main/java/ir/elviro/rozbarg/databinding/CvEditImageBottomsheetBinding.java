/*
 * Binds the cv_edit_image_bottomsheet layout to fields for its close image, delete and gallery
 * rows and top frame; its root LinearLayoutCompat is itself exposed as bottomSheetContainer.
 * inflate produces the view tree and bind resolves the four child ids in order, throwing with the
 * name of the first one not found. rootView and bottomSheetContainer hold the same object.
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

public final class CvEditImageBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat bottomSheetContainer;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LinearLayoutCompat delete;

  @NonNull
  public final LinearLayoutCompat gallery;

  /**
   * The com.rey.material FrameLayout, so the lookup for top fails with ClassCastException if the
   * layout uses another class there.
   */
  @NonNull
  public final FrameLayout top;

  /**
   * bind passes the same root object both as rootView and as bottomSheetContainer.
   */
  private CvEditImageBottomsheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat bottomSheetContainer, @NonNull AppCompatImageView close,
      @NonNull LinearLayoutCompat delete, @NonNull LinearLayoutCompat gallery,
      @NonNull FrameLayout top) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.close = close;
    this.delete = delete;
    this.gallery = gallery;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CvEditImageBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvEditImageBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false takes layout params from it without attaching. Attaching is done
    // next, only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.cv_edit_image_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvEditImageBottomsheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // bottomSheetContainer is the root itself rather than a looked-up child, so no id is set for
      // it. Because this cast comes first, a root that is not a LinearLayoutCompat throws
      // ClassCastException before any child is checked.
      LinearLayoutCompat bottomSheetContainer = (LinearLayoutCompat) rootView;

      // Lookups run close, delete, gallery, top. The first null leaves the block with its id still
      // in id.
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayoutCompat delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.gallery;
      LinearLayoutCompat gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.top;
      FrameLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views.
      return new CvEditImageBottomsheetBinding((LinearLayoutCompat) rootView, bottomSheetContainer,
          close, delete, gallery, top);
    }
    // getResourceName gives the full resource name of the id left in id by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
