package com.pgyersdk.update.javabean;

/**
 * Part of the app distribution stand-in (see com.pgyersdk.update.PgyUpdateManager): a published
 * version.
 */
public class AppBean {
    private final String versionName;
    private final String releaseNote;
    private final String downloadURL;

    public AppBean(String versionName, String releaseNote, String downloadURL) {
        this.versionName = versionName;
        this.releaseNote = releaseNote;
        this.downloadURL = downloadURL;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}
