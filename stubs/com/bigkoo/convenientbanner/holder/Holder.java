package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * Part of the banner view replacement (see ConvenientBanner): binds one page's view to its item.
 */
public abstract class Holder<T> {
    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
