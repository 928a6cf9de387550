/*
 * Binds the row_fav_folder layout, whose root is a ConstraintLayout holding a folder description,
 * icon and name. Both inflate overloads build the tree and then call bind, so both paths get the
 * same checks. Each of the three children must be found by ID, or bind throws a
 * NullPointerException naming the missing ID. The fields are final and set once, so a binding
 * always refers to a single view tree.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class RowFavFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewEx folderDesc;

  @NonNull
  public final ImageView folderIcon;

  @NonNull
  public final TextViewBoldEx folderName;

  private RowFavFolderBinding(@NonNull ConstraintLayout rootView, @NonNull TextViewEx folderDesc,
      @NonNull ImageView folderIcon, @NonNull TextViewBoldEx folderName) {
    this.rootView = rootView;
    this.folderDesc = folderDesc;
    this.folderIcon = folderIcon;
    this.folderName = folderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFavFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFavFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. Adding to parent is a separate step, so
    // the tree is fully inflated before it joins the hierarchy.
    View root = inflater.inflate(R.layout.row_fav_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFavFolderBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is folder_desc, folder_icon, folder_name. If folder_desc exists but folder_icon
    // does not, the break leaves id at folder_icon and the message names it.
    missingId: {
      id = R.id.folder_desc;
      TextViewEx folderDesc = ViewBindings.findChildViewById(rootView, id);
      if (folderDesc == null) {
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

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new RowFavFolderBinding((ConstraintLayout) rootView, folderDesc, folderIcon,
          folderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
