/*
 * Adapter for a grid of image path strings that shares the same list object with ImageGridView.
 * Each image cell loads its path with Glide and opens ImageActivity on tap. In editable mode a
 * close button removes that path from the list, and one extra cell after the last image shows the
 * upload icon and calls the add-image listener. getItemCount adds that extra slot only while
 * editable is true.
 */
package top.onehundred.onelib.views;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import top.onehundred.onelib.R;
import top.onehundred.onelib.activity.ImageActivity;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ViewHolder> {

    class ViewHolder extends RecyclerView.ViewHolder{

        ImageView ivImage;
        ImageView ivClose;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            ivClose = (ImageView) itemView.findViewById(R.id.iv_close);
        }
    }

    /**
     * Held by reference, not copied, so removals here show up in the caller's list. Changes made
     * elsewhere need a notify call to appear.
     */
    List<String> images;
    /**
     * May stay null, in which case tapping the add cell does nothing.
     */
    ImageGridView.OnAddImageClickedListener onAddImageClickedListener;


    private boolean editable = false;

    public ImageGridAdapter(List<String> images) {
        this.images = images;
    }

    public void setOnAddImageClickedListener(ImageGridView.OnAddImageClickedListener listener) {
        onAddImageClickedListener = listener;
    }

    /**
     * Refreshes every cell because both the item count and the close buttons depend on this flag.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ImageGridAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageGridAdapter.ViewHolder holder, final int position) {
        // With 3 images and editing on, positions 0 to 2 are images and position 3 is the add
        // cell.
        if (position == images.size()) {
            // trailing "add image" cell
            holder.ivClose.setVisibility(View.GONE);
            holder.ivImage.setImageResource(R.mipmap.img_upload);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddImageClickedListener != null) {
                        onAddImageClickedListener.onAddImageClicked();
                    }
                }
            });
        } else {
            final String image = images.get(position);
            Glide.with(holder.itemView.getContext())
                    .load(image)
                    .into(holder.ivImage);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageActivity.intentTo(v.getContext(), image);
                }
            });
            // Visibility is set in both branches because a recycled holder keeps whatever state
            // its previous cell had.
            if (editable) {
                holder.ivClose.setVisibility(View.VISIBLE);
                holder.ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes this cell's image itself, as the bound position may be stale.
                        images.remove(image);
                        // A full refresh rebinds the remaining cells and the add cell at their new
                        // positions.
                        notifyDataSetChanged();
                    }
                });
            }else {
                holder.ivClose.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: 4 images give 5 cells when editable and 4 otherwise.
        if (editable) {
            return images.size() + 1;
        }
        return images.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Compares against the list size whatever the editable flag is. With editing off that
        // position is never requested, because the count stops before it.
        if (position == images.size()) {
            return 1;
        } else {
            return super.getItemViewType(position);
        }
    }
}
