/*
 * RecyclerView that lays out images in three columns. Every constructor calls init, which wraps
 * this view's own images list in an ImageGridAdapter and installs a FullyGridLayoutManager.
 * Callers change the list returned by getImages and then call update. setEditable turns close
 * buttons and the trailing add cell on or off through the adapter.
 */
package top.onehundred.onelib.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class ImageGridView extends RecyclerView {

    ImageGridAdapter adapter;

    /**
     * Field initializers run before the constructor body, so this list exists by the time init
     * passes it to the adapter, which keeps the same object.
     */
    List<String> images = new ArrayList<>();

    private boolean editable = false;

    public interface OnAddImageClickedListener {
        void onAddImageClicked();
    }

    /**
     * Forwards to the adapter created in init; this view stores no listener itself.
     */
    public void setOnAddImageClickedListener(OnAddImageClickedListener listener) {
        adapter.setOnAddImageClickedListener(listener);
    }


    public ImageGridView(Context context) {
        super(context);
        init(context);
    }

    public ImageGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        adapter = new ImageGridAdapter(images);
        setLayoutManager(new FullyGridLayoutManager(context, 3));
        setAdapter(adapter);
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        adapter.setEditable(editable);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; call update afterwards so changes appear.
     */
    public List<String> getImages() {
        return images;
    }

    /**
     * Rebinds every cell after the shared list has been changed from outside.
     */
    public void update() {
        adapter.notifyDataSetChanged();
    }
}
