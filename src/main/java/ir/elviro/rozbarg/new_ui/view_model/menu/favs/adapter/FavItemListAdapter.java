/*
 * Lists one folder's Fav items in a RecyclerView; each row is a frame filled by
 * UiUtils.setCustomViewFromFavs, and per-row actions go to the FavItemActionIFace given at
 * construction.
 */
package ir.elviro.rozbarg.new_ui.view_model.menu.favs.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.FrameLayout;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.database.model.Fav;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.view_model.menu.favs.IFace.FavItemActionIFace;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class FavItemListAdapter extends RecyclerView.Adapter<FavItemListAdapter.FavView> {

    List<Fav> items = new ArrayList<>();
    private ParentActivity context;
    FavItemActionIFace itemActionIFace;


    /**
     * Copies the given items into the adapter's own list, so later structural changes by the
     * caller do not alter the rows.
     */
    public FavItemListAdapter(ParentActivity context, List<Fav> items, FavItemActionIFace itemActionIFace) {
        this.context = context;
        this.items.addAll(items);
        this.itemActionIFace = itemActionIFace;
    }


    /**
     * Matches on ID, unlike the folder adapter, which matches on getData; removes only the first
     * match and animates it, and does nothing when no row matches.
     */
    public void deleteItem(Fav item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getID().equals(item.getID())) {
                items.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    @Override
    public FavView onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_fav_item_list, parent, false);
        return new FavView(v);
    }

    @Override
    public void onBindViewHolder(final FavView holder, int position) {
        Fav fav = items.get(position);
        // Binding is fully delegated: the adapter sets no listeners itself and passes the
        // activity, frame, item and action callback on each bind.
        UiUtils.setCustomViewFromFavs(context, holder.frameLayout, fav, itemActionIFace);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class FavView extends RecyclerView.ViewHolder {
        protected FrameLayout frameLayout;

        public FavView(View v) {
            super(v);
            frameLayout = v.findViewById(R.id.root);
        }
    }
}
