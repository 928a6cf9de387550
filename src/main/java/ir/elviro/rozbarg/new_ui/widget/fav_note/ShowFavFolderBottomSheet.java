/*
 * Bottom sheet for filing an item under fav folders. onCreateDialog observes two database queries:
 * the folders of the item's type, and the favs that already hold the item. Each result replaces
 * its own list, and both feed showExist, which pairs each fav with its folder by parent ID to list
 * where the item already sits. Tapping a folder in the list, or creating one through the
 * add-folder sheet, goes to addToFolder, which inserts a new fav off the main thread and then
 * reports it and closes. The delete button on an existing row writes status 0 on that fav instead
 * of removing it.
 */
package ir.elviro.rozbarg.new_ui.widget.fav_note;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.database.db.Database;
import ir.elviro.rozbarg.database.model.ExtraItemType;
import ir.elviro.rozbarg.database.model.Fav;
import ir.elviro.rozbarg.databinding.CvShowFavFolderBottomsheetBinding;
import ir.elviro.rozbarg.databinding.RowFavExistFolderBinding;
import ir.elviro.rozbarg.databinding.RowFavFolderBinding;
import ir.elviro.rozbarg.iface.OperationListener;
import ir.elviro.rozbarg.model.ItemBaseModel;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.util.DialogHelper;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Lets the user put an item into one of the fav folders of its type, shows the folders that
 * already hold it (each with a delete), and creates a new folder. The listener gets the saved
 * fav once the item is put into a folder.
 */
public class ShowFavFolderBottomSheet extends BottomSheetDialogFragment {
    ParentActivity activity;
    ItemBaseModel item;
    OperationListener listener;
    ExtraItemType itemType;
    CvShowFavFolderBottomsheetBinding view;
    /**
     * Both lists start empty so that showExist and the adapter work before either query returns.
     * Each observer swaps in its new list whole.
     */
    List<Fav> folders = new ArrayList<>();
    List<Fav> existFavs = new ArrayList<>();

    public ShowFavFolderBottomSheet(ParentActivity activity, ItemBaseModel item, OperationListener listener, ExtraItemType itemType) {
        this.activity = activity;
        this.item = item;
        this.listener = listener;
        this.itemType = itemType;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity, 0);
        // Once the sheet is shown, it is opened fully expanded rather than left in its collapsed
        // state.
        dialog.setOnShowListener(d -> BottomSheetBehavior.from((FrameLayout) dialog.findViewById(R.id.design_bottom_sheet))
                .setState(BottomSheetBehavior.STATE_EXPANDED));
        view = CvShowFavFolderBottomsheetBinding.inflate(LayoutInflater.from(activity));
        dialog.setContentView(view.getRoot());

        view.list.setLayoutManager(new LinearLayoutManager(activity));
        view.close.setOnClickListener(v -> dismiss());
        // A folder made in the add-folder sheet comes back as a Fav, and the item is filed under
        // it at once. Any other result is ignored.
        view.create.setOnClickListener(v -> DialogHelper.showAddFavFolderBottomSheet(activity, o -> {
            if (o instanceof Fav)
                addToFolder((Fav) o);
        }, itemType));

        // Both observers are tied to this fragment's lifecycle. The two queries may return in
        // either order, so both call showExist. The folder result also sets a fresh adapter so
        // that the list reads the new folders.
        Database.getInstance(activity).DaoAccess().getFavFoldersFromType(itemType.value).observe(this, result -> {
            folders = result;
            view.list.setAdapter(new FolderAdapter());
            showExist();
        });
        Database.getInstance(activity).DaoAccess().favExist(item.getID(), itemType.value).observe(this, result -> {
            existFavs = result;
            showExist();
        });
        return dialog;
    }

    /**
     * The rows are rebuilt from scratch on each call, so repeated calls don't stack duplicates. A
     * fav shows only when its parent ID matches a loaded folder, and nothing shows until the
     * folder query has returned. For example, favs with parents A and C against folders A and B
     * give one row, for A.
     */
    private void showExist() {
        view.existList.removeAllViews();
        for (Fav fav : existFavs) {
            for (Fav folder : folders) {
                if (folder.getID().equals(fav.getParentID())) {
                    RowFavExistFolderBinding row = RowFavExistFolderBinding.inflate(LayoutInflater.from(activity), view.existList, false);
                    row.folderName.setText(UiUtils.NumberToFarsi(folder.getData()));
                    row.folderIcon.setImageResource(AddFavFolderView.getFolderIcon(activity, folder.getColor()));
                    row.delete.setOnClickListener(v -> {
                        // Deletion is soft: status 0 is written back with updateFav on a
                        // background thread. This handler removes no row itself; the list changes
                        // only when showExist runs again.
                        fav.setStatus(0);
                        Executors.newSingleThreadExecutor().submit(() -> Database.getInstance(activity).DaoAccess().updateFav(fav));
                    });
                    view.existList.addView(row.getRoot());
                }
            }
        }
        // The whole section is hidden when no fav matched a folder.
        view.existLinear.setVisibility(view.existList.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Filing the item into a folder that already holds it inserts nothing and calls no listener.
     * The sheet just closes.
     */
    private void addToFolder(Fav folder) {
        for (Fav f : existFavs) {
            if (folder.getID().equals(f.getParentID())) {
                dismiss();
                return;
            }
        }
        // The new fav is linked to the item by ID and data string, and to the folder through its
        // parent ID. It gets status 1 and the current time.
        Fav fav = new Fav();
        fav.setData(item.toDataString());
        fav.setResID(item.getID());
        fav.setStatus(1);
        fav.setLastUpdate(Calendar.getInstance().getTime());
        fav.setParentID(folder.getID());
        Executors.newSingleThreadExecutor().submit(() -> {
            Database.getInstance(activity).DaoAccess().insertFav(fav);
            // Runs back on the UI thread after the insert. isAdded guards dismiss in case the
            // sheet was closed while the insert was running.
            activity.runOnUiThread(() -> {
                if (listener != null)
                    listener.onOperationComplete(fav);
                if (isAdded())
                    dismiss();
            });
        });
    }

    /**
     * Folder list. It reads the outer folders field, which is why a fresh adapter is set whenever
     * that list is replaced.
     */
    class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(RowFavFolderBinding.inflate(LayoutInflater.from(activity), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Fav folder = folders.get(position);
            holder.view.folderName.setText(UiUtils.NumberToFarsi(folder.getData()));
            // The folder colour tints the name and also picks the icon through
            // AddFavFolderView.getFolderIcon.
            holder.view.folderName.setTextColor(folder.getColor());
            holder.view.folderIcon.setImageResource(AddFavFolderView.getFolderIcon(activity, folder.getColor()));
            holder.itemView.setOnClickListener(v -> addToFolder(folder));
        }

        @Override
        public int getItemCount() {
            return folders.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            RowFavFolderBinding view;

            ViewHolder(RowFavFolderBinding view) {
                super(view.getRoot());
                this.view = view;
            }
        }
    }
}
