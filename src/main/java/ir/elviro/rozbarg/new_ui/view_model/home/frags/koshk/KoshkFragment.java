/*
 * Shows a tabbed screen of categories, where each tab loads a page of sections into a list. Once
 * the view exists, a presenter is created and asked for categories. receiveCategories then builds
 * one tab per category, selects the last tab and loads its page. Each later tab selection shows
 * progress, requests the page for the tab's stored ID, and re-applies fonts so only the selected
 * tab is bold. An empty category list hides the tabs and shows an empty view that asks again on
 * click. Each loaded page replaces the list's adapter.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.model.CategoryItem;
import ir.elviro.rozbarg.new_ui.ParentFragment;
import ir.elviro.rozbarg.new_ui.view_model.home.HomeActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.IFace.KoshkFragmentIFace;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.adapter.KoshkListAdapter;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.model.KoshkFirstPageItem;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.presenter.KoshkFragmentPresenter;
import ir.elviro.rozbarg.new_ui.widget.view.RecyclerViewWithEmptyView;
import ir.elviro.rozbarg.new_ui.widget.view.VerticalSpaceItemDecoration;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.List;

public class KoshkFragment extends ParentFragment implements KoshkFragmentIFace {


    LinearLayoutCompat topTabBack;
    TabLayout tabLayout;

    private RecyclerViewWithEmptyView list;
    LinearLayoutManager layoutManager;

    private KoshkFragmentPresenter presenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_koshk,
                container, false);
    }

    @Override
    public void onViewCreated(View fragmentRootView, Bundle savedInstanceState) {
        super.onViewCreated(fragmentRootView, savedInstanceState);
        // The presenter must exist before initView, because initView ends by requesting categories
        // through it.
        presenter = new KoshkFragmentPresenter(this);
        initView(fragmentRootView);
    }

    private void initView(View root) {
        topTabBack = root.findViewById(R.id.top_tab_back);
        tabLayout = root.findViewById(R.id.tab_layout);
        this.layoutManager = new LinearLayoutManager(getContext());
        this.list = root.findViewById(R.id.list);
        this.list.setLayoutManager(this.layoutManager, true);
        // The spacing is 64 dp converted to pixels for this device and added to the inner list
        // between rows.
        VerticalSpaceItemDecoration verticalSpaceItemDecoration = new VerticalSpaceItemDecoration(UiUtils.dpToPx(getContext(), 64));
        this.list.getList().addItemDecoration(verticalSpaceItemDecoration);
        presenter.getCategories();
    }

    private void setTopTabs(List<CategoryItem> category) {
        // With zero categories the tabs are hidden, progress stops and the empty view is shown.
        // Clicking it requests categories again, and the answer comes back here.
        if (category.size() < 1) {
            this.topTabBack.setVisibility(View.GONE);
            this.list.hideProgress();
            this.list.getEmptyView().setVisibility(View.VISIBLE);
            this.list.getEmptyView().setOnClickListener(v -> {
                presenter.getCategories();
            });
            return;
        }
        topTabBack.setVisibility(View.VISIBLE);
        for (int i = 0; i < category.size(); i++) {
            TabLayout.Tab tab = this.tabLayout.newTab();
            tab.setText(category.get(i).getName());
            // The category ID is kept as the tab's tag, so a later selection can load that
            // category's page without another lookup.
            tab.setTag(category.get(i).getID());
            this.tabLayout.addTab(tab);
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        // The last tab is selected before the listener below is added, so the listener does not
        // fire for this selection; that category's page is loaded explicitly at the end instead.
        // With 4 categories, index 3 is selected.
        tabLayout.selectTab(tabLayout.getTabAt(tabLayout.getTabCount() - 1), true);
        // Scrolling waits 200 ms so the tab strip has laid out the new tabs before it jumps to its
        // right end.
        tabLayout.postDelayed(() -> tabLayout.fullScroll(View.FOCUS_RIGHT), 200);
        setTabFont();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The font is re-applied after 250 ms, which lets the selection change settle
                // before the selected position is read.
                tabLayout.postDelayed(() -> {
                    setTabFont();
                }, 250);
                // Progress stays visible until the new page arrives through receiveKoshkList.
                KoshkFragment.this.list.showProgress();
                presenter.getPageFromID(tab.getTag().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        presenter.getPageFromID(category.get(category.size() - 1).getID());
    }

    /**
     * Walks every child view of every tab and gives each text view the bold typeface if its tab is
     * the selected one, and the regular typeface otherwise.
     */
    private void setTabFont() {
        for (int j = 0; j < tabLayout.getTabCount(); j++) {
            for (int i = 0; i < tabLayout.getTabAt(j).view.getChildCount(); i++) {
                if (tabLayout.getTabAt(j).view.getChildAt(i) instanceof TextView || tabLayout.getTabAt(j).view.getChildAt(i) instanceof AppCompatTextView) {
                    if (j != tabLayout.getSelectedTabPosition()) {
                        ((TextView)tabLayout.getTabAt(j).view.getChildAt(i)).setTypeface(UiUtils.getTypeface(getContext()));
                    } else {
                        ((TextView)tabLayout.getTabAt(j).view.getChildAt(i)).setTypeface(UiUtils.getBoldTypeface(getContext()));
                    }
                }
            }
        }
    }


    @Override
    public void receiveKoshkList(List<KoshkFirstPageItem> items) {
        // Each page gets a new adapter rather than refilling the old one, and no media player
        // service is passed.
        list.setAdapter(new KoshkListAdapter((HomeActivity) getActivity(),items,null));
    }

    @Override
    public void receiveCategories(List<CategoryItem> categoryList) {
        setTopTabs(categoryList);
    }
}
