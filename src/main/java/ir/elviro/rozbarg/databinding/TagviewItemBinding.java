/*
 * Binds the tagview_item layout, a LinearLayoutCompat root holding two required TextViewEx
 * children with ids tv_tag_item_contain and tv_tag_item_delete. inflate produces the view and
 * forwards it to bind, which finds both children by id and fails on the first one absent.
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

public final class TagviewItemBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextViewEx tvTagItemContain;

  @NonNull
  public final TextViewEx tvTagItemDelete;

  private TagviewItemBinding(LinearLayoutCompat rootView, TextViewEx tvTagItemContain,
      TextViewEx tvTagItemDelete) {
    this.rootView = rootView;
    this.tvTagItemContain = tvTagItemContain;
    this.tvTagItemDelete = tvTagItemDelete;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TagviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params here. The root is attached below only on request, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.tagview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagviewItemBinding bind(@NonNull View rootView) {
    // id holds the first required child that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.tv_tag_item_contain;
      TextViewEx tvTagItemContain = ViewBindings.findChildViewById(rootView, id);
      // tv_tag_item_contain is checked first, so it is the one reported when both children are
      // missing.
      if (tvTagItemContain == null) {
        break missingId;
      }

      id = R.id.tv_tag_item_delete;
      TextViewEx tvTagItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvTagItemDelete == null) {
        break missingId;
      }

      // The root cast follows both lookups. A root of another type throws ClassCastException, not
      // the missing-view error.
      return new TagviewItemBinding((LinearLayoutCompat) rootView, tvTagItemContain, tvTagItemDelete);
    }
    // getResourceName turns the id into a string of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
