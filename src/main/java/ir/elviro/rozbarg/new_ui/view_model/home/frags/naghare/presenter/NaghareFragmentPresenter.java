/*
 * Connects NaghareFragment to its model. The fragment itself serves as the model's service
 * interface, and each parsed list the model posts is passed back to the fragment through
 * receiveLiveItems.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.naghare.presenter;

import ir.elviro.rozbarg.new_ui.view_model.home.frags.naghare.NaghareFragment;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.naghare.model.NaghareFragmentModel;

import java.util.List;

public class NaghareFragmentPresenter {

    private NaghareFragment naghareFragment;
    private NaghareFragmentModel naghareFragmentModel;

    public NaghareFragmentPresenter(NaghareFragment naghareFragment) {
        this.naghareFragment = naghareFragment;
        this.naghareFragmentModel = new NaghareFragmentModel(naghareFragment);
    }

    public void getAllLiveItem() {
        // Each call builds a new model LiveData and observer, both scoped to the fragment's
        // lifecycle owner.
        naghareFragmentModel.getAllLiveItem().observe(naghareFragment.getLifecycleOwner(), it -> {
            naghareFragment.receiveLiveItems(it);
        });
    }
}
