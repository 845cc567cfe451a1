package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * Part of the banner view replacement (see ConvenientBanner): the page layout and its holder.
 */
public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
