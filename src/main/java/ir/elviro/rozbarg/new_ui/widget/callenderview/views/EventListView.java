/*
 * Builds a scrolling list of the year's events and lets the user jump and filter. setData stores
 * the events and builds the month strip. showRows then groups the events by month and day, sorts
 * them and flattens them into rows. That rows list mixes month header strings with DayEventItem
 * entries, and EventAdapter tells them apart by type. The search box, the bottom search button and
 * the month titles all read or rebuild that shared list.
 */
package ir.elviro.rozbarg.new_ui.widget.callenderview.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.huri.jcal.JalaliCalendar;
import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.model.CalenderEventsItem;
import ir.elviro.rozbarg.new_ui.widget.callenderview.IFace.EventClickListener;
import ir.elviro.rozbarg.new_ui.widget.callenderview.model.DayEventItem;
import ir.elviro.rozbarg.new_ui.widget.view.EditTextEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewBoldEx;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The year's events grouped by day under month headers, with a month strip that scrolls the
 * list and a search box that filters it by event title.
 */
public class EventListView extends LinearLayout {

    private View top, searchLayout, progress, backIcon;
    private EditTextEx searchBox;
    private LinearLayout calenderMonth;
    private RecyclerView eventList;
    /**
     * Every event from the last setData. showRows filters from this, so search never loses events.
     */
    private ArrayList<CalenderEventsItem> events = new ArrayList<>();
    private EventClickListener listener;
    /**
     * Flat adapter data: a String is a month header and a DayEventItem is one day's group, each
     * header directly followed by its days.
     */
    private ArrayList<Object> rows = new ArrayList<>();
    /**
     * Stays 0 until setSize runs. setData then falls back to a fixed 100dp month title width.
     */
    private int width;

    public EventListView(Context context) {
        super(context);
        inflate(context, R.layout.cv_calender_event_dialog, this);
        top = findViewById(R.id.top);
        searchLayout = findViewById(R.id.search_layout);
        progress = findViewById(R.id.progress);
        backIcon = findViewById(R.id.back_icon);
        searchBox = findViewById(R.id.search_box);
        calenderMonth = findViewById(R.id.calender_month);
        eventList = findViewById(R.id.event_list);
        eventList.setLayoutManager(new LinearLayoutManager(context));
        eventList.setAdapter(new EventAdapter());

        findViewById(R.id.search).setOnClickListener(v -> {
            top.setVisibility(GONE);
            searchLayout.setVisibility(VISIBLE);
            searchBox.requestFocus();
        });
        // Re-runs the filter with the current query, the same as the text watcher does.
        findViewById(R.id.bottom_search).setOnClickListener(v -> showRows());
        findViewById(R.id.cancel).setOnClickListener(v -> {
            // Clearing the text fires afterTextChanged, which rebuilds the full list before the
            // search bar is hidden.
            searchBox.setText("");
            searchLayout.setVisibility(GONE);
            top.setVisibility(VISIBLE);
        });
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showRows();
            }
        });
    }

    /**
     * Call this before setData so each month title gets a quarter of the width, which keeps four
     * titles across the strip.
     */
    public void setSize(int width, int height) {
        this.width = width;
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    public View getBack() {
        return backIcon;
    }

    /**
     * The listener is read at click time, so row clicks always go to the most recent listener.
     */
    public void setData(ArrayList<CalenderEventsItem> events, EventClickListener listener) {
        this.events = events;
        this.listener = listener;
        progress.setVisibility(GONE);
        String[] months = getResources().getStringArray(R.array.shamsi_month);
        calenderMonth.removeAllViews();
        // Titles run from the right, as in the calendar's month strip.
        for (int i = months.length - 1; i >= 0; i--) {
            TextViewEx title = new TextViewEx(getContext());
            // Quarter width from setSize, or 100dp when setSize has not been called.
            title.setLayoutParams(new LinearLayout.LayoutParams(width > 0 ? width / 4 : UiUtils.dpToPx(getContext(), 100), ViewGroup.LayoutParams.MATCH_PARENT));
            title.setGravity(Gravity.CENTER);
            title.setText(months[i]);
            final String month = months[i];
            title.setOnClickListener(v -> {
                // indexOf compares this header string with each row. DayEventItem rows never
                // match, so the result is the month's header position, or -1 when the filter left
                // that month empty.
                int position = rows.indexOf(month);
                if (position >= 0)
                    ((LinearLayoutManager) eventList.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            });
            calenderMonth.addView(title);
        }
        showRows();
    }

    private void showRows() {
        // An empty query keeps every event. Matching is a case-sensitive substring test on the
        // event name.
        String query = searchBox.getText() == null ? "" : searchBox.getText().toString().trim();
        ArrayList<DayEventItem> days = new ArrayList<>();
        for (CalenderEventsItem event : events) {
            if (query.length() > 0 && !event.getName().contains(query)) continue;
            DayEventItem day = null;
            // A linear search for an existing group with the same month and day. Events on the
            // same date therefore share one DayEventItem and keep their input order.
            for (DayEventItem item : days) {
                if (item.getMonth() == event.getMonth() && item.getDay() == event.getDay()) day = item;
            }
            if (day == null) {
                day = new DayEventItem(event.getMonth(), event.getDay());
                days.add(day);
            }
            day.getEvents().add(event);
        }
        // Orders by month, then day. The subtraction is safe because both are small calendar
        // numbers.
        Collections.sort(days, (a, b) -> a.getMonth() != b.getMonth() ? a.getMonth() - b.getMonth() : a.getDay() - b.getDay());
        String[] months = getResources().getStringArray(R.array.shamsi_month);
        rows.clear();
        for (DayEventItem day : days) {
            // A header is added only when the month changes. The last row is always a day here,
            // because each header is followed at once by its day. Example: events on 1/1, 1/13 and
            // 2/5 give [month 1, 1/1, 1/13, month 2, 2/5].
            if (rows.isEmpty() || ((DayEventItem) rows.get(rows.size() - 1)).getMonth() != day.getMonth())
                rows.add(months[day.getMonth() - 1]);
            rows.add(day);
        }
        // Headers and positions may all shift, so the whole list is rebound.
        eventList.getAdapter().notifyDataSetChanged();
    }

    private class EventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // View type 0 is a month header and 1 is a day row; onCreateViewHolder picks the
            // layout from this.
            return rows.get(position) instanceof String ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType == 0 ? R.layout.row_calender_event_header : R.layout.row_calender_event, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            View view = holder.itemView;
            if (rows.get(position) instanceof String) {
                ((TextViewBoldEx) view.findViewById(R.id.text)).setText((String) rows.get(position));
                return;
            }
            DayEventItem item = (DayEventItem) rows.get(position);
            TextViewBoldEx day = view.findViewById(R.id.day);
            day.setText(UiUtils.NumberToFarsi(String.valueOf(item.getDay())));
            day.setTextColor(getResources().getColor(item.isHoliday() ? R.color.holiday : R.color.home_text_color_main));
            // The weekday is worked out for this month and day in the current shamsi year,
            // whatever year the events came from.
            int dayOfWeek = new JalaliCalendar(new JalaliCalendar().getYear(), item.getMonth(), item.getDay()).getDayOfWeek();
            ((TextViewEx) view.findViewById(R.id.day_of_week)).setText(getResources().getStringArray(R.array.shamsi_week_full)[dayOfWeek == 7 ? 0 : dayOfWeek]);
            StringBuilder names = new StringBuilder();
            for (CalenderEventsItem event : item.getEvents()) {
                // Each event of the day goes on its own line.
                if (names.length() > 0) names.append("\n");
                names.append(event.getName());
            }
            ((TextViewEx) view.findViewById(R.id.event_list)).setText(UiUtils.NumberToFarsi(names.toString()));
            view.setOnClickListener(v -> {
                if (listener != null) listener.OnItemClickListener(item);
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
