package ir.elviro.rozbarg.new_ui.view_model.home.frags.naghare.presenter;

import ir.elviro.rozbarg.new_ui.view_model.home.frags.naghare.NaghareFragment;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.naghare.model.NaghareFragmentModel;

import java.util.List;

public class NaghareFragmentPresenter {

    private NaghareFragment KoshkFragment;
    private NaghareFragmentModel KoshkFragmentModel;

    /**
     * The fragment itself is the model's WebServiceIFace, so it supplies the context and the
     * lifecycle owner for the request.
     */
    public NaghareFragmentPresenter(NaghareFragment KoshkFragment) {
        this.KoshkFragment = KoshkFragment;
        this.KoshkFragmentModel = new NaghareFragmentModel(KoshkFragment);
    }

    public void getAllLiveItem() {
        // Every call starts a fresh request and adds one more observer.
        KoshkFragmentModel.getAllLiveItem().observe(KoshkFragment.getLifecycleOwner(), it -> {
            KoshkFragment.receiveLiveItems(it);
        });
    }
}
