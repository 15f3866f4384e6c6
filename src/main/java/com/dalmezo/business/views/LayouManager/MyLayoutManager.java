package com.dalmezo.business.views.LayouManager;

import android.content.Context;

/**
 * The product list's layout: a vertical list that scrolls a chosen item to the top.
 */
public class MyLayoutManager extends TopLayoutManager {

    public MyLayoutManager(Context context) {
        super(context);
    }
}
