/*
 * Each item is a NewDayInformationItem group of DayInformationItems. The card header is drawn from
 * the first item and the sub-rows from all of them. Sub-rows are rebuilt on every bind. Tapping
 * the card top flips the group's expanded flag and rebinds that position, so the expansion state
 * lives in the data, not in the view.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.taghche.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.model.AttachmentItem;
import ir.elviro.rozbarg.model.DayInformationItem;
import ir.elviro.rozbarg.model.NewDayInformationItem;
import ir.elviro.rozbarg.new_ui.view_model.detail.fish.FishDetailActivity;
import ir.elviro.rozbarg.new_ui.widget.callenderview.views.DayEventView;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.ArrayList;

/**
 * One card per occasion of the day; the card opens to list its subjects, and a subject opens its
 * detail screen.
 */
public class DayInformationAdapter extends RecyclerView.Adapter<DayInformationAdapter.ViewHolder> {

    private Activity activity;
    private ArrayList<NewDayInformationItem> items;

    public DayInformationAdapter(Activity activity, ArrayList<NewDayInformationItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_taghche_day_info_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewDayInformationItem group = items.get(position);
        // Each group must hold at least one item. Its calendar type picks the color used for the
        // card strip and for every subject opened from this card.
        DayInformationItem first = group.getItems().get(0);
        int color = activity.getResources().getColor(DayEventView.getCalenderColor(first.getCalenderType()));

        holder.monasebat.setText(UiUtils.NumberToFarsi(first.getMonasebat()));
        holder.date.setText(UiUtils.getDateFormatter(activity, first.getDayDate(), first.getCalenderType()));
        holder.dateColor.setBackgroundColor(color);
        // The post count is the group size followed by the R.string.fish_ label, so 3 items give
        // "3 " plus the label.
        holder.postCount.setText(UiUtils.NumberToFarsi(group.getItems().size() + " " + activity.getString(R.string.fish_)));
        UiUtils.loadImageRoundCorners(activity, holder.img, first.getThumb());

        int views = 0;
        // Old sub-rows are removed first, since a recycled card still holds the rows of the item
        // it showed before.
        holder.data.removeAllViews();
        for (DayInformationItem item : group.getItems()) {
            try {
                // View counts are parsed as integers and summed, and a count that does not parse
                // adds nothing. For example, "12", "x" and "5" give 17.
                views += Integer.parseInt(item.getViewCount());
            } catch (Exception ignored) {
            }
            View row = LayoutInflater.from(activity).inflate(R.layout.day_information_extend_detail, holder.data, false);
            ((TextViewEx) row.findViewById(R.id.title)).setText(UiUtils.NumberToFarsi(item.getTitle()));
            ((TextViewEx) row.findViewById(R.id.parent)).setText(item.getParent() != null ? item.getParent().getName() : "");
            ((TextViewEx) row.findViewById(R.id.view_count)).setText(UiUtils.NumberToFarsi(String.valueOf(item.getViewCount())));
            ImageView fileType = row.findViewById(R.id.img);
            // Only the first file type sets the icon; a subject with no file types hides the icon.
            if (item.getFileTypes().isEmpty()) fileType.setVisibility(View.GONE);
            else fileType.setImageResource(getFileIcon(item.getFileTypes().get(0)));
            // Each sub-row opens FishDetailActivity with the subject id and the card color as
            // extras.
            row.setOnClickListener(v -> {
                Intent intent = new Intent(activity, FishDetailActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("color", color);
                activity.startActivity(intent);
            });
            holder.data.addView(row);
        }
        holder.viewCount.setText(UiUtils.NumberToFarsi(String.valueOf(views)));

        // Visibility and arrow rotation follow the stored flag. An open card shows its rows with
        // the arrow at 180 degrees; a closed card hides them with the arrow at 0.
        holder.data.setVisibility(group.isExpanded() ? View.VISIBLE : View.GONE);
        holder.imgArrow.setRotation(group.isExpanded() ? 180 : 0);
        holder.top.setOnClickListener(v -> {
            group.setExpanded(!group.isExpanded());
            // getAdapterPosition is read at click time, so the right card rebinds even if
            // positions have shifted since bind.
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    /**
     * Types not listed here fall back to the generic file icon.
     */
    private int getFileIcon(AttachmentItem.AttachmentType type) {
        switch (type) {
            case video:
                return R.drawable.ic_file_video;
            case audio:
                return R.drawable.ic_file_audio;
            case image:
                return R.drawable.ic_file_image;
            case pdf:
                return R.drawable.ic_file_pdf;
            default:
                return R.drawable.ic_file;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Views are looked up once per holder and reused across binds.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextViewBoldEx monasebat, date, postCount;
        TextViewEx viewCount;
        TextView dateColor;
        ImageView img, imgArrow;
        LinearLayout top, data;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            monasebat = itemView.findViewById(R.id.monasebat);
            date = itemView.findViewById(R.id.date);
            postCount = itemView.findViewById(R.id.post_count);
            viewCount = itemView.findViewById(R.id.view_count);
            dateColor = itemView.findViewById(R.id.date_color);
            img = itemView.findViewById(R.id.img);
            imgArrow = itemView.findViewById(R.id.img_arrow);
            top = itemView.findViewById(R.id.top);
            data = itemView.findViewById(R.id.data);
        }
    }
}
