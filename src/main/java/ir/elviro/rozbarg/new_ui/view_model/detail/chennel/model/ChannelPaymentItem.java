/*
 * Empty class with no fields or methods; only its type distinguishes it.
 */
package ir.elviro.rozbarg.new_ui.view_model.detail.chennel.model;

public class ChannelPaymentItem {
}
