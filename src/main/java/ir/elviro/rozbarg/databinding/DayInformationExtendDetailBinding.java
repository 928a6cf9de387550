/*
 * Binds a detail row layout: a FrameLayout root holding an arrow, an image, title, parent and
 * view-count texts, and an inner RelativeLayout with the ID root. inflate creates the tree and
 * calls bind. bind finds each of the six children by ID in order and throws naming the first one
 * missing; otherwise it builds the binding.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class DayInformationExtendDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView img;

  /**
   * A TextViewEx found by the ID parent; it is unrelated to the ViewGroup parameter of inflate.
   */
  @NonNull
  public final TextViewEx parent;

  /**
   * Unlike rootView, this RelativeLayout is a child found by the ID root, so getRoot() and root
   * return different views.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextViewEx title;

  @NonNull
  public final TextViewEx viewCount;

  private DayInformationExtendDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageView img, @NonNull TextViewEx parent,
      @NonNull RelativeLayout root, @NonNull TextViewEx title, @NonNull TextViewEx viewCount) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.img = img;
    this.parent = parent;
    this.root = root;
    this.title = title;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayInformationExtendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayInformationExtendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so root is the layout's FrameLayout even when parent is
    // given.
    View root = inflater.inflate(R.layout.day_information_extend_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayInformationExtendDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every view here, including root, comes from a lookup, so any of the six IDs can end up in
    // the error message.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.parent;
      TextViewEx parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, so this finds a nested view with the ID root
      // and never the top FrameLayout itself.
      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewEx title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_count;
      TextViewEx viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      // The FrameLayout cast is the only type check on the top view; a root of another type fails
      // here, after all lookups have passed.
      return new DayInformationExtendDetailBinding((FrameLayout) rootView, arrow, img, parent, root,
          title, viewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
