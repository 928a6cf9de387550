/*
 * Callback with one method that receives a DayEventItem.
 */
package ir.elviro.rozbarg.new_ui.widget.callenderview.IFace;

import ir.elviro.rozbarg.new_ui.widget.callenderview.model.DayEventItem;

public interface EventClickListener {
    void OnItemClickListener(DayEventItem dayEventItem);
}
