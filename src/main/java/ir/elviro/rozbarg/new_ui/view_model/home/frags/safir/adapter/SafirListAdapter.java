/*
 * Shows a vertical list of sections, one row per PodcastFirstPageItem, each with a title, a "more"
 * button and a horizontal list of that section's items. The constructor keeps the caller's list,
 * rebind refills that same list, and onBindViewHolder rebuilds the nested list's layout manager
 * and adapter on every bind. Because rows are recycled, each bind resets the click listener, the
 * button's visibility and the nested adapter. The first row uses a collection adapter and every
 * other row uses a plain item adapter.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.safir.adapter;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.model.PodcastFirstPageItem;
import ir.elviro.rozbarg.new_ui.player.media.NewMediaPlayerService;
import ir.elviro.rozbarg.new_ui.view_model.home.HomeActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.safir.SafirMoreChannelActivity;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.util.GravitySnapHelper;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class SafirListAdapter extends RecyclerView.Adapter<SafirListAdapter.ViewHolder> {

    /**
     * Always replaced in the constructor, so this initial list is never used.
     */
    private List<PodcastFirstPageItem> mItems = new ArrayList<>();

    private HomeActivity mActivity;
    NewMediaPlayerService playerService;

    public SafirListAdapter(HomeActivity context, List<PodcastFirstPageItem> items, NewMediaPlayerService playerService) {

        this.playerService = playerService;
        mActivity = context;
        // A null argument becomes an empty list, so getItemCount never sees null after
        // construction.
        if (items != null)
            mItems = items;
        else
            mItems = new ArrayList<>();
    }

    /**
     * newData is copied before clear() runs, so passing the same list object as mItems keeps its
     * items. The list given to the constructor is kept as is, so this clears and refills the
     * caller's list too.
     */
    public void rebind(ArrayList<PodcastFirstPageItem> newData) {
        if (mItems == null)
            mItems = new ArrayList<>();
        if (newData == null)
            newData = new ArrayList<>();

        newData = new ArrayList<>(newData);
        mItems.clear();
        mItems.addAll(newData);
        // There is no per-item diff, so every visible row is bound again.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final PodcastFirstPageItem listItem = mItems.get(position);


        holder.title.setText(UiUtils.NumberToFarsi(listItem.getTitle()));


        // The lambda captures this bind's listItem, and the listener is set again on each bind, so
        // a recycled row opens its current section. It passes the section's id and title as the
        // "id" and "title" extras.
        holder.more.setOnClickListener(v -> {
            Intent i = new Intent(mActivity, SafirMoreChannelActivity.class);
            i.putExtra("id", listItem.getId());
            i.putExtra("title", listItem.getTitle());
            mActivity.startActivity(i);

        });
        // A row with no id hides the button. The else branch matters because a recycled row may
        // arrive hidden.
        if (listItem.getId() == null)
            holder.more.setVisibility(View.GONE);
        else
            holder.more.setVisibility(View.VISIBLE);

        // Runs on every bind, including the rebind of a recycled holder, and any exception from
        // attaching is swallowed so binding goes on.
        try {
            new GravitySnapHelper(Gravity.END).attachToRecyclerView(holder.list);
        } catch (Exception e) {
        }
        // With reverseLayout true the first item sits at the right edge and the list scrolls
        // toward the left. A new manager is built on each bind.
        LinearLayoutManager layoutmanager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, true);

        holder.list.setLayoutManager(layoutmanager);
        holder.list.setHasFixedSize(false);
        // With a null or empty item list the adapter is cleared, so a recycled row shows no
        // channels of another section.
        if (listItem.getItems() != null && listItem.getItems().size() > 0) {
            // Position 0 is the only row given the collection adapter, and both adapters get the
            // same getItems() list.
            if (position == 0) {
                holder.list.setAdapter(new SafirChannelCollectionItemListAdapter(mActivity, listItem.getItems()));
            } else {
                holder.list.setAdapter(new SafirChannelItemListAdapter(mActivity, listItem.getItems()));
            }
        } else {
            holder.list.setAdapter(null);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_safir_item, viewGroup, false);

        return new ViewHolder(itemView);
    }


    /**
     * Looks up the three views once per inflated row, so binds reuse them without searching the
     * view tree.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        protected TextViewEx title, more;
        protected RecyclerView list;

        public ViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.title);
            more = v.findViewById(R.id.more);
            list = v.findViewById(R.id.list);
        }
    }


}
