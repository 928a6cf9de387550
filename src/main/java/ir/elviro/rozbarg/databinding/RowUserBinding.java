/*
 * Binds the row_user layout, a RelativeLayout root with four required children stored in public
 * fields: a ButtonEx, a LinearLayout, a TextViewEx and an ImageView. inflate creates the view and
 * hands it to bind. bind checks the children one by one and either returns the finished binding or
 * throws, naming the first missing id.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.ButtonEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class RowUserBinding implements ViewBinding {
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonEx fallow;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextViewEx name;

  @NonNull
  public final ImageView userImage;

  private RowUserBinding(RelativeLayout rootView, ButtonEx fallow, LinearLayout linear,
      TextViewEx name, ImageView userImage) {
    this.rootView = rootView;
    this.fallow = fallow;
    this.linear = linear;
    this.name = name;
    this.userImage = userImage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only provides layout params. With attachToParent true the root is added here, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.row_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUserBinding bind(@NonNull View rootView) {
    // id holds the first required child that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.fallow;
      // Checks run in the order fallow, linear, name, user_image. If name and user_image are both
      // absent, the message names name, since it is reached first.
      ButtonEx fallow = ViewBindings.findChildViewById(rootView, id);
      if (fallow == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewEx name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // Constructed only once all four lookups are non-null. The RelativeLayout cast is the last
      // step and throws ClassCastException for any other root type.
      return new RowUserBinding((RelativeLayout) rootView, fallow, linear, name, userImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the prefix followed by a name of the form package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
