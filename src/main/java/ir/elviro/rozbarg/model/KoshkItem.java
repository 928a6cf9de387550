/*
 * Subtype of SubjectModel adding no members of its own.
 */
package ir.elviro.rozbarg.model;

public class KoshkItem extends SubjectModel {
}
