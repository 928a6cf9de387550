package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.FrameLayout;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.ButtonEx;
import ir.elviro.rozbarg.new_ui.widget.view.EditTextEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

/**
 * Binds activity_all_notes_p2. All 13 child views, covering both the editing fields and the
 * display fields, must be present or bind throws.
 */
public final class ActivityAllNotesP2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This FrameLayout is the com.rey.material widget, not android.widget.FrameLayout. The view
   * under custom_view must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout customView;

  @NonNull
  public final ButtonEx backPage;

  @NonNull
  public final LinearLayoutCompat editView;

  @NonNull
  public final EditTextEx edtNoteText;

  @NonNull
  public final EditTextEx edtNoteTitle;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final AppCompatImageView imgEdit;

  @NonNull
  public final AppCompatImageView imgNote;

  @NonNull
  public final TextViewEx noteText;

  @NonNull
  public final TextViewBoldEx noteTitle;

  @NonNull
  public final ButtonEx save;

  @NonNull
  public final CardView seeView;

  @NonNull
  public final TextViewEx title;

  /**
   * Several parameters share a type: edtNoteText/edtNoteTitle, imgDelete/imgEdit/imgNote,
   * noteText/title and backPage/save. A swapped argument in bind therefore compiles and silently
   * binds the wrong view. Keep this order in step with the constructor call at the end of bind.
   */
  private ActivityAllNotesP2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull ButtonEx backPage, @NonNull FrameLayout customView,
      @NonNull LinearLayoutCompat editView, @NonNull EditTextEx edtNoteText,
      @NonNull EditTextEx edtNoteTitle, @NonNull AppCompatImageView imgDelete,
      @NonNull AppCompatImageView imgEdit, @NonNull AppCompatImageView imgNote,
      @NonNull TextViewEx noteText, @NonNull TextViewBoldEx noteTitle, @NonNull ButtonEx save,
      @NonNull CardView seeView, @NonNull TextViewEx title) {
    this.rootView = rootView;
    this.backPage = backPage;
    this.customView = customView;
    this.editView = editView;
    this.edtNoteText = edtNoteText;
    this.edtNoteTitle = edtNoteTitle;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.imgNote = imgNote;
    this.noteText = noteText;
    this.noteTitle = noteTitle;
    this.save = save;
    this.seeView = seeView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * @param inflater The LayoutInflater used to inflate the layout
   * @return A new instance bound to the inflated view hierarchy
   */
  @NonNull
  public static ActivityAllNotesP2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the layout
   * @param parent Optional parent ViewGroup for inflated view
   * @param attachToParent Whether to attach inflated view to parent
   * @return A new instance bound to the inflated view hierarchy
   */
  @NonNull
  public static ActivityAllNotesP2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the layout root. Setting attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_all_notes_p2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds all views defined in the layout to their corresponding fields.
   *
   * @param rootView The root view of the inflated tree from which to bind views
   * @return A new instance bound to the provided view hierarchy
   * @throws NullPointerException If any required view is null or missing
   */
  @NonNull
  public static ActivityAllNotesP2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The 13 lookups run alphabetically by ID, and id keeps the last one tried. If both edit_view
    // and title are missing, the message names edit_view.
    missingId: {
      id = R.id.back_page;
      ButtonEx backPage = ViewBindings.findChildViewById(rootView, id);
      if (backPage == null) {
        break missingId;
      }

      id = R.id.custom_view;
      FrameLayout customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.edit_view;
      LinearLayoutCompat editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.edt_note_text;
      EditTextEx edtNoteText = ViewBindings.findChildViewById(rootView, id);
      if (edtNoteText == null) {
        break missingId;
      }

      id = R.id.edt_note_title;
      EditTextEx edtNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtNoteTitle == null) {
        break missingId;
      }

      id = R.id.img_delete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_edit;
      AppCompatImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_note;
      AppCompatImageView imgNote = ViewBindings.findChildViewById(rootView, id);
      if (imgNote == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextViewEx noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.note_title;
      TextViewBoldEx noteTitle = ViewBindings.findChildViewById(rootView, id);
      if (noteTitle == null) {
        break missingId;
      }

      id = R.id.save;
      ButtonEx save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.see_view;
      CardView seeView = ViewBindings.findChildViewById(rootView, id);
      if (seeView == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewEx title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a LinearLayoutCompat. editView has the same type but is a separate
      // child found by ID.
      return new ActivityAllNotesP2Binding((LinearLayoutCompat) rootView, backPage, customView,
          editView, edtNoteText, edtNoteTitle, imgDelete, imgEdit, imgNote, noteText,
          noteTitle, save, seeView, title);
    }
    // The resource name has the form package:type/entry, for example ir.elviro.rozbarg:id/save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
