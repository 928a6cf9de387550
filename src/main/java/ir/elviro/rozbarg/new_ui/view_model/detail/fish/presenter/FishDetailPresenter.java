/*
 * Builds a FishDetailModel from the activity. getFishDetail observes the model's LiveData with the
 * activity's lifecycle owner and passes each value to onDataReceived. getModel exposes the same
 * model for other calls.
 */
package ir.elviro.rozbarg.new_ui.view_model.detail.fish.presenter;

import ir.elviro.rozbarg.new_ui.view_model.detail.fish.FishDetailActivity;
import ir.elviro.rozbarg.new_ui.view_model.detail.fish.model.FishDetailModel;

public class FishDetailPresenter {
    private FishDetailActivity activity;
    private FishDetailModel model;

    public FishDetailPresenter(FishDetailActivity activity) {
        this.activity = activity;
        this.model = new FishDetailModel(activity);
    }

    public void getFishDetail(String id) {
        model.getFishDetail(id).observe(activity.getLifecycleOwner(), activity::onDataReceived);
    }

    public FishDetailModel getModel() {
        return model;
    }
}
