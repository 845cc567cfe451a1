/*
 * Fetches a work series by id with WorkDetailAPI once its view exists, and renders the returned
 * intro as Markdown. The view is inflated and bound in onCreateView, the request starts in
 * onViewCreated, and onDestroyView unbinds, which nulls markdownView. The success callback checks
 * for that null before writing. Errors are ignored, which leaves the Markdown view empty.
 */
package top.onehundred.gundamwiki.ws;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.tiagohm.markdownview.MarkdownView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import top.onehundred.android.oneapi.APIListener;
import top.onehundred.gundamwiki.R;
import top.onehundred.gundamwiki.api.data.WorkDetailAPI;

public class WorkSeriesIntroFragment extends Fragment {
    @BindView(R.id.markdown_view)
    MarkdownView markdownView;
    Unbinder unbinder;
    /**
     * Read from the arguments that newInstance sets, so it is kept if the fragment is recreated.
     */
    String ws_id;

    public static WorkSeriesIntroFragment newInstance(String id) {
        WorkSeriesIntroFragment fragment = new WorkSeriesIntroFragment();
        Bundle args = new Bundle();
        args.putString("ws_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_series_intro, container, false);
        // The Unbinder is kept so onDestroyView can release the binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call markdownView is null, which the success callback relies on.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final WorkDetailAPI api = new WorkDetailAPI();
        // The id is read each time a view is created, so every recreated view sends a new request.
        ws_id = getArguments().getString("ws_id");
        api.id = ws_id;
        api.get(new APIListener() {
            @Override
            public void onSuccess() {
                // A reply that comes after onDestroyView finds markdownView unbound and is dropped.
                if (markdownView != null) {
                    markdownView.loadMarkdown(api.ws.intro);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }
}
