/*
 * Shows the stored notes in three tabs by type, with a second page for viewing, editing and
 * deleting a single note. The presenter loads the tab counts and the notes of the selected type,
 * and the results come back through pageCountReceive and dataReceive. The second page lives inside
 * binding.frame; showPage switches between it and the tab list, and back closes it before leaving
 * the activity. Saves and deletes update the note on a background thread while the screen is
 * changed at once.
 */
package ir.elviro.rozbarg.new_ui.view_model.menu.note;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.database.db.Database;
import ir.elviro.rozbarg.database.model.ExtraItemType;
import ir.elviro.rozbarg.database.model.Note;
import ir.elviro.rozbarg.databinding.ActivityAllNotesBinding;
import ir.elviro.rozbarg.databinding.ActivityAllNotesP2Binding;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.view_model.menu.note.IFace.NoteItemActionIFace;
import ir.elviro.rozbarg.new_ui.view_model.menu.note.IFace.NotesIFace;
import ir.elviro.rozbarg.new_ui.view_model.menu.note.adapter.NotesListAdapter;
import ir.elviro.rozbarg.new_ui.view_model.menu.note.presenter.NotesActivityPresenter;
import ir.elviro.rozbarg.util.DialogHelper;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class NotesActivity extends ParentActivity implements NotesIFace, NoteItemActionIFace {

    /**
     * Tab order, the same as the counts: Taghche, Safir, Koshk.
     */
    static final ExtraItemType[] types = {ExtraItemType.Taghche, ExtraItemType.Safir, ExtraItemType.Koshk};
    /**
     * Parallel to types: tab i is labelled names[i] and shows notes of types[i], so both arrays
     * must keep the same length and order.
     */
    static final int[] names = {R.string.fp_f2, R.string.fp_f1, R.string.fp_f3};

    ActivityAllNotesBinding binding;
    ActivityAllNotesP2Binding pageTwo;
    NotesActivityPresenter presenter;
    NotesListAdapter adapter;
    /**
     * Matches tab 0, which TabLayout selects on its own when the first tab is added.
     */
    ExtraItemType selectedType = ExtraItemType.Taghche;
    /**
     * The note open on page two; null until goToEditPage runs, and the delete, edit and save
     * buttons act on it.
     */
    Note editNote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAllNotesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Page two is attached inside frame, so hiding frame hides the whole detail page; it
        // starts hidden to show the list first.
        pageTwo = ActivityAllNotesP2Binding.inflate(getLayoutInflater(), binding.frame, true);
        binding.frame.setVisibility(View.GONE);
        presenter = new NotesActivityPresenter(this);
        initView();
        setUniversalMediaPlayer();

        // The tabs are added before the listener in initView, so the automatic selection of the
        // first tab fires no onTabSelected; these calls load that first tab instead.
        presenter.getPageCounts();
        presenter.getNotes(selectedType);
    }

    private void initView() {
        binding.back.setOnClickListener(view -> onBackPressed());
        binding.list.setLayoutManager(new LinearLayoutManager(this), true);

        for (int name : names)
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(name));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position indexes types; for example position 1 selects Safir, then
                // reloadData clears the list and asks for that type.
                selectedType = types[tab.getPosition()];
                reloadData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        pageTwo.backPage.setOnClickListener(view -> onBackPressed());
        pageTwo.imgDelete.setOnClickListener(view -> deleteItem(editNote));
        pageTwo.imgEdit.setOnClickListener(view -> showEdit(true));
        pageTwo.save.setOnClickListener(view -> {
            editNote.setTitle(pageTwo.edtNoteTitle.getText().toString());
            editNote.setNote(pageTwo.edtNoteText.getText().toString());
            // The background task captures this local, so a later goToEditPage that reassigns
            // editNote does not change which note is written.
            Note note = editNote;
            UiUtils.callOnBackground(() -> {
                Database.getInstance(this).DaoAccess().updateNote(note);
                return 0;
            });
            // The view-mode texts are refreshed from the edited note without waiting for the
            // database write to finish.
            UiUtils.hideKeyboard(this);
            pageTwo.noteTitle.setText(note.getTitle());
            pageTwo.noteText.setText(note.getNote());
            showEdit(false);
        });
    }

    private void showEdit(boolean edit) {
        pageTwo.seeView.setVisibility(edit ? View.GONE : View.VISIBLE);
        pageTwo.editView.setVisibility(edit ? View.VISIBLE : View.GONE);
    }

    private void showPage(int page) {
        // Page 2 shows the detail frame and hides tabs and list; any other value shows the list
        // page.
        binding.frame.setVisibility(page == 2 ? View.VISIBLE : View.GONE);
        binding.tabLayout.setVisibility(page == 2 ? View.GONE : View.VISIBLE);
        binding.list.setVisibility(page == 2 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void pageCountReceive(List<Integer> data) {
        // Bounded by both lengths, so extra counts or missing ones are skipped; for counts [3, 0,
        // 5] each tab shows its name followed by the count in parentheses.
        for (int i = 0; i < names.length && i < data.size(); i++)
            binding.tabLayout.getTabAt(i).setText(getString(names[i]) + " (" + UiUtils.NumberToFarsi(data.get(i)) + ")");
    }

    /**
     * Every type asked for keeps delivering on database changes, so only notes of the selected
     * type are shown; an empty list is taken only while no list of that type is shown.
     */
    @Override
    public void dataReceive(List<Note> data) {
        // Only the first note's type is checked; for example, with Safir selected a list starting
        // with a Taghche note is dropped.
        if (data.size() > 0 ? data.get(0).getType() != selectedType.value : adapter != null)
            return;
        // The adapter gets its own copy, so removing rows from it does not change the delivered
        // list.
        adapter = new NotesListAdapter(this, new ArrayList<>(data), this);
        binding.list.setAdapter(adapter);
    }

    @Override
    public void deleteItem(Note note) {
        DialogHelper.showDeleteNoteBottomSheet(this, object -> {
            // Only an explicit Boolean true from the sheet deletes; any other result leaves the
            // note as it is.
            if (object instanceof Boolean && (boolean) object) {
                // Deleting sets status 0 and updates the row instead of removing it.
                note.setStatus(0);
                UiUtils.callOnBackground(() -> {
                    Database.getInstance(this).DaoAccess().updateNote(note);
                    // The counts are asked for on the UI thread, since the presenter registers
                    // LiveData observers there.
                    runOnUiThread(() -> presenter.getPageCounts());
                    return 0;
                });
                // The row is removed at once; adapter may be null after reloadData and before the
                // next list arrives.
                if (adapter != null)
                    adapter.deleteItem(note);
                // Deleting from the detail page returns to the list.
                if (binding.frame.getVisibility() == View.VISIBLE)
                    showPage(1);
            }
        });
    }

    @Override
    public void goToEditPage(Note note, boolean isNew) {
        editNote = note;
        // Any type other than Taghche and Safir gets the Koshk title.
        if (note.getType() == ExtraItemType.Taghche.value)
            pageTwo.title.setText(getString(R.string.note_for_taghche));
        else if (note.getType() == ExtraItemType.Safir.value)
            pageTwo.title.setText(getString(R.string.note_for_safir));
        else
            pageTwo.title.setText(getString(R.string.note_for_koshk));
        pageTwo.noteTitle.setText(note.getTitle());
        pageTwo.noteText.setText(note.getNote());
        // The edit fields are filled too, so switching to edit mode starts from the current
        // values.
        pageTwo.edtNoteTitle.setText(note.getTitle());
        pageTwo.edtNoteText.setText(note.getNote());
        // The same page is reused for every note, so the previous note's custom views are removed
        // first.
        pageTwo.customView.removeAllViews();
        UiUtils.setCustomViewFromNotes(this, pageTwo.customView, note);
        // A new note opens straight in edit mode, an existing one in view mode.
        showEdit(isNew);
        showPage(2);
    }

    @Override
    public void reloadData() {
        // With adapter null, dataReceive also accepts an empty list for the new type, and the old
        // type's rows are cleared meanwhile.
        adapter = null;
        binding.list.setAdapter(null);
        presenter.getPageCounts();
        presenter.getNotes(selectedType);
    }

    @Override
    public void onBackPressed() {
        if (binding.frame.getVisibility() == View.VISIBLE)
            showPage(1);
        else
            super.onBackPressed();
    }

    @Override
    public void setUniversalMediaPlayer() {
    }
}
