/*
 * Shows a list of ISelectItem entries in a retained dialog fragment, one row per entry with a
 * radio button, checking the row whose key equals the current selection. newInstance fills the
 * title, list, listener and selection before the dialog is shown, and the adapter reads those
 * fields each time a row is bound. Tapping a row records it as the selection, passes it to the
 * listener and dismisses the dialog.
 */
package top.onehundred.onelib.views.select;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

import org.xutils.common.util.DensityUtil;

import top.onehundred.onelib.R;

/**
 * 选择对话框
 */

public class SelectDialog extends DialogFragment {
    RecyclerView rvList;

    String title;

    /**
     * Rows in display order; must be non-null once the view is created, since getItemCount reads
     * its size.
     */
    List<? extends ISelectItem> list;

    ISelectListener listener;

    /**
     * Matched against rows by key, not by identity; when null, binding leaves each radio button's
     * check state untouched.
     */
    ISelectItem selectedItem;

    public ISelectItem getSelectedItem() {
        return selectedItem;
    }

    /**
     * Fields are set directly rather than through arguments; the instance is retained, so they are
     * kept when the fragment is recreated.
     */
    public static SelectDialog newInstance(String title, List<? extends ISelectItem> list,
                                    ISelectListener listener,ISelectItem selectedItem) {
        SelectDialog dialog = new SelectDialog();
        dialog.title = title;
        dialog.list = list;
        dialog.listener = listener;
        dialog.selectedItem=selectedItem;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, a recreated fragment would come back with a null list and listener and
        // fail on its first bind.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_select_dialog, container, false);
        rvList = (RecyclerView) v.findViewById(R.id.rv_list);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(new SelectDialogAdapter());
        // The title goes on the dialog rather than on a view in the layout, and the dialog already
        // exists once onCreateView has run.
        getDialog().setTitle(title);
    }

    @Override
    public void onDestroyView() {
        // A retained dialog is only closed with its old window, not removed from the manager.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Set in onStart because the window is sized here, after it is shown; for example, a 1080
        // px wide screen gives 972 px.
        layoutParams.width = (int) (DensityUtil.getScreenWidth() * 0.9);
        window.setAttributes(layoutParams);
    }

    /**
     * Holds the name text and radio button of one row, so binding does not look them up again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        RadioButton rbCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            rbCheck = (RadioButton) itemView.findViewById(R.id.rb_check);
        }
    }

    /**
     * Reads the enclosing dialog's list, selection and listener directly, so changes to those
     * fields appear only on the next bind.
     */
    public class SelectDialogAdapter extends RecyclerView.Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final ISelectItem item = list.get(position);
            holder.tvName.setText(item.getValue());
            if (selectedItem != null) {
                // Uses equals on the row's key, so every listed item must return a non-null key.
                holder.rbCheck.setChecked(item.getKey().equals(selectedItem.getKey()));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Updated before the callback so that getSelectedItem already returns the new
                    // choice inside onSelected; the listener must be non-null.
                    selectedItem=item;
                    listener.onSelected(item);
                    // Closes the dialog after every tap, including a tap on the row that was
                    // already checked.
                    dismiss();
                }
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
