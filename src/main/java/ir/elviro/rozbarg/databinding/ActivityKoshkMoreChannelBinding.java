/*
 * Holds typed references to the five required views of the activity_koshk_more_channel layout.
 * Either inflate overload builds the tree and passes its root to bind, which checks each id in
 * turn and throws naming the first one absent, so a returned binding never has a null field.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.EveryWhereMediaPlayerList;
import ir.elviro.rozbarg.new_ui.widget.view.RecyclerViewWithEmptyView;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;

public final class ActivityKoshkMoreChannelBinding implements ViewBinding {
  /**
   * Unlike the detail binding, this root is the platform android.widget.RelativeLayout, so the
   * cast in bind expects that class rather than the com.rey.material one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EveryWhereMediaPlayerList everyWhereMediaPlayer;

  @NonNull
  public final RecyclerViewWithEmptyView list;

  @NonNull
  public final TextViewBoldEx title;

  @NonNull
  public final ImageView topColor;

  private ActivityKoshkMoreChannelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull EveryWhereMediaPlayerList everyWhereMediaPlayer,
      @NonNull RecyclerViewWithEmptyView list, @NonNull TextViewBoldEx title,
      @NonNull ImageView topColor) {
    this.rootView = rootView;
    this.back = back;
    this.everyWhereMediaPlayer = everyWhereMediaPlayer;
    this.list = list;
    this.title = title;
    this.topColor = topColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKoshkMoreChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKoshkMoreChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching is done by hand so that the view returned and
    // bound is the layout root, not the parent, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_koshk_more_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKoshkMoreChannelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id names the error thrown below.
    int id;
    // Any null lookup breaks here with id left at the id that failed; for example a missing title
    // leaves R.id.title, after back, every_where_media_player and list were found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.every_where_media_player;
      EveryWhereMediaPlayerList everyWhereMediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (everyWhereMediaPlayer == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerViewWithEmptyView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewBoldEx title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_color;
      ImageView topColor = ViewBindings.findChildViewById(rootView, id);
      if (topColor == null) {
        break missingId;
      }

      // Reached only after all five lookups found a view.
      return new ActivityKoshkMoreChannelBinding((RelativeLayout) rootView, back,
          everyWhereMediaPlayer, list, title, topColor);
    }
    // Turns the failing numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
