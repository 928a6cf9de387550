/*
 * Binds a card whose only looked-up child is a title text view, and exposes the card root itself
 * as the root field as well.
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
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;

public final class RowNoteCvKoshkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView instance that getRoot returns.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final TextViewBoldEx title;

  private RowNoteCvKoshkBinding(@NonNull CardView rootView, @NonNull CardView root,
      @NonNull TextViewBoldEx title) {
    this.rootView = rootView;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNoteCvKoshkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNoteCvKoshkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_note_cv_koshk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNoteCvKoshkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any id is set, so a root that is not a CardView throws
      // ClassCastException ahead of the title lookup and never reaches the missing-view message.
      CardView root = (CardView) rootView;

      id = R.id.title;
      TextViewBoldEx title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast a second time; it is the same object as root, so both fields hold one
      // view.
      return new RowNoteCvKoshkBinding((CardView) rootView, root, title);
    }
    // Only the title lookup can break, so this message always names the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
