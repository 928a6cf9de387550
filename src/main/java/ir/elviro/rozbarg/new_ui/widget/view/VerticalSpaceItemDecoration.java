/*
 * Adds a bottom gap in pixels under each item except the last one in the adapter, so spacing
 * appears only between rows.
 */
package ir.elviro.rozbarg.new_ui.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given gap in pixels under every row but the last.
 */
public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int verticalSpaceHeight;

    public VerticalSpaceItemDecoration(int verticalSpaceHeight) {
        this.verticalSpaceHeight = verticalSpaceHeight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // `NO_POSITION` means the view has no adapter position at that moment, so it gets no gap.
        // With 5 items, positions 0 to 3 get the gap and position 4 does not.
        if (position != RecyclerView.NO_POSITION && position != state.getItemCount() - 1)
            outRect.bottom = verticalSpaceHeight;
    }
}
