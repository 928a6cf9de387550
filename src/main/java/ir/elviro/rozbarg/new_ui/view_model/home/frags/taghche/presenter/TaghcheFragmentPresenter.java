package ir.elviro.rozbarg.new_ui.view_model.home.frags.taghche.presenter;

import ir.elviro.rozbarg.new_ui.view_model.home.frags.taghche.TaghcheFragment;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.taghche.model.TaghcheFragmentModel;

public class TaghcheFragmentPresenter {
    private TaghcheFragment TaghcheFragment;
    private TaghcheFragmentModel TaghcheFragmentModel;
    /**
     * The fragment is passed to the model as its WebServiceIFace, so it must implement that
     * interface.
     */
    public TaghcheFragmentPresenter(TaghcheFragment DrawerFragment){
        this.TaghcheFragment = DrawerFragment;
        TaghcheFragmentModel = new TaghcheFragmentModel(DrawerFragment);
    }
}
