/*
 * The constructor wraps a GestureDetector in an item touch listener on the RecyclerView; it only
 * watches events, so normal scrolling and taps continue, and the listener is removed when the
 * adapter is detached. The view type is fixed per adapter and picks both the inflated layout and
 * how items are cast at bind time. itemViews records which holder is bound at each position, so
 * getItemView can hand out the live view for a page. Day cells get the callback passed in, so
 * selection and go-to-date events flow back through it.
 */
package ir.elviro.rozbarg.new_ui.widget.callenderview.adapter;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.callenderview.model.CalenderCallback;
import ir.elviro.rozbarg.new_ui.widget.callenderview.model.DayItem;
import ir.elviro.rozbarg.new_ui.widget.callenderview.views.CalenderView;
import ir.elviro.rozbarg.new_ui.widget.callenderview.views.WeekView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Pages of the calendar: in month view each item is a month (a list of weeks of 7 DayItems), in
 * week view each item is one week. A vertical fling over the list calls onSwipeUp/onSwipeDown.
 */
public class CalenderViewAdapter extends RecyclerView.Adapter<CalenderViewAdapter.MonthItemView> {

    private Activity activity;
    /**
     * Month view items are List<ArrayList<DayItem>> and week view items ArrayList<DayItem>; any
     * other element makes the cast in onBindViewHolder fail.
     */
    private ArrayList<Object> items;
    private RecyclerView recyclerView;
    private CalenderView.CalenderViewType viewType;
    private CalenderCallback callback;
    /**
     * Position to the holder last bound there; each holder stays under at most one position.
     */
    private HashMap<Integer, MonthItemView> itemViews = new HashMap<>();
    private RecyclerView.OnItemTouchListener swipeListener;

    public CalenderViewAdapter(Activity activity, ArrayList<Object> items, RecyclerView recyclerView, CalenderView.CalenderViewType viewType, CalenderCallback callback) {
        this.activity = activity;
        this.items = items;
        this.recyclerView = recyclerView;
        this.viewType = viewType;
        this.callback = callback;
        GestureDetector detector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                // Only flings that are more vertical than horizontal count; for vx 200 and vy
                // -1500 the finger moved up, so onSwipeUp runs.
                if (Math.abs(velocityY) > Math.abs(velocityX)) {
                    if (velocityY < 0) callback.onSwipeUp();
                    else callback.onSwipeDown();
                    return true;
                }
                return false;
            }
        });
        swipeListener = new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Every event is fed to the detector, but false is returned so the RecyclerView
                // keeps scrolling and its children still get taps.
                detector.onTouchEvent(e);
                return false;
            }
        };
        recyclerView.addOnItemTouchListener(swipeListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removing the listener here stops a detached adapter from reacting to swipes on this
        // RecyclerView.
        recyclerView.removeOnItemTouchListener(swipeListener);
    }

    @NonNull
    @Override
    public MonthItemView onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        // The view type argument is not used; the layout depends only on the adapter's viewType.
        View view = LayoutInflater.from(activity).inflate(viewType == CalenderView.CalenderViewType.monthView
                ? R.layout.cv_calender_adapter_month_view : R.layout.cv_calender_adapter_week_view, parent, false);
        // The page always fills the RecyclerView's width and wraps its height.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MonthItemView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthItemView holder, int position) {
        // A recycled holder is first removed from its old position, so it is not mapped under two
        // positions at once.
        itemViews.values().remove(holder);
        itemViews.put(position, holder);
        if (viewType == CalenderView.CalenderViewType.monthView) {
            List<ArrayList<DayItem>> weeks = (List<ArrayList<DayItem>>) items.get(position);
            // Six week rows exist; rows past the month's week count are hidden, for example week 6
            // in a five-week month, and weeks past six are not shown.
            for (int i = 0; i < holder.weekViews.size(); i++) {
                if (i < weeks.size()) {
                    holder.weekViews.get(i).setVisibility(View.VISIBLE);
                    holder.weekViews.get(i).setItems(weeks.get(i), callback);
                } else {
                    holder.weekViews.get(i).setVisibility(View.GONE);
                }
            }
        } else {
            // Week view holds a single WeekView, filled with that week's seven days.
            holder.weekViews.get(0).setItems((ArrayList<DayItem>) items.get(position), callback);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns null for a position whose holder has not been bound there.
     */
    public MonthItemView getItemView(int position) {
        return itemViews.get(position);
    }

    public class MonthItemView extends RecyclerView.ViewHolder {
        public List<WeekView> weekViews = new ArrayList<>();

        public MonthItemView(@NonNull View itemView) {
            super(itemView);
            if (viewType == CalenderView.CalenderViewType.monthView) {
                // Month layouts carry six rows in order, enough for the most weeks a month grid
                // here can show.
                int[] ids = {R.id.week1, R.id.week2, R.id.week3, R.id.week4, R.id.week5, R.id.week6};
                for (int id : ids) {
                    weekViews.add(itemView.findViewById(id));
                }
            } else {
                weekViews.add(itemView.findViewById(R.id.week));
            }
        }
    }
}
