/*
 * Empty event class; ParentActivity answers it by clearing the token and opening login.
 */
package ir.elviro.rozbarg.model;

public class ReLogin {
}
