/*
 * Lists the sections of one Koshk page. Each row shows a section title, a more link and a
 * horizontal inner list of that section's items. The more link opens the more-channel screen with
 * the section's ID and title, and it is hidden when the section has no ID. Inner lists get a fresh
 * snap helper attempt, layout manager and adapter on every bind.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.adapter;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.player.media.NewMediaPlayerService;
import ir.elviro.rozbarg.new_ui.view_model.home.HomeActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.KoshkMoreChannelActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.model.KoshkFirstPageItem;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.util.GravitySnapHelper;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class KoshkListAdapter extends RecyclerView.Adapter<KoshkListAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        protected TextViewEx more;
        protected RecyclerView list;

        protected TextViewEx title;

        public ViewHolder(View v) {
            super(v);
            this.title = v.findViewById(R.id.title);
            this.more = v.findViewById(R.id.more);
            this.list = v.findViewById(R.id.list);
        }
    }

    private HomeActivity mActivity;
    private List<KoshkFirstPageItem> mItems = new ArrayList();
    NewMediaPlayerService playerService;

    /**
     * The given list is held as is, and a null list becomes an empty one.
     */
    public KoshkListAdapter(HomeActivity mActivity, List<KoshkFirstPageItem> mItems, NewMediaPlayerService playerService) {
        this.playerService = playerService;
        this.mActivity = mActivity;
        if (mItems != null) {
            this.mItems = mItems;
        } else {
            this.mItems = new ArrayList();
        }
    }

    /**
     * Fills the held list in place, so a list passed to the constructor is changed too. The given
     * list is copied first, so passing the held list itself keeps its items.
     */
    public void rebind(ArrayList<KoshkFirstPageItem> items) {
        if (this.mItems == null) {
            this.mItems = new ArrayList();
        }
        if (items == null) {
            items = new ArrayList();
        }
        items = new ArrayList(items);
        this.mItems.clear();
        this.mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.mItems.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        KoshkFirstPageItem item = this.mItems.get(position);
        holder.title.setText(UiUtils.NumberToFarsi(item.getTitle()));
        // The extras use the keys id and title, which KoshkMoreChannelActivity reads in onCreate.
        holder.more.setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, KoshkMoreChannelActivity.class);
            intent.putExtra("id", item.getId());
            intent.putExtra("title", item.getTitle());
            mActivity.startActivity(intent);
        });

        // The link shows only for sections with an ID. Both branches set visibility, so a recycled
        // row does not keep an earlier row's state.
        if (item.getId() == null)
            holder.more.setVisibility(View.GONE);
        else
            holder.more.setVisibility(View.VISIBLE);
        // attaching again to a recycled list throws, so it is ignored
        try {
            new GravitySnapHelper(Gravity.END).attachToRecyclerView(holder.list);
        } catch (Exception e) {
        }
        // The layout is horizontal and reversed, so the first inner item sits at the end side,
        // matching the end-gravity snap above.
        LinearLayoutManager manager = new LinearLayoutManager(this.mActivity, LinearLayoutManager.HORIZONTAL, true);
        holder.list.setLayoutManager(manager);
        holder.list.setHasFixedSize(true);
        // A section without items clears the inner adapter, so a recycled row shows none.
        if (item.getItems() != null && item.getItems().size() > 0) {
            // Each bind builds a new inner adapter from the section's items.
            holder.list.setAdapter(new KoshkParvandehItemListAdapter(mActivity,item.getItems()));
        } else {
            holder.list.setAdapter(null);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated unattached, and the RecyclerView adds it itself.
        View v =
                LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.row_koshk_item, parent, false);
        return new ViewHolder(v);
    }


}
