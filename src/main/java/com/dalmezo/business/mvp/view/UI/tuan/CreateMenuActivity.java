/*
 * Screen for creating a new menu item or editing an existing one. The mode depends on whether the
 * launching intent carries an "id" extra. One MenuDetParam, menuParam, collects the form: text
 * watchers and dialogs write into it as the user edits, and in edit mode showMenuDetail replaces
 * it with loaded data. submitMenu then validates it, fills in the picture, cover and tag fields,
 * and sends a copy through the presenter. Pictures come from a gallery picker, are compressed with
 * Luban and are passed to the presenter for upload, while CreatePicAdapter holds the image list.
 * Labels are a fixed five-entry list built locally; categories arrive through showMenuManList and
 * are shown in a single-choice Select5Dialog.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.CreatePicAdapter;
import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.MenuDetEntity;
import com.dalmezo.business.bean.MenuManEntity;
import com.dalmezo.business.bean.params.GoodsInfoEntity;
import com.dalmezo.business.bean.params.MenuDetParam;
import com.dalmezo.business.bean.params.MenuManParam;
import com.dalmezo.business.dialog.EnterDialog;
import com.dalmezo.business.dialog.Select5Dialog;
import com.dalmezo.business.dialog.base.Data;
import com.dalmezo.business.views.NewItemView;
import com.dalmezo.business.views.TitleBarView;

import top.zibin.luban.OnCompressListener;
import top.zibin.luban.Luban;

import app.filter.DecimalInputFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import com.luck.picture.lib.config.PictureMimeType;

import app.mvp.BaseBusActivity;

import com.hjq.permissions.XXPermissions;

import app.presenter.MenuPresenter2;

import app.util.KeyboardUtils;
import app.util.PickerOptions;
import app.util.StatusBarUtils;
import app.util.StringUtils;

import view.MenuCallback;

import app.text.SimpleTextWatcher;

/**
 * Acts as the view for MenuPresenter2 and as its MenuCallback, so presenter results come back
 * through the show methods and onEmpty.
 */
public class CreateMenuActivity extends BaseBusActivity<MenuCallback, MenuPresenter2> implements MenuCallback {

    @BindView(R.id.title_view)
    public TitleBarView titleView;
    @BindView(R.id.menu_pic_recycler)
    public RecyclerView picRecyclerView;
    @BindView(R.id.create_menu_desc)
    public NewItemView menuDesc;
    @BindView(R.id.create_menu_label)
    public NewItemView menuLabel;
    @BindView(R.id.create_menu_name)
    public NewItemView menuName;
    @BindView(R.id.create_menu_price)
    public NewItemView menuPrice;
    @BindView(R.id.create_menu_class)
    public NewItemView menuClass;
    @BindView(R.id.create_menu_list)
    public NewItemView menuList;
    @BindView(R.id.create_menu_list2)
    public NewItemView menuList2;
    @BindView(R.id.create_menu_list3)
    public NewItemView menuList3;
    @BindView(R.id.activity_create_menu_confirm)
    public TextView menuConfirm;

    /**
     * Fixed label choices built by initViews, where each list position equals its numeric id, so
     * position 0 (id "0") stands for no label.
     */
    public List<MenuManEntity> labelList = new ArrayList<>();

    public CreatePicAdapter picAdapter;
    /**
     * Id of the item being edited, read from the "id" extra in edit mode; it stays null when
     * creating.
     */
    public String menuId;
    /**
     * initMenuParam fills it in onCreate. In edit mode showMenuDetail then replaces it with the
     * loaded data.
     */
    public MenuDetParam menuParam;
    /**
     * Ties the gallery picker launch to its result in onActivityResult.
     */
    public final static int PICK_REQUEST_CODE = 1123;

    @Override
    public void showMenuDetail(MenuDetEntity data) {
        if (data == null) {
            return;
        }

        try {
            menuParam = data;

            // Pictures are stored as one comma-separated string, and each part becomes one adapter
            // item: "a.jpg,b.jpg" gives two items, while "a.jpg" gives one.
            if (!StringUtils.isEmpty(menuParam.getPics())) {
                // 处理图片
                if (menuParam.getPics().contains(",")) {
                    List<GoodsInfoEntity.GoodsImages> imageList = new ArrayList<>();
                    for (String url : menuParam.getPics().split(",")) {
                        GoodsInfoEntity.GoodsImages image = new GoodsInfoEntity.GoodsImages();
                        image.setUrl(url);
                        imageList.add(image);
                    }
                    picAdapter.setItems(imageList);
                } else {
                    List<GoodsInfoEntity.GoodsImages> imageList = new ArrayList<>();
                    GoodsInfoEntity.GoodsImages image = new GoodsInfoEntity.GoodsImages();
                    image.setUrl(menuParam.getPics());
                    imageList.add(image);
                    picAdapter.setItems(imageList);
                }
            }


            // 处理菜品名称
            menuName.setEnterText(StringUtils.nullToEmpty(menuParam.getTitle()));
            menuPrice.setEnterText(StringUtils.formatAmount(menuParam.getPrice()));
            menuDesc.setClickText(StringUtils.nullToEmpty(menuParam.getFeatureDesc()));
            menuClass.setClickText(StringUtils.nullToEmpty(data.getCategoryName()));

            // Tags fill the three tag fields in order, so for "x,y,z,w" the fourth tag is dropped.
            if (!StringUtils.isEmpty(menuParam.getTagList())) {
                if (menuParam.getTagList().contains(",")) {
                    String[] tags = menuParam.getTagList().split(",");
                    for (int i = 0; i < tags.length; i++) {
                        if (i == 0) menuList.setEnterText(tags[i]);
                        else if (i == 1) menuList2.setEnterText(tags[i]);
                        else if (i == 2) menuList3.setEnterText(tags[i]);
                    }

                } else {
                    menuList.setEnterText(menuParam.getTagList());
                }

            }

            // Shows the title of the label whose id matches the stored tag. A match at position 0
            // (no label) is skipped, which leaves the label text as it was.
            if (!StringUtils.isEmpty(menuParam.getTag())) {
                for (int i = 0; i < labelList.size(); i++) {
                    if (labelList.get(i).getId().equals(menuParam.getTag()) && i != 0) {
                        menuLabel.setClickText(labelList.get(i).getTitle());
                        break;
                    }
                }
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void showCategory(CategoryEntity data) {

    }

    @Override
    public void showMenuManList(List<MenuManEntity> data) {
        if (data == null) {
            return;
        }

        Data dialogData = new Data();
        dialogData.setType(Data.Type.SINGLE);
        List<Data.ChoiceItem> list = new ArrayList<>();

        for (MenuManEntity entity : data) {
            Data.ChoiceItem item = new Data.ChoiceItem();
            item.setName(entity.getTitle());
            if (!StringUtils.isEmpty(menuParam.getCategoryId())) {
                item.setSelected(menuParam.getCategoryId().equals(entity.getId()));
            }
            list.add(item);
        }

        dialogData.setEntities(list);

        new Select5Dialog(getHostActivity()).setListener(new Select5Dialog.OnStoreSelectListener() {
            @Override
            public void onConfirmIndices(List<Integer> indices, Dialog dialog) {
                // Acts only when exactly one index is confirmed, and dismisses the dialog only in
                // that case.
                if (indices != null && indices.size() == 1) {
                    MenuManEntity entity = data.get(indices.get(0));
                    menuClass.setClickText(entity.getTitle());
                    menuParam.setCategoryId(entity.getId());
                    dialog.dismiss();
                }
            }

            @Override
            public void onConfirm(List<String> areas, Dialog dialog) {

            }
        }).initWithObject(dialogData, getString(R.string.sel_area_class), null);
    }

    @Override
    public void showError(String message) {
        picAdapter.getItems().get(picAdapter.getItems().size() - 1).setUrl(message);
        picAdapter.addPlaceholder();
    }

    @SuppressLint("CheckResult")
    public void requestPicPermissions() {
        XXPermissions.with(getHostActivity())
                .permission(getPicPermissions())
                .request((permissions, granted) -> onPicPermissionResult(permissions, granted));
    }

    private void onPicPermissionResult(List<String> permissions, boolean granted) {
        if (granted) {
            // Allows one image per pick; the result returns to onActivityResult under
            // PICK_REQUEST_CODE.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .imageEngine(PickerOptions.create())
                    .forResult(PICK_REQUEST_CODE);
        } else {
            showTip(getString(R.string.permission_msg), false);
        }
    }

    public final String[] getPicPermissions() {
        // From API 33 (TIRAMISU) on, the external-storage write permission is left out, so only
        // the media-images and camera permissions are requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};
        }
        return new String[]{
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
    }

    @Override
    public MenuPresenter2 createPresenter() {
        return new MenuPresenter2();
    }

    @Override
    public void onEmpty() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_menu);
        StatusBarUtils.setStatusBar(this);
        ButterKnife.bind(this);
        titleView.setTitleText(getString(isEditMode() ? R.string.edit_menu : R.string.new_menu));
        initViews();
        // Both modes start from an empty parameter object. Edit mode then fetches the existing item.
        initMenuParam();
        if (isEditMode()) {
            // Keeps the id in menuId and uses it to load the existing item.
            menuId = getIntent().getStringExtra("id");
            presenter.loadMenuDetail(menuId);
        }

        listenKeyboard();
    }


    public final void initMenuParam() {
        menuParam = new MenuDetParam();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_REQUEST_CODE && resultCode == RESULT_OK) {
            List<LocalMedia> sel = PictureSelector.obtainMultipleResult(data);
            if (sel == null || sel.size() <= 0) {
                return;
            }
            File compressTarget;
            // From Android Q (API 29) on, the picker's copied file path is used instead of the
            // original path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                compressTarget = new File(sel.get(0).getAndroidQToPath());
            } else {
                compressTarget = new File(sel.get(0).getPath());
            }
            Luban.with(this)
                    .load(compressTarget)
                    .ignoreBy(5 * 1024)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            loadingDialog.show();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Hides the loading dialog shown in onStart and shows the error text.
                            loadingDialog.dismiss();
                            showTip(e.toString(), false);
                        }

                        @Override
                        public void onSuccess(File compressed) {
                            // Skips the upload once the activity is finishing or destroyed,
                            // because the compression callback can arrive after the user has left.
                            if (isFinishing() || isDestroyed()) return;

                            presenter.uploadImage(compressed);
                        }
                    })
                    .launch();
        }
    }

    /**
     * Builds the five labels with ids "0" to "4" and their titles, and sets up the picture adapter
     * with one empty slot. It also binds the name and price fields to menuParam, so every text
     * change is written into it. Each label is created as a MenuManEntity and held as a
     * MenuManParam, so the cast back when adding it matches its runtime type.
     */
    public final void initViews() {
        for (int i = 0; i <= 4; i++) {
            MenuManParam mapParam = new MenuManEntity();
            mapParam.setId("" + i);
            if (i == 0) {
                mapParam.setTitle(getString(R.string.activity_menu_not_label));
            } else if (i == 1) {
                mapParam.setTitle(getString(R.string.activity_menu_sign));
            } else if (i == 2) {
                mapParam.setTitle(getString(R.string.activity_menu_recommend));
            } else if (i == 3) {
                mapParam.setTitle(getString(R.string.activity_menu_sale));
            } else if (i == 4) {
                mapParam.setTitle(getString(R.string.activity_menu_new));
            }
            labelList.add((MenuManEntity) mapParam);
        }

        picAdapter = new CreatePicAdapter(createDefaultImages(), this, picRecyclerView);
        picAdapter.setListener(new CreatePicAdapter.PicActionListener() {
            @Override
            public void onPicHintClick(GoodsInfoEntity.GoodsImages item, int pos) {
                requestPicPermissions();
            }

            @Override
            public void onPicCancel(GoodsInfoEntity.GoodsImages item, int pos) {
            }
        });

        menuName.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                menuParam.setTitle(editable.toString());
            }
        });

        // Input is limited to 8 characters and 2 decimal places, e.g. "12345.67".
        menuPrice.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        menuPrice.getEnterEditText().setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(8),
                new DecimalInputFilter(2)});
        menuPrice.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                menuParam.setPrice(editable.toString());
            }
        });
    }

    /**
     * A single item with no URL gives the adapter its starting empty slot; submitMenu's
     * hasImageUrl filter drops such items.
     */
    public final List<GoodsInfoEntity.GoodsImages> createDefaultImages() {
        List<GoodsInfoEntity.GoodsImages> imageItems = new ArrayList<>();
        imageItems.add(new GoodsInfoEntity.GoodsImages());
        return imageItems;
    }

    /**
     * Opens a text dialog filled with the current description and limited to the field's max size.
     * Confirming writes the text to both the view and menuParam.
     */
    public void showDescDialog() {
        new EnterDialog(getHostActivity())
                .setListener(new EnterDialog.EnterListener() {
                    @Override
                    public void onCancel(String text, Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(String text, Dialog dialog) {
                        menuDesc.setClickText(text);
                        menuParam.setFeatureDesc(text);
                        dialog.dismiss();
                    }
                })
                .show(getString(R.string.good_desc),
                        menuDesc.getClickText(),
                        getString(R.string.shop_create_dec),
                        menuDesc.getMaxSize(),
                        null);
    }

    @OnClick({R.id.create_menu_desc, R.id.create_menu_label, R.id.create_menu_class, R.id.activity_create_menu_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.create_menu_desc:
                showDescDialog();
                break;
            case R.id.create_menu_label:
                showLabelDialog();
                break;
            case R.id.create_menu_class:
                presenter.loadMenuList();
                break;
            case R.id.activity_create_menu_confirm:
                submitMenu();
                break;
        }
    }

    public final boolean isEditMode() {
        // Only the presence of the "id" extra is checked, not its value.
        return getIntent().hasExtra("id");
    }

    public final void listenKeyboard() {
        // Shows the title bar's extra view while the soft keyboard is up and hides it when the
        // keyboard goes away.
        KeyboardUtils.setKeyboardListener(this, new KeyboardUtils.KeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {
                titleView.setOtherVisible(true);
            }

            @Override
            public void onKeyboardHidden(int height) {
                titleView.setOtherVisible(false);
            }
        });

    }

    /**
     * Checks run in the order pictures, name, price, category, and the first failure shows its tip
     * and stops. The picture fields are written into menuParam before the later checks, so they
     * stay set even if a later check fails.
     */
    public final void submitMenu() {
        List<GoodsInfoEntity.GoodsImages> images = picAdapter.getItems()
                .stream()
                .filter(i -> hasImageUrl(i))
                .collect(Collectors.toList());

        if (images.isEmpty()) {
            showTip(getString(R.string.please_sel_pic), false);
            return;
        }

        // 处理图片cover
        StringBuilder builder = new StringBuilder();
        // Joins the URLs with commas, with no comma after the last one: URLs a, b, c give pics
        // "a,b,c" and cover "a".
        for (int m = 0; m < images.size(); m++) {
            builder.append(images.get(m).getUrl());
            if (m != (images.size() - 1)) {
                builder.append(",");
            }
        }
        menuParam.setPics(builder.toString());
        menuParam.setCover(images.get(0).getUrl());

        if (StringUtils.isEmpty(menuParam.getTitle())) {
            showTip(getString(R.string.please_menu_name), false);
            return;
        }

        if (StringUtils.isEmpty(menuParam.getPrice())) {
            showTip(getString(R.string.please_menu_price), false);
            return;
        }

        if (StringUtils.isEmpty(menuParam.getCategoryId())) {
            showTip(getString(R.string.please_menu_class), false);
            return;
        }

        // Joins the non-empty tag fields with commas, so "x", "" and "z" give "x,z", and three
        // empty fields give "".
        StringBuilder tags = new StringBuilder();
        if (!StringUtils.isEmpty(menuList.getEnterText())) {
            tags.append(menuList.getEnterText());
        }

        if (!StringUtils.isEmpty(menuList2.getEnterText())) {
            if (tags.length() > 0) {
                tags.append(",");
            }
            tags.append(menuList2.getEnterText());
        }

        if (!StringUtils.isEmpty(menuList3.getEnterText())) {
            if (tags.length() > 0) {
                tags.append(",");
            }
            tags.append(menuList3.getEnterText());
        }

        menuParam.setTagList(tags.toString());

        // The Gson round trip creates a separate object, so later edits to menuParam do not change
        // what was handed to the presenter.
        final MenuDetParam enterParam = new Gson().fromJson(
                new Gson().toJson(menuParam),
                MenuDetParam.class);

        // saveMenuDetail posts to tuan/product/edit and updateMenuDetail to tuan/product/add.
        if (isEditMode()) {
            presenter.saveMenuDetail(enterParam);
        } else {
            presenter.updateMenuDetail(enterParam);
        }
    }

    public static boolean hasImageUrl(GoodsInfoEntity.GoodsImages image) {
        // True only for items with a non-empty URL.
        return !StringUtils.isEmpty(image.getUrl());
    }

    /**
     * Opens the label picker with the entry matching menuParam's tag selected, or entry 0 when
     * nothing matches. In that case index stays -1, and -1 is what initWithPosition receives.
     */
    public void showLabelDialog() {
        int index = -1;
        Data data = new Data();
        data.setType(Data.Type.SINGLE);
        List<Data.ChoiceItem> list = new ArrayList<>();

        for (int i = 0; i < labelList.size(); i++) {
            Data.ChoiceItem item = new Data.ChoiceItem();
            item.setName(labelList.get(i).getTitle());
            if (labelList.get(i).getId().equals(menuParam.getTag())) {
                index = i;
            }
            list.add(item);
        }

        list.get(index != -1 ? index : 0).setSelected(true);

        data.setEntities(list);

        int finalIndex = index;
        new Select5Dialog(getHostActivity()).setListener(new Select5Dialog.OnStoreSelectListener() {
            @Override
            public void onConfirmIndices(List<Integer> indices, Dialog dialog) {
                if (indices != null && indices.size() == 1) {
                    MenuManParam mapParam = labelList.get(indices.get(0));
                    // Choosing entry 0 (no label) clears the label text but still stores id "0" as
                    // the tag.
                    menuLabel.setClickText(indices.get(0) == 0 ? "" : mapParam.getTitle());
                    menuParam.setTag(mapParam.getId());

                    dialog.dismiss();
                }
            }

            @Override
            public void onConfirm(List<String> areas, Dialog dialog) {

            }
        }).initWithPosition(data, getString(R.string.sel_area_label), finalIndex);
    }
}
