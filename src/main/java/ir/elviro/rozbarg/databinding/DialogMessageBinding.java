/*
 * Binds the dialog_message layout, a card with p_title, reset and update_title text views, to
 * typed fields. inflate creates the tree and calls bind, which checks ids in that order and stops
 * at the first absent one with a NullPointerException naming it. The card root is stored both as
 * rootView, which getRoot returns, and as the public root field.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewEx pTitle;

  @NonNull
  public final TextViewEx reset;

  @NonNull
  public final CardView root;

  @NonNull
  public final TextViewEx updateTitle;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private DialogMessageBinding(@NonNull CardView rootView, @NonNull TextViewEx pTitle,
      @NonNull TextViewEx reset, @NonNull CardView root, @NonNull TextViewEx updateTitle) {
    this.rootView = rootView;
    this.pTitle = pTitle;
    this.reset = reset;
    this.root = root;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params that fit it, while attaching is left to the
    // explicit addView. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.p_title;
      TextViewEx pTitle = ViewBindings.findChildViewById(rootView, id);
      if (pTitle == null) {
        break missingId;
      }

      id = R.id.reset;
      TextViewEx reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      // The cast falls between the reset and update_title lookups. A root that is not a CardView
      // throws ClassCastException here, before update_title is checked.
      CardView root = (CardView) rootView;

      id = R.id.update_title;
      TextViewEx updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      return new DialogMessageBinding((CardView) rootView, pTitle, reset, root, updateTitle);
    }
    // A break leaves id at the failed lookup. With p_title present and reset missing, the message
    // names reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
