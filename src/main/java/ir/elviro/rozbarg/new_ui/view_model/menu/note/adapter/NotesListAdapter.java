/*
 * Binds a list of notes to RecyclerView rows, labelling each row by note type and filling its
 * title, text and custom view. Taps are not handled here: the options icon and the row itself
 * forward the bound note to the NoteItemActionIFace host, to delete it or to open it for editing.
 * deleteItem lets a caller drop the matching row with a removal animation.
 */
package ir.elviro.rozbarg.new_ui.view_model.menu.note.adapter;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.database.model.ExtraItemType;
import ir.elviro.rozbarg.database.model.Note;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.view_model.menu.note.IFace.NoteItemActionIFace;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class NotesListAdapter extends RecyclerView.Adapter<NotesListAdapter.NoteItemView> {

    int width;
    private ParentActivity mActivity;
    private List<Note> items;
    private NoteItemActionIFace itemActionIFace;

    public NotesListAdapter(ParentActivity mActivity, List<Note> items, NoteItemActionIFace itemActionIFace) {
        this.mActivity = mActivity;
        // The list is kept by reference, so the adapter and the caller share it, and deleteItem
        // changes it in place.
        this.items = items;
        this.itemActionIFace = itemActionIFace;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        try {
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            width = displayMetrics.widthPixels;
        } catch (Exception ignored) {
        }
    }

    /**
     * Removes only the first note whose ID equals the given note's ID and notifies that single
     * position; if no ID matches, nothing changes.
     */
    public void deleteItem(Note note) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getID().equals(note.getID())) {
                items.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    public List<Note> getItems() {
        // With a null list this returns a new empty list that is not stored, so changes to it
        // never reach the adapter.
        return items == null ? new ArrayList<>() : items;
    }

    @Override
    public NoteItemView onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.row_note, viewGroup, false);
        return new NoteItemView(view);
    }

    @Override
    public void onBindViewHolder(NoteItemView holder, int position) {
        if (holder == null)
            return;

        Note item = items.get(position);

        // Any type other than Taghche or Safir, including unknown values, falls through to the
        // Koshk label.
        if (item.getType() == ExtraItemType.Taghche.value)
            holder.title.setText(mActivity.getString(R.string.note_for_taghche));
        else if (item.getType() == ExtraItemType.Safir.value)
            holder.title.setText(mActivity.getString(R.string.note_for_safir));
        else
            holder.title.setText(mActivity.getString(R.string.note_for_koshk));
        holder.noteTitle.setText(item.getTitle());
        holder.noteText.setText(item.getNote());

        // Both listeners are replaced on each bind, so a recycled view always acts on the note it
        // was last bound to.
        holder.options.setOnClickListener(view -> {
            itemActionIFace.deleteItem(item);
        });

        holder.itemView.setOnClickListener(view -> {
            itemActionIFace.goToEditPage(item, false);
        });

        UiUtils.setCustomViewFromNotes(mActivity, holder.cView, item);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single view type is reported.
        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class NoteItemView extends RecyclerView.ViewHolder {
        TextViewEx title;
        TextViewEx seeMore;
        TextViewEx noteTitle;
        TextViewEx noteText;
        FrameLayout cView;
        ImageView options;

        NoteItemView(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            seeMore = itemView.findViewById(R.id.more);
            noteTitle = itemView.findViewById(R.id.note_title);
            noteText = itemView.findViewById(R.id.desc);
            cView = itemView.findViewById(R.id.custom_view);
            options = itemView.findViewById(R.id.option);
        }
    }
}
