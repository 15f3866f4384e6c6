/*
 * Supplies a list of ad entries to a banner carousel; whenever the carousel binds a page, that
 * entry's cover address is handed to ImageLoader together with the page's image view.
 */
package com.dalmezo.business.adapter;

import com.dalmezo.business.bean.AdListBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import app.util.ImageLoader;

public class AdBannerAdapter extends BannerImageAdapter<AdListBean> {
    public interface OnAdClickListener {
        void onAdClick(AdListBean item, int position);
    }

    public AdBannerAdapter(List<AdListBean> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, AdListBean data, int position, int size) {
        ImageLoader.load(holder.imageView, data.getCover());
    }


}
