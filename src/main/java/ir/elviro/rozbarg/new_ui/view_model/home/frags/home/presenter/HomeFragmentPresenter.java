/*
 * Forwards each of three home-screen requests to a model built on the same fragment. Each result
 * goes back to the fragment through its matching receive method. Each get method observes the
 * model's result with the fragment as owner, so the get methods themselves return nothing.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.home.presenter;

import ir.elviro.rozbarg.new_ui.view_model.home.frags.home.HomeFragment;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.home.model.HomeFragmentModel;
import ir.elviro.rozbarg.new_ui.widget.callenderview.model.DayItem;

public class HomeFragmentPresenter {

    private HomeFragment homeFragment;
    private HomeFragmentModel homeFragmentModel;

    public HomeFragmentPresenter(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
        homeFragmentModel = new HomeFragmentModel(homeFragment);
    }


    public void getItemCount() {
        homeFragmentModel.getItemCount().observe(homeFragment, map -> {
            homeFragment.receiveItemCounts(map);
        });
    }

    /**
     * The chosen day goes to the model unchanged, and the fragment gets back that day's event
     * items.
     */
    public void getDayEventsInfo(DayItem selectedDay) {
        homeFragmentModel.getDayEventsInfo(selectedDay).observe(homeFragment, dayItems -> {
            homeFragment.receiveDayEventsInfo(dayItems);
        });
    }

    public void getBanners() {
        homeFragmentModel.getHomeBanner().observe(homeFragment, homeBannerItems -> {
            homeFragment.receiveHomeBanners(homeBannerItems);
        });
    }
}
