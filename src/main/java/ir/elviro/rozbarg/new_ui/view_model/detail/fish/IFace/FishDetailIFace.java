/*
 * Callbacks a subject detail screen receives: the loaded SubjectModel and a boolean status.
 */
package ir.elviro.rozbarg.new_ui.view_model.detail.fish.IFace;

import ir.elviro.rozbarg.model.SubjectModel;

public interface FishDetailIFace {
    void onDataReceived(SubjectModel model);

    void onFavChangeListener(boolean status);
}
