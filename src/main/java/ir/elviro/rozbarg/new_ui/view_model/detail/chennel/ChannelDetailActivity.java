/*
 * Shows one channel's details. onCreate binds the views and asks ChannelDetailPresenter for the
 * channel named by the id extra. The result comes back through onDataReceived, which fills the
 * header counts, builds the teacher pager and shows the selected teacher's items in the list. The
 * app bar's collapse drives handleTopView, which fades the header and moves the channel name.
 * EventBus events from the player slide the shared media player into view and refresh the current
 * list adapter.
 */
package ir.elviro.rozbarg.new_ui.view_model.detail.chennel;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.player.media.PlayerShown;
import ir.elviro.rozbarg.new_ui.player.media.SingleItemComplete;
import ir.elviro.rozbarg.new_ui.player.media.UpdateList;
import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.IFace.ChannelDetailIFace;
import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.adapter.ChannelDetailListAdapter;
import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.model.ChannelParentItem;
import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.presenter.ChannelDetailPresenter;
import ir.elviro.rozbarg.new_ui.view_model.home.HomeActivity;
import ir.elviro.rozbarg.new_ui.widget.view.HorizontalSpaceItemDecoration;
import ir.elviro.rozbarg.new_ui.widget.view.RecyclerViewWithEmptyView;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.util.DialogHelper;
import ir.elviro.rozbarg.util.UiUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelDetailActivity extends ParentActivity implements ChannelDetailIFace {

    AppCompatImageView back;

    AppCompatImageView topImage;

    ViewPager2 teacherList;

    TextViewEx teacherCount;

    TextViewEx viewCount;

    TextViewEx timeCount;

    TextViewEx podcastCount;

    TextViewEx quizCount;

    LinearLayoutCompat followChannelLinear;

    TextViewEx followChannel;

    TextViewEx channelName;

    LinearLayoutCompat channelNameLinear;

    LinearLayoutCompat toolbarBottomInfo;

    RecyclerViewWithEmptyView list;

    /**
     * getStringExtra gives null when the extra is absent, and that value goes to the presenter
     * unchanged.
     */
    String id = "";
    ChannelDetailPresenter presenter;
    ChannelParentItem parentItem;
    ChannelDetailListAdapter adaptre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_channel_detail);
        UiUtils.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.white));
        presenter = new ChannelDetailPresenter(this);
        id = getIntent().getStringExtra("id");
        // Views are bound before the detail request, so onDataReceived finds them ready however
        // soon it runs.
        initView();
        presenter.getChannelDetail(id);
        setUniversalMediaPlayer();
    }

    private void initView() {
        back = findViewById(R.id.back);
        topImage = findViewById(R.id.expanded_image);
        viewCount = findViewById(R.id.view_count);
        teacherCount = findViewById(R.id.teacher_count);
        podcastCount = findViewById(R.id.podcast_count);
        timeCount = findViewById(R.id.time_count);
        quizCount = findViewById(R.id.quiz_count);
        teacherList = findViewById(R.id.teacher_pager);
        // Turning off padding clipping lets the neighbouring teacher pages draw into the padding,
        // so they show at the sides.
        teacherList.setClipToPadding(false);
        teacherList.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        teacherList.addItemDecoration(new HorizontalSpaceItemDecoration(UiUtils.dpToPx(this, 40), UiUtils.dpToPx(this, 15)));

        ViewPager2.PageTransformer pageTransformer = (page, position) -> {
            // Each page is shifted against its position by 20dp plus 40dp; if these come to 40 and
            // 80 pixels, the page at position 1 moves 120 pixels toward the centre.
            float myOffset = position * -(UiUtils.dpToPx(this, 20) + UiUtils.dpToPx(this, 40));
            page.setTranslationX(myOffset);
        };
        teacherList.setPageTransformer(pageTransformer);
        // Up to 20 pages on each side stay attached, so the transformer keeps placing pages beyond
        // the nearest neighbours.
        teacherList.setOffscreenPageLimit(20);

        followChannelLinear = findViewById(R.id.follow_channel_linear);
        followChannel = findViewById(R.id.follow_channel);
        channelName = findViewById(R.id.channel_name);
        channelNameLinear = findViewById(R.id.channel_name_linear);
        toolbarBottomInfo = findViewById(R.id.toolbar_bottom_info);
        list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this), false);

        ((AppBarLayout) findViewById(R.id.appbar))
                .addOnOffsetChangedListener((appBarLayout, i) -> handleTopView(Math.abs(i)));
        back.setOnClickListener(view -> onBackPressed());
        findViewById(R.id.follow_channel_linear)
                .setOnClickListener(view -> DialogHelper.showChannelDescBottomSheet(this, parentItem.getDescription()));
    }

    /**
     * super.onBackPressed runs first, and when hasActivityInBackstack reports nothing behind this
     * screen, HomeActivity is started so that back leads home.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (hasActivityInBackstack()) {
            finish();
        } else {
            startActivity(new Intent(this, HomeActivity.class));
        }
    }

    /**
     * Receives the app bar's collapse distance in pixels, made non-negative by Math.abs in the
     * listener registered in initView.
     */
    private void handleTopView(int verticalOffset) {
        int collapsingToolbarLayoutSpace = (int) getResources().getDimension(R.dimen.safir_collapsingtoolbar_height) -
                (int) getResources().getDimension(R.dimen.safir_actionbar_height);
        // fullSpace is the collapsing toolbar height minus the action bar height, plus the
        // negative top margin, and every fade is measured against it.
        int fullSpace = collapsingToolbarLayoutSpace + (int) getResources().getDimension(R.dimen.safir_negative_top_margin);
        topImage.setAlpha(1 - ((float) verticalOffset / fullSpace));
        findViewById(R.id.bg_back).setAlpha(1 - ((float) verticalOffset / fullSpace));
        findViewById(R.id.shadow_img).setAlpha(1 - ((float) verticalOffset / fullSpace));
        // The toolbar info and the follow button fade twice as fast as the image; with fullSpace
        // 300 and offset 150, the image is at alpha 0.5 while these two reach 0.
        toolbarBottomInfo.setAlpha(1 - ((float) verticalOffset * 2 / fullSpace));
        followChannelLinear.setAlpha(1 - ((float) verticalOffset * 2 / fullSpace));
        // The product binds before the subtraction, so x starts at the 150dp or 70dp base plus one
        // pixel and moves left by twice offset over fullSpace times 20dp; the base depends on
        // whether the follow button is visible.
        channelNameLinear.setX(UiUtils.dpToPx(this, followChannelLinear.getVisibility() == View.VISIBLE ? 150 : 70) +
                (1 - ((float) verticalOffset * 2 / fullSpace) * UiUtils.dpToPx(this, 20)));
        // fullSpace * -1 / 6 is integer division, so with fullSpace 300 it is -50, and at offset
        // 150 the name sits at 351 minus its height, 50 pixels lower than at rest.
        channelNameLinear.setY(fullSpace - getResources().getDimension(R.dimen.safir_channel_name_height) +
                (1 - ((float) verticalOffset * 2 / fullSpace) * (fullSpace * -1 / 6)));
    }

    @Override
    public void setUniversalMediaPlayer() {
        setEveryWhereMediaPlayer(findViewById(R.id.every_where_media_player));
    }

    @Override
    public void onDataReceived(ChannelParentItem items) {
        // A null result returns early, leaving the progress view visible and parentItem unset.
        if (items == null) return;
        findViewById(R.id.progress_page).setVisibility(View.GONE);
        this.parentItem = items;
        // Sets the follow button's visibility, which handleTopView later reads to choose the
        // name's x base.
        changeTopNameMargin();
        channelName.setText(items.getTitle());
        viewCount.setText(String.format("%d %s", items.getViewCount(), getString(R.string.view)));
        podcastCount.setText(String.format("%d %s", items.getPodcastCount(), getString(R.string.episod)));
        quizCount.setText(String.format("%d %s", items.getQuizCount(), getString(R.string.quiz)));
        timeCount.setText(items.getTimeCount() + " " + getString(R.string.min));
        teacherCount.setText(String.format("1 %s", getString(R.string.teacher)));

        UiUtils.loadImageSimple(this, topImage, items.getThumb());
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(this, this.parentItem.getChildItems());
        teacherList.setAdapter(adapter);
        teacherList.setCurrentItem(parentItem.getChildItems().size() - 1);
        // Registered after setCurrentItem, so the starting page's list is built separately below;
        // each later selection replaces the list adapter with one for the chosen child.
        teacherList.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                adaptre = new ChannelDetailListAdapter(ChannelDetailActivity.this, parentItem,
                        parentItem.getChildItems().get(position), getPlayer());
                list.setAdapter(adaptre);
            }
        });
        // Guarded because get(size - 1) would throw on an empty child list.
        if (parentItem.getChildItems().size() > 0) {
            adaptre = new ChannelDetailListAdapter(ChannelDetailActivity.this, parentItem,
                    parentItem.getChildItems().get(parentItem.getChildItems().size() - 1), getPlayer());
            list.setAdapter(adaptre);
        }
    }

    /**
     * The follow button shows only for a non-empty description, and the name's left margin is
     * 160dp beside it or 50dp without it.
     */
    private void changeTopNameMargin() {
        if (parentItem.getDescription() == null || parentItem.getDescription().isEmpty()) {
            followChannelLinear.setVisibility(View.GONE);
        } else {
            followChannelLinear.setVisibility(View.VISIBLE);
        }
        int margin = UiUtils.dpToPx(this, followChannelLinear.getVisibility() == View.VISIBLE ? 160 : 50);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) channelNameLinear.getLayoutParams();
        layoutParams.setMargins(margin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        channelNameLinear.setLayoutParams(layoutParams);
    }

    /**
     * Slides the shared player up from the bottom of the screen over 300 ms, ending 74dp plus 30dp
     * above it; on a 2000-pixel screen where these come to 222 and 90 pixels, it stops at y 1688,
     * and then the list is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayerShown playerShown) {
        float start = UiUtils.dpToPx(this, 30);
        float end = getScreenHeight() - (UiUtils.dpToPx(this, 74) + start);
        ValueAnimator yValueAnimator = ValueAnimator.ofFloat(getScreenHeight(), end);
        yValueAnimator.setDuration(300);
        yValueAnimator.addUpdateListener(valueAnimator -> {
            float value = (Float) valueAnimator.getAnimatedValue();
            getEveryWhereMediaPlayer().setY(value);
        });
        yValueAnimator.start();
        if (adaptre != null) {
            adaptre.notifyDataSetChanged();
        }
    }

    /**
     * Marks the finished item as read in the current adapter; any exception, including adaptre
     * still being null before data arrives, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SingleItemComplete singleItemComplete) {
        try {
            adaptre.setItemRead(singleItemComplete);
        } catch (Exception e) {
            //no thing
        }
    }

    /**
     * Redraws the current list; before data arrives adaptre is null, and the resulting exception
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateList updateList) {
        try {
            adaptre.notifyDataSetChanged();
        } catch (Exception e) {
            //no thing
        }
    }
}
