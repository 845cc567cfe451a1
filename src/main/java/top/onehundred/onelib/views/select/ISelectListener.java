/*
 * Callback that receives the entry the user tapped in the select dialog.
 */
package top.onehundred.onelib.views.select;

public interface ISelectListener {
    void onSelected(ISelectItem item);
}
