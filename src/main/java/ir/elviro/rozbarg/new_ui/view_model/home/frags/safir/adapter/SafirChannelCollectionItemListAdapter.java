/*
 * Binds ChannelItem entries to row_channel_collection rows, each forced to 375 dp wide. A row
 * shows the title, admin, view and episode counts, an HTML description, an optional title color
 * and a rounded image. Tapping a row opens ChannelDetailActivity with the channel id. The adapter
 * keeps the list it is given rather than a copy, and rebind replaces its contents in place before
 * redrawing every row.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.safir.adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.model.ChannelItem;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.ChannelDetailActivity;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.ArrayList;

public class SafirChannelCollectionItemListAdapter extends RecyclerView.Adapter<SafirChannelCollectionItemListAdapter.ViewHolder> {
    private ArrayList<ChannelItem> mItems = new ArrayList<>();
    private boolean fixed = true;
    private ParentActivity mActivity;
    private RecyclerView mRecyclerView;

    /**
     * A null list becomes an empty one, so getItemCount and rebind never meet a null mItems.
     */
    public SafirChannelCollectionItemListAdapter(ParentActivity activity, ArrayList<ChannelItem> items) {
        this.mActivity = activity;
        if (items != null) {
            this.mItems = items;
        } else {
            this.mItems = new ArrayList<>();
        }
    }

    public SafirChannelCollectionItemListAdapter(ParentActivity activity, ArrayList<ChannelItem> items, boolean fixed) {
        this.mActivity = activity;
        if (items != null) {
            this.mItems = items;
        } else {
            this.mItems = new ArrayList<>();
        }
        this.fixed = fixed;
    }

    /**
     * Clears the backing list and then refills it from a copy of the given list, so passing the
     * list the adapter already holds keeps its items.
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

        protected TextViewEx title;
        protected ColorStateList titleColor;
        protected TextViewEx admin;
        protected TextViewEx desc;
        protected TextViewEx viewCount;
        protected TextViewEx fileCount;
        protected AppCompatImageView img;

        public ViewHolder(View v) {
            super(v);
            root = v;

            title = v.findViewById(R.id.title);
            // Read once from the freshly inflated row, before any bind changes it, so a later item
            // without a usable color gets the original title color back.
            titleColor = title.getTextColors();
            admin = v.findViewById(R.id.admin);
            desc = v.findViewById(R.id.desc);
            viewCount = v.findViewById(R.id.view_count);
            fileCount = v.findViewById(R.id.file_count);
            img = v.findViewById(R.id.img);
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
        // Title, admin and count texts all pass through UiUtils.NumberToFarsi before display.
        v.title.setText(UiUtils.NumberToFarsi(channelItem.getTitle()));
        v.admin.setText(UiUtils.NumberToFarsi(channelItem.getAdmin()));
        v.viewCount.setText(UiUtils.NumberToFarsi(channelItem.getViewCount() + ""));
        // A file count of 12 becomes "12 " followed by the episod string, and that whole text then
        // goes through NumberToFarsi.
        v.fileCount.setText(UiUtils.NumberToFarsi(channelItem.getFileCount() + " " + mActivity.getString(R.string.episod)));
        // The description is parsed as HTML, with no image getter or tag handler, and set as
        // spannable text.
        v.desc.setText(Html.fromHtml(channelItem.getDesc(), null, null), TextView.BufferType.SPANNABLE);
        // Only 7-character values such as "#1A2B3C" are parsed, and a malformed one makes
        // parseColor throw. Any other value gets the layout's title color back.
        if (channelItem.getColor() != null && channelItem.getColor().length() == 7)
            v.title.setTextColor(Color.parseColor(channelItem.getColor()));
        else
            v.title.setTextColor(v.titleColor);

        UiUtils.loadImageRoundCorners(mActivity, v.img, channelItem.getImg());

        // The listener is replaced on every bind, so it always captures the item now at this
        // position. A recycled holder never keeps the previous item's listener.
        v.root.setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, ChannelDetailActivity.class);
            intent.putExtra("id", channelItem.getId());
            mActivity.startActivity(intent);
        });

        // The cast relies on the row's parent being a RecyclerView. The width is forced to 375 dp
        // on every bind, whatever the layout declares.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) v.root.getLayoutParams();
        layoutParams.width = UiUtils.dpToPx(mActivity, 375);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int j) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_channel_collection, viewGroup, false);

        return new ViewHolder(v);
    }
}
