/*
 * Base fragment that builds a swipe-to-refresh list in code and drives paged loading. Subclasses
 * implement loadData to fetch a page and answer with onLoaded or onError. page holds the page
 * asked for last, loading stops the scroll listener from asking again while a request runs, and
 * hasMore records whether the last page came back full. The first load starts in onViewCreated;
 * refresh loads page 1, and reaching the bottom loads page + 1.
 */
package top.onehundred.onelib.views;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * A list loaded page by page: pull to refresh loads page 1 again, scrolling to the end loads the
 * next page until one comes back shorter than the page size.
 */
public abstract class ListPagingFragment extends Fragment {
    public static final int PAGE_SIZE = 20;

    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    /**
     * The adapter is given this same list; onLoaded changes it and then notifies the adapter.
     */
    private final List list = new ArrayList();
    private RecyclerView.Adapter adapter;
    private int page = 1;
    private boolean refreshEnable = true;
    private boolean loadMoreEnable = true;
    private boolean loading;
    /**
     * Starts false, so no load-more happens before the first page answers.
     */
    private boolean hasMore;

    protected abstract void loadData(int page, int pageSize);

    protected abstract RecyclerView.Adapter getAdapter(List list);

    /** A divider between the items; null draws none. */
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
    }

    public void setRefreshEnable(boolean refresh, boolean loadMore) {
        refreshEnable = refresh;
        loadMoreEnable = loadMore;
        // Before onCreateView the layout does not exist; the stored flag is applied when the
        // layout is built.
        if (refreshLayout != null) {
            refreshLayout.setEnabled(refresh);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        RecyclerView.ItemDecoration decoration = getItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        adapter = getAdapter(list);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // canScrollVertically(1) being false means the list is at its bottom, including
                // when it is shorter than the screen.
                if (loadMoreEnable && hasMore && !loading && !rv.canScrollVertically(1)) {
                    load(page + 1);
                }
            }
        });
        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.addView(recyclerView);
        refreshLayout.setEnabled(refreshEnable);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load(1);
            }
        });
        return refreshLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        load(1);
    }

    private void load(int page) {
        // Set before loadData so that onLoaded and onError know which page they answer.
        this.page = page;
        loading = true;
        loadData(page, PAGE_SIZE);
    }

    /** Shows the items of the page asked for; page 1 replaces what was shown. */
    protected void onLoaded(List items) {
        loading = false;
        // Needs the view created, because refreshLayout exists only after onCreateView.
        refreshLayout.setRefreshing(false);
        if (page == 1) {
            list.clear();
        }
        if (items != null) {
            list.addAll(items);
        }
        // For example, a page of 20 items keeps hasMore, while 19 items or null ends paging; a
        // last page of exactly 20 costs one more request that comes back short.
        hasMore = items != null && items.size() >= PAGE_SIZE;
        adapter.notifyDataSetChanged();
    }

    protected void onError(String message) {
        loading = false;
        refreshLayout.setRefreshing(false);
        // Steps page back so the next scroll to the bottom retries the same page. For example, a
        // failure on page 3 leaves page at 2, and the next load asks for 3 again.
        if (page > 1) {
            page--;
        }
        // The fragment may already be detached when the answer arrives.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
