/*
 * Exposes the six required views of the activity_main_1 layout as typed fields, with a platform
 * FrameLayout at the root. inflate builds the tree and passes the root to bind, which looks up
 * action_bar, bottom_navigation, every_where_media_player, frame, player and root in that order
 * and throws naming the first one missing. A returned binding therefore has no null field.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.bottomnavigation.CustomBottomNavigation;
import ir.elviro.rozbarg.new_ui.widget.view.EveryWhereMediaPlayerList;

public final class ActivityMain1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final CustomBottomNavigation bottomNavigation;

  @NonNull
  public final EveryWhereMediaPlayerList everyWhereMediaPlayer;

  @NonNull
  public final FrameLayout frame;

  /**
   * A second EveryWhereMediaPlayerList beside everyWhereMediaPlayer; the two are distinct views
   * under separate ids, and both must be present for bind to succeed.
   */
  @NonNull
  public final EveryWhereMediaPlayerList player;

  /**
   * The child LinearLayout with id root, not the layout root; that one is rootView, returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout root;

  private ActivityMain1Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout actionBar,
      @NonNull CustomBottomNavigation bottomNavigation,
      @NonNull EveryWhereMediaPlayerList everyWhereMediaPlayer, @NonNull FrameLayout frame,
      @NonNull EveryWhereMediaPlayerList player, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomNavigation = bottomNavigation;
    this.everyWhereMediaPlayer = everyWhereMediaPlayer;
    this.frame = frame;
    this.player = player;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the local root is the inflated top view, not the root field; passing false keeps it the
    // layout root even when a parent is given, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id names the error thrown below.
    int id;
    missingId: {
      id = R.id.action_bar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      CustomBottomNavigation bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.every_where_media_player;
      EveryWhereMediaPlayerList everyWhereMediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (everyWhereMediaPlayer == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.player;
      EveryWhereMediaPlayerList player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // Last lookup; if only this id is missing, the five earlier views are found and then dropped
      // before the throw.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a platform FrameLayout; any other class fails
      // here with ClassCastException.
      return new ActivityMain1Binding((FrameLayout) rootView, actionBar, bottomNavigation,
          everyWhereMediaPlayer, frame, player, root);
    }
    // Converts the failing id to its package:id/name form, so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
