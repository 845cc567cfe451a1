/*
 * Lists the mobile suits of one work series inside a ListPagingFragment. The base class calls
 * loadData, which fetches the series' mechas by ws_id and reports back through onLoaded or
 * onError, and getAdapter wraps the result in a MobileSuitAdapter. The series id travels in the
 * fragment arguments set by newInstance.
 */
package top.onehundred.gundamwiki.ms;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import top.onehundred.android.oneapi.APIListener;
import top.onehundred.gundamwiki.api.data.MechaListAPI;
import top.onehundred.onelib.views.ListPagingFragment;

public class MobileSuitListFragment extends ListPagingFragment {

    /**
     * Read from the arguments that newInstance sets, so a recreated fragment keeps it.
     */
    String ws_id;

    public static MobileSuitListFragment newInstance(String id) {
        MobileSuitListFragment fragment = new MobileSuitListFragment();
        Bundle args = new Bundle();
        args.putString("ws_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null for an instance made without newInstance, which makes this line
        // throw.
        ws_id = getArguments().getString("ws_id");
        setRefreshEnable(false, false);
    }

    @Override
    protected void loadData(int page, int pageSize) {
        final MechaListAPI api = new MechaListAPI();
        api.ws_id = ws_id;
        api.get(new APIListener() {
            @Override
            public void onSuccess() {
                onLoaded(api.list);
            }

            @Override
            public void onError(int code, String msg) {
                // The outer class is named explicitly because APIListener has its own onError,
                // which a bare call would hit and recurse into.
                MobileSuitListFragment.this.onError(msg);
            }
        });
    }

    @Override
    protected RecyclerView.Adapter getAdapter(List list) {
        return new MobileSuitAdapter(list);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }
}
