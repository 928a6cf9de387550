/*
 * Runs the main screen: five tab pages share one frame and are switched from a bottom navigation
 * bar, alongside a right-side slide menu, an action bar whose contents change per page, and
 * calendar popups for jumping to a date or browsing events. onCreate stores the screen height,
 * builds the views so the home page is shown, and then asks HomePresenter for calendar, version,
 * notification and log data; results come back through HomeIFace methods such as hasNewVersion and
 * newNotificationCount. Every page change ends in the two-argument replaceFragment, which hides
 * all other added pages, shows the target and records it in curFragment. backPressed pops (tab id,
 * page) pairs through popFragmentFromBackStack and otherwise falls back to home or a double-press
 * exit.
 */
package ir.elviro.rozbarg.new_ui.view_model.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ir.huri.jcal.JalaliCalendar;
import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.iface.BackListener;
import ir.elviro.rozbarg.model.CalenderEventsItem;
import ir.elviro.rozbarg.model.UpdateResult;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.service.web_service.WebService;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceCaller;
import ir.elviro.rozbarg.new_ui.view_model.home.IFace.HomeIFace;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.home.HomeFragment;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.KoshkFragment;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.naghare.NaghareFragment;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.news.NewsActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.safir.SafirFragment;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.taghche.TaghcheFragment;
import ir.elviro.rozbarg.new_ui.view_model.home.presenter.HomePresenter;
import ir.elviro.rozbarg.new_ui.view_model.menu.about.AboutActivity;
import ir.elviro.rozbarg.new_ui.view_model.menu.favs.FavsActivity;
import ir.elviro.rozbarg.new_ui.view_model.menu.note.NotesActivity;
import ir.elviro.rozbarg.new_ui.view_model.menu.profile.ProfileActivity;
import ir.elviro.rozbarg.new_ui.view_model.setting.SettingActivity;
import ir.elviro.rozbarg.new_ui.widget.bottomnavigation.CustomBottomNavigation;
import ir.elviro.rozbarg.new_ui.widget.callenderview.IFace.EventClickListener;
import ir.elviro.rozbarg.new_ui.widget.callenderview.model.DayEventItem;
import ir.elviro.rozbarg.new_ui.widget.callenderview.views.CalenderView;
import ir.elviro.rozbarg.new_ui.widget.callenderview.views.EventListView;
import ir.elviro.rozbarg.new_ui.widget.callenderview.views.GoToDateView;
import ir.elviro.rozbarg.new_ui.widget.residemenu.ResideMenu;
import ir.elviro.rozbarg.new_ui.widget.residemenu.ResideMenuItem;
import ir.elviro.rozbarg.new_ui.widget.view.TextViewEx;
import ir.elviro.rozbarg.util.AnimationUtils;
import ir.elviro.rozbarg.util.CalenderHelper;
import ir.elviro.rozbarg.util.DialogHelper;
import ir.elviro.rozbarg.util.PrefManager;
import ir.elviro.rozbarg.util.UiUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeActivity extends ParentActivity implements HomeIFace {

    private FrameLayout frame;
    Fragment curFragment;
    private CustomBottomNavigation bottomNavigation;
    private HomeFragment homeFragment = new HomeFragment();
    private TaghcheFragment taghcheFragment = new TaghcheFragment();
    private SafirFragment safirFragment = new SafirFragment();
    private KoshkFragment koshkFragment = new KoshkFragment();
    private NaghareFragment naghareFragment = new NaghareFragment();
    /**
     * Indexed by the tab id constants below (main=0 through naghare=4), so the order here must
     * match them: pages[item.getId()] and pages[pageId] rely on it.
     */
    private final Fragment[] pages = {homeFragment,taghcheFragment,safirFragment,koshkFragment,naghareFragment};
    private FrameLayout actionBar;
    private CalenderView calenderView;
    private BottomSheetDialog bottomSheetDialog;
    private PopupWindow eventListDialog;
    private HomePresenter homePresenter;
    AppCompatImageView avatar;
    TextViewEx name,number;
    private ResideMenu resideMenu;
    /**
     * Screen height in pixels, taken in onCreate and passed to the frame transition animation when
     * pages change.
     */
    int height = 0;
    /**
     * menuText and menuIcon are parallel arrays read with the same index, so they must stay the
     * same length; the click handler treats index menuIcon.length - 1 as the settings entry.
     */
    private int[] menuText = {R.string.notes, R.string.favs,R.string.about_us, R.string.setting};
    private int[] menuIcon = {R.drawable.ic_note_whitout_plus,R.drawable.ic_fav, R.drawable.ic_about, R.drawable.ic_setting};

    public static final int main = 0;
    public static final int taghche = 1;
    public static final int safir = 2;
    public static final int kosk = 3;
    public static final int naghare = 4;

    /**
     * Set by the first back press on the home page and cleared by a delayed task after 2000 ms; a
     * second press while it is set finishes the activity.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Tab id of the visible page; it is what gets pushed with curFragment and what backTo compares
     * against. It starts at main (0).
     */
    int curTabId = 0;
    /**
     * Last count reported by the presenter, kept so the badge can be restored when the home action
     * bar is inflated again.
     */
    int notificationCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_1);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;

        initView();

        // The presenter is built after initView, so the views and resideMenu it reports back into
        // already exist when its requests are started.
        homePresenter = new HomePresenter(this);
        homePresenter.getFullYearCalender();
        homePresenter.getNewVersion();
        homePresenter.getNotification();
        homePresenter.sendUserLog();
        setUniversalMediaPlayer();

        // This button belongs to the action bar layout inflated with the activity; when the bar is
        // rebuilt for the home page, the same listener is attached again in replaceFragment.
        findViewById(R.id.news).setOnClickListener(v -> {
            startActivity(new Intent(this, NewsActivity.class));
        });
    }

    private void initView() {
        actionBar = findViewById(R.id.action_bar);
        frame = findViewById(R.id.frame);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        // Built in code and not added to this layout here; other code reaches it through
        // getCalenderView, and the date and event popups drive it with daySelectedFromOutside.
        calenderView = new CalenderView(this);
        initBottomBar();
        initSlideMenu();
    }

    private void initSlideMenu() {

        findViewById(R.id.menu).setOnClickListener(v -> toggleMenu());

        resideMenu = new ResideMenu(this);

        resideMenu.setBackground(R.drawable.bg_slide_menu);
        resideMenu.attachToActivity(this);
        resideMenu.setScaleValue(0.7f);

        // swiping is disabled in both directions; the menu opens only via the button
        resideMenu.setSwipeDirectionDisable(1);
        resideMenu.setSwipeDirectionDisable(0);

        View slideMenu = View.inflate(this, R.layout.cv_home_navigation_menu, null);

        name = slideMenu.findViewById(R.id.name);
        number = slideMenu.findViewById(R.id.number);
        avatar = slideMenu.findViewById(R.id.avatar);

        name.setText(PrefManager.getInstance(this).getName());
        number.setText(UiUtils.NumberToFarsi(PrefManager.getInstance(this).getNumber()));
        UiUtils.loadAvatarImage(this, avatar, PrefManager.getInstance(this).getImage());

        // The 200 ms delay lets the menu finish closing before the profile screen starts.
        name.setOnClickListener(v -> {
            resideMenu.closeMenu();
            new Handler().postDelayed(() -> {
                startActivity(new Intent(this, ProfileActivity.class));
            }, 200);
        });
        // Number and avatar forward to the name's click so all three share one path to the profile
        // screen.
        number.setOnClickListener(v -> {
            name.performClick();
        });
        avatar.setOnClickListener(v -> {
            name.performClick();
        });

        LinearLayout menuItems = slideMenu.findViewById(R.id.menu_items);
        menuItems.removeAllViews();
        // The item list gets half the screen height, and each row gets one sixth of that; on a
        // 1920 px screen menuHeight is 960 and each row is 160 px tall.
        int menuHeight = (int) (getScreenHeight()*0.5);
        LinearLayout.LayoutParams menuParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, menuHeight/6);

        for (int i = 0; i < menuText.length; i++) {
            ResideMenuItem item = new ResideMenuItem(getContext());
            item.setTitle(menuText[i]);
            item.setIcon(menuIcon[i]);
            // Index 1 is the favourites entry, whose icon gets an extra 10 dp of padding.
            if (i==1) item.setIconPadding(UiUtils.dpToPx(this,10));
            item.setLayoutParams(menuParam);
            // The loop index is copied to a final local so the click lambda can capture it.
            final int finalI = i;
            item.setOnClickListener(v -> {
                resideMenu.closeMenu();
                new Handler().postDelayed(() -> {
                    if (finalI == 0) {
                        startActivity(new Intent(HomeActivity.this, NotesActivity.class));
                    } else if (finalI == 1) {
                        startActivity(new Intent(HomeActivity.this, FavsActivity.class));
                    } else if (finalI == 2) {
                        startActivity(new Intent(HomeActivity.this, AboutActivity.class));
                    } else if (finalI == menuIcon.length - 1) {
                        startActivity(new Intent(HomeActivity.this, SettingActivity.class));
                    }
                }, 200);
            });
            menuItems.addView(item);
        }

        // The exit row comes from the inflated layout, not from the loop, and opens a confirmation
        // bottom sheet instead of leaving directly.
        ResideMenuItem itemExit = slideMenu.findViewById(R.id.exit);
        itemExit.setTitle(R.string.exit);
        itemExit.setIcon(R.drawable.ic_exit_acount);
        itemExit.setOnClickListener(v -> DialogHelper.showExitBottomSheet(this));
        slideMenu.findViewById(R.id.close_menu).setOnClickListener(v -> {
            if (resideMenu.isOpened()) {
                resideMenu.closeMenu();
            }
        });

        // Attached as the right-hand menu, matching the DIRECTION_RIGHT used by toggleMenu.
        resideMenu.setRightMenu(slideMenu);
    }

    private void initBottomBar() {
        // Items are added from naghare down to main; each item's id, not its insertion position,
        // is what later indexes pages.
        bottomNavigation.add(new CustomBottomNavigation.Model(naghare, R.drawable.ic_navigation_naghareh));
        bottomNavigation.add(new CustomBottomNavigation.Model(kosk, R.drawable.ic_navigation_koshk));
        bottomNavigation.add(new CustomBottomNavigation.Model(safir, R.drawable.ic_navigation_safir));
        bottomNavigation.add(new CustomBottomNavigation.Model(taghche, R.drawable.ic_navigation_taghche));
        bottomNavigation.add(new CustomBottomNavigation.Model(main, R.drawable.ic_navigation_menu_home));

        bottomNavigation.setOnClickMenuListener(item -> {
            replaceFragment(pages[item.getId()],false,true);
        });
        bottomNavigation.setOnShowListener(item -> {});
        bottomNavigation.setOnReselectListener(item -> {});
        // Highlights the home tab without animation; the next line then shows pages[0] with no
        // animation, because curFragment is still null and later code that reads curFragment needs
        // a page set first.
        bottomNavigation.show(main, false);

        replaceFragment(pages[curTabId],false,false);
    }

    public void toggleMenu() {
        if (!resideMenu.isOpened()) {
            resideMenu.openMenu(ResideMenu.DIRECTION_RIGHT);
        } else resideMenu.closeMenu();
    }


    /**
     * Highlights the given tab with animation and switches to its page without pushing onto the
     * back stack; pageId must be one of the five tab constants.
     */
    public void goToBottomPage(int pageId) {
        bottomNavigation.show(pageId,true);
        replaceFragment(pages[pageId],false,true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Profile fields and notifications are refreshed on every resume, so changes made in the
        // profile or other screens appear on return.
        if (resideMenu != null) {
            homePresenter.getNotification();
            name.setText(PrefManager.getInstance(this).getName());
            number.setText(UiUtils.NumberToFarsi("0"+PrefManager.getInstance(this).getNumber()));
            UiUtils.loadAvatarImage(this, avatar, PrefManager.getInstance(this).getImage());
        }
    }

    public boolean checkCurrentFragment(Fragment fragment) {
        // Compares class names case-insensitively, so any two instances of the same page class
        // count as equal; curFragment must not be null.
        return fragment.getClass().getName().equalsIgnoreCase(curFragment.getClass().getName());
    }

    @Override
    public void setUniversalMediaPlayer() {
        setEveryWhereMediaPlayer(findViewById(R.id.every_where_media_player));
    }

    @Override
    public void hasNewVersion(UpdateResult updateResult) {
        // The update sheet appears only when an update exists and it is either forced or the
        // user's update-notification preference is on.
        if (updateResult.isHasUpdate()) {
            if (updateResult.isForce() || PrefManager.getInstance(this).getUpdateNotif()) {
                DialogHelper.showUpdateBottomSheet(this,updateResult.isForce());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open slide menu takes the back press first and is simply closed.
        if (resideMenu.isOpened()){
            resideMenu.closeMenu();
        }
        else backPressed();
    }

    public void backPressed() {

        // The pair holds the tab id in first and the page in second; null means the stack is
        // empty.
        Pair<Integer, Fragment> target = popFragmentFromBackStack();
        if (target != null) {
            // A BackListener page returns true to let navigation go ahead and false when it has
            // consumed the press itself.
            if (target.second instanceof BackListener) {
                if (((BackListener) target.second).onBackPressListener()) {
                    backTo(target.first, target.second);
                }
            } else backTo(target.first, target.second);
        } else {
            // With nothing on the stack, the current page may still consume the press. Otherwise a
            // non-home tab falls back to home, and home needs a second press within 2000
            // ms to finish.
            if (curFragment instanceof BackListener) {
                if (!((BackListener) curFragment).onBackPressListener()) return;
            }
            if (!checkCurrentFragment(homeFragment)) {
                bottomNavigation.show(main,true);
                replaceFragment(homeFragment,false,true);
            } else {
                if (!doubleBackToExitPressedOnce) {
                    doubleBackToExitPressedOnce = true;
                    showSnackBar(getResources().getString(R.string.back));
                    new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
                } else finish();
            }
        }
    }

    /**
     * Unlike backPressed, this pops without asking BackListener pages and does nothing when the
     * stack is empty.
     */
    public void back() {
        Pair<Integer, Fragment> target = popFragmentFromBackStack();
        if (target != null) {
            backTo(target.first, target.second);
        }
    }

    /**
     * The tab bar is updated only when the tab actually changes, and the page is replaced only
     * when its class differs; it never pushes, so going back does not stack entries again.
     */
    private void backTo(int tabId, Fragment fragment) {
        if (tabId != curTabId) {
            curTabId =tabId;
            bottomNavigation.show(curTabId,true);
        }
        if (!fragment.getClass().getName().equalsIgnoreCase(curFragment.getClass().getName())) {
            replaceFragment(fragment, false,true);
        }
    }

    /**
     * When pushCurrent is true, the current tab and page are pushed before switching, so backPressed can
     * return to them.
     */
    private void replaceFragment(Fragment fragments, boolean pushCurrent) {
        if (pushCurrent) {
            pushFragmentToBackStack(curTabId, curFragment);
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Pages are tagged by class name: the first visit adds the given instance, and later
        // visits use the instance already held by the FragmentManager, so the argument may be
        // swapped for it.
        if (fm.findFragmentByTag(fragments.getClass().getName()) == null) {
            transaction.add(R.id.frame, fragments, fragments.getClass().getName());
        } else {
            fragments = fm.findFragmentByTag(fragments.getClass().getName());
        }
        // Other pages are hidden, not removed, so their views and state survive switching tabs.
        for (int i = 0; i < fm.getFragments().size(); i++) {
            if (fm.getFragments().get(i) != fragments && fm.getFragments().get(i).isAdded()) {
                transaction.hide(fm.getFragments().get(i));
            }
        }
        transaction.show(fragments);
        // Allows the commit even after the activity state has been saved, such as from an
        // animation callback, accepting that this change may be lost on restore.
        transaction.commitAllowingStateLoss();
        // curFragment is set right away although the commit runs asynchronously, so later checks
        // already see the new page.
        curFragment = fragments;
        // Showing a hidden fragment does not run its onResume, so the home and taghche pages get
        // it called directly to refresh their content.
        if (curFragment instanceof HomeFragment){
            curFragment.onResume();
        }else if (curFragment instanceof TaghcheFragment){
            curFragment.onResume();
        }
    }

    private void replaceFragment(final Fragment fragments, boolean pushCurrent, boolean withAnim) {
        if (withAnim) {
            // When no page has been shown yet there is no action bar to animate out, so that
            // animation is skipped.
            if (curFragment != null) {
                AnimationUtils.setActionbarAnimation(actionBar, (int) getResources().getDimension(R.dimen.actionbar_dimen), new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The action bar content is rebuilt at the end of its animation to match
                        // the target page type; pages of any other type leave it empty.
                        actionBar.removeAllViews();
                        if (fragments instanceof HomeFragment) {
                            View view = getLayoutInflater().inflate(R.layout.app_bar_main_view, null);
                            actionBar.addView(view);
                            view.findViewById(R.id.menu).setOnClickListener(v -> toggleMenu());
                            // Reapplies the cached count to the badge in the freshly inflated home
                            // bar.
                            newNotificationCount(notificationCount);
                            findViewById(R.id.news).setOnClickListener(v -> {
                                startActivity(new Intent(HomeActivity.this, NewsActivity.class));
                            });
                        } else if (fragments instanceof TaghcheFragment) {
                            actionBar.addView(getLayoutInflater().inflate(R.layout.app_bar_taghche_view, null));
                        } else if (fragments instanceof SafirFragment) {
                            actionBar.addView(getLayoutInflater().inflate(R.layout.app_bar_safir_view, null));
                        } else if (fragments instanceof KoshkFragment) {
                            actionBar.addView(getLayoutInflater().inflate(R.layout.app_bar_koshk_view, null));
                        } else if (fragments instanceof NaghareFragment) {
                            actionBar.addView(getLayoutInflater().inflate(R.layout.app_bar_naghare_view, null));
                        }
                    }
                });
            }
            // The page swap waits for the frame transition to end; the class check skips it when
            // that page is already current, for example after two quick taps.
            AnimationUtils.setTransitionAnimation(frame,height, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (!fragments.getClass().getName().equalsIgnoreCase(curFragment.getClass().getName())) {
                        replaceFragment(fragments, pushCurrent);
                    }
                }
            });
        } else {
            // Without animation the swap happens at once, as in the initial display from
            // initBottomBar.
            replaceFragment(fragments, pushCurrent);
        }
    }

    public void showGoToDialog(int year, int month, int day) {
        // A new dialog is built on each call, and the field keeps the latest so onCancel and
        // dateSelected can dismiss it.
        bottomSheetDialog = new BottomSheetDialog(this);
        // On dismiss, the bottom sheet container is cleared of the picker view.
        bottomSheetDialog.setOnDismissListener(dialogInterface -> ((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet)).removeAllViews());
        GoToDateView goToDateView = new GoToDateView(getContext());
        goToDateView.setCurrent(year,month,day);
        goToDateView.setCallback(new GoToDateView.GoToDateCallBack() {
            @Override
            public void onCancel() {
                bottomSheetDialog.dismiss();
            }

            @Override
            public void onDateSelected(int year, int month, int day, CalenderHelper.CalenderType calenderType) {
                // Each calendar type ends in a Jalali year, month and day passed to
                // daySelectedFromOutside.
                switch (calenderType) {
                    case miladi:
                        // The Gregorian date is set field by field on the current calendar and
                        // then converted with JalaliCalendar.fromGregorian.
                        GregorianCalendar gregorianCalendar = new GregorianCalendar();
                        gregorianCalendar.set(Calendar.YEAR,year);
                        gregorianCalendar.set(Calendar.MONTH,month);
                        gregorianCalendar.set(Calendar.DAY_OF_MONTH,day);
                        JalaliCalendar jalaliCalendar = new JalaliCalendar();
                        jalaliCalendar.fromGregorian(gregorianCalendar);
                        getCalenderView().daySelectedFromOutside(jalaliCalendar.getYear(),jalaliCalendar.getMonth(),jalaliCalendar.getDay());
                        bottomSheetDialog.dismiss();
                        break;
                    case shamsi:
                        getCalenderView().daySelectedFromOutside(year,month,day);
                        bottomSheetDialog.dismiss();
                        break;
                    // Lunar conversion is left to the presenter and the dialog stays open here;
                    // dateSelected dismisses it and applies a year/month/day string.
                    case ghamari:
                        homePresenter.convertGhamariToShamsi(year, month, day);
                        break;
                }
            }
        });
        bottomSheetDialog.setContentView(goToDateView);
        bottomSheetDialog.show();
    }

    public void showEventListDialog() {
        EventListView eventListView = new EventListView(this);
        eventListView.setSize(getScreenWidth(),getScreenHeight());
        // The popup fills the whole screen and is focusable, so it takes input until its back view
        // dismisses it.
        eventListDialog = new PopupWindow(eventListView,getScreenWidth(),getScreenHeight(),true);
        eventListDialog.setAnimationStyle(R.style.popup_window_animation);
        eventListDialog.showAtLocation((View) findViewById(R.id.frame),Gravity.TOP,0,0);
        // The list is filled after the popup is shown, once the events request completes.
        setEvents(eventListView);
        eventListView.getBack().setOnClickListener(v -> {
            eventListDialog.dismiss();
        });
    }

    private void setEvents(EventListView eventListView) {
        // Two stages: result receives the raw web response, and events receives the parsed list
        // that feeds the view.
        MutableLiveData<Object> result = new MutableLiveData<>();
        MutableLiveData<ArrayList> events = new MutableLiveData<>();
        WebServiceCaller.getInstance(this).call(WebService.getInstance(getContext()).getEvents(), result);
        result.observe(getLifecycleOwner(), response -> {
            try {
                ArrayList<CalenderEventsItem> dayEventItems = new ArrayList<>();
                // Expects a JSON array of objects with title, holiday and date.shamsi as
                // "year/month/day"; for "Y/7/15", index 1 gives month 7 and index 2 gives day 15.
                JSONArray items = new JSONArray(response.toString());
                JalaliCalendar jalaliCalendar = new JalaliCalendar();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    CalenderEventsItem eventItem = new CalenderEventsItem();
                    eventItem.setCalenderType(CalenderHelper.CalenderType.shamsi);
                    eventItem.setName(item.getString("title"));
                    eventItem.setDay(Integer.valueOf(item.getJSONObject("date").getString("shamsi").split("/")[2]));
                    eventItem.setMonth(Integer.valueOf(item.getJSONObject("date").getString("shamsi").split("/")[1]));
                    jalaliCalendar.setMonth(eventItem.getMonth());
                    jalaliCalendar.setDay(eventItem.getDay());
                    eventItem.setThumb("");
                    eventItem.setHoliday(item.getInt("holiday"));
                    // Events whose title is null, the text "null" or empty are left out of the
                    // list.
                    if (eventItem.getName() != null && !eventItem.getName().equalsIgnoreCase("null") && eventItem.getName().length() > 0)
                        dayEventItems.add(eventItem);
                }
                // postValue hands the parsed list to the events observer below, which fills the
                // view.
                events.postValue(dayEventItems);
            } catch (Exception e) {
            }
        });
        events.observe(getLifecycleOwner(), dayEventItems -> {
            eventListView.setData(dayEventItems, new EventClickListener() {
                @Override
                public void OnItemClickListener(DayEventItem e) {
                    JalaliCalendar jalaliCalendar = new JalaliCalendar();
                    // The year comes from a freshly built JalaliCalendar, because events carry
                    // only month and day. After selecting the day, the view moves to the taghche tab.
                    getCalenderView().daySelectedFromOutside(jalaliCalendar.getYear(),e.getMonth(),e.getDay());
                    eventListDialog.dismiss();
                    bottomNavigation.show(taghche,true);
                    replaceFragment(pages[taghche],false,true);
                }
            });
        });
    }

    /**
     * Expects a "year/month/day" string; each part is parsed by splitting on "/", and the go-to
     * dialog must have been shown first, since it is dismissed here.
     */
    public void dateSelected(String date) {
        bottomSheetDialog.dismiss();
        getCalenderView().daySelectedFromOutside(Integer.valueOf(date.split("/")[0]),Integer.valueOf(date.split("/")[1]),Integer.valueOf(date.split("/")[2]));
    }

    public CalenderView getCalenderView() {
        return calenderView;
    }

    @Override
    public void newNotificationCount(int count) {
        notificationCount = count;
        View badge = findViewById(R.id.badge);
        if (badge != null) badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
