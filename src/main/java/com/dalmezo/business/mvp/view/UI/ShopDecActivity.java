/*
 * Loads the current decoration into the background image and a gallery adapter. Each tap picks one
 * picture and uploads it at once, and save sends the background path and the non-empty gallery
 * paths. A pick code ties the steps together. pickImage records it and uses it as the request
 * code, onActivityResult accepts only that code and passes it to the upload, and showShopDecResult
 * decodes it back into the background or a gallery slot. pickCode holds only the last code
 * requested, so one pick is tracked at a time.
 */
package com.dalmezo.business.mvp.view.UI;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.ShopDecAdapter;
import com.dalmezo.business.bean.ShopDecBean;
import com.dalmezo.business.bean.params.ShopDecParam;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.mvp.BaseActivity;
import app.net2.OssConfig;
import app.presenter.ShopDecorationPresenter;
import app.util.ImageLoader;
import app.util.PickerOptions;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import view.ShopDecView;

/**
 * Shop decoration: the home background picture and up to six store gallery pictures. Each picked
 * picture is uploaded at once; save sends the uploaded paths.
 */
public class ShopDecActivity extends BaseActivity<ShopDecView, ShopDecorationPresenter> implements ShopDecView {
    /**
     * Upload codes handed back by showShopDecResult: the background, or a gallery slot as
     * CODE_GALLERY + position.
     */
    public static final int CODE_BG = 1;
    /**
     * Keeps slot codes clear of CODE_BG: slot 0 is 100 and slot 5 is 105.
     */
    public static final int CODE_GALLERY = 100;

    public ImageView bgIv;
    public RecyclerView mRecyclerView;

    public ShopDecAdapter galleryAdapter;
    /**
     * The background path that save sends: the loaded one, replaced by each uploaded one.
     */
    public String homeBgImg;
    public int pickCode;

    @Override
    public ShopDecorationPresenter createPresenter() {
        return new ShopDecorationPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_dec);
        StatusBarUtils.setStatusBar(this);
        bgIv = findViewById(R.id.activity_shop_dec_bg);
        mRecyclerView = findViewById(R.id.activity_shop_dec_recycler);
        bgIv.setOnClickListener(this::onViewClicked);
        findViewById(R.id.activity_shop_dec_save).setOnClickListener(this::onViewClicked);
        galleryAdapter = new ShopDecAdapter(new ArrayList<>(), this, mRecyclerView);
        // An empty entry is the add tile; a filled one is replaced by a new pick.
        galleryAdapter.setPicListener((pic, position) -> pickImage(CODE_GALLERY + position));
        presenter.loadShopDecoration();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_shop_dec_bg:
                pickImage(CODE_BG);
                break;
            case R.id.activity_shop_dec_save:
                ShopDecParam param = new ShopDecParam();
                param.setHomeBgImg(homeBgImg);
                List<String> galleries = new ArrayList<>();
                // Empty entries such as the add tile are left out, so items a, b and an empty tile
                // save as a and b.
                for (String item : galleryAdapter.getItems()) {
                    if (!StringUtils.isEmpty(item)) {
                        galleries.add(item);
                    }
                }
                param.setStoreGalleries(galleries);
                presenter.saveShopDecoration(param);
                break;
        }
    }

    public final void pickImage(int code) {
        pickCode = code;
        // Both image reading and the camera must be granted; if either is refused, a tip shows and
        // the picker does not open.
        XXPermissions.with(getHostActivity())
                .permission(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
                .request((list, all) -> {
                    if (all) {
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .isCompress(true)
                                .imageEngine(PickerOptions.create())
                                .forResult(code);
                    } else {
                        showTip(getString(R.string.permission_msg), false);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with any other code, such as one from an older pick after a newer pick began,
        // is ignored. A cancelled pick lacks RESULT_OK and changes nothing.
        if (resultCode == RESULT_OK && requestCode == pickCode) {
            List<LocalMedia> selected = PictureSelector.obtainMultipleResult(data);
            if (selected != null && selected.size() > 0) {
                LocalMedia media = selected.get(0);
                String path = media.isCompressed() ? media.getCompressPath() : media.getRealPath();
                // The request code travels with the upload and comes back in showShopDecResult to
                // say where the path goes.
                presenter.uploadImage(new File(path), OssConfig.merchantPictureDir, requestCode);
            }
        }
    }

    @Override
    public void showShopDec(ShopDecBean entity) {
        if (entity == null) {
            return;
        }
        homeBgImg = entity.getHomeBgImg();
        if (!StringUtils.isEmpty(homeBgImg)) {
            ImageLoader.load(bgIv, homeBgImg);
        }
        // Copying into a new ArrayList lets the adapter's list grow when addPlaceholder adds a
        // tile; the fixed-size list from Arrays.asList could not.
        galleryAdapter.setItems(entity.getStoreGalleries() == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(entity.getStoreGalleries())));
    }

    @Override
    public void showShopDecResult(String path, int code) {
        // The background needs no list update; only its path is kept for save.
        if (code == CODE_BG) {
            homeBgImg = path;
            ImageLoader.load(bgIv, path);
            return;
        }
        // For example, code 102 gives position 2. A position outside the current list, such as
        // after a reload shrank it, is dropped.
        int position = code - CODE_GALLERY;
        List<String> items = galleryAdapter.getItems();
        if (position >= 0 && position < items.size()) {
            items.set(position, path);
            // A filled last slot gets a new add tile while below the maximum.
            if (position == items.size() - 1) {
                galleryAdapter.addPlaceholder();
            } else {
                // Filling an earlier slot keeps the list length and only rebinds the rows.
                galleryAdapter.notifyDataSetChanged();
            }
        }
    }
}
