/*
 * Callback through which the more-channel screen receives every item of one category.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.IFace;

import ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.model.ParvandehItem;

import java.util.ArrayList;

public interface KoshkMoreChannelActivityIFace {

    void receiveCategoryItem(ArrayList<ParvandehItem> parvandehItems) ;
}
