package com.pgyersdk.update;

import com.pgyersdk.update.javabean.AppBean;

/**
 * Part of the app distribution stand-in (see PgyUpdateManager): the answer to an update check.
 */
public interface UpdateManagerListener {
    void onNoUpdateAvailable();

    void onUpdateAvailable(AppBean appBean);

    void checkUpdateFailed(Exception e);
}
