/*
 * Binds the row_safir_teacher layout to thirteen typed fields: six text views and seven image
 * views under a RelativeLayout top view. bind fetches them in alphabetical order of their resource
 * ids and stops at the first one absent, naming it in a NullPointerException. Both inflate
 * overloads build the tree and then route through bind, so an instance exists only when all
 * thirteen views were found.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.RelativeLayout;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class RowSafirTeacherBinding implements ViewBinding {
  /**
   * No public field duplicates the top view here; it is reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView bIcon;

  @NonNull
  public final AppCompatImageView eIcon;

  @NonNull
  public final TextViewEx exam;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final TextViewBoldEx name;

  @NonNull
  public final AppCompatImageView tIcon;

  @NonNull
  public final TextViewEx time;

  @NonNull
  public final AppCompatImageView timeIcon;

  @NonNull
  public final TextViewBoldEx title;

  @NonNull
  public final TextViewEx vFile;

  @NonNull
  public final AppCompatImageView vIcon;

  /**
   * A TextViewEx child found under R.id.view. It is not the binding's root.
   */
  @NonNull
  public final TextViewEx view;

  @NonNull
  public final AppCompatImageView viewIcon;

  /**
   * Takes the views in the same order bind finds them, thirteen after the root. Swapping two
   * arguments of the same type would still compile and would quietly misassign the fields.
   */
  private RowSafirTeacherBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView bIcon, @NonNull AppCompatImageView eIcon,
      @NonNull TextViewEx exam, @NonNull AppCompatImageView img, @NonNull TextViewBoldEx name,
      @NonNull AppCompatImageView tIcon, @NonNull TextViewEx time,
      @NonNull AppCompatImageView timeIcon, @NonNull TextViewBoldEx title, @NonNull TextViewEx vFile,
      @NonNull AppCompatImageView vIcon, @NonNull TextViewEx view,
      @NonNull AppCompatImageView viewIcon) {
    this.rootView = rootView;
    this.bIcon = bIcon;
    this.eIcon = eIcon;
    this.exam = exam;
    this.img = img;
    this.name = name;
    this.tIcon = tIcon;
    this.time = time;
    this.timeIcon = timeIcon;
    this.title = title;
    this.vFile = vFile;
    this.vIcon = vIcon;
    this.view = view;
    this.viewIcon = viewIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSafirTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSafirTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is handled by the check below.
    View root = inflater.inflate(R.layout.row_safir_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSafirTeacherBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing.
    int id;
    missingId: {
      id = R.id.b_icon;
      AppCompatImageView bIcon = ViewBindings.findChildViewById(rootView, id);
      if (bIcon == null) {
        break missingId;
      }

      id = R.id.e_icon;
      AppCompatImageView eIcon = ViewBindings.findChildViewById(rootView, id);
      if (eIcon == null) {
        break missingId;
      }

      id = R.id.exam;
      TextViewEx exam = ViewBindings.findChildViewById(rootView, id);
      if (exam == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewBoldEx name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.t_icon;
      AppCompatImageView tIcon = ViewBindings.findChildViewById(rootView, id);
      if (tIcon == null) {
        break missingId;
      }

      id = R.id.time;
      TextViewEx time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_icon;
      AppCompatImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewBoldEx title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_file;
      TextViewEx vFile = ViewBindings.findChildViewById(rootView, id);
      if (vFile == null) {
        break missingId;
      }

      id = R.id.v_icon;
      AppCompatImageView vIcon = ViewBindings.findChildViewById(rootView, id);
      if (vIcon == null) {
        break missingId;
      }

      // The lookup returns the first descendant carrying this id. Ids must therefore be unique
      // within the row for each field to get the intended view.
      id = R.id.view;
      TextViewEx view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_icon;
      AppCompatImageView viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      // The top view is cast last, after every child lookup has succeeded.
      return new RowSafirTeacherBinding((RelativeLayout) rootView, bIcon, eIcon, exam, img, name,
          tIcon, time, timeIcon, title, vFile, vIcon, view, viewIcon);
    }
    // Reached only through a break, with id left at the failed lookup. For example, if b_icon,
    // e_icon, exam, img and name are found but t_icon is not, the message names t_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
