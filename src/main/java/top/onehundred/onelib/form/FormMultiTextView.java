/*
 * Has no members and does not extend FormView, so it is not a form view.
 */
package top.onehundred.onelib.form;

public class FormMultiTextView {
}
