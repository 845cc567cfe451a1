/*
 * Launcher screen. On creation it requests the list of work series in the background. When the
 * answer arrives, it puts a WorkSeriesListFragment built from that list into the content frame. A
 * failed request shows its message through showMessage. The options menu adds one item, which
 * opens the settings screen.
 */
package top.onehundred.gundamwiki;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import top.onehundred.android.oneapi.APIListener;
import top.onehundred.gundamwiki.api.data.WorkListAPI;
import top.onehundred.gundamwiki.base.BaseActivity;
import top.onehundred.gundamwiki.common.activity.SettingActivity;
import top.onehundred.gundamwiki.ws.WorkSeriesListFragment;

/**
 * The launcher: the list of work series from the server, and the way to the settings.
 */
public class MainActivity extends BaseActivity {
    private static final int MENU_SETTING = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // Declared final so the listener can read api.list, which parse fills before onSuccess
        // runs.
        final WorkListAPI api = new WorkListAPI();
        api.get(new APIListener() {
            @Override
            public void onSuccess() {
                // commitAllowingStateLoss lets the fragment go in even when the answer arrives
                // after the activity has saved its state, where a plain commit would throw.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_content, WorkSeriesListFragment.newInstance(api.list))
                        .commitAllowingStateLoss();
            }

            @Override
            public void onError(int code, String msg) {
                showMessage(msg);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // SHOW_AS_ACTION_IF_ROOM puts the item on the toolbar when there is space, and in the
        // overflow menu otherwise.
        menu.add(Menu.NONE, MENU_SETTING, Menu.NONE, "设置").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SETTING) {
            SettingActivity.intentTo(this);
            return true;
        }
        // Other items, including the home button, go on to BaseActivity.
        return super.onOptionsItemSelected(item);
    }
}
