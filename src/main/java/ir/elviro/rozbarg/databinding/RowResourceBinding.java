/*
 * Binds the row_resource layout to final typed fields: two image views, two TagView groups and a
 * bold title under a FrameLayout. inflate builds the tree and calls bind. bind finds the five
 * children in the order arrow, icon, link_tag_group, not_link_tag_group, title, and throws naming
 * the first id that is missing.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.tagview.TagView;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;

public final class RowResourceBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; no public field refers to the FrameLayout itself.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TagView linkTagGroup;

  @NonNull
  public final TagView notLinkTagGroup;

  @NonNull
  public final TextViewBoldEx title;

  private RowResourceBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView icon, @NonNull TagView linkTagGroup, @NonNull TagView notLinkTagGroup,
      @NonNull TextViewBoldEx title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.icon = icon;
    this.linkTagGroup = linkTagGroup;
    this.notLinkTagGroup = notLinkTagGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, though the view is not attached at this
    // step.
    View root = inflater.inflate(R.layout.row_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are matched by id only. A view with the right id but another class, such as a plain
   * ImageView where a TagView is expected, fails with ClassCastException at the assignment, not
   * with the missing-view error.
   */
  @NonNull
  public static RowResourceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.link_tag_group;
      TagView linkTagGroup = ViewBindings.findChildViewById(rootView, id);
      if (linkTagGroup == null) {
        break missingId;
      }

      id = R.id.not_link_tag_group;
      TagView notLinkTagGroup = ViewBindings.findChildViewById(rootView, id);
      if (notLinkTagGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewBoldEx title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The top view is cast to FrameLayout only after all five lookups succeed, so a wrong root
      // type shows up only when every child exists.
      return new RowResourceBinding((FrameLayout) rootView, arrow, icon, linkTagGroup,
          notLinkTagGroup, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
