/*
 * Connects KoshkFragment to KoshkFragmentModel, with the fragment itself serving as the model's
 * web service interface. Each request observes the LiveData the model returns and hands the parsed
 * list back to the fragment.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.presenter;

import ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.KoshkFragment;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.model.KoshkFragmentModel;

import java.util.List;

public class KoshkFragmentPresenter {
    private KoshkFragment koshkFragment ;
    private KoshkFragmentModel koshkFragmentModel;

    public KoshkFragmentPresenter(KoshkFragment koshkFragment) {
        this.koshkFragment = koshkFragment;
        koshkFragmentModel = new KoshkFragmentModel(koshkFragment);
    }



    public void getCategories(){
        // Each call observes a new LiveData, so repeated calls each deliver their own result to
        // receiveCategories.
        koshkFragmentModel.getCategories().observe(koshkFragment.getLifecycleOwner(),data->{
            koshkFragment.receiveCategories(data);
        });
    }


    public void getPageFromID(String ID){
       koshkFragmentModel.getAllKoshkFromID(ID).observe(koshkFragment.getLifecycleOwner(),data->{
           koshkFragment.receiveKoshkList(data);
        });
    }


}
