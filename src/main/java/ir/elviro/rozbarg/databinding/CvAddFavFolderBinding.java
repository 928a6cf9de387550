/*
 * Gives fields for the cv_add_fav_folder layout, a LinearLayout root with fourteen required
 * children: two ButtonEx, nine ImageView, two TextViewBoldEx and one EditTextEx. Callers inflate
 * through either overload or call bind on an existing root. bind checks every id in declaration
 * order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException with the name of the first missing id.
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
import ir.elviro.rozbarg.new_ui.widget.view.ButtonEx;
import ir.elviro.rozbarg.new_ui.widget.view.EditTextEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;

public final class CvAddFavFolderBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to LinearLayout, so a different top element
   * fails with a ClassCastException, but only after all child lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonEx back;

  @NonNull
  public final ImageView close;

  /**
   * color1 through color7 are seven separate required fields rather than a collection, so code
   * that treats them as a group must list each one.
   */
  @NonNull
  public final ImageView color1;

  @NonNull
  public final ImageView color2;

  @NonNull
  public final ImageView color3;

  @NonNull
  public final ImageView color4;

  @NonNull
  public final ImageView color5;

  @NonNull
  public final ImageView color6;

  @NonNull
  public final ImageView color7;

  @NonNull
  public final TextViewBoldEx day;

  @NonNull
  public final ImageView folderImage;

  @NonNull
  public final TextViewBoldEx folderName;

  /**
   * Typed as EditTextEx, so the cast in bind rejects any other view class under folder_name_edit.
   */
  @NonNull
  public final EditTextEx folderNameEdit;

  @NonNull
  public final ButtonEx save;

  /**
   * Private, so instances come only from bind, which has already rejected a null for every
   * argument.
   */
  private CvAddFavFolderBinding(@NonNull LinearLayout rootView, @NonNull ButtonEx back,
      @NonNull ImageView close, @NonNull ImageView color1, @NonNull ImageView color2,
      @NonNull ImageView color3, @NonNull ImageView color4, @NonNull ImageView color5,
      @NonNull ImageView color6, @NonNull ImageView color7, @NonNull TextViewBoldEx day,
      @NonNull ImageView folderImage, @NonNull TextViewBoldEx folderName,
      @NonNull EditTextEx folderNameEdit, @NonNull ButtonEx save) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.color1 = color1;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.color5 = color5;
    this.color6 = color6;
    this.color7 = color7;
    this.day = day;
    this.folderImage = folderImage;
    this.folderName = folderName;
    this.folderNameEdit = folderNameEdit;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvAddFavFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvAddFavFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that inflate returns this layout's LinearLayout instead
    // of the parent, which bind needs for its final cast.
    View root = inflater.inflate(R.layout.cv_add_fav_folder, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvAddFavFolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if back and save are both absent the exception names
      // back.
      id = R.id.back;
      ButtonEx back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The seven color lookups repeat one pattern. Each sets id first, so a break reports the
      // exact missing view, e.g. color4 when only color4 is absent.
      id = R.id.color1;
      ImageView color1 = ViewBindings.findChildViewById(rootView, id);
      if (color1 == null) {
        break missingId;
      }

      id = R.id.color2;
      ImageView color2 = ViewBindings.findChildViewById(rootView, id);
      if (color2 == null) {
        break missingId;
      }

      id = R.id.color3;
      ImageView color3 = ViewBindings.findChildViewById(rootView, id);
      if (color3 == null) {
        break missingId;
      }

      id = R.id.color4;
      ImageView color4 = ViewBindings.findChildViewById(rootView, id);
      if (color4 == null) {
        break missingId;
      }

      id = R.id.color5;
      ImageView color5 = ViewBindings.findChildViewById(rootView, id);
      if (color5 == null) {
        break missingId;
      }

      id = R.id.color6;
      ImageView color6 = ViewBindings.findChildViewById(rootView, id);
      if (color6 == null) {
        break missingId;
      }

      id = R.id.color7;
      ImageView color7 = ViewBindings.findChildViewById(rootView, id);
      if (color7 == null) {
        break missingId;
      }

      id = R.id.day;
      TextViewBoldEx day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.folder_image;
      ImageView folderImage = ViewBindings.findChildViewById(rootView, id);
      if (folderImage == null) {
        break missingId;
      }

      id = R.id.folder_name;
      TextViewBoldEx folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.folder_name_edit;
      EditTextEx folderNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (folderNameEdit == null) {
        break missingId;
      }

      id = R.id.save;
      ButtonEx save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Many neighbouring arguments
      // share the ImageView type, so swapping two color views would still compile but bind the
      // wrong views.
      return new CvAddFavFolderBinding((LinearLayout) rootView, back, close, color1, color2, color3,
          color4, color5, color6, color7, day, folderImage, folderName, folderNameEdit, save);
    }
    // Maps the id to a name such as "ir.elviro.rozbarg:id/save" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
