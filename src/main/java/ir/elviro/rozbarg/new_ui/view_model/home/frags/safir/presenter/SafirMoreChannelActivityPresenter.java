/*
 * Links SafirMoreChannelActivity to SafirMoreChannelActivityModel, with the activity serving as
 * the model's WebServiceIFace, and forwards each channel list it loads back to the activity.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.safir.presenter;

import ir.elviro.rozbarg.new_ui.view_model.home.frags.safir.SafirMoreChannelActivity;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.safir.model.SafirMoreChannelActivityModel;

public class SafirMoreChannelActivityPresenter {
    private SafirMoreChannelActivity channelActivity;
    private SafirMoreChannelActivityModel channelActivityModel;


    public SafirMoreChannelActivityPresenter(SafirMoreChannelActivity channelActivity){

        this.channelActivity = channelActivity;
        this.channelActivityModel = new SafirMoreChannelActivityModel(channelActivity);

    }


    public void getAllChannels(String categoryItemId){
        // The category id is passed through unchanged. Each call builds a fresh request and
        // LiveData with its own observer, and the list, which may be null, goes to
        // receiveChannelsItem.
        channelActivityModel.getAllChannelsFromID(categoryItemId).observe(channelActivity.getLifecycleOwner(), list -> channelActivity.receiveChannelsItem(list));
    }



}
