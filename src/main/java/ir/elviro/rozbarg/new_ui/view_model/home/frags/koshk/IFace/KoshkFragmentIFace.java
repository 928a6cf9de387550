/*
 * Callbacks a Koshk screen implements to receive the category list that builds its tabs and the
 * section list of a selected tab.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.IFace;

import ir.elviro.rozbarg.model.CategoryItem;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.model.KoshkFirstPageItem;

import java.util.List;

public interface KoshkFragmentIFace {
    void receiveKoshkList(List<KoshkFirstPageItem> items);
    void receiveCategories(List<CategoryItem> categoryList);
}
