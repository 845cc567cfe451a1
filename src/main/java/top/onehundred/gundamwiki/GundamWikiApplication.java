/*
 * Hands the application to xUtils and onekit once per process, in onCreate, before any activity is
 * created.
 */
package top.onehundred.gundamwiki;

import android.app.Application;

import org.xutils.x;

import top.onehundred.android.onekit.ok;

public class GundamWikiApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        ok.init(this);
    }
}
