package top.onehundred.gundamwiki.ws;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import top.onehundred.gundamwiki.common.model.WorkSeries;

/**
 * A row a series, showing its name; a tap opens the series.
 */
public class WorkSeriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<WorkSeries> list;

    public WorkSeriesAdapter(List<WorkSeries> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final WorkSeries ws = list.get(position);
        ((TextView) holder.itemView).setText(ws.name_cn);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkSeriesDetailActivity.intentTo(v.getContext(), ws);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
