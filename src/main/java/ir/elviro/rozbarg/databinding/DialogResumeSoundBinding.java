/*
 * Binds the dialog_resume_sound layout, a card with reset and resume text views, to typed fields.
 * inflate builds the tree and passes it to bind, which looks up reset and then resume. bind throws
 * NullPointerException naming the first one absent. The card root is stored as rootView for
 * getRoot and as the public root field.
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

public final class DialogResumeSoundBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewEx reset;

  @NonNull
  public final TextViewEx resume;

  @NonNull
  public final CardView root;

  /**
   * Private, so only bind creates instances, after both views are found.
   */
  private DialogResumeSoundBinding(@NonNull CardView rootView, @NonNull TextViewEx reset,
      @NonNull TextViewEx resume, @NonNull CardView root) {
    this.rootView = rootView;
    this.reset = reset;
    this.resume = resume;
    this.root = root;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResumeSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResumeSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the root's layout params, while attaching happens separately below. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_resume_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResumeSoundBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.reset;
      TextViewEx reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.resume;
      TextViewEx resume = ViewBindings.findChildViewById(rootView, id);
      if (resume == null) {
        break missingId;
      }

      // Cast only after both lookups pass, so a missing reset or resume is reported before any
      // ClassCastException.
      CardView root = (CardView) rootView;

      return new DialogResumeSoundBinding((CardView) rootView, reset, resume, root);
    }
    // When reset is found and resume is not, id is R.id.resume and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
