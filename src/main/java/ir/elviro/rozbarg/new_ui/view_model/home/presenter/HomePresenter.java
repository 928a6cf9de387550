/*
 * Passes home screen requests to a HomeModel built from the same activity. For the version,
 * notification and date-conversion queries it observes what the model returns, with the activity
 * as owner, and hands each value to the matching callback on the activity. The calendar and
 * user-log calls return nothing here.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.presenter;

import ir.elviro.rozbarg.new_ui.view_model.home.HomeActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.model.HomeModel;

public class HomePresenter {

    private HomeActivity homeActivity;
    private HomeModel homeModel;

    public HomePresenter(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
        this.homeModel = new HomeModel(homeActivity);
    }

    public void getFullYearCalender() {
        homeModel.getFullYearCalender();
    }

    public void getNewVersion() {
        homeModel.getVersion().observe(homeActivity, homeActivity::hasNewVersion);
    }

    public void getNotification() {
        homeModel.getNotification().observe(homeActivity, homeActivity::newNotificationCount);
    }

    public void sendUserLog() {
        homeModel.sendUserLog();
    }

    /**
     * Arguments go to the model in the order year, month, day, and the converted date arrives in
     * dateSelected.
     */
    public void convertGhamariToShamsi(int y, int m, int d) {
        homeModel.convertGhamariToShamsi(y, m, d).observe(homeActivity, homeActivity::dateSelected);
    }
}
