/*
 * Records the measured height of every child after each layout pass, keyed by adapter position,
 * and uses those heights to compute the vertical scroll offset. The offset is the sum of the
 * stored heights of all positions before the first attached child, plus how far that child sits
 * above the top edge. Positions never laid out add nothing, so the offset is exact only once every
 * earlier item has been measured.
 */
package ir.elviro.rozbarg.util;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * LinearLayoutManager that remembers the measured height of each laid out child
 * so the vertical scroll offset can be computed from the real item sizes.
 */
public class LinearLayoutManagerAccurateOffset extends LinearLayoutManager {

    /**
     * Adapter position to last measured height in pixels; a later layout overwrites an entry, and
     * entries are never removed.
     */
    private HashMap<Integer, Integer> mChildSizesMap = new HashMap<>();


    public LinearLayoutManagerAccurateOffset(Context context) {
        super(context);
    }

    public LinearLayoutManagerAccurateOffset(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View v = getChildAt(i);
            final int position = getPosition(v);
            final int height = v.getHeight();
            mChildSizesMap.put(position, height);
        }
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0 || mChildSizesMap == null || mChildSizesMap.size() == 0) {
            return 0;
        }
        final View firstChild = getChildAt(0);
        final int firstChildPosition = getPosition(firstChild);
        // getY is negative when the first child is partly scrolled off the top, so negating it
        // gives the hidden pixels; for example, y = -30 gives 30.
        final int scrolledY = -(int) firstChild.getY();
        int sumSizeOfChildrenAbovePosition = 0;
        // Example: the first child is at position 3, heights 100 and 120 are stored for positions
        // 0 and 1, and position 2 is missing; the sum is 220, so the result is 220 + 30 = 250.
        for (int i = 0; i < firstChildPosition; i++) {
            if (mChildSizesMap.get(i) != null) {
                sumSizeOfChildrenAbovePosition += mChildSizesMap.get(i);
            }
        }
        return sumSizeOfChildrenAbovePosition + scrolledY;
    }
}
