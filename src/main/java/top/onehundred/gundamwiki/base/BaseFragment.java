/*
 * Gives every fragment subclass the IBaseView feedback methods by sending each one to a dialog kit
 * bound to the fragment's host activity. A presenter can then show progress, toasts or dialogs
 * without knowing it is talking to a fragment.
 */
package top.onehundred.gundamwiki.base;

import android.support.v4.app.Fragment;

import top.onehundred.android.onekit.ok;

public abstract class BaseFragment extends Fragment implements IBaseView {
    @Override
    public void showProgress() {
        // The no-argument form passes an empty message to the one-string overload.
        showProgress("");
    }

    @Override
    public void showProgress(String message) {
        ok.dialogKit(getActivity()).showProgressDialog("", message, true);
    }

    @Override
    public void dismissProgress() {
        ok.dialogKit(getActivity()).dismissProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        ok.dialogKit(getActivity()).showShortToast(message);
    }

    @Override
    public void showDialog(String message) {
        ok.dialogKit(getActivity()).showCommitDialog("", message);
    }
}
