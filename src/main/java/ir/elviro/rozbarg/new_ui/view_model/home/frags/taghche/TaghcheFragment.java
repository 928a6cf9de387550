/*
 * Hosts the CalenderView borrowed from HomeActivity above a ViewPager that holds one page per day
 * of a Jalali year, and keeps the two in step. The page index is computed as the page count minus
 * CalenderHelper.getDayFromItem of the day. A day chosen in the calendar, or posted as a DayItem
 * event, moves the pager; onYearChange rebuilds the adapter first when the year differs. Selecting
 * a page reports its date back to the calendar through daySelectedFromOutside. Paging is disabled
 * while the app bar moves, and the fragment's own run() turns it back on 500 ms after the last
 * offset change.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.taghche;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import ir.huri.jcal.JalaliCalendar;
import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.ParentFragment;
import ir.elviro.rozbarg.new_ui.view_model.home.HomeActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.taghche.IFace.TaghcheFragmentIFace;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.taghche.adapter.CalenderPagerAdapter;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.taghche.presenter.TaghcheFragmentPresenter;
import ir.elviro.rozbarg.new_ui.widget.SwipeDisabledViewPager;
import ir.elviro.rozbarg.new_ui.widget.callenderview.IFace.CalenderActions;
import ir.elviro.rozbarg.new_ui.widget.callenderview.model.DayItem;
import ir.elviro.rozbarg.new_ui.widget.callenderview.views.CalenderView;
import ir.elviro.rozbarg.util.CalenderHelper;
import ir.elviro.rozbarg.util.PrefManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class TaghcheFragment extends ParentFragment implements TaghcheFragmentIFace, CalenderActions, Runnable {
    private TaghcheFragmentPresenter presenter;
    private CalenderPagerAdapter adapter;
    private SwipeDisabledViewPager pager;
    private CalenderView calenderView;
    private FrameLayout frameLayout;
    private AppBarLayout appBarLayout;
    /**
     * This handler is shared, so that removeCallbacks(this) cancels exactly the re-enable posts
     * that were queued earlier.
     */
    private Handler handler;

    public TaghcheFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_taghche, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new TaghcheFragmentPresenter(this);
        initView(view);
    }

    private void initView(View view) {
        if (handler == null)
            handler = new Handler();
        frameLayout = view.findViewById(R.id.calender);
        appBarLayout = view.findViewById(R.id.appBarLayout);
        pager = view.findViewById(R.id.content);
        // The pager has no adapter yet at this point, so setCalenderView only attaches the
        // calendar here and skips positioning.
        if (getActivity() instanceof HomeActivity)
            setCalenderView(((HomeActivity) getActivity()).getCalenderView());


        JalaliCalendar calendar = new JalaliCalendar();
        if (calenderView != null) {
            // Month 12 is set so that getMonthLength gives the final month's length, 29 or 30, for
            // a total of 365 or 366 pages.
            calendar.setMonth(12);
            calendar.setYear(calenderView.getSelectedItem().getYear());
            // the first eleven Jalali months add up to 336 days
            int totalDays = 336 + calendar.getMonthLength();
            adapter = new CalenderPagerAdapter(getChildFragmentManager(), totalDays, calendar.getYear());
            pager.setAdapter(adapter);
            // For example, in a 365-page year a value of 1 from getDayFromItem gives position 364,
            // the last page.
            int currentPosition = adapter.getCount() - CalenderHelper.getDayFromItem(calenderView.getSelectedItem());
            pager.setCurrentItem(currentPosition);
        } else {
            // Without a calendar view, the JalaliCalendar's default year is used and the pager
            // opens on its last page.
            calendar.setMonth(12);
            int totalDays = 336 + calendar.getMonthLength();
            adapter = new CalenderPagerAdapter(getChildFragmentManager(), totalDays, calendar.getYear());
            pager.setAdapter(adapter);
            pager.setCurrentItem(adapter.getCount() - 1);
        }
        // block paging briefly while the app bar is moving
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, verticalOffset) -> {
            handler.removeCallbacks(this);
            pager.setSwipeEnable(false);
            handler.postDelayed(this, 500);
        });
        pager.setSwipeEnable(true);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {
                calenderView.daySelectedFromOutside(adapter.getDateFromPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        if (frameLayout != null) {
            // The lifted state is read now but applied 200 ms later, when the bar is expanded only
            // if it was not lifted.
            boolean isLifted = appBarLayout.isLifted();
            new Handler().postDelayed(() -> {
                appBarLayout.setExpanded(!isLifted);
                // The calendar view is shared with other fragments, so it is reclaimed only when
                // HomeActivity reports this fragment as the current one.
                if (getActivity() instanceof HomeActivity)
                    if (((HomeActivity) getActivity()).checkCurrentFragment(this))
                        setCalenderView(((HomeActivity) getActivity()).getCalenderView());
            }, 200);

        }
    }


    @Override
    public void onDaySelectedListener(DayItem item) {
        // The year is switched first so that the adapter's page count matches the day. The
        // position check avoids a redundant smooth scroll when the pager is already on that page.
        onYearChange(item.getYear());
        int position = adapter.getCount() - CalenderHelper.getDayFromItem(item);
        if (pager.getCurrentItem() != position)
            pager.setCurrentItem(position, true);
    }

    @Override
    public JSONArray getFullYearCalender() {
        // Missing or malformed stored JSON yields an empty array, because the parse exception is
        // swallowed.
        String json = PrefManager.getInstance(getCurrentActivity()).getFullYearCalender();
        try {
            return new JSONArray(json);
        } catch (Exception e) {

        }
        return new JSONArray();
    }

    @Override
    public Activity getCurrentActivity() {
        return getActivity();
    }

    @Override
    public void onYearChange(int year) {
        // The pager is rebuilt only for a different year, and then it opens on the calendar's
        // selected day when that day is in this year, else on its last page.
        if (year != adapter.getYear()) {
            JalaliCalendar calendar = new JalaliCalendar();
            calendar.setYear(year);
            calendar.setMonth(12);
            int totalDays = 336 + calendar.getMonthLength();
            adapter = new CalenderPagerAdapter(getChildFragmentManager(), totalDays, year);
            pager.setAdapter(adapter);
            // A selected day from another year opens the new pager on totalDays - 1, the last
            // page.
            pager.setCurrentItem(totalDays - (calenderView.getSelectedItem().getYear() == year ? CalenderHelper.getDayFromItem(calenderView.getSelectedItem()) : 1));
        }
    }

    @Override
    public void showGoToDialog(int year, int month, int day) {
        if (getActivity() instanceof HomeActivity)
            ((HomeActivity) getActivity()).showGoToDialog(year, month, day);
    }

    public CalenderView getCalenderView() {
        return calenderView;
    }

    /**
     * The calendar is detached from whichever FrameLayout currently holds it, so its parent must
     * be a FrameLayout. It then reports to this fragment, has onSwipeUp called and day events
     * hidden, and is placed in this fragment's container.
     */
    public void setCalenderView(CalenderView mCalenderView) {

        ((FrameLayout) mCalenderView.getParent()).removeAllViews();
        calenderView = mCalenderView;
        mCalenderView.setActivity(this);
        mCalenderView.onSwipeUp();
        mCalenderView.showDayEvents(false);
        frameLayout.removeAllViews();
        frameLayout.addView(mCalenderView);
        // The pager is aligned with the calendar's selected day only once an adapter exists, using
        // the same formula as initView.
        if (pager != null && pager.getAdapter() != null) {
            int currentPosition = adapter.getCount() - CalenderHelper.getDayFromItem(calenderView.getSelectedItem());
            pager.setCurrentItem(currentPosition);
        }
    }

    /**
     * EventBus delivers the event on the main thread, so the pager can be changed directly. A null
     * item is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DayItem dayItem) {
        if (dayItem == null)
            return;
        onDaySelectedListener(dayItem);
    }

    @Override
    public void run() {
        pager.setSwipeEnable(true);
    }
}
