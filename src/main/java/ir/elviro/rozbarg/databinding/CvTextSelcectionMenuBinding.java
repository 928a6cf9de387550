/*
 * Binds the text selection popup layout, a CardView holding copy, select-all, share and search
 * image views plus a frame, to typed fields. inflate creates the tree and calls bind. bind finds
 * each required child by ID in turn and throws naming the first ID it cannot find. The root card
 * is exposed both through getRoot and as popupRoot.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;

public final class CvTextSelcectionMenuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView popupCopy;

  @NonNull
  public final CardView popupRoot;

  @NonNull
  public final ImageView popupRozbargSearch;

  @NonNull
  public final ImageView popupSelectAll;

  @NonNull
  public final ImageView popupShare;

  @NonNull
  public final FrameLayout upL1;

  private CvTextSelcectionMenuBinding(@NonNull CardView rootView, @NonNull ImageView popupCopy,
      @NonNull CardView popupRoot, @NonNull ImageView popupRozbargSearch,
      @NonNull ImageView popupSelectAll, @NonNull ImageView popupShare,
      @NonNull FrameLayout upL1) {
    this.rootView = rootView;
    this.popupCopy = popupCopy;
    this.popupRoot = popupRoot;
    this.popupRozbargSearch = popupRozbargSearch;
    this.popupSelectAll = popupSelectAll;
    this.popupShare = popupShare;
    this.upL1 = upL1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CvTextSelcectionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvTextSelcectionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so root is always the card from the layout and
    // never parent.
    View root = inflater.inflate(R.layout.cv_text_selcection_menu, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvTextSelcectionMenuBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the missing view's
    // ID; the constructor is reached only when all five children exist.
    missingId: {
      id = R.id.popup_copy;
      ImageView popupCopy = ViewBindings.findChildViewById(rootView, id);
      if (popupCopy == null) {
        break missingId;
      }

      // popupRoot is the root view itself rather than a child, so it needs no lookup; a root of
      // any type other than CardView fails here with ClassCastException.
      CardView popupRoot = (CardView) rootView;

      id = R.id.popup_rozbarg_search;
      ImageView popupRozbargSearch = ViewBindings.findChildViewById(rootView, id);
      if (popupRozbargSearch == null) {
        break missingId;
      }

      id = R.id.popup_select_all;
      ImageView popupSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (popupSelectAll == null) {
        break missingId;
      }

      id = R.id.popup_share;
      ImageView popupShare = ViewBindings.findChildViewById(rootView, id);
      if (popupShare == null) {
        break missingId;
      }

      id = R.id.up_l_1;
      // Found the same way as the image views, but the view must be a FrameLayout in the layout,
      // or the assignment fails with ClassCastException.
      FrameLayout upL1 = ViewBindings.findChildViewById(rootView, id);
      if (upL1 == null) {
        break missingId;
      }

      return new CvTextSelcectionMenuBinding((CardView) rootView, popupCopy, popupRoot,
          popupRozbargSearch, popupSelectAll, popupShare, upL1);
    }
    // Reached only after a break; the resource name, in the form ir.elviro.rozbarg:id/popup_share,
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
