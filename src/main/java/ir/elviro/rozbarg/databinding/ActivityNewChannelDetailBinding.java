/*
 * Gives typed access to the 23 child views of the activity_new_channel_detail layout. The inflate
 * overloads create the view tree and pass its root to bind, or callers bind a root they inflated
 * themselves. bind resolves every child by id in a fixed sequence and hands them to the private
 * constructor only when all exist. Otherwise it throws, naming the first id it could not find. The
 * layout carries two separate EveryWhereMediaPlayerList views, bound to different ids and kept in
 * different fields.
 */
package ir.elviro.rozbarg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rey.material.widget.FrameLayout;
import com.rey.material.widget.RelativeLayout;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.view.EveryWhereMediaPlayerList;
import ir.elviro.rozbarg.new_ui.widget.view.RecyclerViewWithEmptyView;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;

public final class ActivityNewChannelDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts to this rey material RelativeLayout, so the
   * layout's outermost element must be that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field maps to the id spelled as its name in snake case, for example appbar to
   * R.id.appbar and toolbarBottomInfo to R.id.toolbar_bottom_info. None of them is null once
   * construction succeeds.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView bgBack;

  @NonNull
  public final AppCompatImageView channelInfo;

  @NonNull
  public final TextViewBoldEx channelName;

  @NonNull
  public final LinearLayoutCompat channelNameLinear;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Bound from R.id.every_where_media_player, a different view from player below, although both
   * share the same type.
   */
  @NonNull
  public final EveryWhereMediaPlayerList everyWhereMediaPlayer;

  @NonNull
  public final AppCompatImageView expandedImage;

  @NonNull
  public final TextViewEx followChannel;

  @NonNull
  public final LinearLayoutCompat followChannelLinear;

  /**
   * Here the id list resolves to a RecyclerViewWithEmptyView, while the same id name holds a
   * NestedScrollView in ActivityNaghareDetailBinding.
   */
  @NonNull
  public final RecyclerViewWithEmptyView list;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final EveryWhereMediaPlayerList player;

  @NonNull
  public final TextViewEx podcastCount;

  @NonNull
  public final FrameLayout progressPage;

  @NonNull
  public final TextViewEx quizCount;

  @NonNull
  public final AppCompatImageView shadowImg;

  @NonNull
  public final TextViewEx teacherCount;

  @NonNull
  public final ViewPager2 teacherPager;

  @NonNull
  public final TextViewEx timeCount;

  @NonNull
  public final LinearLayoutCompat toolbarBottomInfo;

  @NonNull
  public final TextViewEx viewCount;

  /**
   * Reached only from bind once all 23 lookups have returned non-null views. The arguments are
   * positional and many adjacent ones share a type, such as the five TextViewEx counts, so the
   * order here and in bind's call must stay in step.
   */
  private ActivityNewChannelDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView bgBack,
      @NonNull AppCompatImageView channelInfo, @NonNull TextViewBoldEx channelName,
      @NonNull LinearLayoutCompat channelNameLinear, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull EveryWhereMediaPlayerList everyWhereMediaPlayer,
      @NonNull AppCompatImageView expandedImage, @NonNull TextViewEx followChannel,
      @NonNull LinearLayoutCompat followChannelLinear, @NonNull RecyclerViewWithEmptyView list,
      @NonNull CoordinatorLayout mainContent, @NonNull EveryWhereMediaPlayerList player,
      @NonNull TextViewEx podcastCount, @NonNull FrameLayout progressPage,
      @NonNull TextViewEx quizCount, @NonNull AppCompatImageView shadowImg,
      @NonNull TextViewEx teacherCount, @NonNull ViewPager2 teacherPager,
      @NonNull TextViewEx timeCount, @NonNull LinearLayoutCompat toolbarBottomInfo,
      @NonNull TextViewEx viewCount) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.back = back;
    this.bgBack = bgBack;
    this.channelInfo = channelInfo;
    this.channelName = channelName;
    this.channelNameLinear = channelNameLinear;
    this.collapsingToolbar = collapsingToolbar;
    this.everyWhereMediaPlayer = everyWhereMediaPlayer;
    this.expandedImage = expandedImage;
    this.followChannel = followChannel;
    this.followChannelLinear = followChannelLinear;
    this.list = list;
    this.mainContent = mainContent;
    this.player = player;
    this.podcastCount = podcastCount;
    this.progressPage = progressPage;
    this.quizCount = quizCount;
    this.shadowImg = shadowImg;
    this.teacherCount = teacherCount;
    this.teacherPager = teacherPager;
    this.timeCount = timeCount;
    this.toolbarBottomInfo = toolbarBottomInfo;
    this.viewCount = viewCount;
  }

  /**
   * Covariant override that gives callers the RelativeLayout type instead of View, returning
   * exactly the root passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the inflated root carries no parent-derived layout
   * parameters.
   */
  @NonNull
  public static ActivityNewChannelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, since that parent is dereferenced
   * for addView.
   */
  @NonNull
  public static ActivityNewChannelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs, while
    // still letting parent supply layout parameters.
    View root = inflater.inflate(R.layout.activity_new_channel_detail, parent, false);
    // The view is added before bind runs, so if bind then throws, parent is left holding an
    // unbound child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children of an already inflated tree. It fails with NullPointerException on the
   * first id that is absent and with ClassCastException when the root is not the expected
   * RelativeLayout.
   */
  @NonNull
  public static ActivityNewChannelDetailBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after an early exit it identifies exactly the view that was
    // not found.
    int id;
    // A break out of this labelled block means a lookup failed. Control then skips the constructor
    // and reaches the throw, and the only normal exit is the return at its end.
    missingId: {
      id = R.id.appbar;
      // findChildViewById yields null when rootView has no such view beneath it, and that null
      // drives the break.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg_back;
      AppCompatImageView bgBack = ViewBindings.findChildViewById(rootView, id);
      if (bgBack == null) {
        break missingId;
      }

      id = R.id.channel_info;
      AppCompatImageView channelInfo = ViewBindings.findChildViewById(rootView, id);
      if (channelInfo == null) {
        break missingId;
      }

      id = R.id.channel_name;
      TextViewBoldEx channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.channel_name_linear;
      LinearLayoutCompat channelNameLinear = ViewBindings.findChildViewById(rootView, id);
      if (channelNameLinear == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.every_where_media_player;
      EveryWhereMediaPlayerList everyWhereMediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (everyWhereMediaPlayer == null) {
        break missingId;
      }

      id = R.id.expanded_image;
      AppCompatImageView expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
        break missingId;
      }

      id = R.id.follow_channel;
      TextViewEx followChannel = ViewBindings.findChildViewById(rootView, id);
      if (followChannel == null) {
        break missingId;
      }

      id = R.id.follow_channel_linear;
      LinearLayoutCompat followChannelLinear = ViewBindings.findChildViewById(rootView, id);
      if (followChannelLinear == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerViewWithEmptyView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.player;
      EveryWhereMediaPlayerList player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.podcast_count;
      TextViewEx podcastCount = ViewBindings.findChildViewById(rootView, id);
      if (podcastCount == null) {
        break missingId;
      }

      id = R.id.progress_page;
      FrameLayout progressPage = ViewBindings.findChildViewById(rootView, id);
      if (progressPage == null) {
        break missingId;
      }

      id = R.id.quiz_count;
      TextViewEx quizCount = ViewBindings.findChildViewById(rootView, id);
      if (quizCount == null) {
        break missingId;
      }

      id = R.id.shadow_img;
      AppCompatImageView shadowImg = ViewBindings.findChildViewById(rootView, id);
      if (shadowImg == null) {
        break missingId;
      }

      id = R.id.teacher_count;
      TextViewEx teacherCount = ViewBindings.findChildViewById(rootView, id);
      if (teacherCount == null) {
        break missingId;
      }

      id = R.id.teacher_pager;
      ViewPager2 teacherPager = ViewBindings.findChildViewById(rootView, id);
      if (teacherPager == null) {
        break missingId;
      }

      id = R.id.time_count;
      TextViewEx timeCount = ViewBindings.findChildViewById(rootView, id);
      if (timeCount == null) {
        break missingId;
      }

      id = R.id.toolbar_bottom_info;
      LinearLayoutCompat toolbarBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottomInfo == null) {
        break missingId;
      }

      // Final lookup. Passing it means every required view is present.
      id = R.id.view_count;
      TextViewEx viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all lookups succeed, so an absent id takes
      // precedence over a wrong root type.
      return new ActivityNewChannelDetailBinding((RelativeLayout) rootView,
          appbar, back, bgBack, channelInfo, channelName,
          channelNameLinear, collapsingToolbar, everyWhereMediaPlayer, expandedImage, followChannel,
          followChannelLinear, list, mainContent, player, podcastCount, progressPage, quizCount,
          shadowImg, teacherCount, teacherPager, timeCount, toolbarBottomInfo, viewCount);
    }
    // Converts the failed id back into its resource name. For instance, if every lookup through
    // collapsing_toolbar succeeds and every_where_media_player fails, the message ends with
    // id/every_where_media_player.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees that callers only ever see fully populated
    // bindings.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
