/*
 * Binds row_fav_folder_list, a ConstraintLayout row with a folder icon, name and description, a
 * menu image and a LinearLayoutCompat container. inflate inflates the layout and forwards the
 * result to bind. bind searches for the five IDs one after another and stops at the first absent
 * one, throwing an exception that carries its resource name. Only a complete set of views reaches
 * the constructor, so every public field is non-null.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class RowFavFolderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewEx folderDesc;

  /**
   * Declared as AppCompatImageView here, so the view under folder_icon in this layout must be of
   * that class.
   */
  @NonNull
  public final AppCompatImageView folderIcon;

  @NonNull
  public final TextViewBoldEx folderName;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final AppCompatImageView menu;

  private RowFavFolderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewEx folderDesc, @NonNull AppCompatImageView folderIcon,
      @NonNull TextViewBoldEx folderName, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull AppCompatImageView menu) {
    this.rootView = rootView;
    this.folderDesc = folderDesc;
    this.folderIcon = folderIcon;
    this.folderName = folderName;
    this.linearLayoutCompat = linearLayoutCompat;
    this.menu = menu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFavFolderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFavFolderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.row_fav_folder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFavFolderListBinding bind(@NonNull View rootView) {
    int id;
    // The generic lookup result is assigned to each declared type, so a view of another class
    // under one of these IDs throws ClassCastException instead of taking the missing-ID path.
    missingId: {
      id = R.id.folder_desc;
      TextViewEx folderDesc = ViewBindings.findChildViewById(rootView, id);
      if (folderDesc == null) {
        break missingId;
      }

      id = R.id.folder_icon;
      AppCompatImageView folderIcon = ViewBindings.findChildViewById(rootView, id);
      if (folderIcon == null) {
        break missingId;
      }

      id = R.id.folder_name;
      TextViewBoldEx folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      // This ID is the camel-case name linearLayoutCompat, and the field keeps that same name.
      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      // The casted rootView becomes the value getRoot returns.
      return new RowFavFolderListBinding((ConstraintLayout) rootView, folderDesc, folderIcon,
          folderName, linearLayoutCompat, menu);
    }
    // id still holds the last ID tried, which is the first one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
