/*
 * Binds the row_fav_exist_folder layout, a LinearLayout whose needed children are a delete label,
 * a folder icon and a folder name. inflate creates the views and hands them to bind. bind finds
 * the three children by ID and builds the binding only when all of them exist; otherwise it throws
 * and names the first ID that was not found.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;

public final class RowFavExistFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBoldEx delete;

  @NonNull
  public final ImageView folderIcon;

  @NonNull
  public final TextViewBoldEx folderName;

  private RowFavExistFolderBinding(@NonNull LinearLayout rootView, @NonNull TextViewBoldEx delete,
      @NonNull ImageView folderIcon, @NonNull TextViewBoldEx folderName) {
    this.rootView = rootView;
    this.delete = delete;
    this.folderIcon = folderIcon;
    this.folderName = folderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFavExistFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFavExistFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row itself. The row is added to parent
    // afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_fav_exist_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFavExistFolderBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order delete, folder_icon, folder_name. id is reassigned before
    // each lookup, so the failure path reports the one that came back null.
    missingId: {
      id = R.id.delete;
      TextViewBoldEx delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.folder_icon;
      ImageView folderIcon = ViewBindings.findChildViewById(rootView, id);
      if (folderIcon == null) {
        break missingId;
      }

      id = R.id.folder_name;
      TextViewBoldEx folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new RowFavExistFolderBinding((LinearLayout) rootView, delete, folderIcon, folderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
