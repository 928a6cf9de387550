/*
 * Shows folder rows in a RecyclerView: each row gives the folder name in its own color, an icon
 * chosen from that color, and a line with its item count and a type label. Tap, long press and the
 * menu button all hand the row's FavFolderItem to the SelectedListener given at construction,
 * which decides what happens; deleteItem drops a row from the adapter's own list.
 */
package ir.elviro.rozbarg.new_ui.view_model.menu.favs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.database.model.ExtraItemType;
import ir.elviro.rozbarg.database.model.Fav;
import ir.elviro.rozbarg.new_ui.view_model.menu.favs.model.FavFolderItem;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.util.DialogHelper;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class FavFolderListAdapter extends RecyclerView.Adapter<FavFolderListAdapter.FavView> {

    /**
     * The adapter's own list; the constructor copies the caller's elements into it, so later
     * structural changes to the caller's list do not change the rows.
     */
    List<FavFolderItem> items = new ArrayList<>();
    private Context context;
    SelectedListener selectedListener;


    public FavFolderListAdapter(Context context, List<FavFolderItem> items, SelectedListener selectedListener) {
        this.context = context;
        this.items.addAll(items);
        this.selectedListener = selectedListener;
    }

    @Override
    public FavView onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_fav_folder_list, parent, false);
        return new FavView(v);
    }

    /**
     * Matches on the folder's getData value rather than its ID, removes only the first match and
     * animates that one removal; when nothing matches, the list stays as it is.
     */
    public void deleteItem(Fav item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getFolder().getData().equals(item.getData())) {
                items.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(final FavView holder, int position) {
        FavFolderItem favItem = items.get(position);
        Fav fav = favItem.getFolder();
        // Type label by the Fav type value: Taghche gives fish_, Safir gives podcast, Koshk gives
        // parvandeh, and any other value falls through to live.
        String type = fav.getType() == ExtraItemType.Taghche.value ? context.getString(R.string.fish_) :
                fav.getType() == ExtraItemType.Safir.value ? context.getString(R.string.podcast) :
                        fav.getType() == ExtraItemType.Koshk.value ? context.getString(R.string.parvandeh) :
                                context.getString(R.string.live);
        holder.title.setText(UiUtils.NumberToFarsi(fav.getData()));
        holder.title.setTextColor(fav.getColor());
        // Example: a Safir folder holding 3 items builds the include string, " 3 " and the podcast
        // string, and the whole text goes through NumberToFarsi.
        holder.desc.setText(UiUtils.NumberToFarsi(context.getString(R.string.include) + " " + favItem.getFavCount() + " " + type));

        // The icon follows the folder color, compared in order with seven color resources; a color
        // matching none of them leads to no setImageResource call in this bind.
        if (fav.getColor() == context.getResources().getColor(R.color.folder_color1)) {
            holder.icon.setImageResource(R.drawable.ic_folder_1);
        } else if (fav.getColor() == context.getResources().getColor(R.color.folder_color2)) {
            holder.icon.setImageResource(R.drawable.ic_folder_2);
        } else if (fav.getColor() == context.getResources().getColor(R.color.folder_color3)) {
            holder.icon.setImageResource(R.drawable.ic_folder_3);
        } else if (fav.getColor() == context.getResources().getColor(R.color.folder_color4)) {
            holder.icon.setImageResource(R.drawable.ic_folder_4);
        } else if (fav.getColor() == context.getResources().getColor(R.color.folder_color5)) {
            holder.icon.setImageResource(R.drawable.ic_folder_5);
        } else if (fav.getColor() == context.getResources().getColor(R.color.folder_color6)) {
            holder.icon.setImageResource(R.drawable.ic_folder_6);
        } else if (fav.getColor() == context.getResources().getColor(R.color.folder_color7)) {
            holder.icon.setImageResource(R.drawable.ic_folder_7);
        }

        holder.itemView.setOnClickListener(view -> selectedListener.onItemClickListener(favItem));
        // Returning true consumes the long press, so onItemClickListener is not fired as well.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                selectedListener.onItemDeleteListener(favItem);
                return true;
            }
        });
        // The options bottom sheet receives the same SelectedListener and this row's
        // FavFolderItem.
        holder.menu.setOnClickListener(view -> DialogHelper.showFavFolderOptionsBottomSheet(context,selectedListener,favItem));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the icon, menu button, name and description views, looked up once per inflated row and
     * reused on each bind.
     */
    public class FavView extends RecyclerView.ViewHolder {
        protected ImageView icon, menu;
        protected TextViewEx title, desc;

        public FavView(View v) {
            super(v);
            icon = v.findViewById(R.id.folder_icon);
            menu = v.findViewById(R.id.menu);
            title = v.findViewById(R.id.folder_name);
            desc = v.findViewById(R.id.folder_desc);
        }
    }
}
