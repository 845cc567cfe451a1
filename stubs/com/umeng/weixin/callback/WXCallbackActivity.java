package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

/**
 * Part of the share service stand-in (see com.umeng.socialize.ShareAction): the WeChat callback
 * screen. No WeChat app is here to call back, so it has nothing to hand on and closes.
 */
public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
