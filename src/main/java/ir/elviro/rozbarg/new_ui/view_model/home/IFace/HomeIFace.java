/*
 * Callback contract that delivers update information and a notification count to its implementer.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.IFace;

import ir.elviro.rozbarg.model.UpdateResult;

public interface HomeIFace {

    void hasNewVersion(UpdateResult updateInfo);

    void newNotificationCount(int count);
}
