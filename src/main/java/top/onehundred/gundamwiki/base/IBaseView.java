/*
 * Declares the feedback a screen offers its logic: a progress indicator shown and closed, a brief
 * toast, and a message dialog.
 */
package top.onehundred.gundamwiki.base;

public interface IBaseView {

    /* 显示进度条 */
    void showProgress();

    /* 显示进度条 */
    void showProgress(String message);

    /* 关闭进度条 */
    void dismissProgress();

    /* 显示toast */
    void showMessage(String message);

    /* 显示对话框 */
    void showDialog(String message);

}
