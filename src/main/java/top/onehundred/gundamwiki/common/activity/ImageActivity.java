/*
 * Shows one MobileSuit full screen. intentTo packs the suit into the launch Intent under the key
 * "ms", and onCreate reads it back. Glide loads its image into a zoomable view, and two labels
 * show its names.
 */
package top.onehundred.gundamwiki.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import top.onehundred.gundamwiki.R;
import top.onehundred.gundamwiki.base.BaseActivity;
import top.onehundred.gundamwiki.common.model.MobileSuit;
import top.onehundred.onelib.views.ZoomImageView;

public class ImageActivity extends BaseActivity {

    @BindView(R.id.tv_name_cn)TextView tvNameCn;
    @BindView(R.id.tv_name_en)TextView tvNameEn;
    @BindView(R.id.iv_image)
    ZoomImageView ivImage;

    public static void intentTo(Context context, MobileSuit suit) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("ms",suit);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_image);
        ButterKnife.bind(this);

        // Expects the extra written by intentTo under the same key; without it ms is null.
        MobileSuit ms = getIntent().getParcelableExtra("ms");
        Glide.with(this).load(ms.image).into(ivImage);
        tvNameCn.setText(ms.name_cn);
        // For example, a model "RX-78-2" with name_en "Gundam" shows as "RX-78-2 Gundam".
        tvNameEn.setText(ms.model+" "+ms.name_en);
    }

}
