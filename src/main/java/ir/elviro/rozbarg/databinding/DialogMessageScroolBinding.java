/*
 * Binds the dialog_message_scrool layout to typed fields. It uses the same three text ids and the
 * same lookup order as DialogMessageBinding: p_title, reset, then update_title. inflate builds the
 * tree and calls bind, which throws NullPointerException naming the first id not found. The card
 * root serves as both rootView and root.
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

public final class DialogMessageScroolBinding implements ViewBinding {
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
   * Private, so only bind constructs this, once every child lookup has returned a view.
   */
  private DialogMessageScroolBinding(@NonNull CardView rootView, @NonNull TextViewEx pTitle,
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
  public static DialogMessageScroolBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned card is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageScroolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. The view is added to it below when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_message_scrool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageScroolBinding bind(@NonNull View rootView) {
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

      // This cast sits before the update_title lookup, so a non-CardView root raises
      // ClassCastException even if update_title is also missing.
      CardView root = (CardView) rootView;

      id = R.id.update_title;
      TextViewEx updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      return new DialogMessageScroolBinding((CardView) rootView, pTitle, reset, root, updateTitle);
    }
    // The name comes from the last id assigned before the break. If only update_title is missing,
    // that is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
