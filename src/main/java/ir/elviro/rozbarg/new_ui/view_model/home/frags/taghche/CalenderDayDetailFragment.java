/*
 * Shows the information list for one calendar day inside a page of a ViewPager. On view creation
 * it builds a selected CalenderItem from the "day" and "month" arguments and passes it, the "pos"
 * argument and itself to the presenter. The list arrives through onDayDetailDataReceive, which is
 * also called directly with an empty list when there is no network. Items are grouped by their
 * monasebat text into NewDayInformationItem groups before DayInformationAdapter shows them.
 * Tapping the empty view repeats the request while a connection is present.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.taghche;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.model.CalenderItem;
import ir.elviro.rozbarg.model.DayInformationItem;
import ir.elviro.rozbarg.model.NewDayInformationItem;
import ir.elviro.rozbarg.new_ui.ParentFragment;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceIFace;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.taghche.IFace.DayDetailFragmentIFace;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.taghche.adapter.DayInformationAdapter;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.taghche.presenter.DayDetailFragmentPresenter;
import ir.elviro.rozbarg.new_ui.widget.view.RecyclerViewWithEmptyView;
import ir.elviro.rozbarg.new_ui.widget.view.VerticalSpaceItemDecoration;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.ArrayList;

public class CalenderDayDetailFragment extends ParentFragment implements WebServiceIFace, DayDetailFragmentIFace {
    private RecyclerViewWithEmptyView mRecyclerView;
    private DayDetailFragmentPresenter presenter;

    /**
     * The no-argument constructor supplies a fresh presenter; the other constructor accepts any
     * presenter, including null, which the null checks below tolerate by never requesting data.
     */
    public CalenderDayDetailFragment() {
        this(new DayDetailFragmentPresenter());
    }

    public CalenderDayDetailFragment(DayDetailFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calender_day_detail_new_ui, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.list);

        // A one-column grid behaves as a plain vertical list, with 64 dp of spacing between
        // entries.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager, false);
        mRecyclerView.getList().addItemDecoration(new VerticalSpaceItemDecoration(UiUtils.dpToPx(getContext(), 64)));

        // forward horizontal drags to the enclosing ViewPager
        mRecyclerView.getList().addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Only ACTION_MOVE events are forwarded. Returning false in every case leaves the
                // RecyclerView handling its own scrolling, so the list and the pager both receive
                // the same moves.
                if (e.getAction() != MotionEvent.ACTION_MOVE)
                    return false;
                // The view is this fragment's root, so forwarding happens only when the root's
                // direct parent is a ViewPager.
                if (view.getParent() instanceof ViewPager) {
                    ViewPager pager = (ViewPager) view.getParent();
                    pager.onTouchEvent(e);
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });


        // The arguments bundle must be set before the view is created. A missing "day" or "month"
        // falls back to "1", and a missing "pos" falls back to "-1".
        CalenderItem item = new CalenderItem("");
        item.setDay(getArguments().getString("day", "1"));
        item.setMonth(getArguments().getString("month", "1"));
        item.setSelected(true);
        item.setToday(false);

        // When offline, the empty list makes the empty view appear at once, so it can serve as the
        // retry target.
        if (UiUtils.isNetworkConnected(getContext())) {
            if (presenter != null)
                presenter.getDayDetail(this, item, getArguments().getString("pos", "-1"));
        } else onDayDetailDataReceive(new ArrayList<>());
        // An offline tap does nothing. An online tap shows progress before repeating the same
        // request with the same item and position.
        mRecyclerView.getEmptyView().setOnClickListener(emptyView -> {
            if (presenter != null && UiUtils.isNetworkConnected(getContext())) {
                mRecyclerView.showProgress();
                presenter.getDayDetail(this, item, getArguments().getString("pos", "-1"));
            }
        });

    }


    @Override
    public void showTryAgainDialog(MutableLiveData<Boolean> result) {

    }

    @Override
    public void onDayDetailDataReceive(ArrayList<DayInformationItem> items) {
        // A new adapter is built for every delivery, replacing the previous list.
        DayInformationAdapter adapter = new DayInformationAdapter(getActivity(), toCategoryDetail(items));
        mRecyclerView.setAdapter(adapter);
    }

    // groups items that share the same occasion (monasebat)
    private ArrayList<NewDayInformationItem> toCategoryDetail(ArrayList<DayInformationItem> source) {
        // Groups keep the order in which each occasion first appears, and the match ignores case.
        // For example, monasebat values "A", "B", "a" give the groups [A, a] and [B]. An empty
        // source gives an empty list.
        ArrayList<NewDayInformationItem> temp = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            int index = findInArray(temp, source.get(i));
            if (index < 0) {
                temp.add(new NewDayInformationItem(new ArrayList<>(), true));
                ArrayList<DayInformationItem> ans = temp.get(temp.size() - 1).getItems();
                ans.add(source.get(i));
            } else {
                temp.get(index).getItems().add(source.get(i));
            }
        }
        return temp;
    }

    /**
     * Compares against the first item of each group only, scanning linearly, so grouping n items
     * costs up to n² comparisons. Empty groups are skipped, and -1 means no group matched.
     */
    private int findInArray(ArrayList<NewDayInformationItem> source, DayInformationItem item) {
        for (int i = 0; i < source.size(); i++) {
            if (source.get(i).getItems().size() > 0)
                if (source.get(i).getItems().get(0).getMonasebat().equalsIgnoreCase(item.getMonasebat()))
                    return i;
        }
        return -1;
    }

}
