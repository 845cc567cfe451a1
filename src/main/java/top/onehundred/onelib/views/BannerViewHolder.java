/*
 * Binds one Banner to a ConvenientBanner page. initView finds the ImageView in the item layout,
 * and updateUI loads the banner's image into it with Glide, using a cross-fade and immediate
 * priority.
 */
package top.onehundred.onelib.views;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import top.onehundred.onelib.R;
import top.onehundred.onelib.model.Banner;

public class BannerViewHolder extends Holder<Banner> {

    private ImageView imageView;

    public BannerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = (ImageView) itemView.findViewById(R.id.iv_banner);
    }

    @Override
    public void updateUI(Banner data) {
        // Glide is tied to the view's context, so the load follows that context's lifecycle.
        Glide.with(imageView.getContext())
                .load(data.image)
                .crossFade()
                .priority(Priority.IMMEDIATE)
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
