/*
 * Builds the home screen: it inflates the layout, sizes the tile and service views from the screen
 * width, and wires tile clicks to HomeActivity's bottom-page navigation. On view creation it makes
 * a HomeFragmentPresenter and asks it for item counts and banners, whose results come back through
 * receiveItemCounts and receiveHomeBanners. The CalenderView is not created here; it is borrowed
 * from HomeActivity on resume and re-parented into the calendar frame, so the calendar callbacks
 * expect onResume to have attached it. Selecting a day, through the CalenderActions callback or an
 * EventBus DayItem message, clears the shown events and requests that day's events, which arrive
 * in receiveDayEventsInfo.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.home;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.model.BannerParentItem;
import ir.elviro.rozbarg.model.CalenderEventsItem;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.ParentFragment;
import ir.elviro.rozbarg.new_ui.view_model.home.HomeActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.home.IFace.HomeFragmentIFace;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.home.presenter.HomeFragmentPresenter;
import ir.elviro.rozbarg.new_ui.widget.banner_view.BannerViewItem;
import ir.elviro.rozbarg.new_ui.widget.callenderview.IFace.CalenderActions;
import ir.elviro.rozbarg.new_ui.widget.callenderview.model.DayItem;
import ir.elviro.rozbarg.new_ui.widget.callenderview.views.CalenderView;
import ir.elviro.rozbarg.new_ui.widget.homemainitem.HomeMainItem;
import ir.elviro.rozbarg.new_ui.widget.homemainitem.HomeMainServiceItem;
import ir.elviro.rozbarg.util.PrefManager;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class HomeFragment extends ParentFragment implements HomeFragmentIFace, CalenderActions {


    /**
     * Created in onViewCreated, so it is null until the view exists.
     */
    private HomeFragmentPresenter presenter;

    /**********************************************************************************************/
    /**************************** MARK - Variables ***********************************************/
    /**********************************************************************************************/
    // region Variables


    // frames
    private CalenderView mCalenderView;
    /**
     * Holds the shared CalenderView; a null value in onResume means the view has not been created
     * yet.
     */
    private FrameLayout mCalenderFrame;
    /**
     * Rebuilt from scratch on every banner response.
     */
    private LinearLayoutCompat bannerLinear;

    // home items
    private HomeMainServiceItem pajoohaan, daere, farhang, empty;
    private NestedScrollView scrollView;
    private HomeMainItem safir, koshk, naghare, taghche;

    // endregion Variables

    /**********************************************************************************************/
    /**************************** Mark - Activity Override Methods *******************************/
    /***************************
     * *******************************************************/
    // region Activity Override Methods

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_new_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new HomeFragmentPresenter(this);
        initView(view);

        // The requests are issued only after initView so that the views their callbacks write into
        // are already found.
        presenter.getItemCount();
        presenter.getBanners();
    }



    private void initView(View view) {

        //finding views
        //frames
        scrollView = view.findViewById(R.id.scroll_view);
        mCalenderFrame = view.findViewById(R.id.calender_frame);
        bannerLinear = view.findViewById(R.id.banner_linear);
        taghche = view.findViewById(R.id.taghche);
        safir = view.findViewById(R.id.safir);
        koshk = view.findViewById(R.id.koshk);
        naghare = view.findViewById(R.id.naghare);
        int size = getScreenWidth() / 5;
        int size2 = (int) (getScreenWidth() / 5.5);
        // Height keeps a 57:69 ratio using integer math, multiplying before dividing to keep
        // precision; at a 1080px width size is 216 and the height is 216*69/57 = 261.
        naghare.setImageSize(size, size * 69 / 57);
        safir.setImageSize(size, size * 69 / 57);
        // Here the ratio is 50:71; at 1080px size2 is (int)196.36 = 196 and the height is
        // 196*71/50 = 278.
        taghche.setImageSize(size2, size2 * 71 / 50);
        koshk.setImageSize(size2, size2 * 71 / 50);
        ImageView matchImage = view.findViewById(R.id.match);
        // Full width minus a 10dp margin on each side, with height at 200/656 of the width; at
        // 1080px and 3x density, 1080-60 = 1020 wide and 1020*200/656 = 310 high.
        // LinearLayout.LayoutParams only take effect when the image's parent is a LinearLayout.
        int matchWidth = getScreenWidth() - UiUtils.dpToPx(getContext(), 10) * 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(matchWidth, matchWidth * 200 / 656);
        params.topMargin = UiUtils.dpToPx(getContext(), 25);
        matchImage.setLayoutParams(params);

        //services
        pajoohaan = view.findViewById(R.id.home_services_1);
        daere = view.findViewById(R.id.home_services_2);
        farhang = view.findViewById(R.id.home_services_3);
        empty = view.findViewById(R.id.home_services_4);

        // Service tiles are square at a fifth of the screen width, for example 216px on a 1080px
        // screen.
        int serviceSize = (int) (getScreenWidth() * 0.2);

        pajoohaan.setSize(serviceSize, serviceSize);
        farhang.setSize(serviceSize, serviceSize);
        daere.setSize(serviceSize, serviceSize);
        empty.setSize(serviceSize, serviceSize);

        //adding click listeners
        taghche.setOnClickListener(v -> {
            if (getActivity() instanceof HomeActivity)
                ((HomeActivity) getActivity()).goToBottomPage(HomeActivity.taghche);
        });
        safir.setOnClickListener(v -> {
            if (getActivity() instanceof HomeActivity)
                ((HomeActivity) getActivity()).goToBottomPage(HomeActivity.safir);
        });
        koshk.setOnClickListener(v -> {
            if (getActivity() instanceof HomeActivity)
                ((HomeActivity) getActivity()).goToBottomPage(HomeActivity.kosk);
        });
        naghare.setOnClickListener(v -> {
            if (getActivity() instanceof HomeActivity)
                ((HomeActivity) getActivity()).goToBottomPage(HomeActivity.naghare);
        });

    }

    // endregion Activity Override Methods

    /**********************************************************************************************/
    /**************************** Mark - HomeFragmentIFace Methods ********************************/
    /**********************************************************************************************/
    // region HomeFragmentIFace Methods


    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void receiveItemCounts(HashMap<String, Integer> counts) {
        try {
            // Each count is joined with a localized unit and converted to Farsi digits. The keys
            // are the ones HomeFragmentModel.getItemCount fills. Any exception, such as getString
            // on a detached fragment, is swallowed and the tiles keep their earlier text.
            taghche.setDetail(UiUtils.NumberToFarsi(counts.get("fish") + " " + getString(R.string.fish_)));
            safir.setDetail(UiUtils.NumberToFarsi(counts.get("podcast") + " " + getString(R.string.file)));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void receiveDayEventsInfo(ArrayList<CalenderEventsItem> events) {
        // Replaces the empty placeholder set in onDaySelectedListener with the fetched events.
        mCalenderView.setEvents(events, false, getMonasebatViewClickListener());
    }

    @Override
    public void receiveHomeBanners(ArrayList<BannerParentItem> items) {
        // Clearing first keeps repeated responses from stacking duplicate banners; each
        // BannerParentItem becomes one BannerViewItem, in list order.
        bannerLinear.removeAllViews();
        for (BannerParentItem item : items) {
            BannerViewItem bannerView = new BannerViewItem(getContext());
            // The cast requires the host activity to be a ParentActivity.
            bannerView.setData((ParentActivity) getActivity(), item);
            bannerLinear.addView(bannerView);
        }
    }


    // endregion HomeFragmentIFace Methods

    /**********************************************************************************************/
    /**************************** Mark - CalenderActions Methods ********************************/
    /**********************************************************************************************/
    // region CalenderActions Methods

    @Override
    public void onDaySelectedListener(DayItem day) {
        // The request is asynchronous, so the calendar shows an empty list right away and
        // receiveDayEventsInfo fills it in later.
        presenter.getDayEventsInfo(day);
        mCalenderView.setEvents(new ArrayList<>(), true, getMonasebatViewClickListener());
    }

    /**
     * Builds a new listener on each call; clicking an event view opens the taghche page when
     * hosted by HomeActivity.
     */
    private View.OnClickListener getMonasebatViewClickListener() {
        return v -> {
            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).goToBottomPage(HomeActivity.taghche);
            }
        };
    }


    @Override
    public JSONArray getFullYearCalender() {

        // The calendar is stored as a JSON string in preferences, and any parse failure yields an
        // empty array instead of an exception.
        String fullYearCalenderRow = PrefManager.getInstance(getCurrentActivity()).getFullYearCalender();
        try {
            return new JSONArray(fullYearCalenderRow);
        } catch (Exception e) {
            return new JSONArray();
        }

    }

    @Override
    public Activity getCurrentActivity() {
        // Fragment.getActivity returns null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void showGoToDialog(int year, int month, int day) {
        if (getActivity() instanceof HomeActivity)
            ((HomeActivity) getActivity()).showGoToDialog(year, month, day);
    }

    // endregion CalenderActions Methods

    // region Public Methods
    @Override
    public void onResume() {
        super.onResume();
        // Takes the shared calendar only after the view exists and when the host is not a
        // HomeActivity, or HomeActivity reports this fragment as the current one, so a hidden
        // fragment does not take it from the visible one.
        if (mCalenderFrame != null && (!(getActivity() instanceof HomeActivity) || ((HomeActivity) getActivity()).checkCurrentFragment(this))) {
            scrollView.scrollTo(0, 0);
            if (getActivity() instanceof HomeActivity) {
                setCalenderView(((HomeActivity) getActivity()).getCalenderView());
            }
            mCalenderView.showDayEvents(PrefManager.getInstance(getCurrentActivity()).getCalenderEventEnable());
            // After 500 ms the calendar is expanded (onSwipeDown) when the getCalenderTypeMain
            // preference is true and collapsed (onSwipeUp) otherwise. The no-argument Handler
            // posts to the current thread's looper, here the main thread.
            new Handler().postDelayed(() -> {
                if (PrefManager.getInstance(getCurrentActivity()).getCalenderTypeMain())
                    mCalenderView.onSwipeDown();
                else
                    mCalenderView.onSwipeUp();
            }, 500);
        }
    }

    public CalenderView getCalenderView() {
        return mCalenderView;
    }

    public void setCalenderView(CalenderView calenderView) {
        // A view can have only one parent, so its old FrameLayout is emptied before it is added
        // here; the cast assumes that parent is a FrameLayout.
        if (calenderView.getParent() != null)
            ((FrameLayout) calenderView.getParent()).removeAllViews();
        mCalenderView = calenderView;
        // Routes the calendar's CalenderActions callbacks to this fragment.
        mCalenderView.setActivity(this);
        mCalenderFrame.removeAllViews();
        mCalenderFrame.addView(mCalenderView);
    }

    public FrameLayout getCalenderFrame() {
        return mCalenderFrame;
    }

    /**
     * EventBus delivers the DayItem on the main thread; null messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DayItem day) {
        if (day == null)
            return;
        onDaySelectedListener(day);
    }

    // endregion Public Methods


}
