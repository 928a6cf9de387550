/*
 * Binds the cv_fav_pah_item layout, a LinearLayoutCompat root with a single TextViewEx named name;
 * inflate builds the view tree and bind looks up name, throwing with its resource name if it is
 * absent.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class CvFavPahItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextViewEx name;

  /**
   * Reached only from bind, after name was found, so neither field is null.
   */
  private CvFavPahItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextViewEx name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CvFavPahItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvFavPahItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is left to the check below.
    View root = inflater.inflate(R.layout.cv_fav_pah_item, parent, false);
    if (attachToParent) {
      // Taken only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvFavPahItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With one lookup, the only id that can reach the error is R.id.name.
    missingId: {
      id = R.id.name;
      TextViewEx name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast comes after the name lookup, so a missing name is reported before a wrong
      // root type.
      return new CvFavPahItemBinding((LinearLayoutCompat) rootView, name);
    }
    // getResourceName turns R.id.name into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
