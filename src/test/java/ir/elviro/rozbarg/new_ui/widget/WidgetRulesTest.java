/*
 * Checks, under Robolectric, the behaviour the app expects from three custom widgets: the bottom
 * navigation bar, the two switch views and the RecyclerView with an empty view. Each test builds
 * its widget on the themed context, records every listener callback in a list, drives the widget
 * through its public calls and real clicks, and then compares the recorded sequence with the
 * selection or visibility state that should follow.
 */
package ir.elviro.rozbarg.new_ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.widget.bottomnavigation.CustomBottomNavigation;
import ir.elviro.rozbarg.new_ui.widget.switchview.Switch;
import ir.elviro.rozbarg.new_ui.widget.switchview.SwitchText;
import ir.elviro.rozbarg.new_ui.widget.view.RecyclerViewEmptySupport;

@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {
    /**
     * JUnit 4 creates a new instance for each test method, so every test gets its own application
     * context wrapped in AppTheme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void bottomBarShowSelectsWithoutClickAndTapsReportTheirItem() {
        CustomBottomNavigation bar = new CustomBottomNavigation(context);
        // The ids are added out of order: child 0 holds id 1 and child 1 holds id 0. The
        // assertions below therefore show whether an argument or callback refers to an id or to a
        // child index.
        bar.add(new CustomBottomNavigation.Model(1, android.R.drawable.star_on));
        bar.add(new CustomBottomNavigation.Model(0, android.R.drawable.star_off));
        List<String> heard = new ArrayList<>();
        bar.setOnClickMenuListener(item -> heard.add("click" + item.getId()));
        bar.setOnShowListener(item -> heard.add("show" + item.getId()));
        bar.setOnReselectListener(item -> heard.add("reselect" + item.getId()));

        // show(0, false) reports only to the show listener and never to the click listener. It
        // selects the child holding id 0, which is child 1.
        bar.show(0, false);
        assertEquals(Arrays.asList("show0"), heard);
        assertTrue(bar.getChildAt(1).isSelected());
        assertFalse(bar.getChildAt(0).isSelected());

        // A tap on child 0 (id 1) reports show1 and then click1, in that order, and moves the
        // selection away from child 1.
        bar.getChildAt(0).performClick();
        assertEquals(Arrays.asList("show0", "show1", "click1"), heard);
        assertTrue(bar.getChildAt(0).isSelected());
        assertFalse(bar.getChildAt(1).isSelected());

        // Tapping the item that is already selected adds only reselect1, with no show or click, so
        // the list grows from three entries to four.
        bar.getChildAt(0).performClick();
        assertEquals("reselect1", heard.get(heard.size() - 1));
        assertEquals(4, heard.size());
    }

    @Test
    public void switchesTellTheListenerTheUsersChangesOnly() {
        Switch onOff = new Switch(context);
        List<Boolean> heard = new ArrayList<>();
        onOff.setOnCheckedChangeListener((view, isChecked) -> heard.add(isChecked));
        // A change made in code with false as the second argument is silent. Only the click below
        // reaches the listener, and it reports the flipped value, false.
        onOff.setChecked(true, false);
        assertTrue(heard.isEmpty());
        onOff.performClick();
        assertEquals(Arrays.asList(false), heard);

        SwitchText choice = new SwitchText(context);
        choice.setTexts(new String[]{"a", "b"});
        List<Boolean> chosen = new ArrayList<>();
        choice.setOnCheckedChangeListener((view, isChecked) -> chosen.add(isChecked));
        // The first tap on the left side reports true. The second tap on the same side reports
        // nothing, and the tap on the right side reports false, giving [true, false].
        choice.findViewById(R.id.left).performClick();
        choice.findViewById(R.id.left).performClick();
        choice.findViewById(R.id.right).performClick();
        assertEquals(Arrays.asList(true, false), chosen);
    }

    @Test
    public void emptyViewShowsWhileTheAdapterIsNullOrEmpty() {
        RecyclerViewEmptySupport list = new RecyclerViewEmptySupport(context);
        View empty = new View(context);
        // Even with no adapter set, the empty view is shown as soon as it is attached.
        list.setEmptyView(empty);
        assertEquals(View.VISIBLE, empty.getVisibility());

        // The count sits in a one-element array so the anonymous adapter can read it while the
        // test changes it. Changing the count alone tells the widget nothing; only the notify
        // calls below do.
        int[] count = {0};
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count[0];
            }
        };
        // An adapter with zero items keeps the empty view visible and hides the list itself with
        // GONE, not INVISIBLE.
        list.setAdapter(adapter);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        count[0] = 2;
        // A range-insert notification is enough for the widget to swap views; a full data-set
        // change is not required.
        adapter.notifyItemRangeInserted(0, 2);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());

        count[0] = 0;
        // Going back to zero items and sending a full data-set change shows the empty view again.
        adapter.notifyDataSetChanged();
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
