/*
 * Shows a list of work series that has already been loaded, inside a ListPagingFragment and
 * without any request. newInstance copies the list into the arguments and onCreate reads it back.
 * loadData hands that list straight to onLoaded whenever it is called, and WorkSeriesAdapter
 * builds the rows.
 */
package top.onehundred.gundamwiki.ws;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.onehundred.gundamwiki.common.model.WorkSeries;
import top.onehundred.onelib.views.ListPagingFragment;

public class WorkSeriesListFragment extends ListPagingFragment {

    /**
     * Read from the arguments that newInstance sets, so it is kept after recreation.
     */
    List<WorkSeries> list;

    public static WorkSeriesListFragment newInstance(List<WorkSeries> list) {
        WorkSeriesListFragment fragment = new WorkSeriesListFragment();
        Bundle args = new Bundle();
        // putParcelableArrayList needs an ArrayList, so the list is copied first; a null list
        // throws here.
        args.putParcelableArrayList("list", new ArrayList<>(list));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setRefreshEnable is called only after the list has been read from the arguments.
        list = getArguments().getParcelableArrayList("list");
        setRefreshEnable(false, false);
    }

    @Override
    protected void loadData(int page, int pageSize) {
        // page and pageSize are ignored: each call delivers the whole list again.
        onLoaded(list);
    }

    @Override
    protected RecyclerView.Adapter getAdapter(List list) {
        return new WorkSeriesAdapter(list);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }
}
