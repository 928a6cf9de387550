/*
 * Wraps the comment bottom sheet layout so callers reach its views through fields instead of id
 * lookups. inflate creates the view tree and hands it to bind. bind checks each child and then
 * calls the private constructor, which stores the views in final fields. The root view is stored
 * twice, as rootView and as bottomSheetContainer, so both names refer to one RelativeLayout. The
 * exception raised for a missing child names the first id not found, in the order bind searches.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.ButtonEx;
import ir.elviro.rozbarg.new_ui.widget.view.EditTextEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

/**
 * Binds cv_show_comments_bottomsheet. It has a comment list, an empty view and a progress bar, a
 * comment input with a send button, and five star text views. All sixteen children are required,
 * and any one absent fails the whole bind.
 */
public final class CvShowCommentsBottomsheetBinding implements ViewBinding {
  /**
   * Backing field for getRoot, and the same object as bottomSheetContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonEx back;

  /**
   * Not found by id: bind assigns the root itself here, so changes made through this field and
   * through getRoot touch the same view.
   */
  @NonNull
  public final RelativeLayout bottomSheetContainer;

  @NonNull
  public final LinearLayout btnLinear;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditTextEx commentText;

  @NonNull
  public final TextViewBoldEx day;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ButtonEx sendComment;

  @NonNull
  public final LinearLayout sendCommentLinear;

  @NonNull
  public final TextViewEx star1;

  @NonNull
  public final TextViewEx star2;

  @NonNull
  public final TextViewEx star3;

  @NonNull
  public final TextViewEx star4;

  @NonNull
  public final TextViewEx star5;

  @NonNull
  public final FrameLayout top;

  /**
   * Private, so bind is the only way to create an instance. The arguments must follow the field
   * order used in the call at the end of bind.
   */
  private CvShowCommentsBottomsheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonEx back, @NonNull RelativeLayout bottomSheetContainer,
      @NonNull LinearLayout btnLinear, @NonNull ImageView close,
      @NonNull EditTextEx commentText, @NonNull TextViewBoldEx day,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView list, @NonNull ProgressBar progress,
      @NonNull ButtonEx sendComment, @NonNull LinearLayout sendCommentLinear,
      @NonNull TextViewEx star1, @NonNull TextViewEx star2, @NonNull TextViewEx star3,
      @NonNull TextViewEx star4, @NonNull TextViewEx star5, @NonNull FrameLayout top) {
    this.rootView = rootView;
    this.back = back;
    this.bottomSheetContainer = bottomSheetContainer;
    this.btnLinear = btnLinear;
    this.close = close;
    this.commentText = commentText;
    this.day = day;
    this.emptyView = emptyView;
    this.list = list;
    this.progress = progress;
    this.sendComment = sendComment;
    this.sendCommentLinear = sendCommentLinear;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvShowCommentsBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvShowCommentsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cv_show_comments_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvShowCommentsBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id and then breaks on null, so the error path always knows which
    // child failed. With only commentText absent, back, btnLinear and close are found, and the
    // message names comment_text.
    missingId: {
      id = R.id.back;
      ButtonEx back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // No lookup or null check here, because the root is the container. The cast runs right after
      // back is found and before any later lookup, so a root that is not a RelativeLayout throws
      // ClassCastException at this point, not the missing-id error.
      RelativeLayout bottomSheetContainer = (RelativeLayout) rootView;

      id = R.id.btn_linear;
      LinearLayout btnLinear = ViewBindings.findChildViewById(rootView, id);
      if (btnLinear == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.comment_text;
      EditTextEx commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.day;
      TextViewBoldEx day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.list;
      // findChildViewById is generic, so if the view under this id is not a RecyclerView, the
      // mismatch shows up as a ClassCastException on assignment rather than as a null.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.send_comment;
      ButtonEx sendComment = ViewBindings.findChildViewById(rootView, id);
      if (sendComment == null) {
        break missingId;
      }

      id = R.id.send_comment_linear;
      LinearLayout sendCommentLinear = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentLinear == null) {
        break missingId;
      }

      // The five star views are found one by one, with ids star_1 to star_5. If star_3 is absent,
      // star1 and star2 are found and the error names star_3.
      id = R.id.star_1;
      TextViewEx star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star_2;
      TextViewEx star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star_3;
      TextViewEx star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star_4;
      TextViewEx star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star_5;
      TextViewEx star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.top;
      FrameLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // rootView appears twice in this call, once as the root and once as bottomSheetContainer,
      // matching the assignment made after back was found.
      return new CvShowCommentsBottomsheetBinding((RelativeLayout) rootView, back,
          bottomSheetContainer, btnLinear, close, commentText, day, emptyView, list, progress,
          sendComment, sendCommentLinear, star1, star2, star3, star4, star5, top);
    }
    // Only the first missing id reaches the message; any later children were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
