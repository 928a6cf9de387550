/*
 * Callback that SafirMoreChannelActivity implements to receive the channel items shown in its
 * grid.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.safir.IFace;

import ir.elviro.rozbarg.model.ChannelItem;

import java.util.ArrayList;

public interface SafirMoreChannelActivityIFace {
    void receiveChannelsItem(ArrayList<ChannelItem> data);
}
