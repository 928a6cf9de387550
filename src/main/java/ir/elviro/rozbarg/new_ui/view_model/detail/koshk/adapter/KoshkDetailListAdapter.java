/*
 * The parent builds and binds every row; this subclass only swaps the header through the
 * createHeader and bindHeader hooks. After super has built the rows, the constructor counts the
 * Text ListItems among the top-level tree items, and the header shows that count.
 */
package ir.elviro.rozbarg.new_ui.view_model.detail.koshk.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.databinding.RowKoshkSummeryInformationBinding;
import ir.elviro.rozbarg.model.DayInformationItem;
import ir.elviro.rozbarg.model.ListItem;
import ir.elviro.rozbarg.model.ListItemType;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.player.media.NewMediaPlayerService;
import ir.elviro.rozbarg.new_ui.view_model.detail.fish.adapter.FishDetailListAdapter;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.List;

/**
 * The subject rows of FishDetailListAdapter under a dossier header.
 */
public class KoshkDetailListAdapter extends FishDetailListAdapter {

    /**
     * Set once in the constructor. For example, a tree with a header, three Text items and one
     * attachment group gives 3.
     */
    private int titleCount;

    public KoshkDetailListAdapter(ParentActivity mActivity, List<Object> treeItems, String id, NewMediaPlayerService player, int color) {
        super(mActivity, treeItems, id, player, color);
        for (Object o : treeItems)
            if (o instanceof ListItem && ((ListItem) o).getType() == ListItemType.Text)
                titleCount++;
    }

    @Override
    protected RecyclerView.ViewHolder createHeader(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(RowKoshkSummeryInformationBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void bindHeader(RecyclerView.ViewHolder holder, DayInformationItem item) {
        RowKoshkSummeryInformationBinding view = (RowKoshkSummeryInformationBinding) ((Holder) holder).view;
        view.name.setText(item.getTitle());
        // A missing parent sets an empty path, so a recycled header does not keep the previous
        // one.
        view.path.setText(item.getParent() != null ? item.getParent().getName() : "");
        // The number and the label are joined first, so the whole string goes through
        // NumberToFarsi.
        view.count.setText(UiUtils.NumberToFarsi(titleCount + " " + mActivity.getString(R.string.koshk_more_item)));
        view.viewCount.setText(UiUtils.NumberToFarsi("" + item.getViewCount()));
        UiUtils.loadImageRoundCorners(mActivity, view.img, item.getThumb());
    }
}
