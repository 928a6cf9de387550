/*
 * Shows the channel home screen. Once the view exists, it creates a SafirFragmentPresenter bound
 * to itself, builds the top tabs and the list, and asks the presenter for all channels. The
 * presenter answers through receiveChannelsList, which marks the first channel as extended and
 * sets a SafirListAdapter on the list. Tapping the empty view repeats the request. Tabs come from
 * the safir_top_tab string array, and selecting one only refreshes which tab label is bold.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.safir;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.model.ChannelItem;
import ir.elviro.rozbarg.model.PodcastFirstPageItem;
import ir.elviro.rozbarg.new_ui.ParentFragment;
import ir.elviro.rozbarg.new_ui.view_model.home.HomeActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.safir.IFace.SafirFragmentIFace;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.safir.adapter.SafirListAdapter;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.safir.presenter.SafirFragmentPresenter;
import ir.elviro.rozbarg.new_ui.widget.view.RecyclerViewWithEmptyView;
import ir.elviro.rozbarg.new_ui.widget.view.VerticalSpaceItemDecoration;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.List;

public class SafirFragment extends ParentFragment implements SafirFragmentIFace {
    private RecyclerViewWithEmptyView list;
    LinearLayoutManager layoutManager;
    TabLayout tabLayout;
    private SafirFragmentPresenter presenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_safir, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must exist before initView runs, because initView ends by calling
        // presenter.getAllChannels and installs an empty-view listener that also uses it.
        presenter = new SafirFragmentPresenter(this);
        initView(view);
    }

    private void initView(View view) {
        tabLayout = view.findViewById(R.id.tab_layout);
        setTopTabs();

        layoutManager = new LinearLayoutManager(getContext());
        list = view.findViewById(R.id.list);
        list.setLayoutManager(layoutManager, true);
        // Row spacing is 64 dp, converted to pixels for the current screen density.
        VerticalSpaceItemDecoration verticalSpaceItemDecoration = new VerticalSpaceItemDecoration(UiUtils.dpToPx(getContext(), 64));
        list.getList().addItemDecoration(verticalSpaceItemDecoration);
        // Tapping the empty view sends the same request again, so an empty or failed load can be
        // retried.
        list.getEmptyView().setOnClickListener(view1 -> {
            presenter.getAllChannels();
        });

        presenter.getAllChannels();
    }

    private void setTopTabs() {

        // Tabs are added from the last array entry down to the first, and each is tagged with its
        // array index as text. With three entries, the tabs are tagged "2", "1" and "0" in that
        // order.
        for (int i = getResources().getStringArray(R.array.safir_top_tab).length - 1; i >= 0; i--) {
            TabLayout.Tab tab1 = tabLayout.newTab();
            tab1.setText(getResources().getStringArray(R.array.safir_top_tab)[i]);
            tab1.setTag(i + "");
            tabLayout.addTab(tab1);
        }

        // The last tab added holds array index 0, so the first array entry starts out selected.
        tabLayout.selectTab(tabLayout.getTabAt(tabLayout.getTabCount() - 1), true);
        // Scroll to the rightmost tab once the tabs have been laid out
        tabLayout.postDelayed(() -> tabLayout.fullScroll(HorizontalScrollView.FOCUS_RIGHT), 200);
        // This runs after selectTab, so the bold face lands on the tab that is now selected.
        setTabFont();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Fonts are reapplied 250 ms after each selection, restyling every label against
                // the new selected position.
                tabLayout.postDelayed(() -> setTabFont(), 250);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Walks the child views of every tab's view. Each TextView gets the regular typeface, or the
     * bold one if its tab is at the selected position. A tab with no TextView child is left
     * unchanged.
     */
    private void setTabFont() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            for (int j = 0; j < tabLayout.getTabAt(i).view.getChildCount(); j++) {
                if (tabLayout.getTabAt(i).view.getChildAt(j) instanceof TextView || tabLayout.getTabAt(i).view.getChildAt(j) instanceof AppCompatTextView) {
                    if (i != tabLayout.getSelectedTabPosition())
                        ((TextView) tabLayout.getTabAt(i).view.getChildAt(j)).setTypeface(UiUtils.getTypeface(getContext()));
                    else
                        ((TextView) tabLayout.getTabAt(i).view.getChildAt(j)).setTypeface(UiUtils.getBoldTypeface(getContext()));
                }
            }
        }
    }


    @Override
    public void receiveChannelsList(List<PodcastFirstPageItem> data) {
        // Both size checks keep an empty result, or an empty first group, from throwing. The cast
        // expects the first group's first item to be a ChannelItem, and only that one channel is
        // marked extended.
        if (data.size() > 0 && data.get(0).getItems().size() > 0)
            ((ChannelItem) data.get(0).getItems().get(0)).setExtended(true);
        // Each call installs a new adapter. The cast needs the fragment to be hosted in
        // HomeActivity.
        list.setAdapter(new SafirListAdapter((HomeActivity) getActivity(), data, null));
    }
}
