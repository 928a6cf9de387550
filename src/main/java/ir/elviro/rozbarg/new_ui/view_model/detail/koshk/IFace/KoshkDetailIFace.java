/*
 * Callbacks a Koshk detail screen receives: the loaded KoshkItem and a boolean status.
 */
package ir.elviro.rozbarg.new_ui.view_model.detail.koshk.IFace;

import ir.elviro.rozbarg.model.KoshkItem;

public interface KoshkDetailIFace {
    void onDataReceived(KoshkItem model);

    void onFavChangeListener(boolean status);
}
