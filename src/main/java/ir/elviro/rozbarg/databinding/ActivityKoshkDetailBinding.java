/*
 * Binds the views of the activity_koshk_detail layout to typed final fields so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind, which looks up sixteen ids in a fixed order and either constructs the binding or throws
 * naming the first id not found. Because the constructor is private and bind calls it only after
 * every lookup succeeds, each public field of a returned binding is non-null.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.RelativeLayout;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.EveryWhereMediaPlayerList;
import ir.elviro.rozbarg.new_ui.widget.view.RecyclerViewWithEmptyView;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class ActivityKoshkDetailBinding implements ViewBinding {
  /**
   * Not looked up by id like the public fields: it is the very view handed to bind, kept private
   * and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final LinearLayoutCompat bottomBar;

  @NonNull
  public final TextViewEx bottomBarY;

  @NonNull
  public final AppCompatImageView comment;

  @NonNull
  public final EveryWhereMediaPlayerList everyWhereMediaPlayer;

  @NonNull
  public final AppCompatImageView fav;

  @NonNull
  public final LinearLayoutCompat lComment;

  @NonNull
  public final LinearLayoutCompat lFav;

  @NonNull
  public final LinearLayoutCompat lNote;

  @NonNull
  public final LinearLayoutCompat lShare;

  @NonNull
  public final RecyclerViewWithEmptyView list;

  @NonNull
  public final TextViewBoldEx name;

  @NonNull
  public final AppCompatImageView note;

  @NonNull
  public final AppCompatImageView setting;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final AppCompatImageView topColor;

  /**
   * Only bind calls this, and only once all sixteen lookups have returned a view.
   */
  private ActivityKoshkDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView back, @NonNull LinearLayoutCompat bottomBar,
      @NonNull TextViewEx bottomBarY, @NonNull AppCompatImageView comment,
      @NonNull EveryWhereMediaPlayerList everyWhereMediaPlayer, @NonNull AppCompatImageView fav,
      @NonNull LinearLayoutCompat lComment, @NonNull LinearLayoutCompat lFav,
      @NonNull LinearLayoutCompat lNote, @NonNull LinearLayoutCompat lShare,
      @NonNull RecyclerViewWithEmptyView list, @NonNull TextViewBoldEx name,
      @NonNull AppCompatImageView note, @NonNull AppCompatImageView setting,
      @NonNull AppCompatImageView share, @NonNull AppCompatImageView topColor) {
    this.rootView = rootView;
    this.back = back;
    this.bottomBar = bottomBar;
    this.bottomBarY = bottomBarY;
    this.comment = comment;
    this.everyWhereMediaPlayer = everyWhereMediaPlayer;
    this.fav = fav;
    this.lComment = lComment;
    this.lFav = lFav;
    this.lNote = lNote;
    this.lShare = lShare;
    this.list = list;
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

  @NonNull
  public static ActivityKoshkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKoshkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root afterwards keeps the returned view the layout root; with
    // true, LayoutInflater would return the parent instead, and bind would search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_koshk_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKoshkDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id names the error thrown below.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried, so all sixteen share one throw path; the label does not clash with the String of the
    // same name below, as Java keeps labels apart from variables.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Example: if back is found but bottom_bar is not, id equals R.id.bottom_bar at the break,
      // and the message ends in that id's full name, of the form package:id/bottom_bar.
      id = R.id.bottom_bar;
      LinearLayoutCompat bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_bar_y;
      TextViewEx bottomBarY = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarY == null) {
        break missingId;
      }

      id = R.id.comment;
      AppCompatImageView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.every_where_media_player;
      EveryWhereMediaPlayerList everyWhereMediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (everyWhereMediaPlayer == null) {
        break missingId;
      }

      id = R.id.fav;
      AppCompatImageView fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.l_comment;
      LinearLayoutCompat lComment = ViewBindings.findChildViewById(rootView, id);
      if (lComment == null) {
        break missingId;
      }

      id = R.id.l_fav;
      LinearLayoutCompat lFav = ViewBindings.findChildViewById(rootView, id);
      if (lFav == null) {
        break missingId;
      }

      id = R.id.l_note;
      LinearLayoutCompat lNote = ViewBindings.findChildViewById(rootView, id);
      if (lNote == null) {
        break missingId;
      }

      id = R.id.l_share;
      LinearLayoutCompat lShare = ViewBindings.findChildViewById(rootView, id);
      if (lShare == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerViewWithEmptyView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewBoldEx name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.note;
      AppCompatImageView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.setting;
      AppCompatImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.top_color;
      AppCompatImageView topColor = ViewBindings.findChildViewById(rootView, id);
      if (topColor == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is the com.rey.material RelativeLayout; a top view
      // of another class fails here with ClassCastException.
      return new ActivityKoshkDetailBinding((RelativeLayout) rootView, back, bottomBar, bottomBarY,
          comment, everyWhereMediaPlayer, fav, lComment, lFav, lNote, lShare, list, name, note,
          setting, share, topColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block; a layout lacking any of these ids fails here at
    // bind time, before any field can be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
