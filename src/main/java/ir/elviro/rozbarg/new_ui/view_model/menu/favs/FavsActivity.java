/*
 * Browses saved favourites in three levels, shown one at a time in frame: counts per content type,
 * the folders of the chosen type, and the items in one folder. activePage records the level.
 * animateToPage swaps the page view and rebinds levels 1 and 2, while level 3 is bound and loaded
 * by initPageThree. FavsActivityPresenter does the loading and answers through pageCountReceive,
 * folderInTypeReceive and favDataReceive, and the last two attach their adapter to whichever list
 * was bound last. Deleting a folder or an item sets its status to 0 and writes it to the database
 * on a background thread.
 */
package ir.elviro.rozbarg.new_ui.view_model.menu.favs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.database.db.Database;
import ir.elviro.rozbarg.database.model.ExtraItemType;
import ir.elviro.rozbarg.database.model.Fav;
import ir.elviro.rozbarg.iface.OperationListener;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.model.ChannelLessonWithoutChilds;
import ir.elviro.rozbarg.new_ui.view_model.detail.naghare.NaghareDetailActivity;
import ir.elviro.rozbarg.new_ui.view_model.menu.favs.IFace.FavItemActionIFace;
import ir.elviro.rozbarg.new_ui.view_model.menu.favs.IFace.FavsIFace;
import ir.elviro.rozbarg.new_ui.view_model.menu.favs.adapter.FavFolderListAdapter;
import ir.elviro.rozbarg.new_ui.view_model.menu.favs.adapter.FavItemListAdapter;
import ir.elviro.rozbarg.new_ui.view_model.menu.favs.adapter.SelectedListener;
import ir.elviro.rozbarg.new_ui.view_model.menu.favs.model.FavFolderItem;
import ir.elviro.rozbarg.new_ui.view_model.menu.favs.presenter.FavsActivityPresenter;
import ir.elviro.rozbarg.new_ui.widget.view.RecyclerViewWithEmptyView;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.util.ActivityStarter;
import ir.elviro.rozbarg.util.DialogHelper;
import ir.elviro.rozbarg.util.GsonBuilder;
import ir.elviro.rozbarg.util.RtlGridLayoutManager;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FavsActivity extends ParentActivity implements FavsIFace {

    /**
     * Current level, from 1 (type counts) to 3 (items of one folder); onBackPressed steps it down.
     */
    int activePage = 1;
    private GridLayoutManager layoutManager;

    FrameLayout frame;

    /**
     * pageTwo and pageThree are separate inflations of the same layout, so each keeps its own path
     * and list views.
     */
    View pageOne, pageTwo, pageThree;

    FavsActivityPresenter presenter;

    TextViewEx tfoCount, tfaCount, sfoCount, sfaCount, kfoCount, kfaCount, nfoCount, nfaCount;

    /**
     * path and list point at the page bound most recently, so presenter results always land on
     * that page.
     */
    LinearLayoutCompat path;
    private RecyclerViewWithEmptyView list;

    /**
     * Set when a type card is tapped on page 1, and read by later folder loads, deletes and
     * openItem.
     */
    ExtraItemType selectedExtraType;

    FavItemListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_favs);

        // The pages are inflated before initView, which looks its views up inside pageOne.
        pageOne = LayoutInflater.from(FavsActivity.this).inflate(R.layout.activity_all_favs_p1, null);
        pageTwo = LayoutInflater.from(FavsActivity.this).inflate(R.layout.activity_all_favs_p2, null);
        pageThree = LayoutInflater.from(FavsActivity.this).inflate(R.layout.activity_all_favs_p2, null);
        initView();
        animateToPage(1);

        // Created after page 1 is shown; page 1 does not need the presenter, but page 2 calls it
        // as soon as it is bound.
        presenter = new FavsActivityPresenter(this);
        presenter.getCounts();
    }

    /**
     * Runs again each time page 1 is shown, rebinding the same views and replacing their
     * listeners.
     */
    private void initView() {
        frame = findViewById(R.id.frame);
        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());

        tfoCount = pageOne.findViewById(R.id.taghche_folder_num);
        tfaCount = pageOne.findViewById(R.id.taghche_fav_num);

        sfoCount = pageOne.findViewById(R.id.safir_folder_num);
        sfaCount = pageOne.findViewById(R.id.safir_fav_num);

        kfoCount = pageOne.findViewById(R.id.koshk_folder_num);
        kfaCount = pageOne.findViewById(R.id.koshk_fav_num);

        nfoCount = pageOne.findViewById(R.id.naghare_folder_num);
        nfaCount = pageOne.findViewById(R.id.naghare_fav_num);

        // Each card stores its type before switching, because initPageTwo reads selectedExtraType
        // to load the folders and pick the label.
        pageOne.findViewById(R.id.taghche_card).setOnClickListener(view -> {
            selectedExtraType = ExtraItemType.Taghche;
            animateToPage(2);
        });
        pageOne.findViewById(R.id.safir_card).setOnClickListener(view -> {
            selectedExtraType = ExtraItemType.Safir;
            animateToPage(2);
        });
        pageOne.findViewById(R.id.koshk_card).setOnClickListener(view -> {
            selectedExtraType = ExtraItemType.Koshk;
            animateToPage(2);
        });
        pageOne.findViewById(R.id.naghare_card).setOnClickListener(view -> {
            selectedExtraType = ExtraItemType.Naghare;
            animateToPage(2);
        });

    }

    private void initPageTwo() {
        path = pageTwo.findViewById(R.id.path);
        list = pageTwo.findViewById(R.id.list);

        // Folders show in a two-column grid, while the items on page 3 use a single column.
        layoutManager = new RtlGridLayoutManager(getContext(), 2);
        list.setLayoutManager(layoutManager, true);

        presenter.getFavsFolderFromType(selectedExtraType);

        // Clearing first keeps the breadcrumb from growing each time page 2 is shown again.
        path.removeAllViews();

        // allFav gets no text here, so it shows whatever its layout defines.
        View allFav = View.inflate(this, R.layout.cv_fav_pah_item, null);
        View typeLabel = View.inflate(this, R.layout.cv_fav_pah_item, null);

        // The starting value only matters for a type the switch does not list.
        String folderName = getResources().getString(R.string.fp_f2);
        switch (selectedExtraType) {
            case Safir:
                folderName = getResources().getString(R.string.fp_f1);
                break;
            case Taghche:
                folderName = getResources().getString(R.string.fp_f2);
                break;
            case Koshk:
                folderName = getResources().getString(R.string.fp_f3);
                break;
            case Naghare:
                folderName = getResources().getString(R.string.fp_f4);
                break;
        }


        ((TextViewEx) typeLabel.findViewById(R.id.name)).setText(folderName);
        // Breadcrumb order is the type label, then allFav.
        path.addView(typeLabel);
        path.addView(allFav);
    }

    private void initPageThree(ExtraItemType extraItemType, Fav favFolder) {

        // Switches first, because animateToPage(3) only attaches pageThree; the binding and
        // loading follow below.
        animateToPage(3);

        path = pageThree.findViewById(R.id.path);
        list = pageThree.findViewById(R.id.list);

        layoutManager = new GridLayoutManager(getContext(), 1);
        list.setLayoutManager(layoutManager, true);

        // The type comes from the folder's own type value, not from selectedExtraType.
        presenter.getFavsFromFolder(extraItemType, favFolder.getID());

        path.removeAllViews();

        View allFav = View.inflate(this, R.layout.cv_fav_pah_item, null);
        View typeLabel = View.inflate(this, R.layout.cv_fav_pah_item, null);
        View thisFolder = View.inflate(this, R.layout.cv_fav_pah_item, null);

        String folderName = getResources().getString(R.string.fp_f2);
        switch (extraItemType) {
            case Safir:
                folderName = getResources().getString(R.string.fp_f1);
                break;
            case Taghche:
                folderName = getResources().getString(R.string.fp_f2);
                break;
            case Koshk:
                folderName = getResources().getString(R.string.fp_f3);
                break;
            case Naghare:
                folderName = getResources().getString(R.string.fp_f4);
                break;
        }
        ((TextViewEx) typeLabel.findViewById(R.id.name)).setText(folderName);
        ((TextViewEx) thisFolder.findViewById(R.id.name)).setText(favFolder.getData());


        // Breadcrumb order here is the folder name, the type label, then allFav.
        path.addView(thisFolder);
        path.addView(typeLabel);
        path.addView(allFav);
    }


    private void animateToPage(int page) {
        activePage = page;
        // A view can have only one parent, so the current page is removed before another is added;
        // re-adding a page that is still attached would throw.
        if (frame.getChildCount() > 0)
            frame.removeAllViews();

        // Only pages 1 and 2 are rebound here; any other number just attaches pageThree, which
        // initPageThree binds and loads.
        if (page == 1) {
            frame.addView(pageOne);
            initView();
        } else if (page == 2) {
            frame.addView(pageTwo);
            initPageTwo();
        } else
            frame.addView(pageThree);
    }


    @Override
    public void onBackPressed() {
        // Example: from page 3, activePage becomes 2 and page 2 is shown again; from page 2 it
        // becomes 1 and the counts are reloaded; on page 1 the activity handles back as usual.
        if (activePage > 1) {
            animateToPage(--activePage);
            if (activePage == 1) {
                presenter.getCounts();
            } else
                presenter.getFavsFolderFromType(selectedExtraType);
        } else
            super.onBackPressed();
    }

    @Override
    public void pageCountReceive(HashMap<ExtraItemType, ArrayList<Integer>> counts) {
        // Each type maps to a list with the folder count at index 0 and the item count at index 1,
        // and a type missing from the map keeps its old text. Example: Taghche mapped to [3, 12]
        // shows 3 and 12 in Farsi digits, each followed by its label.
        if (counts.containsKey(ExtraItemType.Taghche)) {
            tfoCount.setText(UiUtils.NumberToFarsi(counts.get(ExtraItemType.Taghche).get(0)) + " " + getString(R.string.folder));
            tfaCount.setText(UiUtils.NumberToFarsi(counts.get(ExtraItemType.Taghche).get(1)) + " " + getString(R.string.fav));

        }

        if (counts.containsKey(ExtraItemType.Safir)) {
            sfoCount.setText(UiUtils.NumberToFarsi(counts.get(ExtraItemType.Safir).get(0)) + " " + getString(R.string.folder));
            sfaCount.setText(UiUtils.NumberToFarsi(counts.get(ExtraItemType.Safir).get(1)) + " " + getString(R.string.fav));

        }

        if (counts.containsKey(ExtraItemType.Koshk)) {
            kfoCount.setText(UiUtils.NumberToFarsi(counts.get(ExtraItemType.Koshk).get(0)) + " " + getString(R.string.folder));
            kfaCount.setText(UiUtils.NumberToFarsi(counts.get(ExtraItemType.Koshk).get(1)) + " " + getString(R.string.fav));

        }

        if (counts.containsKey(ExtraItemType.Naghare)) {
            nfoCount.setText(UiUtils.NumberToFarsi(counts.get(ExtraItemType.Naghare).get(0)) + " " + getString(R.string.folder));
            nfaCount.setText(UiUtils.NumberToFarsi(counts.get(ExtraItemType.Naghare).get(1)) + " " + getString(R.string.fav));

        }
    }

    /**
     * Kept in a field so the delete callback can still reach the adapter after this method
     * returns.
     */
    FavFolderListAdapter favFolderListAdapter = null;

    @Override
    public void folderInTypeReceive(List<FavFolderItem> data) {

        FavFolderListAdapter adapter = favFolderListAdapter = new FavFolderListAdapter(this, data, new SelectedListener() {
            @Override
            public void onItemClickListener(FavFolderItem item) {
                // Opening a folder moves to page 3, with the type taken from the folder itself.
                initPageThree(ExtraItemType.getExtraItemType(item.getFolder().getType()), item.getFolder());
            }

            @Override
            public void onItemEditListener(FavFolderItem item) {
                DialogHelper.showEditFavFolderBottomSheet(FavsActivity.this, new OperationListener() {

                    @Override
                    public void onOperationComplete(Object object) {
                        // The reload goes through runOnUiThread, so it runs on the main thread
                        // whichever thread reports completion.
                        runOnUiThread(() -> {
                            presenter.getFavsFolderFromType(selectedExtraType);
                        });
                    }
                }, item.getFolder());
            }

            @Override
            public void onItemDeleteListener(FavFolderItem item) {
                DialogHelper.showDeleteBottomSheet(FavsActivity.this, new OperationListener() {
                    @Override
                    public void onOperationComplete(Object object) {
                        // Only a Boolean true from the sheet counts as confirmation; null or any
                        // other value leaves the folder untouched.
                        if (object != null && object instanceof Boolean && ((boolean) object)) {
                            item.getFolder().setStatus(0);
                            // The folder and every item in it get status 0 and are saved on a
                            // background thread; inside this task, list is the local list of Fav
                            // rows, not the RecyclerView field.
                            UiUtils.callOnBackground(() -> {
                                        Database.getInstance(FavsActivity.this).DaoAccess().updateFav(item.getFolder());
                                        List<Fav> list = Database.getInstance(FavsActivity.this).DaoAccess().getFavItemInFolderSync(selectedExtraType.value, item.getFolder().getID());
                                        for (Fav fav : list)
                                            fav.setStatus(0);
                                        Database.getInstance(FavsActivity.this).DaoAccess().updateFavs(list);
                                        return 0;
                                    }
                            );
                            // The row is removed at once, without waiting for the database write.
                            favFolderListAdapter.deleteItem(item.getFolder());
                            // Once the last folder is gone, the adapter is detached from the list.
                            if (favFolderListAdapter.getItemCount() == 0)
                                list.setAdapter(null);
                        }
                    }
                }, getString(R.string.delete_folder_detail));
            }
        });

        list.setAdapter(adapter);
    }

    @Override
    public void favDataReceive(List<Fav> data) {

        // Also stored in the adapter field, so deleteItem can remove the row after the dialog
        // closes.
        FavItemListAdapter adapter = this.adapter = new FavItemListAdapter(this, data, new FavItemActionIFace() {
            @Override
            public void deleteItem(Fav fav) {
                DialogHelper.showDeleteBottomSheet(FavsActivity.this, new OperationListener() {
                    @Override
                    public void onOperationComplete(Object object) {
                        if (object != null && object instanceof Boolean && ((boolean) object)) {
                            // The item stays in the database with status 0 rather than being
                            // removed, and the write runs on a background thread.
                            fav.setStatus(0);
                            UiUtils.callOnBackground(() -> {
                                Database.getInstance(FavsActivity.this).DaoAccess().updateFav(fav);
                                return 0;
                            });
                            FavsActivity.this.adapter.deleteItem(fav);
                        }

                    }
                });
            }

            @Override
            public void openItem(Fav fav) {
                // Naghare items open their detail screen with the id and stored data, and Safir
                // items parse the stored data as JSON to get a web link. Koshk and every other
                // type build a path from the resource id, e.g. id 42 gives palaces/42 for Koshk
                // and subjects/42 otherwise.
                if (selectedExtraType == ExtraItemType.Naghare)
                    startActivity(new Intent(FavsActivity.this, NaghareDetailActivity.class).putExtra("id", fav.getResID()).putExtra("data", fav.getData()));
                else if (selectedExtraType == ExtraItemType.Safir)
                    ActivityStarter.startActivity(FavsActivity.this, GsonBuilder.getInstance().fromJson(fav.getData(), ChannelLessonWithoutChilds.class).getWebLink());
                else
                    ActivityStarter.startActivity(FavsActivity.this, (selectedExtraType == ExtraItemType.Koshk ? "palaces/" : "subjects/") + fav.getResID());
            }
        });

        list.setAdapter(adapter);

    }

    /**
     * Left empty, so this screen sets up no player.
     */
    @Override
    public void setUniversalMediaPlayer() {
    }


}
