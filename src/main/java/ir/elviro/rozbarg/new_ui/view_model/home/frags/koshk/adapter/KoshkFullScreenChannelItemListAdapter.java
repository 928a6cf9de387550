/*
 * Binds each item of a category to a full-width row. A row shows the title, view count, first
 * title as HTML, a count of further items, a rounded image and icons for the item's attachment
 * types. Clicking a row opens the detail screen with the item's ID. The adapter keeps the list it
 * is given, or an empty one for null, and rebind refills that same list in place.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.adapter;

import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.view_model.detail.koshk.KoshkDetailActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.model.ParvandehItem;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.ArrayList;

public class KoshkFullScreenChannelItemListAdapter extends RecyclerView.Adapter<KoshkFullScreenChannelItemListAdapter.ViewHolder> {
    private ParentActivity mActivity;
    private boolean fixed;
    private ArrayList<ParvandehItem> mItems = new ArrayList();

    /**
     * Holds every view of one row, looked up once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        protected AppCompatImageView arrow;
        protected AppCompatImageView img;
        protected TextViewEx more;
        protected ImageView pdf;
        protected TextViewEx desc;
        protected View root;
        protected ImageView text;
        protected TextViewEx title;
        protected ImageView unknown;
        protected TextViewEx viewCount;
        protected ImageView audio;
        protected ImageView image;
        protected ImageView video;
        protected ImageView topImg;

        public ViewHolder(View v) {
            super(v);

            this.root = v;
            this.title = v.findViewById(R.id.title);
            this.more = v.findViewById(R.id.more);
            this.desc = v.findViewById(R.id.desc);
            this.viewCount = v.findViewById(R.id.view_count);
            this.img = v.findViewById(R.id.img);
            this.text = v.findViewById(R.id.text);
            this.unknown = v.findViewById(R.id.unknown);
            this.audio = v.findViewById(R.id.sound);
            this.pdf = v.findViewById(R.id.pdf);
            this.image = v.findViewById(R.id.image);
            this.video = v.findViewById(R.id.video);
            this.topImg = v.findViewById(R.id.top_img);
        }
    }

    /**
     * Keeps the caller's list itself. A null list becomes an empty one, so getItemCount never sees
     * null.
     */
    public KoshkFullScreenChannelItemListAdapter(ParentActivity mActivity, ArrayList<ParvandehItem> mItems) {
        this.fixed = true;
        this.mActivity = mActivity;
        if (mItems != null) {
            this.mItems = mItems;
        } else {
            this.mItems = new ArrayList();
        }
    }
    /**
     * Works like the two-argument form but stores the given flag.
     */
    public KoshkFullScreenChannelItemListAdapter(ParentActivity mActivity, ArrayList<ParvandehItem> mItems,boolean fixed) {
        this.fixed = true;
        this.mActivity = mActivity;
        if (mItems != null) {
            this.mItems = mItems;
        } else {
            this.mItems = new ArrayList();
        }
        this.fixed = fixed;
    }

    /**
     * Clears the held list, copies the given items into it and redraws every row. A null argument
     * becomes an empty list.
     */
    public void rebind(ArrayList<ParvandehItem> items) {
        if (this.mItems == null) {
            this.mItems = new ArrayList();
        }
        if (items == null) {
            items = new ArrayList();
        }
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
        final ParvandehItem item = this.mItems.get(position);
        // Concatenating with an empty string turns the value into text before its digits are
        // converted.
        holder.title.setText(UiUtils.NumberToFarsi("" + item.getTitle()));
        holder.viewCount.setText(UiUtils.NumberToFarsi("" + item.getViewCount()));
        // The first title's text is converted, parsed as HTML and set as a spannable, so its
        // markup styles show.
        holder.desc.setText(Html.fromHtml(UiUtils.NumberToFarsi(item.getFirstTitle().getTitle()),null,null), TextView.BufferType.SPANNABLE);

        // For example, a title count of 5 gives 5, a space and the localized more-items string,
        // with the digit then converted.
        holder.more.setText(UiUtils.NumberToFarsi(item.getTitleCount() + " " + this.mActivity.getString(R.string.koshk_more_item)));
        UiUtils.loadImageRoundCorners(this.mActivity, holder.img, item.getImg());
        // The listener captures this row's item, so a recycled holder gets a fresh listener on
        // each bind.
        holder.root.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, KoshkDetailActivity.class);
            intent.putExtra("id", item.getId());
            mActivity.startActivity(intent);
        });

        boolean isAudio = false;
        boolean isVideo = false;
        boolean isPdf = false;
        boolean isImage = false;
        boolean isOthers = false;
        // Each attachment type is tested as audio, then video, then image, then PDF. The first
        // match sets its flag, and a type matching none of these sets the others flag. For
        // example, an audio type plus an unknown kind shows the audio and unknown icons.
        for (int i = 0; i < item.getAttachmentTypes().size(); i++) {
            String type = item.getAttachmentTypes().get(i);
            if (UiUtils.isAudio(type)) {
                isAudio = true;
            } else if (UiUtils.isVideo(type)) {
                isVideo = true;
            } else if (UiUtils.isImage(type)) {
                isImage = true;
            } else if (UiUtils.isPDF(type)) {
                isPdf = true;
            } else {
                isOthers = true;
            }
        }
        // show only the icons of attachment types this item has; recycled holders may have hidden them
        holder.audio.setVisibility(isAudio ? View.VISIBLE : View.GONE);
        holder.video.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        holder.pdf.setVisibility(isPdf ? View.VISIBLE : View.GONE);
        holder.image.setVisibility(isImage ? View.VISIBLE : View.GONE);
        holder.unknown.setVisibility(isOthers ? View.VISIBLE : View.GONE);
        ((RelativeLayout.LayoutParams) holder.topImg.getLayoutParams()).rightMargin = this.mActivity.getScreenWidth() / 3;
        ((RelativeLayout.LayoutParams) holder.topImg.getLayoutParams()).width = this.mActivity.getScreenWidth() / 2;
    }

    @Override
    public KoshkFullScreenChannelItemListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated without attaching, because the RecyclerView attaches rows itself.
        View v =
                LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.row_parvandeh_full_item, parent, false);
        return new KoshkFullScreenChannelItemListAdapter.ViewHolder(v);
    }

}
