// Stand-in for com.bigkoo:convenientbanner 2.1.x: makes the holder of a page.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
