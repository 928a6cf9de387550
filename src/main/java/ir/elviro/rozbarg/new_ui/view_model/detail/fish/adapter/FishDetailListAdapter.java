/*
 * The constructor flattens the tree into rows and builds the audio playlist. getItemViewType picks
 * a type from each row's class and attachment type, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder fills it. Every holder except the video one is a Holder wrapping a
 * ViewBinding, so bind code casts view to the expected binding. createHeader and bindHeader are
 * the hooks a subclass overrides to change the header row. playingVideo is shared by all video
 * rows, so starting one pauses whichever was playing before.
 */
package ir.elviro.rozbarg.new_ui.view_model.detail.fish.adapter;

import android.content.res.ColorStateList;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.databinding.RowAttachmentFileBinding;
import ir.elviro.rozbarg.databinding.RowAttachmentImageBinding;
import ir.elviro.rozbarg.databinding.RowAttachmentVideoBinding;
import ir.elviro.rozbarg.databinding.RowAudioFileBinding;
import ir.elviro.rozbarg.databinding.RowDescBinding;
import ir.elviro.rozbarg.databinding.RowFishSummeryInformationBinding;
import ir.elviro.rozbarg.databinding.RowResourceBinding;
import ir.elviro.rozbarg.model.AttachmentItem;
import ir.elviro.rozbarg.model.DayInformationItem;
import ir.elviro.rozbarg.model.ListItem;
import ir.elviro.rozbarg.model.ListItemType;
import ir.elviro.rozbarg.model.ResourcesItem;
import ir.elviro.rozbarg.model.Title;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.player.media.NewMediaPlayerService;
import ir.elviro.rozbarg.util.DownloadUtil;
import ir.elviro.rozbarg.util.PrefManager;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a subject: the summary header, one text row per title, one row per attachment and the
 * resources. Text rows follow the reading settings in PrefManager on every bind.
 */
public class FishDetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes used as case labels in onCreateViewHolder and onBindViewHolder; they must
     * stay distinct.
     */
    protected final int typeHeader = 0;
    protected final int typeText = 1;
    protected final int typeImage = 2;
    protected final int typeVideo = 3;
    protected final int typeAudio = 4;
    protected final int typeFile = 5;
    protected final int typeRes = 6;

    protected ParentActivity mActivity;
    protected int color;
    /**
     * One entry per adapter position. getItemViewType treats anything that is not a
     * DayInformationItem or an AttachmentItem as a ListItem.
     */
    private List<Object> rows = new ArrayList<>();
    /**
     * The audio attachments in row order, used as the playlist for playSoundFile; an audio row's
     * index in this list is its track number.
     */
    private ArrayList<AttachmentItem> audios = new ArrayList<>();
    /**
     * The video holder whose play button was pressed last, or null before any has been pressed.
     */
    private VideoHolder playingVideo;

    public FishDetailListAdapter(ParentActivity mActivity, List<Object> treeItems, String id, NewMediaPlayerService player, int color) {
        this.mActivity = mActivity;
        this.color = color;
        // Attachment groups are spread into one row per attachment.
        String image = null;
        for (Object o : treeItems) {
            // image tracks the thumb of the nearest DayInformationItem seen so far. Audio
            // attachments get it as their parent image, and those that come before any header get
            // null.
            if (o instanceof DayInformationItem)
                image = ((DayInformationItem) o).getThumb();
            if (o instanceof ListItem && ((ListItem) o).getType() == ListItemType.Attachment) {
                for (Object a : ((ListItem) o).getItems()) {
                    rows.add(a);
                    // Audio attachments keep the same relative order as in rows. For example, rows
                    // [header, text, audio A, image, audio B] give audios [A, B].
                    if (((AttachmentItem) a).getFileType() == AttachmentItem.AttachmentType.audio) {
                        ((AttachmentItem) a).setParentImage(image);
                        audios.add((AttachmentItem) a);
                    }
                }
            } else {
                // Headers, text items, resource items and ListItems of any other type stay one row
                // each.
                rows.add(o);
            }
        }
    }

    /**
     * Returns the holder last started inline, so the owner can reach its VideoView; it is null
     * until a play button is pressed.
     */
    public VideoHolder getPlayingVideo() {
        return playingVideo;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order: the header class first, then the attachment file type. Everything
        // else is a ListItem, where Res gives the resource row and every other type gives the text
        // row.
        Object o = rows.get(position);
        if (o instanceof DayInformationItem)
            return typeHeader;
        if (o instanceof AttachmentItem) {
            AttachmentItem.AttachmentType type = ((AttachmentItem) o).getFileType();
            if (type == AttachmentItem.AttachmentType.image)
                return typeImage;
            if (type == AttachmentItem.AttachmentType.video)
                return typeVideo;
            if (type == AttachmentItem.AttachmentType.audio)
                return typeAudio;
            // An attachment type other than image, video or audio, such as pdf, gets the generic
            // file row with a download button.
            return typeFile;
        }
        if (((ListItem) o).getType() == ListItemType.Res)
            return typeRes;
        return typeText;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The default case covers typeText.
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        switch (viewType) {
            case typeHeader:
                return createHeader(inflater, parent);
            case typeImage:
                return new Holder(RowAttachmentImageBinding.inflate(inflater, parent, false));
            case typeVideo:
                return new VideoHolder(RowAttachmentVideoBinding.inflate(inflater, parent, false));
            case typeAudio:
                return new Holder(RowAudioFileBinding.inflate(inflater, parent, false));
            case typeFile:
                return new Holder(RowAttachmentFileBinding.inflate(inflater, parent, false));
            case typeRes:
                return new Holder(RowResourceBinding.inflate(inflater, parent, false));
            default:
                return new Holder(RowDescBinding.inflate(inflater, parent, false));
        }
    }

    protected RecyclerView.ViewHolder createHeader(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(RowFishSummeryInformationBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object o = rows.get(position);
        // The view type is recomputed from the row, so each case's cast matches the holder
        // onCreateViewHolder built for that type.
        switch (getItemViewType(position)) {
            case typeHeader:
                bindHeader(holder, (DayInformationItem) o);
                break;
            case typeText:
                bindText((RowDescBinding) ((Holder) holder).view, (ListItem) o);
                break;
            case typeImage:
                UiUtils.loadImageRoundCorners(mActivity, ((RowAttachmentImageBinding) ((Holder) holder).view).img, ((AttachmentItem) o).getLink());
                break;
            case typeVideo:
                bindVideo((VideoHolder) holder, (AttachmentItem) o);
                break;
            // The track index is looked up with indexOf when the button is clicked. The same
            // AttachmentItem object is held in both lists, so the lookup finds this row's place in
            // audios.
            case typeAudio:
                ((RowAudioFileBinding) ((Holder) holder).view).playBtn.setOnClickListener(v ->
                        mActivity.playSoundFile(audios, audios.indexOf(o)));
                break;
            case typeFile:
                RowAttachmentFileBinding file = (RowAttachmentFileBinding) ((Holder) holder).view;
                file.title.setText(((AttachmentItem) o).getTitle());
                file.download.setOnClickListener(v -> DownloadUtil.downloadFile(mActivity, (AttachmentItem) o));
                break;
            case typeRes:
                bindRes((RowResourceBinding) ((Holder) holder).view, (ListItem) o);
                break;
        }
    }

    /**
     * Fills the subject header: title, monasebat text, date formatted in the item's calendar type,
     * view count, parent name, and the screen color on the date strip.
     */
    protected void bindHeader(RecyclerView.ViewHolder holder, DayInformationItem item) {
        RowFishSummeryInformationBinding view = (RowFishSummeryInformationBinding) ((Holder) holder).view;
        view.name.setText(item.getTitle());
        view.monasebat.setText(item.getMonasebat());
        view.date.setText(UiUtils.getDateFormatter(mActivity, item.getDayDate(), item.getCalenderType()));
        view.viewCount.setText(UiUtils.NumberToFarsi("" + item.getViewCount()));
        // A missing parent sets an empty string, so a recycled row does not keep the previous
        // parent name.
        view.parent.setText(item.getParent() != null ? item.getParent().getName() : "");
        view.dateTop.setBackgroundTintList(ColorStateList.valueOf(color));
        UiUtils.loadImageRoundCorners(mActivity, view.img, item.getThumb());
    }

    private void bindText(RowDescBinding view, ListItem listItem) {
        // Requires at least one item, and the first must be a Title; its desc is rendered as HTML
        // below the ListItem's name.
        Title title = (Title) listItem.getItems().get(0);
        view.title.setText(listItem.getName());
        view.description.setText(Html.fromHtml(title.getDesc()));
        view.description.setTextSize(PrefManager.getInstance(mActivity).getFontSize());
        // The extra line spacing is the spacing preference times 25, passed through convertPxToDp,
        // with a 1.2 multiplier. For example, a preference of 2 gives 50 before conversion.
        view.description.setLineSpacing(UiUtils.convertPxToDp(mActivity, PrefManager.getInstance(mActivity).getFontSpaceSize() * 25), 1.2f);
        view.topColor.setBackgroundTintList(ColorStateList.valueOf(color));
        // RowDescBinding carries attachment, show-more and file-type views that this text row does
        // not use, so all of them are hidden.
        view.attachmentList.setVisibility(View.GONE);
        view.showMore.setVisibility(View.GONE);
        view.arrow.setVisibility(View.GONE);
        view.image.setVisibility(View.GONE);
        view.pdf.setVisibility(View.GONE);
        view.sound.setVisibility(View.GONE);
        view.video.setVisibility(View.GONE);
        view.unknown.setVisibility(View.GONE);
    }

    private void bindVideo(VideoHolder holder, AttachmentItem item) {
        // Resets a recycled holder's controls: the spinner is hidden and the play button is shown.
        holder.view.progress.setVisibility(View.GONE);
        holder.view.play.setVisibility(View.VISIBLE);
        // Full screen pauses the inline player if it is running, then hands the item to the
        // activity's video player.
        holder.view.fullScreen.setOnClickListener(v -> {
            if (holder.video.isPlaying())
                holder.video.pause();
            mActivity.playVideoFile(item);
        });
        holder.view.play.setOnClickListener(v -> {
            // Only one inline video plays at a time: a different holder that is still playing is
            // paused before this one becomes playingVideo.
            if (playingVideo != null && playingVideo != holder && playingVideo.video.isPlaying())
                playingVideo.video.pause();
            playingVideo = holder;
            holder.view.play.setVisibility(View.GONE);
            holder.view.img.setVisibility(View.GONE);
            holder.view.progress.setVisibility(View.VISIBLE);
            // The spinner shows until the VideoView reports it is prepared. At completion the play
            // button returns, so the video can be started again.
            holder.video.setOnPreparedListener(mp -> holder.view.progress.setVisibility(View.GONE));
            holder.video.setOnCompletionListener(mp -> holder.view.play.setVisibility(View.VISIBLE));
            holder.video.setVideoURI(Uri.parse(item.getLink()));
            holder.video.start();
        });
    }

    /**
     * Sorts the resources into two tag groups: a non-empty link sends a resource to linkTagGroup
     * and into links, and all others go to notLinkTagGroup.
     */
    private void bindRes(RowResourceBinding view, ListItem listItem) {
        view.title.setText(mActivity.getString(R.string.resources));
        // Tags are cleared first because a recycled row still holds the previous item's tags.
        view.linkTagGroup.removeAllTags();
        view.notLinkTagGroup.removeAllTags();
        List<ResourcesItem> links = new ArrayList<>();
        for (Object o : listItem.getItems()) {
            ResourcesItem res = (ResourcesItem) o;
            if (res.getLink() != null && res.getLink().length() > 0) {
                links.add(res);
                view.linkTagGroup.addTag(res.getTitle());
            } else {
                view.notLinkTagGroup.addTag(res.getTitle());
            }
        }
        // Tag positions map to links because tags and links are added in the same order. For
        // example, resources [A with link, B without, C with link] give links [A, C], and tapping
        // tag 1 opens C.
        view.linkTagGroup.setOnTagClickListener((position, text) -> UiUtils.openURL(mActivity, links.get(position).getLink()));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * Generic holder; bind code casts view to the binding that onCreateViewHolder inflated for
     * this view type.
     */
    protected class Holder extends RecyclerView.ViewHolder {
        public ViewBinding view;

        public Holder(ViewBinding view) {
            super(view.getRoot());
            this.view = view;
        }
    }

    /**
     * Public so that callers of getPlayingVideo can reach its video field.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        RowAttachmentVideoBinding view;
        public VideoView video;

        VideoHolder(RowAttachmentVideoBinding view) {
            super(view.getRoot());
            this.view = view;
            this.video = view.video;
        }
    }
}
