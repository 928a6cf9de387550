/*
 * A form view for adding or editing a fav folder, showing a live preview of the folder's name and
 * icon. Call one of the two setData overloads first: one builds a new Fav of a given type, the
 * other edits an existing one. Seven colour swatches set the colour, and the preview icon comes
 * from the matching position in the icons array. save() writes the Fav to the database on a worker
 * thread, then calls the listener back on the UI thread.
 */
package ir.elviro.rozbarg.new_ui.widget.fav_note;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.database.db.Database;
import ir.elviro.rozbarg.database.model.ExtraItemType;
import ir.elviro.rozbarg.database.model.Fav;
import ir.elviro.rozbarg.databinding.CvAddFavFolderBinding;
import ir.elviro.rozbarg.iface.OperationListener;
import ir.elviro.rozbarg.new_ui.ParentActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Creates a fav folder, or renames and recolours one. The listener gets the saved folder, or null
 * when the view is closed.
 */
public class AddFavFolderView extends FrameLayout {

    /**
     * colors and icons are parallel: the same index gives a swatch colour and the icon drawn in
     * it.
     */
    static final int[] colors = {R.color.folder_color1, R.color.folder_color2, R.color.folder_color3, R.color.folder_color4,
            R.color.folder_color5, R.color.folder_color6, R.color.folder_color7};
    static final int[] icons = {R.drawable.ic_folder_1, R.drawable.ic_folder_2, R.drawable.ic_folder_3, R.drawable.ic_folder_4,
            R.drawable.ic_folder_5, R.drawable.ic_folder_6, R.drawable.ic_folder_7};

    ParentActivity activity;
    CvAddFavFolderBinding view;
    OperationListener listener;
    Fav fav;
    boolean isNew;
    /**
     * A resolved colour value, not a resource id; this value is what gets stored on the Fav.
     */
    int color;

    public AddFavFolderView(@NonNull ParentActivity activity) {
        super(activity);
        this.activity = activity;
        view = CvAddFavFolderBinding.inflate(LayoutInflater.from(activity), this, true);
        List<ImageView> colorViews = new ArrayList<>();
        colorViews.add(view.color1);
        colorViews.add(view.color2);
        colorViews.add(view.color3);
        colorViews.add(view.color4);
        colorViews.add(view.color5);
        colorViews.add(view.color6);
        colorViews.add(view.color7);
        for (int i = 0; i < colorViews.size(); i++) {
            int finalI = i;
            // Swatch i picks colors[i], resolved to a colour value so getFolderIcon can match it.
            colorViews.get(i).setOnClickListener(v -> setColor(getResources().getColor(colors[finalI])));
        }
        view.folderNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors each edit into the preview label, and this includes text set by setData.
                view.folderName.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Close and back report null, and listener must have been set by setData before either is
        // tapped.
        view.close.setOnClickListener(v -> listener.onOperationComplete(null));
        view.back.setOnClickListener(v -> listener.onOperationComplete(null));
        view.save.setOnClickListener(v -> save());
        // The first colour is the default until setData or a swatch changes it.
        setColor(getResources().getColor(colors[0]));
    }

    public void setData(OperationListener listener, ExtraItemType itemType) {
        this.listener = listener;
        // New folders get empty parent and resource ids and take their type from the item type's
        // value.
        isNew = true;
        fav = new Fav();
        fav.setParentID("");
        fav.setResID("");
        fav.setType(itemType.value);
    }

    /**
     * isNew is left as is, so the Fav is updated rather than inserted unless the other setData ran
     * on this view earlier.
     */
    public void setData(OperationListener listener, Fav fav) {
        this.listener = listener;
        this.fav = fav;
        view.folderNameEdit.setText(fav.getData());
        // The stored colour picks the preview icon; a colour not in the palette shows the first
        // icon.
        setColor(fav.getColor());
    }

    private void setColor(int color) {
        this.color = color;
        view.folderImage.setImageResource(getFolderIcon(getContext(), color));
    }

    /**
     * A linear match of the colour value against the resolved palette. An unmatched value falls
     * back to icons[0].
     */
    static int getFolderIcon(Context context, int color) {
        for (int i = 0; i < colors.length; i++)
            if (context.getResources().getColor(colors[i]) == color)
                return icons[i];
        return icons[0];
    }

    private void save() {
        String name = view.folderNameEdit.getText().toString().trim();
        // An empty or whitespace-only name shows an error on the field and nothing is saved.
        if (name.length() == 0) {
            view.folderNameEdit.setError(getContext().getString(R.string.folder_name_empty));
            return;
        }
        fav.setData(name);
        fav.setColor(color);
        fav.setStatus(1);
        fav.setLastUpdate(Calendar.getInstance().getTime());
        // Database work runs on a new single-thread executor, off the UI thread.
        Executors.newSingleThreadExecutor().submit(() -> {
            if (isNew)
                Database.getInstance(activity).DaoAccess().insertFav(fav);
            else
                Database.getInstance(activity).DaoAccess().updateFav(fav);
            // The listener is posted back to the UI thread only after the insert or update
            // returns.
            activity.runOnUiThread(() -> listener.onOperationComplete(fav));
        });
    }
}
