/*
 * View helpers shared across screens. One sizes a RecyclerView to the height its FlowLayoutManager
 * reports after layout. One sets up a looping, auto-turning ConvenientBanner that binds pages
 * through BannerViewHolder. The remaining two style an HTML string and load it into a WebView.
 */
package top.onehundred.onelib.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.List;

import top.onehundred.onelib.R;
import top.onehundred.onelib.model.Banner;
import top.onehundred.onelib.views.BannerViewHolder;
import top.onehundred.onelib.views.FlowLayoutManager;

public class ViewUtils {

    /**
     * The RecyclerView's parent must be a LinearLayout, because its layout params are cast to
     * LinearLayout.LayoutParams.
     */
    public static void wrapFlowHeight(final RecyclerView rv, final FlowLayoutManager flowLayoutManager) {
        final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rv.getLayoutParams();
        rv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so it runs only once. Setting the layout
                // params triggers another layout pass that would otherwise call it again.
                rv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Height is the manager's content height plus vertical padding, for example 300 +
                // 8 + 8 = 316 px.
                lp.height = flowLayoutManager.getTotalHeight() + rv.getPaddingBottom() + rv.getPaddingTop();
                rv.setLayoutParams(lp);
            }
        });
    }

    public static void initBanner(ConvenientBanner banner, List<Banner> banners) {
        banner.setCanLoop(true);
        banner.setPageIndicator(new int[]{R.drawable.circle_primary, R.drawable.circle_white});
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        // The guard keeps a repeat call from starting turning again; pages advance every 5000 ms.
        if (!banner.isTurning()) {
            banner.startTurning(5 * 1000);
        }
        // Each page inflates item_banner and binds one Banner through BannerViewHolder.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View view) {
                return new BannerViewHolder(view);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner;
            }
        }, banners);
    }

    /**
     * Only content containing "<img" is changed. Every img tag gets a full-width, auto-height
     * style, and a style block is appended for body margin, transparent background, line height
     * and justified text. Any other content, and null, is returned unchanged.
     */
    public static String addWrapScreenImageStyle(String content) {
        if (content == null) {
            return null;
        }
        if (content.contains("<img")) {
            return content.replace("<img", "<img style=\"width:100%;height:auto;\"") +
                    "<style>body{" +
                    "margin:10px;" +
                    "background-color:transparent;" +
                    "line-height:150%;" +
                    "text-align:justify; text-justify:inter-ideograph" +
                    "}</style>";
        }
        return content;
    }

    public static void loadHtml(WebView webView, String content) {
        // Base URL and history URL are null; the string is loaded as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }
}
