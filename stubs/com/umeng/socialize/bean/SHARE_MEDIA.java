package com.umeng.socialize.bean;

/**
 * Part of the share service stand-in (see com.umeng.socialize.ShareAction): the platforms called.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
