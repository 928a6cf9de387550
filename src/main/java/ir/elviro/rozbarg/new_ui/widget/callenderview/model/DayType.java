/*
 * Kinds of day a calendar cell can show; DayView blanks None and colours HolyDay red.
 */
package ir.elviro.rozbarg.new_ui.widget.callenderview.model;

public enum DayType {
    Today,
    HolyDay,
    Normal,
    None
}
