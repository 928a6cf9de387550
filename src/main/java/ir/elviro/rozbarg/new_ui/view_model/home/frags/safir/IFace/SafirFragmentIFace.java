/*
 * Callback that SafirFragment implements to receive the grouped channel list it displays.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.safir.IFace;

import ir.elviro.rozbarg.model.PodcastFirstPageItem;

import java.util.List;

public interface SafirFragmentIFace {
    void receiveChannelsList(List<PodcastFirstPageItem> data);
}
