/*
 * Shows and edits a shop's settings. showGroupShopInfo stores the loaded GroupShopEntity in
 * shopEntity and fills the views from it. After that, text watchers, dialogs, the logo upload and
 * the business-time bus event write edits straight back into that same entity. Confirm joins the
 * three feature fields into featureDesc, asks for confirmation, and hands a JSON copy of the
 * entity to the presenter. Area codes come from string arrays and are matched to stored codes by
 * substring, and the nested Adapter renders fee rows.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.BaseBusActivity;
import com.dalmezo.business.event.BusEvent;
import app.net2.OssConfig;
import app.presenter.GroupShopPresenter;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.GroupShopEntity;
import com.dalmezo.business.bean.MenuManEntity;
import com.dalmezo.business.bean.params.GroupShopParam;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.dialog.EnterBottomDialog;
import com.dalmezo.business.dialog.Select4Dialog;
import com.dalmezo.business.dialog.SelectDialog;
import com.dalmezo.business.dialog.base.Data;
import com.dalmezo.business.views.NewItemView;

import app.oss.ImageUploader;

import com.luck.picture.lib.config.PictureMimeType;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import app.util.AppLog;
import app.util.ImageLoader;
import app.util.PickerOptions;
import app.util.SimpleOptional;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import view.MenuView;

import app.text.SimpleTextWatcher;

import ui.adapter.BaseListAdapter;

/**
 * 店铺设置
 */
public class ShopGroupSetActivity extends BaseBusActivity<MenuView, GroupShopPresenter> implements MenuView {

    @BindView(R.id.activity_shop_set_logo)
    public RoundedImageView logoIM;//logo
    @BindView(R.id.activity_shop_set_icon)
    public TextView activityShopSetIcon;//上传logo
    @BindView(R.id.activity_shop_set_name)
    public TextView nameTV;//店铺名称
    @BindView(R.id.activity_shop_set_class)
    public NewItemView classTV;//主营类目
    @BindView(R.id.activity_shop_set_notice)
    public NewItemView noticeTV;//商家公告
    @BindView(R.id.activity_shop_set_address)
    public NewItemView addressTV;//商家地址
    @BindView(R.id.activity_shop_set_areaCode)
    public TextView areaCodeTV;//手机区号
    @BindView(R.id.activity_shop_set_phone)
    public TextView phoneTV;//联系电话
    @BindView(R.id.activity_shop_set_areaCode2)
    public TextView areaCode2TV;//电话区号
    @BindView(R.id.activity_shop_set_phone2)
    public TextView phone2TV;//联系电话
    @BindView(R.id.activity_shop_set_open_time)
    public NewItemView openTimeTV;//营业时间
    @BindView(R.id.activity_shop_set_label)
    public NewItemView labelTV;//商家标签
    @BindView(R.id.activity_shop_set_fans)
    public NewItemView fansTV;//粉丝文案设置
    @BindView(R.id.activity_shop_set_char)
    public NewItemView charTV;
    @BindView(R.id.activity_shop_set_char2)
    public NewItemView char2TV;
    @BindView(R.id.activity_shop_set_char3)
    public NewItemView char3TV;


    /**
     * Request code linking the picker started in handlePermissionResult to its branch in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_LOGO = 231;
    /**
     * Entries of R.array.locations_2. showAreaCodePicker indexes this list with positions chosen
     * from R.array.locations, so both arrays must keep the same order and length.
     */
    public List<String> areaCodes;
    /**
     * Set by showGroupShopInfo and then mutated by every editor on this screen. It is null until
     * then, so handlers that read it assume the shop has loaded.
     */
    public GroupShopEntity shopEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_group_set);
        // Views must be bound before bindTextWatchers attaches listeners to them.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBar(this);
        bindTextWatchers();
        // Loaded before presenter.execute() so that the area-code lookups in showGroupShopInfo
        // have a list to search.
        areaCodes = Arrays.asList(getResources().getStringArray(R.array.locations_2));
        presenter.execute();
    }

    @Override
    public void onDestroy() {
        // Unregisters before super so that no bus event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BusEvent busEvent) {
        // Only REFRESH_TIME3 is handled. Its payload is cast unchecked to the day-keyed time map.
        switch (busEvent.getType()) {
            case REFRESH_TIME3:
                updateBizTimeMap((Map<String, List<GroupShopParam.BizTimeMapBean>>) busEvent.getData());
                break;
        }
    }

    /**
     * Replaces the entity's business hours with a fresh copy of the given map, so later edits to
     * the caller's lists do not reach shopEntity, and then refreshes the summary text. Each bean
     * copies only the start time, end time and week.
     */
    public final void updateBizTimeMap(@NotNull Map<String, List<GroupShopParam.BizTimeMapBean>> bizTimeMap) {
        // An initial capacity of 7 fits one key per weekday.
        Map<String, List<GroupShopParam.BizTimeMapBean>> newBizTimeMap = new HashMap<>(7);
        for (Map.Entry<String, List<GroupShopParam.BizTimeMapBean>> bizTime : bizTimeMap.entrySet()) {
            List<GroupShopParam.BizTimeMapBean> businessTimeBeans = new ArrayList<>();
            for (GroupShopParam.BizTimeMapBean time : bizTime.getValue()) {
                GroupShopParam.BizTimeMapBean bizTimeMapBean = new GroupShopParam.BizTimeMapBean();
                bizTimeMapBean.setStartTime(time.getStartTime());
                bizTimeMapBean.setEndTime(time.getEndTime());
                bizTimeMapBean.setWeek(time.getWeek());
                businessTimeBeans.add(bizTimeMapBean);
            }
            newBizTimeMap.put(bizTime.getKey(), businessTimeBeans);
        }
        shopEntity.setBizTimeMap(newBizTimeMap);
        showBizTime(newBizTimeMap);
    }

    @OnClick({R.id.activity_shop_set_confirm, R.id.activity_shop_set_icon, R.id.activity_shop_set_fans
            , R.id.activity_shop_set_open_time, R.id.button_back, R.id.activity_shop_set_label, R.id.activity_shop_set_class, R.id.activity_shop_set_char, R.id.activity_shop_set_char3, R.id.activity_shop_set_char2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_shop_set_confirm://确认
                // collectFeatureDesc writes featureDesc into the entity before the dialog opens.
                // It returns true on every path, so the dialog always appears.
                if (collectFeatureDesc()) {
                    // On confirm, the dialog calls saveShop with itself, and that dialog is passed
                    // on to the presenter.
                    new DecideDialog(getHostActivity()).setListener(this::saveShop).showWithContent(getString(R.string.are_confirm_save), null, 1);
                }
                break;
            case R.id.activity_shop_set_icon://上传logo
                pickLogo();
                break;
            case R.id.activity_shop_set_open_time://选择营业时间
                // Skipped until the entity has a time map, since the map is passed as a
                // Serializable extra together with a limit of 3.
                if (shopEntity.getBizTimeMap() != null) {
                    startActivity(new Intent(ShopGroupSetActivity.this, TimeSelectGroupActivity.class).putExtra("businessTime", (Serializable) shopEntity.getBizTimeMap()).putExtra("limitSize", 3));
                }
                break;
            case R.id.button_back://退出
                finish();
                break;
            case R.id.activity_shop_set_label:
                presenter.loadMenuList(); //商家标签
                break;
        }
    }

    @SuppressLint("CheckResult")
    public void pickLogo() {
        // The picker opens from handlePermissionResult only when the request reports that
        // everything was granted.
        XXPermissions.with(getHostActivity())
                .permission(getPermissions())
                .request(this::handlePermissionResult);
    }

    /**
     * The permissions are requested together; the picker opens only if every one is granted.
     */
    public final String[] getPermissions() {
        // From API 33 on, the list omits WRITE_EXTERNAL_STORAGE; older versions request all three
        // permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};
        }
        return new String[]{
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
    }

    private void handlePermissionResult(List<String> granted, boolean allRequestedGranted) {
        if (allRequestedGranted) {
            // Picks one image and crops it to a square. The result returns to onActivityResult
            // under REQUEST_CODE_LOGO.
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).isEnableCrop(true).withAspectRatio(1, 1).imageEngine(PickerOptions.create())
                    .forResult(REQUEST_CODE_LOGO);
        } else {
            showTip(getString(R.string.permission_msg), false);
        }
    }

    @Override
    public GroupShopPresenter createPresenter() {
        return new GroupShopPresenter();
    }


    @Override
    public void showMenuManList(List<MenuManEntity> list) {
        // A null list shows no dialog; an empty list shows one with no choices.
        if (list == null) {
            return;
        }
        Data data = new Data();
        List<Data.ChoiceItem> choiceItems = new ArrayList<>();
        Data.ChoiceItem item;
        // facilityList holds selected ids joined by commas. For example, "3,7" marks the items
        // with ids 3 and 7 as selected, while a single id such as "3" is compared whole in the
        // branch below.
        if (!StringUtils.isEmpty(shopEntity.getFacilityList())) {
            if (shopEntity.getFacilityList().contains(",")) {
                String[] facilityIds = shopEntity.getFacilityList().split(",");
                for (int i = 0; i < list.size(); i++) {
                    item = new Data.ChoiceItem();
                    item.setName(list.get(i).getTitle());
                    item.setValue(list.get(i).getId());
                    for (String facilityId : facilityIds) {
                        if (list.get(i).getId().equals(facilityId)) {
                            item.setSelected(true);
                            break;
                        }
                    }
                    choiceItems.add(item);
                }
            } else {
                for (int i = 0; i < list.size(); i++) {
                    item = new Data.ChoiceItem();
                    item.setName(list.get(i).getTitle());
                    item.setValue(list.get(i).getId());
                    if (list.get(i).getId().equals(shopEntity.getFacilityList())) {
                        item.setSelected(true);
                    } else {
                        item.setSelected(false);
                    }
                    choiceItems.add(item);
                }
            }
        } else {
            // With no saved ids, every item is left unselected.
            for (int i = 0; i < list.size(); i++) {
                item = new Data.ChoiceItem();
                item.setName(list.get(i).getTitle());
                item.setValue(list.get(i).getId());
                choiceItems.add(item);
            }
        }
        data.setEntities(choiceItems);

        new Select4Dialog(getHostActivity()).setListener((ids, count, dialog) -> {
            // The dialog's count fills the same label format that showGroupShopInfo fills
            // with the number of ids.
            labelTV.setClickText(String.format(getString(R.string.group_label_set), "" + count));
            // The dialog's ids replace facilityList and are later sent by saveShop.
            shopEntity.setFacilityList(ids);
            dialog.dismiss();
        }).show(data, getString(R.string.merchant_features_make), null);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOGO && resultCode == RESULT_OK) {
            try {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // A cancelled or empty selection leaves the logo unchanged.
                if (selectList == null || selectList.size() <= 0) {
                    return;
                }
                // The cropped path is used because the picker was opened with cropping enabled.
                File file = new File(selectList.get(0).getCutPath());
                Luban.with(this)
                        .load(file)
                        .ignoreBy(5 * 1024)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                // The same loadingDialog is handed to the uploader on success and
                                // dismissed here on error.
                                loadingDialog.show();
                            }

                            @Override
                            public void onSuccess(File compressedFile) {
                                // Uploads to the logo directory; the callback stores the address
                                // in the entity that saving sends and shows it.
                                ImageUploader.upload(getHostActivity(), compressedFile, OssConfig.accountLogoDir, loadingDialog, this::showLogo);
                            }

                            @Override
                            public void onError(Throwable e) {
                                loadingDialog.dismiss();
                                showTip(e.toString(), false);
                            }

                            // Runs after the upload. Setting the logo on the entity makes saveShop
                            // send the new address.
                            private void showLogo(String pic) {
                                shopEntity.setLogo(pic);
                                ImageLoader.load(logoIM, pic);
                            }
                        })
                        .launch();
            } catch (Exception e) {
                // Catches errors raised before launch, such as a missing crop path.
                showTip(e.toString(), false);
            }
        }
    }

    @Override
    public void onMenuEmpty() {
        // Duration and interval are both 1500 ms, so onTick has no work and the screen closes once
        // after 1.5 s.
        new CountDownTimer(1500L, 1500L) {
            @Override
            public void onFinish() {
                ShopGroupSetActivity.this.finish();
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }

    private void saveShop(Dialog dialog, Object data, String tag) {
        // deep copy of the entity as a plain request parameter
        GroupShopParam param = new Gson().fromJson(new Gson().toJson(shopEntity), GroupShopParam.class);
        // Logs the exact JSON that is about to be submitted.
        AppLog.debug("dadadate", new Gson().toJson(param));
        presenter.submitGroupShop(param, dialog);
    }

    /**
     * Joins the non-empty feature fields in order with commas; for example, "a", "", "c" gives
     * "a,c", and all-empty fields give an empty string. showGroupShopInfo splits this back, so
     * that value reloads as "a" in charTV and "c" in char2TV.
     */
    public final boolean collectFeatureDesc() {
        StringBuilder sb = new StringBuilder();
        if (!StringUtils.isEmpty(charTV.getEnterText())){
            sb.append(charTV.getEnterText());
        }
        if (!StringUtils.isEmpty(char2TV.getEnterText())){
            if (sb.length()>0){
                sb.append(",");
            }
            sb.append(char2TV.getEnterText());
        }
        if (!StringUtils.isEmpty(char3TV.getEnterText())){
            if (sb.length() > 0){
                sb.append(",");
            }
            sb.append(char3TV.getEnterText());
        }
        shopEntity.setFeatureDesc(sb.toString());
        return true;
    }

    @Override
    public void showGroupShopInfo(GroupShopEntity shop) {
        if (shop == null) {
            return;
        }
        try {
            // Assigned before any view is filled, because setting text on phoneTV, phone2TV and
            // fansTV fires the watchers from bindTextWatchers, which write into shopEntity.
            shopEntity = shop;
            // Each optional chain calls its setter only when the field is non-null; otherwise that
            // view keeps its previous content.
            SimpleOptional.ofNullable(shopEntity).map(GroupShopParam::getLogo).ifPresent(this::loadLogo);
            SimpleOptional.ofNullable(shopEntity).map(GroupShopEntity::getStoreName).ifPresent(this::showName);
            SimpleOptional.ofNullable(shopEntity).map(GroupShopEntity::getCategoryName).ifPresent(this::showCategory);
            SimpleOptional.ofNullable(shopEntity).map(GroupShopParam::getNotice).ifPresent(this::showNotice);
            SimpleOptional.ofNullable(shopEntity).map(GroupShopParam::getMobileCode).ifPresent(this::showMobileAreaCode);
            SimpleOptional.ofNullable(shopEntity).map(GroupShopParam::getMobile).ifPresent(this::showMobile);
            SimpleOptional.ofNullable(shopEntity).map(GroupShopParam::getTelCode).ifPresent(this::showTelAreaCode);
            SimpleOptional.ofNullable(shopEntity).map(GroupShopParam::getTel).ifPresent(this::showTel);
            SimpleOptional.ofNullable(shopEntity).map(GroupShopParam::getContactAddress).ifPresent(this::showAddress);
            if (shopEntity.getBizTimeMap() != null) {
                showBizTime(shopEntity.getBizTimeMap());
            }
            if (!StringUtils.isEmpty(shopEntity.getFacilityList())) {
                if (shopEntity.getFacilityList().contains(",")) {
                    // The count is the number of comma-separated ids; for example, "3,7,9" shows
                    // 3.
                    labelTV.setClickText(String.format(getString(R.string.group_label_set), "" + shopEntity.getFacilityList().split(",").length));
                } else {
                    labelTV.setClickText(String.format(getString(R.string.group_label_set), "1"));
                }
            }
            fansTV.setEnterText(StringUtils.nullToEmpty(shopEntity.getCollectTip()));
            if (!StringUtils.isEmpty(shopEntity.getFeatureDesc())){
                if (shopEntity.getFeatureDesc().contains(",")){
                    // Only the first three parts fill fields; any later parts are ignored.
                    String[] parts = shopEntity.getFeatureDesc().split(",");
                    for (int i = 0;i < parts.length;i++){
                        if (i == 0){
                            charTV.setEnterText(parts[i]);
                        }else if (i == 1){
                            char2TV.setEnterText(parts[i]);
                        }else if (i == 2){
                            char3TV.setEnterText(parts[i]);
                        }
                    }
                }else {
                    charTV.setEnterText(shopEntity.getFeatureDesc());
                }
            }
        } catch (Exception e) {
            // An exception while filling views stops the remaining steps and is shown as a toast.
            ToastUtils.show(getHostActivity(), getString(R.string.no_error) + e.getMessage());
        }
    }

    private void loadLogo(String logo) {
        ImageLoader.load(logoIM, logo);
    }

    private void showName(String storeName) {
        nameTV.setText(storeName);
    }

    private void showAddress(String address) {
        addressTV.setClickText(address);
    }

    private void showCategory(String categoryName) {
        classTV.setClickText(categoryName);
    }

    private void showNotice(String notice) {
        noticeTV.setClickText(notice);
    }

    /**
     * Substring match: an entry matches when it contains the code anywhere.
     */
    public static boolean isMobileAreaMatch(String areaCode, String multipleChoiceStr) {
        return multipleChoiceStr.contains(areaCode);
    }

    private void showMobileAreaCode(String mobileCode) {
        List<String> filterResult = areaCodes.stream()
                .filter(multipleChoiceStr -> isMobileAreaMatch(mobileCode, multipleChoiceStr))
                .collect(Collectors.toList());
        // The text is set only when exactly one entry contains the code. Zero or several matches
        // leave the view unchanged.
        if (filterResult.size() == 1) {
            areaCodeTV.setText(filterResult.get(0));
        }
    }

    private void showMobile(String mobile) {
        phoneTV.setText(mobile);
    }

    public static boolean isTelAreaMatch(String areaCode, String multipleChoiceStr) {
        return multipleChoiceStr.contains(areaCode);
    }

    private void showTelAreaCode(String telCode) {
        List<String> filterResult = areaCodes.stream()
                .filter(multipleChoiceStr -> isTelAreaMatch(telCode, multipleChoiceStr))
                .collect(Collectors.toList());
        // Applies the same single-match rule as showMobileAreaCode, for the telephone area code
        // view.
        if (filterResult.size() == 1) {
            areaCode2TV.setText(filterResult.get(0));
        }
    }

    private void showTel(String tel) {
        phone2TV.setText(tel);
    }

    public final void showBizTime(Map<String, List<GroupShopParam.BizTimeMapBean>> map) {
        StringBuilder sbt = new StringBuilder();
        // Each day adds its label followed by "、" only when its list is present and non-empty,
        // always in Monday-to-Sunday order. For example, entries for friday and monday give
        // Monday's label then Friday's, each followed by the mark, including the last.
        if (map.containsKey("monday")&&!map.get("monday").isEmpty()) {
            sbt.append(getString(R.string.monday) + "、");
        }
        if (map.containsKey("tuesday")&&!map.get("tuesday").isEmpty()) {
            sbt.append(getString(R.string.tuesday) + "、");
        }
        if (map.containsKey("wednesday")&&!map.get("wednesday").isEmpty()) {
            sbt.append(getString(R.string.wednesday) + "、");
        }
        if (map.containsKey("thursday")&&!map.get("thursday").isEmpty()) {
            sbt.append(getString(R.string.thursday) + "、");
        }
        if (map.containsKey("friday")&&!map.get("friday").isEmpty()) {
            sbt.append(getString(R.string.friday) + "、");
        }
        if (map.containsKey("saturday")&&!map.get("saturday").isEmpty()) {
            sbt.append(getString(R.string.saturday) + "、");
        }
        if (map.containsKey("sunday")&&!map.get("sunday").isEmpty()) {
            sbt.append(getString(R.string.sunday) + "、");
        }

        // An empty map, or one whose lists are all empty, shows an empty string.
        openTimeTV.setClickText(sbt.toString());
    }

    public final void bindTextWatchers() {
        // Any exception while attaching watchers is swallowed, and the watchers after the failing
        // step are not attached.
        try {
            //商家电话
            phoneTV.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Every keystroke overwrites the entity's field, so saving sends what is shown
                    // without reading the views again.
                    shopEntity.setMobile(s.toString());
                }
            });
            //商家电话2
            phone2TV.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    shopEntity.setTel(s.toString());
                }
            });
            //粉丝文案设置
            fansTV.getEnterEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            fansTV.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {

                    shopEntity.setCollectTip(s.toString());
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * 选择电话区号
     */
    public void showAreaCodePicker(String value, final int type) {
        List<Data.ChoiceItem> options = new ArrayList<>();
        // Options come from R.array.locations, and each one is preselected when it contains value.
        options.addAll(Arrays.asList(getResources().getStringArray(R.array.locations)).stream()
                .map(e -> buildAreaItem(value, e))
                .collect(Collectors.toList()));
        Data selectData = new Data(Data.Type.SINGLE, 1, options);
        new SelectDialog(getHostActivity()).setListener(new SelectDialog.SelectListener() {
            @Override
            public void onConfirm(List<Integer> select, Dialog dialog) {
                // Only a single selection is applied; otherwise the dialog stays open.
                if (select != null && select.size() == 1) {
                    // A type of 1 sets the mobile area code; any other value sets the telephone
                    // area code.
                    if (type == 1) {
                        areaCodeTV.setText(areaCodes.get(select.get(0)));
                        String destStr = areaCodeTV.getText().toString();
                        // Keeps the text from the first "+" onward, so "Name +852" becomes "+852".
                        // An entry without "+" makes indexOf return -1, and substring then throws.
                        destStr = destStr.substring(destStr.indexOf("+"));
                        shopEntity.setMobileCode(destStr);
                    } else {
                        areaCode2TV.setText(areaCodes.get(select.get(0)));
                        String destStr = areaCode2TV.getText().toString();
                        destStr = destStr.substring(destStr.indexOf("+"));
                        shopEntity.setTelCode(destStr);
                    }
                    dialog.dismiss();
                }
            }

            @Override
            public void onLimitReached() {

            }
        }).bindData(selectData, getString(R.string.sel_area_tel), null);
    }

    public static Data.ChoiceItem buildAreaItem(String areaCode, String multipleChoiceStr) {
        // The item is preselected when its entry contains areaCode.
        return new Data.ChoiceItem(multipleChoiceStr.contains(areaCode), multipleChoiceStr);
    }

    public void showEnterDialog(int enterLimit, EnterBottomDialog.EnterType inputType, String title, String hintText, String btnText, final TextView textView) {
        // On submit, the text goes into the given TextView and the dialog closes; the entity is
        // not updated here.
        new EnterBottomDialog(getHostActivity()).setSubmitListener((text, data, dialog) -> setTextAndDismiss(textView, text, data, dialog))
                .showWithConfig(new EnterBottomDialog.EnterConfig(enterLimit, inputType, title, hintText, btnText), null);
    }

    public static void setTextAndDismiss(final TextView textView, String text, Object data, Dialog dialog) {
        textView.setText(text);
        dialog.dismiss();
    }

    /**
     * Renders fee rows from the item_bag_fee layout.
     */
    public class Adapter extends BaseListAdapter<String, Adapter.VH> {

        public int maxItems = 9;

        public Adapter(List<String> list, Context context) {
            super(list, context);
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(context).inflate(R.layout.item_bag_fee, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            // Every row gets the same fixed label, whatever its position or the list contents.
            holder.itemBagFeeLeftText.setText("$350<訂單≤");
        }

        @Override
        public int getItemCount() {
            // Always reports ten rows, independent of the backing list.
            return 10;
        }


        public class VH extends RecyclerView.ViewHolder {
            @BindView(R.id.item_bag_fee_delete)
            public ImageView itemBagFeeDelete;
            @BindView(R.id.item_bag_fee_count)
            public NewItemView itemBagFeeCount;
            @BindView(R.id.item_bag_fee_price)
            public NewItemView itemBagFeePrice;
            @BindView(R.id.item_bag_fee_left_text)
            public TextView itemBagFeeLeftText;
            @BindView(R.id.item_bag_fee_add)
            public RelativeLayout itemBagFeeAdd;

            public VH(@NonNull View itemView) {
                super(itemView);
                // ButterKnife's bind uses the VH_ViewBinding class, which also routes delete and
                // add clicks to onViewClicked.
                ButterKnife.bind(this, itemView);
            }


            @OnClick({R.id.item_bag_fee_delete, R.id.item_bag_fee_add})
            public void onViewClicked(View view) {
                // No case is handled, so delete and add clicks have no effect.
                switch (view.getId()) {
                }
            }
        }
    }
}
