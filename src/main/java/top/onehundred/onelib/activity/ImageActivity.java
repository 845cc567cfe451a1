/*
 * Shows a single image in a zoomable view. Callers start it through intentTo with an image string,
 * and onCreate reads that string back from the intent extra and has Glide load it into the
 * ZoomImageView.
 */
package top.onehundred.onelib.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import top.onehundred.onelib.R;
import top.onehundred.onelib.views.ZoomImageView;

public class ImageActivity extends AppCompatActivity {

    ZoomImageView ivImage;

    /**
     * The extra key "image" has to match the key read in onCreate.
     */
    public static void intentTo(Context context, String image) {
        context.startActivity(new Intent(context, ImageActivity.class).putExtra("image", image));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        ivImage = (ZoomImageView) findViewById(R.id.iv_image);
        // A missing extra yields null, which goes to Glide as it is.
        String image = getIntent().getStringExtra("image");
        Glide.with(this).load(image).into(ivImage);
    }
}
