/*
 * Asks ChannelDetailModel for a channel by id, observes the returned value with the activity's
 * lifecycle owner, and hands each value to the activity's onDataReceived.
 */
package ir.elviro.rozbarg.new_ui.view_model.detail.chennel.presenter;

import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.ChannelDetailActivity;
import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.model.ChannelDetailModel;

public class ChannelDetailPresenter {
    private ChannelDetailActivity activity;
    private ChannelDetailModel model;

    public ChannelDetailPresenter(ChannelDetailActivity activity) {
        this.activity = activity;
        this.model = new ChannelDetailModel(activity);
    }

    public void getChannelDetail(String id) {
        model.getChannelDetail(id).observe(activity.getLifecycleOwner(), activity::onDataReceived);
    }
}
