/*
 * Shows one mobile suit. The header (model with English name, Chinese and Japanese names, and the
 * image) is filled at once from the Parcelable in the launching Intent. MechaDetailAPI is then
 * asked by id for the full record, whose intro is rendered as Markdown and which the image tap
 * opens. The share button captures the content layout as a bitmap and passes it to the Umeng share
 * panel, and feedback goes to feedbackTask from BaseActivity. ButterKnife binds the views in
 * onCreate, so no bound field may be touched before that call.
 */
package top.onehundred.gundamwiki.ms;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.tiagohm.markdownview.MarkdownView;
import br.tiagohm.markdownview.css.styles.Github;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import top.onehundred.android.oneapi.APIListener;
import top.onehundred.android.onekit.ok;
import top.onehundred.gundamwiki.R;
import top.onehundred.gundamwiki.api.data.MechaDetailAPI;
import top.onehundred.gundamwiki.base.BaseActivity;
import top.onehundred.gundamwiki.common.activity.ImageActivity;
import top.onehundred.gundamwiki.common.model.MobileSuit;

public class MobileSuitDetailActivity extends BaseActivity {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_name_cn)
    TextView tvNameCn;
    @BindView(R.id.tv_name_jp)
    TextView tvNameJp;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_control)
    LinearLayout llControl;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.markdown_view)
    MarkdownView markdownView;

    /**
     * The suit travels as a Parcelable extra under "ms", the key onCreate reads back, so the two
     * keys must stay the same.
     */
    public static void intentTo(Context context, MobileSuit ms) {
        context.startActivity(new Intent(context, MobileSuitDetailActivity.class)
                .putExtra("ms", ms));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_suit_detail);
        ButterKnife.bind(this);
        // There is no null check: an Intent built without the "ms" extra fails with a
        // NullPointerException on the next line.
        final MobileSuit ms = getIntent().getParcelableExtra("ms");
        // Model and English name are joined by one space; for example, model "RX-78-2" and name_en
        // "Gundam" show "RX-78-2 Gundam".
        tvModel.setText(ms.model + " " + ms.name_en);
        tvNameCn.setText(ms.name_cn);
        tvNameJp.setText(ms.name_jp);
        Glide.with(this).load(ms.image).crossFade().into(ivImage);
        // Only the id goes to the request; the fetched record, not the one from the Intent,
        // supplies the intro and the image-tap target.
        loadData(ms.id);
    }

    private void loadData(String id) {
        final MechaDetailAPI api = new MechaDetailAPI();
        api.id = id;
        api.get(new APIListener() {
            @Override
            public void onSuccess() {
                fillData(api.ms);
            }

            @Override
            public void onError(int code, String msg) {
                showMessage(msg);
            }
        });
    }

    /**
     * The image click listener is set only here, so tapping the image does nothing until the
     * detail request succeeds, or at all if it fails.
     */
    private void fillData(final MobileSuit ms) {
        // An empty intro hides the Markdown view instead of leaving a blank area.
        if (ok.stringKit().isEmpty(ms.intro)) {
            markdownView.setVisibility(View.GONE);
        } else {
            markdownView.setVisibility(View.VISIBLE);
            markdownView.addStyleSheet(new Github());
            markdownView.loadMarkdown(ms.intro);
        }

        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageActivity.intentTo(v.getContext(), ms);
                // Called right after startActivity, this replaces the default transition to
                // ImageActivity with a fade.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

    @OnClick(R.id.iv_share)
    public void onShareClicked() {
        // Controls are hidden and the footer text swapped before the drawing cache is built, so
        // the snapshot is taken with the share layout.
        llControl.setVisibility(View.GONE);
        tvBottom.setText("分享自高达图鉴");
        llContent.setDrawingCacheEnabled(true);
        llContent.buildDrawingCache();
        // The bitmap comes from the drawing cache of llContent, so it covers only that layout and
        // not the whole screen.
        Bitmap bitmap = llContent.getDrawingCache();

        //调用友盟分享
        UMImage image = new UMImage(this, bitmap);
        // The launcher icon serves as the thumbnail, not a scaled copy of the snapshot.
        image.setThumb(new UMImage(this, R.mipmap.ic_launcher));

        new ShareAction(this).withMedia(image)
                .setDisplayList(
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.SINA
                ).open();
        // Controls and the English footer are put back once the bitmap has been taken and the
        // panel opened.
        llControl.setVisibility(View.VISIBLE);
        tvBottom.setText("Mobile Suit Illustrated");
    }

    @OnClick(R.id.iv_feedback)
    public void onFeedbackClicked() {
        feedbackTask();
    }

}
