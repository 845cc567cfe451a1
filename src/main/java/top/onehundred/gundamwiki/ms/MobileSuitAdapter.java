package top.onehundred.gundamwiki.ms;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import top.onehundred.gundamwiki.common.model.MobileSuit;

/**
 * A row a mobile suit, showing its name; a tap opens the suit.
 */
public class MobileSuitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<MobileSuit> list;

    public MobileSuitAdapter(List<MobileSuit> list) {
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
        final MobileSuit ms = list.get(position);
        ((TextView) holder.itemView).setText(ms.name_cn);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobileSuitDetailActivity.intentTo(v.getContext(), ms);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
