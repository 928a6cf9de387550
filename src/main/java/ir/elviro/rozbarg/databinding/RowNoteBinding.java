/*
 * Binds the note card layout: bind looks up seven children of a CardView root by id, then passes
 * them with the cast root to the private constructor. The inflate overloads create the view and
 * then call bind, so both routes apply the same check that every child is present.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.FrameLayout;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class RowNoteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the imported com.rey.material FrameLayout, not the platform class. If the custom_view
   * element in the layout has another class, bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout customView;

  @NonNull
  public final TextViewEx desc;

  @NonNull
  public final AppCompatImageView imgNote;

  @NonNull
  public final TextViewBoldEx more;

  @NonNull
  public final TextViewBoldEx noteTitle;

  @NonNull
  public final AppCompatImageView option;

  @NonNull
  public final TextViewEx title;

  /**
   * Private; its only caller is bind, which passes non-null views in this parameter order.
   */
  private RowNoteBinding(@NonNull CardView rootView, @NonNull FrameLayout customView,
      @NonNull TextViewEx desc, @NonNull AppCompatImageView imgNote,
      @NonNull TextViewBoldEx more, @NonNull TextViewBoldEx noteTitle,
      @NonNull AppCompatImageView option, @NonNull TextViewEx title) {
    this.rootView = rootView;
    this.customView = customView;
    this.desc = desc;
    this.imgNote = imgNote;
    this.more = more;
    this.noteTitle = noteTitle;
    this.option = option;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root layout params suited to
    // that parent while still returning the card itself, which bind needs as its search root.
    View root = inflater.inflate(R.layout.row_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, so at any break id names the view just missed. If
    // custom_view and more are both absent, the message names custom_view because it is tried
    // first.
    missingId: {
      id = R.id.custom_view;
      FrameLayout customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.desc;
      TextViewEx desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.img_note;
      AppCompatImageView imgNote = ViewBindings.findChildViewById(rootView, id);
      if (imgNote == null) {
        break missingId;
      }

      id = R.id.more;
      TextViewBoldEx more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.note_title;
      TextViewBoldEx noteTitle = ViewBindings.findChildViewById(rootView, id);
      if (noteTitle == null) {
        break missingId;
      }

      id = R.id.option;
      AppCompatImageView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewEx title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowNoteBinding((CardView) rootView, customView, desc, imgNote, more, noteTitle,
          option, title);
    }
    // Runs only after a break. getResourceName turns the recorded id into its full
    // package:id/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
