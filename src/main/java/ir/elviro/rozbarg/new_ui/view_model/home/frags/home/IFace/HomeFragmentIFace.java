/*
 * Callbacks a view implements to receive a day's calendar events, home banner groups and a map of
 * item counts; HomeFragment implements them.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.home.IFace;

import ir.elviro.rozbarg.model.BannerParentItem;
import ir.elviro.rozbarg.model.CalenderEventsItem;

import java.util.ArrayList;
import java.util.HashMap;

public interface HomeFragmentIFace {



    void receiveDayEventsInfo(ArrayList<CalenderEventsItem> events);

    void receiveHomeBanners(ArrayList<BannerParentItem> parentItems);

    void receiveItemCounts(HashMap<String, Integer> result);
}
