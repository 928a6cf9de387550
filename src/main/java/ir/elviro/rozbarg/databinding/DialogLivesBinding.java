/*
 * Binds the dialog_lives layout, a card with a close text view and a LinearLayout named list, to
 * typed fields. inflate creates the tree and bind resolves close and then list by id. bind throws
 * NullPointerException naming the first id not found. The card root is kept as rootView for
 * getRoot and also exposed as root.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class DialogLivesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewEx close;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final CardView root;

  /**
   * Private, so only bind creates instances, after both children have been found.
   */
  private DialogLivesBinding(@NonNull CardView rootView, @NonNull TextViewEx close,
      @NonNull LinearLayout list, @NonNull CardView root) {
    this.rootView = rootView;
    this.close = close;
    this.list = list;
    this.root = root;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the card is returned standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build its layout params. The root is added by
    // hand when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_lives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.close;
      TextViewEx close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a missing close or list is reported in
      // preference to a ClassCastException.
      CardView root = (CardView) rootView;

      return new DialogLivesBinding((CardView) rootView, close, list, root);
    }
    // If close exists but list does not, id is R.id.list, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
