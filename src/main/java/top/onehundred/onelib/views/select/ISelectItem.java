/*
 * Defines one entry a select list can show, with a key for matching and text for display.
 */
package top.onehundred.onelib.views.select;

public interface ISelectItem {
    //唯一标识
    String getKey();
    //显示的值
    String getValue();
}
