/*
 * Shows a list of ParvandehItem records as rows inflated from row_parvandeh_item. Each row gets
 * its texts, a rounded image and one icon per attachment kind. onCreateViewHolder inflates a row,
 * and its ViewHolder looks up the child views once. onBindViewHolder then fills those views for a
 * position and sets a click that opens the detail screen for that item's id. rebind refills the
 * single backing list and redraws everything.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.model.ParvandehItem;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.util.ActivityStarter;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.ArrayList;

public class KoshkParvandehItemListAdapter extends RecyclerView.Adapter<KoshkParvandehItemListAdapter.ViewHolder> {


    /**
     * Backing list for getItemCount and onBindViewHolder. It is never null after construction,
     * because both constructors and rebind replace null with an empty list. The constructors keep
     * the caller's list object, not a copy.
     */
    private ArrayList<ParvandehItem> mItems;

    private Activity mActivity;
    private boolean fixed = true;


    public KoshkParvandehItemListAdapter(Activity activity, ArrayList<ParvandehItem> mItems) {
        this.mActivity = activity;
        if (mItems != null) {
            this.mItems = mItems;
        } else {
            this.mItems = new ArrayList<>();
        }
    }

    public KoshkParvandehItemListAdapter(Activity activity, ArrayList<ParvandehItem> mItems, boolean fixed ) {
        this.mActivity = activity;
        if (mItems != null) {
            this.mItems = mItems;
        } else {
            this.mItems = new ArrayList<>();
        }
        this.fixed= fixed;
    }
    /**
     * Replaces the contents in place rather than swapping the reference, so a list passed to a
     * constructor is emptied and refilled as well. A null argument just clears the adapter, and
     * every row is redrawn because no per-item change is computed.
     */
    public void rebind(ArrayList<ParvandehItem> list){
        if (mItems ==null) mItems = new ArrayList<>();
        if (list ==null) list = new ArrayList<>();

        mItems.clear();
        mItems.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final ParvandehItem item = mItems.get(position);

        holder.title.setText(UiUtils.NumberToFarsi(item.getTitle()));
        // The count and the localized suffix are joined before conversion. For example, a count of
        // 5 gives "5 " plus the koshk_more_item string, and the whole text then goes through
        // UiUtils.NumberToFarsi.
        holder.more.setText(  UiUtils.NumberToFarsi(item.getTitleCount()+" "+  mActivity.getString(R.string.koshk_more_item)));
        holder.viewCount.setText(UiUtils.NumberToFarsi(item.getViewCount() + ""));

        // Only the first title's text is shown. It is parsed as HTML with no image getter or tag
        // handler and stored as a Spannable buffer.
        holder.desc.setText(Html.fromHtml(UiUtils.NumberToFarsi(item.getFirstTitle().getTitle()), null, null), TextView.BufferType.SPANNABLE);

        UiUtils.loadImageRoundCorners(mActivity, holder.img, item.getImg());

        holder.root.setOnClickListener(v -> ActivityStarter.goToKoshkDetail(mActivity, item.getId()));



        boolean pdf = false;
        boolean audio = false;
        boolean video = false;
        boolean image = false;
        boolean unknown = false;

        // mark which attachment kinds this item has; only their icons stay visible
        for (int i = 0; i < item.getAttachmentTypes().size(); i++)
        {
            // Tests run in the order audio, video, image, PDF, so each type string sets at most
            // one of those flags. A string matching none of them turns on the unknown icon, and an
            // empty type list leaves all five icons hidden.
            String type = item.getAttachmentTypes().get(i);
            if (UiUtils.isAudio(type))
                audio = true;
            else if (UiUtils.isVideo(type))
                video = true;
            else if (UiUtils.isImage(type))
                image = true;
            else if (UiUtils.isPDF(type))
                pdf = true;
            else unknown=true;

        }

        // Visibility is set both ways on every bind because holders are reused. Without this, an
        // icon shown for an earlier row would stay visible.
        holder.audio.setVisibility(audio ? View.VISIBLE : View.GONE);

        holder.video.setVisibility(video ? View.VISIBLE : View.GONE);


        holder.pdf.setVisibility(pdf ? View.VISIBLE : View.GONE);


        holder.image.setVisibility(image ? View.VISIBLE : View.GONE);


        holder.unknown.setVisibility(unknown ? View.VISIBLE : View.GONE);



    }


    @Override
    public KoshkParvandehItemListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {


        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params from the XML apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_parvandeh_item, parent, false);

        return new KoshkParvandehItemListAdapter.ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        protected TextViewEx title;
        protected TextViewEx desc;
        protected TextViewEx more;
        protected TextViewEx viewCount;
        protected AppCompatImageView arrow;
        protected AppCompatImageView img;

        protected View root;

        protected ImageView unknown;
        protected ImageView audio;
        protected ImageView pdf;
        protected ImageView image;
        protected ImageView video;
        protected ImageView text;


        /**
         * Each child view is found once per holder, so binding never searches the view tree again.
         * The audio field holds the view with id sound.
         */
        public ViewHolder(View view) {
            super(view);
            root= view;

            title = view.findViewById(R.id.title);
            more = view.findViewById(R.id.more);
            desc = view.findViewById(R.id.desc);
            viewCount = view.findViewById(R.id.view_count);
            img = view.findViewById(R.id.img);
            text = view.findViewById(R.id.text);
            unknown = view.findViewById(R.id.unknown);
            audio = view.findViewById(R.id.sound);
            pdf = view.findViewById(R.id.pdf);
            image = view.findViewById(R.id.image);
            video = view.findViewById(R.id.video);


        }
    }



}
