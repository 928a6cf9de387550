/*
 * Links SafirFragment to SafirFragmentModel, with the fragment also acting as the model's
 * WebServiceIFace. getAllChannels requests id 0 and hands the parsed rows to receiveChannelsList.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.safir.presenter;

import ir.elviro.rozbarg.new_ui.view_model.home.frags.safir.SafirFragment;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.safir.model.SafirFragmentModel;

public class SafirFragmentPresenter {
    private SafirFragment safirFragment;
    private SafirFragmentModel safirFragmentModel;


    public SafirFragmentPresenter(SafirFragment safirFragment){

        this.safirFragment = safirFragment;
        this.safirFragmentModel = new SafirFragmentModel(safirFragment);

    }


    public void getAllChannels(){
        // Id 0 is the only id the model parses. Each call creates a fresh LiveData and observer.
        safirFragmentModel.getAllChannelsFromID(0).observe(safirFragment.getLifecycleOwner(), list -> safirFragment.receiveChannelsList(list));
    }



}
