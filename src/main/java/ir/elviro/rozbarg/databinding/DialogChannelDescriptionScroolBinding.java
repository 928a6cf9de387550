/*
 * Binds the dialog_channel_description_scrool layout, a card holding a description, an image, a
 * reset view and three title texts, to typed fields. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each child by id and throws on the first one it cannot find.
 * bind also accepts a tree inflated elsewhere. The card root is held twice, as rootView for
 * getRoot and as the public root field, and both refer to the same object.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class DialogChannelDescriptionScroolBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same card here and to root.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewEx desc;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextViewEx pTitle;

  @NonNull
  public final TextViewEx reset;

  @NonNull
  public final CardView root;

  @NonNull
  public final TextViewEx titlePage;

  @NonNull
  public final TextViewEx underTitle;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private DialogChannelDescriptionScroolBinding(@NonNull CardView rootView, @NonNull TextViewEx desc,
      @NonNull ImageView image, @NonNull TextViewEx pTitle, @NonNull TextViewEx reset,
      @NonNull CardView root, @NonNull TextViewEx titlePage, @NonNull TextViewEx underTitle) {
    this.rootView = rootView;
    this.desc = desc;
    this.image = image;
    this.pTitle = pTitle;
    this.reset = reset;
    this.root = root;
    this.titlePage = titlePage;
    this.underTitle = underTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChannelDescriptionScroolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card comes back detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChannelDescriptionScroolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always refusing the inflater's own attach lets the root get layout
    // params that suit the parent. Attaching happens only in the next step, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_channel_description_scrool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChannelDescriptionScroolBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.desc;
      TextViewEx desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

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

      // The cast sits between lookups, so a root that is not a CardView throws ClassCastException
      // here, before title_page and under_title are checked.
      CardView root = (CardView) rootView;

      id = R.id.title_page;
      TextViewEx titlePage = ViewBindings.findChildViewById(rootView, id);
      if (titlePage == null) {
        break missingId;
      }

      id = R.id.under_title;
      TextViewEx underTitle = ViewBindings.findChildViewById(rootView, id);
      if (underTitle == null) {
        break missingId;
      }

      return new DialogChannelDescriptionScroolBinding((CardView) rootView, desc, image, pTitle,
          reset, root, titlePage, underTitle);
    }
    // Reached only through a break, with id still naming the failed lookup. A layout lacking both
    // image and p_title reports image, because image is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
