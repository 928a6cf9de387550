/*
 * Binds one RowSafirTeacherBinding page per ChannelChildItem, reading teacher, title and the four
 * counts. The list is held by reference, so later changes show only after the caller notifies the
 * adapter.
 */
package ir.elviro.rozbarg.new_ui.view_model.detail.chennel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.databinding.RowSafirTeacherBinding;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.model.ChannelChildItem;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.List;

/**
 * Pages of the teacher pager: one card per child with its teacher and counts.
 */
public class ViewPagerFragmentAdapter extends RecyclerView.Adapter<ViewPagerFragmentAdapter.ViewHolder> {

    private ParentActivity mActivity;
    private List<ChannelChildItem> items;

    public ViewPagerFragmentAdapter(ParentActivity mActivity, List<ChannelChildItem> items) {
        this.mActivity = mActivity;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the activity's inflater into parent without attaching it, because
        // RecyclerView attaches rows itself.
        return new ViewHolder(RowSafirTeacherBinding.inflate(LayoutInflater.from(mActivity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getTeacher never returns null, so the teacher lines need no null check, though the
        // teacher's title and thumb can still be null.
        ChannelChildItem item = items.get(position);
        holder.view.name.setText(item.getTeacher().getTitle());
        holder.view.title.setText(item.getTitle());
        // Each count is joined with its unit before UiUtils.NumberToFarsi is applied to the whole
        // text; a count of 12 first becomes "12 " followed by the episod string.
        holder.view.vFile.setText(UiUtils.NumberToFarsi(item.getPodcastCount() + " " + mActivity.getString(R.string.episod)));
        holder.view.exam.setText(UiUtils.NumberToFarsi(item.getQuizCount() + " " + mActivity.getString(R.string.quiz)));
        holder.view.time.setText(UiUtils.NumberToFarsi(item.getTimeCount() + " " + mActivity.getString(R.string.min)));
        holder.view.view.setText(UiUtils.NumberToFarsi(item.getViewCount() + " " + mActivity.getString(R.string.view)));
        UiUtils.loadAvatarImage(mActivity, holder.view.img, item.getTeacher().getThumb());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner class that keeps the generated binding, giving direct access to the row's views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RowSafirTeacherBinding view;

        ViewHolder(RowSafirTeacherBinding view) {
            super(view.getRoot());
            this.view = view;
        }
    }
}
