/*
 * Object a WebView exposes to page JavaScript; its share method only logs its four arguments at
 * error level.
 */
package top.onehundred.onelib.web;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

/**
 * H5页面交互的钩子
 */
public class JSHook {
    private Context mContext;

    /** 当钩子被创建后，让它拥有上下文 XD */
    public JSHook(Context context) {
        mContext = context;
    }

    @JavascriptInterface
    public void share(String appid, String title, String picUrl, String url) {
        Log.e("JSHook","share:"+appid+","+title+","+picUrl+","+url);
    }
}
