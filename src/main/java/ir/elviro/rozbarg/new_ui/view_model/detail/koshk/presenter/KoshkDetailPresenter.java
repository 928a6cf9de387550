/*
 * Builds a KoshkDetailModel from the activity. getKoshkDetail observes the model's LiveData with
 * the activity's lifecycle owner and passes each value to onDataReceived. getModel exposes the
 * same model for other calls.
 */
package ir.elviro.rozbarg.new_ui.view_model.detail.koshk.presenter;

import ir.elviro.rozbarg.new_ui.view_model.detail.koshk.KoshkDetailActivity;
import ir.elviro.rozbarg.new_ui.view_model.detail.koshk.model.KoshkDetailModel;

public class KoshkDetailPresenter {
    private KoshkDetailActivity activity;
    private KoshkDetailModel model;

    public KoshkDetailPresenter(KoshkDetailActivity activity) {
        this.activity = activity;
        this.model = new KoshkDetailModel(activity);
    }

    public void getKoshkDetail(String id) {
        model.getKoshkDetail(id).observe(activity.getLifecycleOwner(), activity::onDataReceived);
    }

    public KoshkDetailModel getModel() {
        return model;
    }
}
