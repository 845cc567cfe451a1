/*
 * Generic RecyclerView adapter that shows each item as one line of text from getName. On a tap it
 * passes the item and the row's context to open; subclasses supply only those two methods. The
 * list is held by reference, so the owner changes it and then notifies the adapter.
 */
package top.onehundred.gundamwiki.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * A row an item, showing its name; a tap opens the item.
 */
public abstract class BaseNameAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<T> list;

    public BaseNameAdapter(List<T> list) {
        this.list = list;
    }

    protected abstract String getName(T item);

    protected abstract void open(Context context, T item);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass is used because ViewHolder is abstract. The row is the platform's
        // single-TextView layout, which onBindViewHolder relies on when it casts.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final T item = list.get(position);
        ((TextView) holder.itemView).setText(getName(item));
        // Set again on every bind because recycled rows are reused for other positions, and a tap
        // must open the item currently bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(v.getContext(), item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
