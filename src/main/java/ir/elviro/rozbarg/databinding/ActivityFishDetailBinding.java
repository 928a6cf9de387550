/*
 * Holds typed references to the nineteen child views of the activity_fish_detail layout plus its
 * RelativeLayout root, so callers use fields instead of findViewById. inflate builds the layout
 * without attaching it, optionally adds it to a parent, then hands the root to bind. bind looks up
 * each view in a fixed order and either constructs the binding with all of them or throws naming
 * the first one it could not find. Every field is final and set once in the private constructor,
 * so an instance is only obtained through inflate or bind.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.EveryWhereMediaPlayerList;
import ir.elviro.rozbarg.new_ui.widget.view.RecyclerViewWithEmptyView;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing the
 * concrete binding type.
 */
public final class ActivityFishDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView bottomBarY;

  @NonNull
  public final ImageView comment;

  @NonNull
  public final TextViewBoldEx date;

  @NonNull
  public final EveryWhereMediaPlayerList everyWhereMediaPlayer;

  @NonNull
  public final ImageView fav;

  @NonNull
  public final LinearLayout lComment;

  @NonNull
  public final LinearLayout lFav;

  @NonNull
  public final LinearLayout lNote;

  @NonNull
  public final LinearLayout lShare;

  @NonNull
  public final TextViewEx line;

  @NonNull
  public final RecyclerViewWithEmptyView list;

  @NonNull
  public final TextViewEx monasebat;

  @NonNull
  public final TextViewEx name;

  @NonNull
  public final ImageView note;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView topColor;

  /**
   * Parameters follow the same order as the lookups in bind and the argument list at its end;
   * reordering one side alone would silently swap views of the same type, since several parameters
   * share ImageView, LinearLayout or TextViewEx.
   */
  private ActivityFishDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bottomBar, @NonNull TextView bottomBarY, @NonNull ImageView comment,
      @NonNull TextViewBoldEx date, @NonNull EveryWhereMediaPlayerList everyWhereMediaPlayer,
      @NonNull ImageView fav, @NonNull LinearLayout lComment, @NonNull LinearLayout lFav,
      @NonNull LinearLayout lNote, @NonNull LinearLayout lShare, @NonNull TextViewEx line,
      @NonNull RecyclerViewWithEmptyView list, @NonNull TextViewEx monasebat,
      @NonNull TextViewEx name, @NonNull ImageView note, @NonNull ImageView setting,
      @NonNull ImageView share, @NonNull ImageView topColor) {
    this.rootView = rootView;
    this.back = back;
    this.bottomBar = bottomBar;
    this.bottomBarY = bottomBarY;
    this.comment = comment;
    this.date = date;
    this.everyWhereMediaPlayer = everyWhereMediaPlayer;
    this.fav = fav;
    this.lComment = lComment;
    this.lFav = lFav;
    this.lNote = lNote;
    this.lShare = lShare;
    this.line = line;
    this.list = list;
    this.monasebat = monasebat;
    this.name = name;
    this.note = note;
    this.setting = setting;
    this.share = share;
    this.topColor = topColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * @param inflater The LayoutInflater used to inflate the layout
   * @return A new instance bound to the inflated view hierarchy
   */
  @NonNull
  public static ActivityFishDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the layout
   * @param parent Optional parent ViewGroup for inflated view
   * @param attachToParent Whether to attach inflated view to parent
   * @return A new instance bound to the inflated view hierarchy
   */
  @NonNull
  public static ActivityFishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching there would return the parent
    // rather than this layout's root; attachment is done by hand below so bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.activity_fish_detail, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * @param rootView The root view of the inflated tree from which to bind views
   * @return A new instance bound to the provided view hierarchy
   * @throws NullPointerException If any required view is null or missing
   */
  @NonNull
  public static ActivityFishDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump to the same error path below; control only
    // leaves it by break, since a successful run returns from inside.
    missingId: {
      // id is updated before each lookup so that, after a break, it still holds the ID that
      // failed. For example, if back, bottom_bar, bottom_bar_y and comment are found but date is
      // not, the break at the date check leaves id equal to R.id.date and the message names date.
      id = R.id.back;
      // The lookup's result type is taken from the variable, so a view with this ID but of a
      // different class fails with ClassCastException here rather than reaching the null check.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_bar_y;
      TextView bottomBarY = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarY == null) {
        break missingId;
      }

      id = R.id.comment;
      ImageView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.date;
      TextViewBoldEx date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.every_where_media_player;
      EveryWhereMediaPlayerList everyWhereMediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (everyWhereMediaPlayer == null) {
        break missingId;
      }

      id = R.id.fav;
      ImageView fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.l_comment;
      LinearLayout lComment = ViewBindings.findChildViewById(rootView, id);
      if (lComment == null) {
        break missingId;
      }

      id = R.id.l_fav;
      LinearLayout lFav = ViewBindings.findChildViewById(rootView, id);
      if (lFav == null) {
        break missingId;
      }

      id = R.id.l_note;
      LinearLayout lNote = ViewBindings.findChildViewById(rootView, id);
      if (lNote == null) {
        break missingId;
      }

      id = R.id.l_share;
      LinearLayout lShare = ViewBindings.findChildViewById(rootView, id);
      if (lShare == null) {
        break missingId;
      }

      id = R.id.line;
      TextViewEx line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerViewWithEmptyView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.monasebat;
      TextViewEx monasebat = ViewBindings.findChildViewById(rootView, id);
      if (monasebat == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewEx name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.note;
      ImageView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.top_color;
      ImageView topColor = ViewBindings.findChildViewById(rootView, id);
      if (topColor == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a tree whose root is another type throws
      // ClassCastException even when all nineteen children are present.
      return new ActivityFishDetailBinding((RelativeLayout) rootView, back, bottomBar, bottomBarY,
          comment, date, everyWhereMediaPlayer, fav, lComment, lFav, lNote, lShare, line, list,
          monasebat, name, note, setting, share, topColor);
    }
    // The resource name has the form package:type/entry, for example ir.elviro.rozbarg:id/top_color.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout missing any of the views is caught at bind time, before any
    // field could be used as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
