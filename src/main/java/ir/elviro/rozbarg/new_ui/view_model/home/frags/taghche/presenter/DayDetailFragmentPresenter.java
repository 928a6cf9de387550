/*
 * Connects the day detail fragment to its model. getDayDetail wraps the fragment, which serves as
 * the model's web service interface, in a new DayDetailFragmentModel. It then observes the result
 * with the fragment as lifecycle owner and forwards each posted list to onDayDetailDataReceive.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.taghche.presenter;

import ir.elviro.rozbarg.model.CalenderItem;
import ir.elviro.rozbarg.model.DayInformationItem;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.taghche.CalenderDayDetailFragment;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.taghche.model.DayDetailFragmentModel;

import java.util.ArrayList;

public class DayDetailFragmentPresenter {
    public void getDayDetail(CalenderDayDetailFragment dayDetailFragment , CalenderItem calenderItem, String pos){
        DayDetailFragmentModel dayDetailFragmentModel = new DayDetailFragmentModel(dayDetailFragment);
        dayDetailFragmentModel.getDayDetail(calenderItem,pos).observe(dayDetailFragment, o -> {
            // The cast holds because the model only ever posts an ArrayList.
            dayDetailFragment.onDayDetailDataReceive((ArrayList<DayInformationItem>) o);
        });
    }
}
