/*
 * Binds the favourite-folder bottom sheet layout, which has a RecyclerView, a HorizontalScrollView
 * with existing-folder views, a create button, titles and a close image. inflate builds the tree
 * and passes it to bind. bind validates each child and calls the private constructor once all are
 * found. As in the comments sheet binding, the root RelativeLayout is reused as
 * bottomSheetContainer rather than looked up. A missing child ends in a NullPointerException
 * naming its resource id.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.ButtonEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class CvShowFavFolderBottomsheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewEx allFolderTitle;

  /**
   * Same object as the root returned by getRoot; bind assigns it directly, with no id lookup.
   */
  @NonNull
  public final RelativeLayout bottomSheetContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ButtonEx create;

  @NonNull
  public final TextViewBoldEx day;

  @NonNull
  public final TextViewEx existFolderTitle;

  @NonNull
  public final LinearLayout existLinear;

  @NonNull
  public final LinearLayout existList;

  @NonNull
  public final HorizontalScrollView hScroll;

  /**
   * Typed only by its declaration; the adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout top;

  private CvShowFavFolderBottomsheetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewEx allFolderTitle, @NonNull RelativeLayout bottomSheetContainer,
      @NonNull ImageView close, @NonNull ButtonEx create, @NonNull TextViewBoldEx day,
      @NonNull TextViewEx existFolderTitle, @NonNull LinearLayout existLinear,
      @NonNull LinearLayout existList, @NonNull HorizontalScrollView hScroll,
      @NonNull RecyclerView list, @NonNull FrameLayout top) {
    this.rootView = rootView;
    this.allFolderTitle = allFolderTitle;
    this.bottomSheetContainer = bottomSheetContainer;
    this.close = close;
    this.create = create;
    this.day = day;
    this.existFolderTitle = existFolderTitle;
    this.existLinear = existLinear;
    this.existList = existList;
    this.hScroll = hScroll;
    this.list = list;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvShowFavFolderBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvShowFavFolderBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching happens by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.cv_show_fav_folder_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvShowFavFolderBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is all_folder_title, close, create, day, exist_folder_title, exist_linear,
    // exist_list, h_scroll, list, top. A null at any step breaks out with id naming that child.
    missingId: {
      id = R.id.all_folder_title;
      TextViewEx allFolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (allFolderTitle == null) {
        break missingId;
      }

      // This step never breaks. The cast runs after all_folder_title is found, so with a missing
      // title the error is the missing-id exception; with the title present and a
      // non-RelativeLayout root, it is a ClassCastException.
      RelativeLayout bottomSheetContainer = (RelativeLayout) rootView;

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.create;
      ButtonEx create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.day;
      TextViewBoldEx day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.exist_folder_title;
      TextViewEx existFolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (existFolderTitle == null) {
        break missingId;
      }

      id = R.id.exist_linear;
      LinearLayout existLinear = ViewBindings.findChildViewById(rootView, id);
      if (existLinear == null) {
        break missingId;
      }

      // exist_list is bound as a LinearLayout. findChildViewById returns whatever type is
      // expected, so a different widget under this id fails with ClassCastException on assignment.
      id = R.id.exist_list;
      LinearLayout existList = ViewBindings.findChildViewById(rootView, id);
      if (existList == null) {
        break missingId;
      }

      id = R.id.h_scroll;
      HorizontalScrollView hScroll = ViewBindings.findChildViewById(rootView, id);
      if (hScroll == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.top;
      FrameLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // rootView is passed both as the root and as bottomSheetContainer. The constructor arguments
      // must keep this order to land in the right fields.
      return new CvShowFavFolderBottomsheetBinding((RelativeLayout) rootView, allFolderTitle,
          bottomSheetContainer, close, create, day, existFolderTitle, existLinear, existList,
          hScroll, list, top);
    }
    // getResourceName maps the failed id to its full resource name for the message. No binding is
    // returned when any child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
