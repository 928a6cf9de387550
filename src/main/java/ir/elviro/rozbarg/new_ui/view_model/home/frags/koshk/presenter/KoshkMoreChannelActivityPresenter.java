/*
 * Connects KoshkMoreChannelActivity to its model, passing the activity as the web service
 * interface. getAllChannels forwards the item list to receiveCategoryItem once it arrives; the
 * list is empty if parsing failed.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.presenter;

import ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.KoshkMoreChannelActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.model.KoshkMoreChannelActivityModel;

import java.util.ArrayList;

public class KoshkMoreChannelActivityPresenter {
    private KoshkMoreChannelActivity channelActivity ;
    private KoshkMoreChannelActivityModel channelActivityModel;

    public KoshkMoreChannelActivityPresenter(KoshkMoreChannelActivity channelActivity) {
        this.channelActivity = channelActivity;
        channelActivityModel = new KoshkMoreChannelActivityModel(channelActivity);
    }


    public void getAllChannels(String ID){
        // The LiveData is observed with the activity's lifecycle owner, so the result is delivered
        // only while that owner is at least started.
        channelActivityModel.getAllChannelsFromID(ID).observe(channelActivity.getLifecycleOwner(),data->{
            channelActivity.receiveCategoryItem(data);
        });
    }



}
