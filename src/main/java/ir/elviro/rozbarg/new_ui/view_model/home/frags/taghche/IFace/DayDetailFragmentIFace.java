/*
 * Callback that hands over the list of DayInformationItem objects once it has loaded.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.taghche.IFace;

import ir.elviro.rozbarg.model.DayInformationItem;

import java.util.ArrayList;

public interface DayDetailFragmentIFace {
    void onDayDetailDataReceive(ArrayList<DayInformationItem> items);
}
