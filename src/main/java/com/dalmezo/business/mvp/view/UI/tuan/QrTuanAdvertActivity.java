package com.dalmezo.business.mvp.view.UI.tuan;

import com.dalmezo.business.mvp.view.UI.QrAdvertActivity;

/**
 * Group-buy entry of the store's QR poster: the same poster, link and save as QrAdvertActivity,
 * opened from the group-buy tab.
 */
public class QrTuanAdvertActivity extends QrAdvertActivity {
}
