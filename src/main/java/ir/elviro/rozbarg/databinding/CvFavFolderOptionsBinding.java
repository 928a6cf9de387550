/*
 * Binds the cv_fav_folder_options layout, rooted in a LinearLayoutCompat, to a back ButtonEx, a
 * close image, and delete and edit rows. inflate builds the view tree and passes it to bind, which
 * checks the four ids in order and throws with the name of the first one missing. The root is
 * reached only through getRoot(), since no public root field is kept.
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

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.ButtonEx;

public final class CvFavFolderOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ButtonEx back;

  @NonNull
  public final AppCompatImageView close;

  /**
   * delete and edit are LinearLayoutCompat containers, not buttons. The typed lookup fails with
   * ClassCastException if the layout puts another class at these ids.
   */
  @NonNull
  public final LinearLayoutCompat delete;

  @NonNull
  public final LinearLayoutCompat edit;

  /**
   * Called only from bind after all four views were found, so each field is non-null.
   */
  private CvFavFolderOptionsBinding(@NonNull LinearLayoutCompat rootView, @NonNull ButtonEx back,
      @NonNull AppCompatImageView close, @NonNull LinearLayoutCompat delete,
      @NonNull LinearLayoutCompat edit) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.delete = delete;
    this.edit = edit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CvFavFolderOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvFavFolderOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params from it while keeping the root detached until
    // addView.
    View root = inflater.inflate(R.layout.cv_fav_folder_options, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvFavFolderOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run back, close, delete, edit. Whichever is first missing leaves its id in id for
    // the message below.
    missingId: {
      id = R.id.back;
      ButtonEx back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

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

      id = R.id.edit;
      LinearLayoutCompat edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // The root cast happens after the lookups, so a missing child is reported before a wrong
      // root type.
      return new CvFavFolderOptionsBinding((LinearLayoutCompat) rootView, back, close, delete,
          edit);
    }
    // getResourceName converts the id left by the break into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
