/*
 * Shows the podcast rows of one ChannelChildItem in a RecyclerView, with separate holders for
 * lesson, exam and payment rows picked from each item's ChannelItemType. The item list is copied
 * once in the constructor and its read flags are normalized right away. After that, setItemRead is
 * the only method that changes the list, when a SingleItemComplete event names a lesson's
 * attachment. Lesson rows are LessonViewItem widgets built in code. Each one gets its lesson, the
 * parent and child items, and the list of audio attachments rebuilt from the whole list. Exam rows
 * inflate a layout whose look is set by ExamView's styling methods.
 */
package ir.elviro.rozbarg.new_ui.view_model.detail.chennel.adapter;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.model.AttachmentItem;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.player.media.NewMediaPlayerService;
import ir.elviro.rozbarg.new_ui.player.media.SingleItemComplete;
import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.model.ChannelChildItem;
import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.model.ChannelDetailListItem;
import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.model.ChannelExamItem;
import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.model.ChannelItemType;
import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.model.ChannelLessonItem;
import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.model.ChannelParentItem;
import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.model.ChannelPaymentItem;
import ir.elviro.rozbarg.new_ui.widget.lessonview.LessonViewItem;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.ArrayList;

public class ChannelDetailListAdapter extends RecyclerView.Adapter<ChannelDetailListAdapter.ViewHolder> {


    /**
     * Both items are handed to every lesson row on bind, and the parent's thumb is also written
     * into each audio attachment.
     */
    ChannelParentItem parentItem;
    ChannelChildItem childItem;
    NewMediaPlayerService player;
    /**
     * View type codes returned by getItemViewType; any other row gets -1 and falls to the empty
     * holder.
     */
    private final int typeLesson = 0;
    private final int typeExam = 1;
    private final int typePayment = 2;
    /**
     * addAll copies references, so this list holds the same item objects as
     * childItem.getPodcasts(), and read flags changed here change those shared lessons.
     */
    private ArrayList<ChannelDetailListItem> listItems = new ArrayList<>();

    private ParentActivity mActivity;


    public ChannelDetailListAdapter(ParentActivity mActivity, ChannelParentItem parentItem, ChannelChildItem childItem, NewMediaPlayerService player) {
        this.mActivity = mActivity;
        this.parentItem = parentItem;
        this.childItem = childItem;
        this.player = player;
        listItems.addAll(childItem.getPodcasts());
        // Must run after the list is filled. With fewer than two rows the loop does nothing.
        invalidateRead();
    }

    // A lesson stays marked as read only if the lesson before it is read too
    private void invalidateRead()
    {
        // One forward pass that writes as it goes, so a single unread lesson clears every read
        // lesson after it until a non-lesson row breaks the chain. Example: read, unread, read,
        // read becomes read, unread, unread, unread. At i=2 the previous row is unread, and at i=3
        // the previous row was cleared a step earlier.
        for (int i=1 ;i<listItems.size();i++)
        {
            ChannelDetailListItem item = listItems.get(i);
            if (item.getType() == ChannelItemType.Lesson &&
                    ((ChannelLessonItem)item.getItem()).isRead() &&
                    listItems.get(i-1).getType() == ChannelItemType.Lesson &&
                    !((ChannelLessonItem)listItems.get(i-1).getItem()).isRead())
                ((ChannelLessonItem)item.getItem()).setRead(false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry, or a type not in the switch, yields -1, which onCreateViewHolder maps to
        // the empty row and onBindViewHolder leaves unbound.
        if (listItems.get(position) != null) {
            switch (listItems.get(position).getType()) {
                case Lesson:
                    return typeLesson;
                case Payment:
                    return typePayment;
                case Exam:
                    return typeExam;
            }
        }
        return -1;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The empty row is inflated first but used only by the default branch; the lesson, exam
        // and payment cases replace it or ignore it.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.row_empty, parent, false);

        switch (viewType) {

            case typeLesson:
                // Lesson rows inflate nothing; the widget itself becomes itemView, which is why
                // LessonView can cast its view back to LessonViewItem.
                LessonViewItem item = new LessonViewItem(mActivity);

                return new LessonView(item);
            case typeExam:
                view = LayoutInflater.from(mActivity).inflate(R.layout.row_channel_detail_exam_item, parent, false);
                return new ExamView(view);
            case typePayment:
                view = LayoutInflater.from(mActivity).inflate(R.layout.row_title, parent, false);
                return new PaymentView(view);
            default:
                return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (holder == null) {
            return;
        }
        // The type is recomputed from the position, and each cast of getItem() assumes the payload
        // class matches the row type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case typeLesson:
                // isCurrent is passed as false here, so the current-item styling in
                // lessonViewCreator is not applied from this path.
                lessonViewCreator((LessonView) holder, ((ChannelLessonItem) listItems.get(position).getItem()), position,false);
                break;
            case typeExam:
                ExamViewCreator(((ExamView) holder), ((ChannelExamItem) listItems.get(position).getItem()));
                break;
            case typePayment:
                PaymentViewCreator((PaymentView) holder, ((ChannelPaymentItem) listItems.get(position).getItem()));
                break;

        }
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }



    /**
     * Scans every row rather than stopping at the first match, so all unread lessons whose
     * attachment id equals the event item's id are marked. Rows that are already read are skipped
     * and not redrawn.
     */
    public void setItemRead(SingleItemComplete event) {
        for (int i =0;i < getItemCount();i++)
        {
            if (getItemViewType(i) == typeLesson &&
                    ((ChannelLessonItem)listItems.get(i).getItem()).getAttachment() != null &&
                    ((ChannelLessonItem)listItems.get(i).getItem()).getAttachment().getId().equals(event.item.getId()) &&
                    !((ChannelLessonItem)listItems.get(i).getItem()).isRead())
            {
                ((ChannelLessonItem)listItems.get(i).getItem()).setRead(true);
                // Both this row and the following one are rebound, so the row after the newly read
                // lesson is drawn again too.
                notifyItemChanged(i);
                notifyItemChanged(i+1);
            }
        }
    }

    private void lessonViewCreator(LessonView view, ChannelLessonItem mItem, int pos, boolean isCurrent) {
        // Every bind passes the full list of audio attachments, rebuilt from position 0, and this
        // lesson's index in it.
        ArrayList<AttachmentItem> items = getAllLessonItem(0);
        // The index is -1 when the lesson has no attachment, because the list holds only non-null
        // audio attachments.
        view.item.setData(mActivity,mItem,items,parentItem,childItem,items.indexOf(mItem.getAttachment()));

        // radif shows the 1-based adapter position, for example "1" for position 0. String.format
        // uses the default locale to print it.
        view.item.radif.setText(String.format("%d",pos+1));

        if (isCurrent)
            view.item.setItemIsCurrent();

        // Both branches are needed because holders are recycled; a holder last bound as the final
        // row would otherwise keep its line hidden.
        if (pos == getItemCount() - 1)
            view.item.stateLine.setVisibility(View.GONE);
        else
            view.item.stateLine.setVisibility(View.VISIBLE);

        // The marquee starts 250 ms after the bind on the view's message queue. A callback posted
        // before a rebind still runs on the same widget.
        view.item.postDelayed(() -> view.item.setNameMarquee(), 250);
    }

    /**
     * Collects the audio attachments of lesson rows from pos to the end, in list order. It also
     * writes the parent thumb, row name and its own lesson into each attachment object, so every
     * call changes the shared items.
     */
    private ArrayList<AttachmentItem> getAllLessonItem(int pos)
    {
        ArrayList<AttachmentItem> list = new ArrayList<>();
        // The parameter itself is advanced as the loop cursor. Called with 0, it walks the whole
        // list once per lesson bind.
        for (;pos < getItemCount();pos++)
        {
            if (listItems.get(pos).getType() == ChannelItemType.Lesson &&
                    ((ChannelLessonItem)listItems.get(pos).getItem()).getAttachment() != null &&
            UiUtils.isAudio(((ChannelLessonItem)listItems.get(pos).getItem()).getAttachment().getType()))
            {
                AttachmentItem attachment = ((ChannelLessonItem)listItems.get(pos).getItem()).getAttachment();
                attachment.setParentImage(parentItem.getThumb());
                attachment.setTitle(listItems.get(pos).getName());
                // getItemWithoutChilds builds a fresh object through a JSON round trip, so each
                // call serializes every audio lesson again.
                attachment.setParent(((ChannelLessonItem)listItems.get(pos).getItem()).getItemWithoutChilds());

                list.add(attachment);
            }
        }

        return list;
    }

    private void PaymentViewCreator(PaymentView viewHolder, ChannelPaymentItem mItem) {
    }

    private void ExamViewCreator(ExamView view, ChannelExamItem mItem) {
        // Exam rows are reset to the not-current style on every bind before the name is set, so a
        // recycled holder starts from the same look; radif is not filled here.
        view.setItemNotCurrent();
        view.name.setText(mItem.getName());
    }

    /**
     * Base holder; it is used directly for the default row and extended by the three typed
     * holders.
     */
    class ViewHolder extends RecyclerView.ViewHolder{


        ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class LessonView extends ViewHolder {
        LessonViewItem item;
        View v;

        /**
         * v must be a LessonViewItem, or the cast throws ClassCastException; onCreateViewHolder
         * passes one.
         */
        LessonView(@NonNull View v) {
            super(v);
            this.v = v;
            item = (LessonViewItem)v;
        }

    }

    public class PaymentView extends ViewHolder {
        PaymentView(@NonNull View v) {
            super(v);
        }
    }

    public class ExamView extends ViewHolder {
        View v;

        TextView stateLine;
        TextViewEx name;
        TextViewEx radif;

        AppCompatImageView topCircle;

        AppCompatImageView examIcon;
        AppCompatImageView back;

        /**
         * Views are looked up once from row_channel_detail_exam_item and reused on every rebind.
         */
        ExamView(@NonNull View v) {
            super(v);
            this.v = v;

            stateLine = v.findViewById(R.id.state_line);
            name = v.findViewById(R.id.name);
            radif = v.findViewById(R.id.radif);

            topCircle = v.findViewById(R.id.state_img);
            examIcon = v.findViewById(R.id.exam_icon);
            topCircle = v.findViewById(R.id.state_img);
            back = v.findViewById(R.id.back);

        }


        /**
         * The tint calls need API 21 or later. On older devices only the line color, circle image
         * and text colors change.
         */
        public void setItemComplete()
        {
            stateLine.setBackgroundColor(this.v.getContext().getResources().getColor(R.color.colorPrimary) );
            topCircle.setImageResource(R.drawable.bg_circle_primery);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                examIcon.setImageTintList(ColorStateList.valueOf(this.v.getContext().getResources().getColor(R.color.white) ));
                examIcon.setBackgroundTintList(ColorStateList.valueOf(this.v.getContext().getResources().getColor(R.color.colorPrimary) ));

                back.setBackgroundTintList(ColorStateList.valueOf(this.v.getContext().getResources().getColor(R.color.safir_item_desc_back) ));
            }

            this.name.setTextColor(this.v.getContext().getResources().getColor(R.color.safir_item_desc_text) );
            this.radif.setTextColor(this.v.getContext().getResources().getColor(R.color.safir_item_desc_text) );
        }
        /**
         * Order matters: setItemNotCurrent sets the circle image, and the lock icon must be
         * applied after it to win.
         */
        public void setItemLocked()
        {
            setItemNotCurrent();
            topCircle.setImageResource(R.drawable.ic_lock);
        }
        /**
         * Inverts the normal scheme: the icon is tinted primary on a white background, and the
         * name text turns white.
         */
        public void setItemIsCurrent()
        {
            stateLine.setBackgroundColor(this.v.getContext().getResources().getColor(R.color.colorPrimary) );
            topCircle.setImageResource(R.drawable.bg_circle_primery_stroke);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                examIcon.setImageTintList(ColorStateList.valueOf(this.v.getContext().getResources().getColor(R.color.colorPrimary) ));
                examIcon.setBackgroundTintList(ColorStateList.valueOf(this.v.getContext().getResources().getColor(R.color.white) ));

                back.setBackgroundTintList(ColorStateList.valueOf(this.v.getContext().getResources().getColor(R.color.colorPrimary) ));
            }

            this.name.setTextColor(this.v.getContext().getResources().getColor(R.color.white) );
            this.radif.setTextColor(this.v.getContext().getResources().getColor(R.color.colorPrimary) );
        }
        /**
         * Unlike the other two styles, this one also tints topCircle. On API 21+ that tint stays
         * on the view until something else resets it.
         */
        public void setItemNotCurrent()
        {
            stateLine.setBackgroundColor(this.v.getContext().getResources().getColor(R.color.safir_item_disable) );
            topCircle.setImageResource(R.drawable.bg_circle_primery_stroke);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                examIcon.setImageTintList(ColorStateList.valueOf(this.v.getContext().getResources().getColor(R.color.white) ));
                examIcon.setBackgroundTintList(ColorStateList.valueOf(this.v.getContext().getResources().getColor(R.color.safir_item_disable) ));

                topCircle.setImageTintList(ColorStateList.valueOf(this.v.getContext().getResources().getColor(R.color.safir_item_disable) ));

                back.setBackgroundTintList(ColorStateList.valueOf(this.v.getContext().getResources().getColor(R.color.safir_item_desc_back) ));
            }
            this.name.setTextColor(this.v.getContext().getResources().getColor(R.color.safir_item_desc_text) );
            this.radif.setTextColor(this.v.getContext().getResources().getColor(R.color.safir_item_desc_text) );
        }

    }



}
