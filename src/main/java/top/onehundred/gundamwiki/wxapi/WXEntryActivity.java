/*
 * Adds nothing to the Umeng WeChat callback activity it extends, so its behavior is inherited.
 */
package top.onehundred.gundamwiki.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
