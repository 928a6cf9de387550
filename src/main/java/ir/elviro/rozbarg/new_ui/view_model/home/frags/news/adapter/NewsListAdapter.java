/*
 * Shows news items as RecyclerView rows, all inflated from one small-image layout. Each row's type
 * label and thumbnail come from NewsItemType.getItemTypeFromWebID on the item's type string. An
 * unread mark shows until the row is tapped. A tap reports the open to the web service, marks the
 * item read, redraws the row, and opens either the item's web link or its news route. rebind
 * replaces the whole list, while addToEnd appends a page and notifies only the new range.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.news.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.service.web_service.WebService;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceCaller;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.model.NewsItem;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.model.NewsItemType;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.util.ActivityStarter;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.ViewHolder> {

    /**
     * Never null after construction, though rebind and addToEnd still guard against null before
     * using it.
     */
    private List<NewsItem> mItems = new ArrayList<>();
    private ParentActivity mActivity;


    /**
     * Keeps the given list object rather than a copy, so the caller's list and the adapter's rows
     * share state; a null list becomes an empty one.
     */
    public NewsListAdapter(ParentActivity activity, List<NewsItem> items) {
        this.mActivity = activity;
        if (items != null) {
            mItems = items;
        } else {
            mItems = new ArrayList<>();
        }
    }

    /**
     * Clears and then refills the held list and redraws every row; a null argument leaves the
     * adapter empty.
     */
    public void rebind(ArrayList<NewsItem> items) {
        if (mItems == null) {
            mItems = new ArrayList<>();
        }

        if (items == null) {
            items = new ArrayList<>();
        }


        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends a page and notifies only the inserted range, which starts at the old size. With 10
     * rows and 5 new items, size becomes 15 and rows 10 to 14 are reported inserted. A null or
     * empty list inserts nothing.
     */
    public void addToEnd(List<NewsItem> items) {
        if (mItems == null) {
            mItems = new ArrayList<>();
        }
        if (items == null) {
            items = new ArrayList<>();
        }

        mItems.addAll(items);
        notifyItemRangeInserted(mItems.size() - items.size(), items.size());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final NewsItem item = mItems.get(position);

        // The item's type string must be non-null, because a switch on a null String throws
        // NullPointerException.
        NewsItemType itemType = NewsItemType.getItemTypeFromWebID(mActivity, item.getType());

        holder.title.setText(UiUtils.NumberToFarsi(item.getTitle()));
        holder.date.setText(UiUtils.NumberToFarsi(item.getDate()));

        // A non-empty web link labels the button with the show text and an empty one with the
        // detail text; getWebLink must not return null.
        int showTextId = item.getWebLink().length() > 0 ? R.string.show : R.string.detail;

        holder.show.setText(mActivity.getString(showTextId));
        holder.thumb.setImageResource(itemType.getImage());

        holder.type.setText(itemType.getTitle());
        // The unread mark is set in both branches because a recycled holder keeps the visibility
        // of the row it showed before.
        if(!item.isReed())
         holder.newText.setVisibility(View.VISIBLE);
        else holder.newText.setVisibility(View.GONE);

        // The listener captures the bound position, which notifyItemChanged uses to redraw this
        // row with its unread mark hidden.
        holder.itemView.setOnClickListener(view -> {
            MutableLiveData<Object> response = new MutableLiveData<>();

            // The response LiveData is not observed here, so the result of this call is not read.
            WebServiceCaller.getInstance(mActivity).call(WebService.getInstance(mActivity).getNews(item.getId()), response);
            item.setReed(true);
            notifyItemChanged(position);

            // A web link routes to type/link, for example podcasts/abc; otherwise the route is
            // news/id, for example news/42.
            ActivityStarter.startActivity(mActivity, item.getWebLink().length() > 0 ? item.getType() + "/" + item.getWebLink() : "news/" + item.getId());
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_news_small_img, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // Always 0, so every row shares one view type and layout.
        return 0;
    }

    /**
     * Looks up the row's child views once, so binding does no repeated findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        protected TextViewEx title;
        protected TextViewEx date;
        protected TextViewEx type;
        protected TextViewEx show;
        protected TextViewEx newText;
        protected AppCompatImageView thumb;

        public ViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            date = itemView.findViewById(R.id.date);
            type = itemView.findViewById(R.id.type);
            show = itemView.findViewById(R.id.show);
            newText = itemView.findViewById(R.id.new_text);
            thumb = itemView.findViewById(R.id.thumb);
        }
    }
}
