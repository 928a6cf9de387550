/*
 * A Material bottom sheet that shows an item's comments and lets the user post one. onCreateDialog
 * builds the layout, wires the five stars to setRate, and starts loadComments. Sending a comment
 * goes through CommentModel. When its LiveData answers, the box is cleared and the list reloads.
 * The sheet's lifetime scopes each observation, and dismissing the sheet always notifies the
 * OperationListener with null.
 */
package ir.elviro.rozbarg.new_ui.widget.comments;

import android.app.Dialog;
import android.content.DialogInterface;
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
import ir.elviro.rozbarg.database.model.ExtraItemType;
import ir.elviro.rozbarg.databinding.CvShowCommentsBottomsheetBinding;
import ir.elviro.rozbarg.databinding.RowCommentItemBinding;
import ir.elviro.rozbarg.iface.OperationListener;
import ir.elviro.rozbarg.model.CommentItem;
import ir.elviro.rozbarg.model.ItemBaseModel;
import ir.elviro.rozbarg.new_ui.view_model.detail.common.CommentModel;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the comments of an item and sends a new one with a rate of 1 to 5 stars. The listener
 * runs when the sheet goes away.
 */
public class ShowCommentsBottomSheet extends BottomSheetDialogFragment {
    /**
     * item supplies the ID, and extraItemType the kind, used for both loading and sending
     * comments.
     */
    ItemBaseModel item;
    CommentModel commentModel;
    ExtraItemType extraItemType;
    OperationListener listener;
    CvShowCommentsBottomsheetBinding view;
    /**
     * Filled in star order, so index i stands for a rating of i + 1.
     */
    List<TextViewEx> stars = new ArrayList<>();
    /**
     * The rating sent with a comment; it starts at the full five stars.
     */
    int rate = 5;

    public ShowCommentsBottomSheet(ItemBaseModel item, CommentModel commentModel, ExtraItemType extraItemType, OperationListener listener) {
        this.item = item;
        this.commentModel = commentModel;
        this.extraItemType = extraItemType;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), 0);
        // Once shown, the sheet is forced fully open instead of stopping at its peek height.
        // design_bottom_sheet is the Material container that holds the content.
        dialog.setOnShowListener(d -> BottomSheetBehavior.from((FrameLayout) dialog.findViewById(R.id.design_bottom_sheet))
                .setState(BottomSheetBehavior.STATE_EXPANDED));
        view = CvShowCommentsBottomsheetBinding.inflate(LayoutInflater.from(requireContext()));
        dialog.setContentView(view.getRoot());

        view.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        view.close.setOnClickListener(v -> dismiss());
        view.back.setOnClickListener(v -> dismiss());

        stars.add(view.star1);
        stars.add(view.star2);
        stars.add(view.star3);
        stars.add(view.star4);
        stars.add(view.star5);
        for (int i = 0; i < stars.size(); i++) {
            // The lambda needs an effectively final copy of i; star index 2, for example, sets a
            // rate of 3.
            int finalI = i;
            stars.get(i).setOnClickListener(v -> setRate(finalI + 1));
        }
        // Paints the stars for the starting rate before the user touches them.
        setRate(rate);

        view.sendComment.setOnClickListener(v -> {
            String text = view.commentText.getText().toString().trim();
            // Blank or whitespace-only text is not sent.
            if (text.length() == 0)
                return;
            // Disabled until the reply arrives, so a double tap cannot post the same comment
            // twice.
            view.sendComment.setEnabled(false);
            // The reply's value is not checked. Any answer re-enables the button, clears the text,
            // hides the keyboard and reloads the list.
            commentModel.sendComments(item.getID(), text, rate, extraItemType).observe(this, sent -> {
                view.sendComment.setEnabled(true);
                view.commentText.setText("");
                UiUtils.hideKeyboard(requireActivity());
                loadComments();
            });
        });

        loadComments();
        return dialog;
    }

    /**
     * Example: rate 3 colours stars 0 to 2 with the primary colour and greys stars 3 and 4.
     */
    private void setRate(int rate) {
        this.rate = rate;
        for (int i = 0; i < stars.size(); i++)
            stars.get(i).setTextColor(getResources().getColor(i < rate ? R.color.colorPrimary : R.color.home_text_color_desc));
    }

    /**
     * A fresh adapter replaces the old one on every load. An empty result shows the empty view and
     * hides the list.
     */
    private void loadComments() {
        view.progress.setVisibility(View.VISIBLE);
        commentModel.getComments(item.getID(), extraItemType).observe(this, comments -> {
            view.progress.setVisibility(View.GONE);
            view.emptyView.setVisibility(comments.size() > 0 ? View.GONE : View.VISIBLE);
            view.list.setVisibility(comments.size() > 0 ? View.VISIBLE : View.GONE);
            view.list.setAdapter(new CommentAdapter(comments));
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs for every way the sheet closes, and the result is always null.
        if (listener != null)
            listener.onOperationComplete(null);
    }

    class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
        List<CommentItem> items;

        CommentAdapter(List<CommentItem> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(RowCommentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            CommentItem comment = items.get(position);
            holder.view.name.setText(comment.getUser().getName());
            holder.view.comment.setText(comment.getText());
            // Concatenation turns the date value into a string before its digits are made Farsi.
            holder.view.date.setText(UiUtils.NumberToFarsi("" + comment.getDate()));
            holder.view.star.setText(UiUtils.NumberToFarsi("" + comment.getRate()));
            // The divider line is hidden under the last comment only.
            holder.view.line.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
            UiUtils.loadAvatarImage(requireContext(), holder.view.img, comment.getUser().getImage());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            RowCommentItemBinding view;

            ViewHolder(RowCommentItemBinding view) {
                super(view.getRoot());
                this.view = view;
            }
        }
    }
}
