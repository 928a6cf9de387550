package ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.presenter;

import ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.KoshkFragment;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.model.KoshkFragmentModel;

import java.util.List;

public class KoshkFragmentPresenter {
    private KoshkFragment KoshkFragment ;
    private KoshkFragmentModel KoshkFragmentModel;

    public KoshkFragmentPresenter(KoshkFragment KoshkFragment) {
        this.KoshkFragment = KoshkFragment;
        // The fragment serves as the model's WebServiceIFace.
        KoshkFragmentModel = new KoshkFragmentModel(KoshkFragment);
    }



    public void getCategories(){
        // Each call adds an observer on a new LiveData tied to the fragment's lifecycle, so every
        // call delivers its own result.
        KoshkFragmentModel.getCategories().observe(KoshkFragment.getLifecycleOwner(),data->{
            KoshkFragment.receiveCategories(data);
        });
    }


    public void getPageFromID(String ID){
       KoshkFragmentModel.getAllKoshkFromID(ID).observe(KoshkFragment.getLifecycleOwner(),data->{
           KoshkFragment.receiveKoshkList(data);
        });
    }


}
