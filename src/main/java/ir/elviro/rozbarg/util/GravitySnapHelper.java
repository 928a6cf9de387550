/*
 * Snaps a horizontal `LinearLayoutManager` list so that the first or last visible item lines up
 * with the start or end padding edge, instead of centring it. `snapToEnd` chooses which edge from
 * the gravity and whether the layout is reversed. `findSnapView` picks the matching item and
 * `calculateDistanceToFinalSnap` measures how far to scroll. Vertical lists and other layout
 * managers fall back to the centre snapping of `LinearSnapHelper`.
 */
package ir.elviro.rozbarg.util;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class GravitySnapHelper extends LinearSnapHelper {

    private final int gravity;

    public GravitySnapHelper(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        // Only the x distance is set; `out[1]` stays 0, so a vertical list gets no snap scroll
        // from here.
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = OrientationHelper.createHorizontalHelper(layoutManager);
            // A positive value scrolls the list forward. Snapping to the end aligns the item's
            // decorated end with the end padding; otherwise its start is aligned with the start
            // padding.
            out[0] = snapToEnd(layoutManager)
                    ? helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding()
                    : helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager) || !layoutManager.canScrollHorizontally())
            return super.findSnapView(layoutManager);
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        // Items from the snap edge inward are chosen: the last visible one when snapping to the
        // end, otherwise the first.
        int position = snapToEnd(layoutManager) ? manager.findLastVisibleItemPosition() : manager.findFirstVisibleItemPosition();
        return position == RecyclerView.NO_POSITION ? null : manager.findViewByPosition(position);
    }

    private boolean snapToEnd(RecyclerView.LayoutManager layoutManager) {
        boolean end = gravity == Gravity.END || gravity == Gravity.RIGHT;
        boolean reverse = layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).getReverseLayout();
        // A reversed layout swaps start and end. For example, `START` gravity with `reverseLayout`
        // true gives `false != true`, which snaps to the end.
        return end != reverse;
    }
}
