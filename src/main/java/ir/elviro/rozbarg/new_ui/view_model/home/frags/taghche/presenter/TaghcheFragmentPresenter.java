/*
 * Links a TaghcheFragment to a TaghcheFragmentModel. The constructor keeps the fragment and builds
 * the model using that same fragment as its web service interface.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.taghche.presenter;

import ir.elviro.rozbarg.new_ui.view_model.home.frags.taghche.TaghcheFragment;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.taghche.model.TaghcheFragmentModel;

public class TaghcheFragmentPresenter {
    private TaghcheFragment taghcheFragment;
    private TaghcheFragmentModel taghcheFragmentModel;
    public TaghcheFragmentPresenter(TaghcheFragment taghcheFragment){
        this.taghcheFragment = taghcheFragment;
        taghcheFragmentModel = new TaghcheFragmentModel(taghcheFragment);
    }
}
