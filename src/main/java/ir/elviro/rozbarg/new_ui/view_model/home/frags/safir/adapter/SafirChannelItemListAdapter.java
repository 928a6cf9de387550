/*
 * Binds ChannelItem entries to row_channel_extend_enable rows. Each row has a top view fixed at
 * 160 dp and a back view whose width and right margin depend on the item's extended flag. Text,
 * color, image and the detail-opening click match the collection adapter. Taps on the top or back
 * view are forwarded to the row, so they open ChannelDetailActivity too. In the shown code, only
 * SafirFragment.receiveChannelsList sets the flag, and only for the first channel of the first
 * group.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.safir.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.model.ChannelItem;
import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.ChannelDetailActivity;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.ArrayList;

public class SafirChannelItemListAdapter extends RecyclerView.Adapter<SafirChannelItemListAdapter.ViewHolder> {
    private ArrayList<ChannelItem> mItems = new ArrayList<>();
    private boolean fixed = true;
    private Activity mActivity;
    private RecyclerView mRecyclerView;

    /**
     * Keeps the given list itself, not a copy. A null list becomes an empty one.
     */
    public SafirChannelItemListAdapter(Activity activity, ArrayList<ChannelItem> items) {
        this.mActivity = activity;
        if (items != null) {
            this.mItems = items;
        } else {
            this.mItems = new ArrayList<>();
        }
    }

    public SafirChannelItemListAdapter(Activity activity, ArrayList<ChannelItem> items, boolean fixed) {
        this.mActivity = activity;
        if (items != null) {
            this.mItems = items;
        } else {
            this.mItems = new ArrayList<>();
        }
        this.fixed = fixed;
    }

    /**
     * Clears and then refills the backing list from a copy of the given list, so passing the list
     * the adapter already holds keeps its items.
     */
    public void rebind(ArrayList<ChannelItem> items) {
        if (this.mItems == null) {
            this.mItems = new ArrayList<>();
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        items = new ArrayList<>(items);
        this.mItems.clear();
        this.mItems.addAll(items);
        // Every row is redrawn, since no per-item change is reported.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        protected View root;
        protected FrameLayout topView;
        protected LinearLayoutCompat backView;
        protected FrameLayout foregroundArrowView;

        protected TextViewEx title;
        protected ColorStateList titleColor;
        protected TextViewEx admin;
        protected TextViewEx desc;
        protected TextViewEx viewCount;
        protected TextViewEx fileCount;
        protected AppCompatImageView img;
        protected AppCompatImageView arrow;

        public ViewHolder(View v) {
            super(v);
            root = v;

            title = v.findViewById(R.id.title);
            // Read once from the freshly inflated row, so binds without a 7-character color can
            // restore the layout's title color.
            titleColor = title.getTextColors();
            admin = v.findViewById(R.id.admin);
            desc = v.findViewById(R.id.desc);
            viewCount = v.findViewById(R.id.view_count);
            fileCount = v.findViewById(R.id.file_count);
            topView = v.findViewById(R.id.top_view);
            backView = v.findViewById(R.id.back_view);
            foregroundArrowView = v.findViewById(R.id.foreground_arrow);
            img = v.findViewById(R.id.img);
            arrow = v.findViewById(R.id.arrow);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.mRecyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder v, final int i) {
        final ChannelItem channelItem = mItems.get(i);
        v.title.setText(UiUtils.NumberToFarsi(channelItem.getTitle()));
        v.admin.setText(UiUtils.NumberToFarsi(channelItem.getAdmin()));
        v.viewCount.setText(UiUtils.NumberToFarsi(channelItem.getViewCount() + ""));
        // A count of 3 gives "3 " followed by the episod string, and NumberToFarsi then converts
        // the whole text.
        v.fileCount.setText(UiUtils.NumberToFarsi(channelItem.getFileCount() + " " + mActivity.getString(R.string.episod)));
        v.desc.setText(Html.fromHtml(channelItem.getDesc(), null, null), TextView.BufferType.SPANNABLE);
        // Only 7-character colors are parsed, and a malformed one throws. Otherwise the layout's
        // title color is set back.
        if (channelItem.getColor() != null && channelItem.getColor().length() == 7)
            v.title.setTextColor(Color.parseColor(channelItem.getColor()));
        else
            v.title.setTextColor(v.titleColor);

        UiUtils.loadImageRoundCorners(mActivity, v.img, channelItem.getImg());

        // Replaced on each bind, so the listener carries the item now bound at this position.
        v.root.setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, ChannelDetailActivity.class);
            intent.putExtra("id", channelItem.getId());
            mActivity.startActivity(intent);
        });

        // Once these views have click listeners, they take the taps over their own area. Each one
        // therefore forwards to root.performClick to open the same detail screen.
        v.topView.setOnClickListener(view -> {
            v.root.performClick();
        });
        v.backView.setOnClickListener(view -> {
            v.root.performClick();
        });

        // These casts require back_view and top_view to sit in a FrameLayout and foreground_arrow
        // in a LinearLayout. Any other parent type makes them throw ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.backView.getLayoutParams();
        FrameLayout.LayoutParams topViewParams = (FrameLayout.LayoutParams) v.topView.getLayoutParams();
        // Set on every bind, whatever the extended state.
        topViewParams.width = UiUtils.dpToPx(mActivity, 160);


        LinearLayout.LayoutParams foregroundArrowViewParams = (LinearLayout.LayoutParams) v.foregroundArrowView.getLayoutParams();
        // Both branches set the same five properties, so a holder recycled from an extended row is
        // fully reset for a collapsed one, and the reverse. Extended gives a back view 240 dp wide
        // with a 130 dp right margin, an arrow turned 180 degrees with a -4 dp right margin, and a
        // -5 dp foreground arrow margin. Collapsed gives 170 dp wide, a 10 dp margin, an arrow at
        // 0 degrees with no margin, and a -2 dp foreground margin.
        if (channelItem.isExtended()) {
            // The dp value is converted to pixels first and then negated.
            foregroundArrowViewParams.rightMargin = UiUtils.dpToPx(mActivity, 5) * -1;
            layoutParams.rightMargin = UiUtils.dpToPx(mActivity, 130);
            layoutParams.width = UiUtils.dpToPx(mActivity, 240);
            v.arrow.setRotation(180);
            FrameLayout.LayoutParams arrowParams = (FrameLayout.LayoutParams) v.arrow.getLayoutParams();
            arrowParams.rightMargin = UiUtils.dpToPx(mActivity, 4) * -1;
        } else {
            foregroundArrowViewParams.rightMargin = UiUtils.dpToPx(mActivity, 2) * -1;
            layoutParams.rightMargin = UiUtils.dpToPx(mActivity, 10);
            layoutParams.width = UiUtils.dpToPx(mActivity, 170);
            v.arrow.setRotation(0);
            FrameLayout.LayoutParams arrowParams = (FrameLayout.LayoutParams) v.arrow.getLayoutParams();
            arrowParams.rightMargin = 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int j) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_channel_extend_enable, viewGroup, false);

        return new ViewHolder(v);
    }
}
