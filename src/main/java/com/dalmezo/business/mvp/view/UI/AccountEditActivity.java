/*
 * Creates or edits an account whose form holds a username, password, name, phone with area code,
 * status, avatar, a permission list and a store list. onCreate binds the views, builds the params
 * holder and both adapters, then reads the "id" extra and asks the presenter for the account,
 * using id "0" when there is none; the result arrives in showAccountInfo, which reveals and fills
 * the form. Each field row opens AccountEditDialog, and validateEditInput writes accepted values
 * into params and onto the row. The avatar goes through a permission request, the gallery picker,
 * Luban compression and an upload. submitAccount adds the checked permissions and stores to params
 * and passes them to saveAccount.
 */
package com.dalmezo.business.mvp.view.UI;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.mvp.BaseBusActivity;
import app.presenter.AccountPresenter;
import app.oss.ImageUploader;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.Right2Adapter;
import com.dalmezo.business.adapter.RightShopAdapter;
import com.dalmezo.business.bean.AccountInfoEntity;
import com.dalmezo.business.bean.params.AccountParams;
import com.dalmezo.business.dialog.AccountEditDialog;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.views.NewItemView;
import com.dalmezo.business.views.TitleBarView;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import com.hjq.permissions.XXPermissions;

import app.util.ImageLoader;
import app.util.PickerOptions;
import app.util.SimpleOptional;
import app.util.StatusBarUtils;
import app.util.StringUtils;

import view.AccountInfoView;

import app.net2.OssConfig;

public class AccountEditActivity extends BaseBusActivity<AccountInfoView, AccountPresenter> implements AccountInfoView {

    /**
     * Request code shared by the gallery launch in onPicturePermission and the check in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_PICK = 232;

    @BindView(R.id.activity_account_edit_titleView)
    public TitleBarView titleBarView;
    @BindView(R.id.activity_account_edit_recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.activity_account_edit_shop_recycler)
    public RecyclerView mShopRecyclerView;
    @BindView(R.id.activity_account_edit_shop_all)
    public CheckBox mShopAll;
    @BindView(R.id.activity_account_edit_state)
    public NewItemView stateRg;
    @BindView(R.id.activity_account_edit_account)
    public NewItemView accountTv;
    @BindView(R.id.activity_account_edit_password)
    public NewItemView passWordTv;
    @BindView(R.id.activity_account_edit_name)
    public NewItemView nameTv;
    @BindView(R.id.activity_account_edit_phone)
    public NewItemView phoneTv;
    @BindView(R.id.activity_account_edit_shop)
    public NewItemView shopTV;
    @BindView(R.id.activity_account_icon)
    public ImageView icon;
    @BindView(R.id.activity_account_edit_layout)
    public View layout;
    @BindView(R.id.activity_account_edit_cancel)
    public View cancelBtn;
    @BindView(R.id.activity_account_edit_confirm)
    public TextView activityAccountEditConfirm;

    public RightShopAdapter shopAdapter;
    public Right2Adapter authAdapter;
    /**
     * Value of the "id" extra. Empty or null means a new account, which sets the new title, hides
     * the delete button and turns on the required-field checks in submitAccount.
     */
    public String accountId;
    /**
     * Pending values to save. They start with status "1" and, for an existing account, are
     * replaced by a copy of the loaded info.
     */
    public AccountParams params;
    /**
     * Loaded account; its fields are the old values the edit dialogs compare against. It stays
     * null until showAccountInfo runs, and the row handlers read it.
     */
    public AccountInfoEntity accountInfo;

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter();
    }

    private void onPicturePermission(List<String> ps, boolean allOk) {
        if (allOk) {
            // Picks a single image cropped to a 1:1 square; the result comes back to
            // onActivityResult under REQUEST_CODE_PICK.
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).isEnableCrop(true).withAspectRatio(1, 1).imageEngine(PickerOptions.create()).forResult(REQUEST_CODE_PICK);
        } else {
            // If any permission is denied, the pick is dropped and only a tip is shown.
            showTip(getString(R.string.permission_msg), false);
        }
    }

    @SuppressLint("CheckResult")
    public void pickAvatar() {
        XXPermissions.with(getHostActivity())
                .permission(getPermissions())
                .request(this::onPicturePermission);
    }

    private void deleteAccount(Dialog dialog, Object arg, String value) {
        // The dialog goes to the presenter along with the id of the account being edited.
        presenter.deleteAccount(accountId, dialog);
    }

    private void selectStatusRadio(String status) {
        // Status "1" selects the first radio button and "2" the second; any other value leaves the
        // group unchanged. This is the reverse of onStatusChanged.
        switch (status) {
            case "1":
                stateRg.getRadioGroupLayout().check(stateRg.getRadioGroupLayout().getChildAt(0).getId());
                break;
            case "2":
                stateRg.getRadioGroupLayout().check(stateRg.getRadioGroupLayout().getChildAt(1).getId());
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored.
        if (requestCode == REQUEST_CODE_PICK && resultCode == RESULT_OK) {
            try {
                List<LocalMedia> selectImages = PictureSelector.obtainMultipleResult(data);
                if (selectImages != null && selectImages.size() > 0) {
                    // Uses the crop output path of the first selection, since the picker was
                    // opened with cropping on and a limit of one.
                    File file = new File(selectImages.get(0).getCutPath());
                    Luban.with(this)
                            .load(file)
                            .ignoreBy(5 * 1024)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                    // The loading dialog shown here is handed to the uploader on
                                    // success and dismissed here on error.
                                    loadingDialog.show();
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Uploads the compressed file to the account-logo directory;
                                    // the string the callback receives is stored as the avatar and
                                    // loaded into the icon.
                                    ImageUploader.upload(getHostActivity(), file, OssConfig.accountLogoDir, loadingDialog, eTag -> applyAvatar(eTag));
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    loadingDialog.dismiss();
                                    showTip(throwable.toString(), false);
                                }

                                private void applyAvatar(String eTag) {
                                    // Only params and the icon change here; nothing is saved until
                                    // submitAccount.
                                    params.setAvatar(eTag);
                                    ImageLoader.load(icon, eTag);
                                }
                            }).launch();

                }
            } catch (Exception e) {
                // Any failure while reading the picker result shows the exception text as a tip.
                showTip(e.toString(), false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this);
        setContentView(R.layout.activity_account_edit);
        ButterKnife.bind(this);
        // The form stays hidden until showAccountInfo gets non-null data.
        layout.setVisibility(View.GONE);
        // Order matters: params must exist before the status listener can write to it, and both
        // adapters must exist before initTitle starts the load whose result fills them.
        initParams();
        initAdapters();
        initStateListener();
        // The loading dialog is shown before initTitle asks for the account data.
        loadingDialog.show();
        initTitle();

    }

    @OnClick({R.id.activity_account_change_icon, R.id.activity_account_edit_account, R.id.activity_account_edit_password, R.id.activity_account_edit_name, R.id.activity_account_edit_phone, R.id.activity_account_edit_cancel, R.id.activity_account_edit_shop_all, R.id.activity_account_edit_confirm, R.id.activity_account_icon})
    public void onViewClicked(View view) {
        AccountEditDialog.AccountEditData data;
        switch (view.getId()) {
            case R.id.activity_account_change_icon:
                pickAvatar();
                break;
            case R.id.activity_account_edit_cancel:
                new DecideDialog(getHostActivity()).setListener((dialog, arg, value) -> deleteAccount(dialog, arg, value))
                        .showWithTag(getString(R.string.are_del_account), null, "cancel", null);
                break;
            case R.id.activity_account_edit_confirm:
                submitAccount();
                break;
            case R.id.activity_account_edit_account:
                data = new AccountEditDialog.AccountEditData();
                // Title and status depend on whether the loaded account already has a username:
                // none gives the new-account title and status 0, otherwise the update title and
                // status 1.
                data.setTitle(getString(StringUtils.isEmpty(accountInfo.getUsername()) ? R.string.new_account : R.string.update_account));
                data.setLabel(getString(R.string.account_text));
                data.setType("account");
                data.setStatus(StringUtils.isEmpty(accountInfo.getUsername()) ? 0 : 1);
                data.setOldValue(accountInfo.getUsername());
                if (!StringUtils.isEmpty(accountInfo.getUsername())) {
                    // With a stored username, the dialog's new value stays blank while params
                    // still match it: stored and pending "shop01" give "", and pending "shop02"
                    // gives "shop02". With no stored username, the pending value is shown as is.
                    data.setNewValue(TextUtils.equals(accountInfo.getUsername(), params.getUsername()) ? "" : params.getUsername());
                } else {
                    data.setNewValue(params.getUsername());
                }
                showEditDialog(data);
                break;
            case R.id.activity_account_edit_password:
                data = new AccountEditDialog.AccountEditData();
                data.setTitle(getString(StringUtils.isEmpty(accountInfo.getUsername()) ? R.string.new_pwd : R.string.update_pwd));
                data.setLabel(getString(R.string.pwd_text));
                data.setType("passWord");
                // The password always uses status 0 with no old value, and any pending password is
                // prefilled.
                data.setStatus(0);
                data.setNewValue(params.getPassword());
                showEditDialog(data);
                break;
            case R.id.activity_account_edit_name:
                data = new AccountEditDialog.AccountEditData();
                data.setTitle(getString(StringUtils.isEmpty(accountInfo.getName()) ? R.string.new_name : R.string.update_name));
                data.setLabel(getString(R.string.name_text));
                data.setType("name");
                data.setStatus(StringUtils.isEmpty(accountInfo.getName()) ? 0 : 1);
                data.setOldValue(accountInfo.getName());
                if (!StringUtils.isEmpty(accountInfo.getName())) {
                    data.setNewValue(TextUtils.equals(accountInfo.getName(), params.getName()) ? "" : params.getName());
                } else {
                    data.setNewValue(params.getName());
                }
                showEditDialog(data);
                break;
            case R.id.activity_account_edit_phone:
                data = new AccountEditDialog.AccountEditData();
                data.setTitle(getString(StringUtils.isEmpty(accountInfo.getPhone()) ? R.string.new_tel : R.string.update_tel));
                data.setLabel(getString(R.string.tel_text));
                data.setType("phone");
                data.setArea(accountInfo.getAreaCode());
                // The phone uses status 2 for a new number and 3 for an update, and passes the
                // stored area code to the dialog.
                data.setStatus(StringUtils.isEmpty(accountInfo.getPhone()) ? 2 : 3);
                data.setOldValue(accountInfo.getPhone());
                if (!StringUtils.isEmpty(accountInfo.getPhone())) {
                    data.setNewValue(TextUtils.equals(accountInfo.getPhone(), params.getPhone()) ? "" : params.getPhone());
                } else {
                    data.setNewValue(params.getPhone());
                }
                showEditDialog(data);
                break;
            case R.id.activity_account_edit_shop_all:
                // The checkbox state after the click is pushed to every store row.
                shopAdapter.setAllChecked(mShopAll.isChecked());
                break;
            case R.id.activity_account_icon:
                // The preview opens only when an avatar string is set; with a null or empty avatar
                // the tap does nothing.
                if (params.getAvatar() != null && params.getAvatar().length() > 0) {
                    ImagePreview.getInstance()
                            .setContext(getHostActivity())
                            .setIndex(0)
                            .setImageList(Arrays.asList(params.getAvatar()))
                            .setShowDownButton(false)
                            .setEnableDragClose(true)
                            .setEnableUpDragClose(true)
                            .start();
                }
                break;
        }
    }

    public final String[] getPermissions() {
        // From API 33 (TIRAMISU) it asks for image reading and camera; earlier versions also ask
        // for WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"};
        }
        return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA"};
    }

    /**
     * Receives the dialog's value, an extra argument (used as the area code for phones) and the
     * field type. A valid entry dismisses the dialog, stores the value in params and shows it on
     * its row. An invalid one only shows a tip and leaves the dialog open for another try.
     */
    private void validateEditInput(Dialog dialog, String value, String args, String type) {
        switch (type) { //'account', 'name', 'phone', 'passWord'
            case "account":
                // Accepts 4 to 20 ASCII letters or digits: "ab12" passes, "ab_12" fails on the
                // underscore and "abc" is too short.
                if (value.matches("[0-9a-zA-Z]{4,20}")) {
                    dialog.dismiss();
                    params.setUsername(value);
                    accountTv.setClickText(value);
                } else {
                    showTip(getString(R.string.error_account), false);
                }
                break;
            case "name":
                if (!StringUtils.isEmpty(value)) {
                    dialog.dismiss();
                    params.setName(value);
                    nameTv.setClickText(value);
                } else {
                    showTip(getString(R.string.error_name), false);
                }
                break;
            case "phone"://验证电话
                // Needs 8 to 11 digits, so "12345678" passes and "1234-567" fails. A valid number
                // with an empty area code is still rejected, with the area tip.
                if (!StringUtils.isEmpty(value) && value.matches("^\\d{8,11}$")) {
                    if (StringUtils.isEmpty(args)) {
                        showTip(getString(R.string.error_area), false);
                        return;
                    }
                    dialog.dismiss();
                    params.setAreaCode(args);
                    params.setPhone(value);
                    phoneTv.setClickText(value);
                    phoneTv.setClickLeftText(args);
                } else {
                    showTip(getString(R.string.error_phone), false);
                    return;
                }
                break;
            case "passWord":
                // The lookaheads need at least one digit and one letter in 6 to 20 characters:
                // "abc123" passes, while "abcdef" and "123456" fail.
                if (value.matches("^(?=.*\\d)(?=.*[A-Za-z]).{6,20}$")) {
                    dialog.dismiss();
                    params.setPassword(value);
                    passWordTv.setClickText(value);
                } else {
                    showTip(getString(R.string.error_password), false);
                }
                break;
        }
    }

    public final void showEditDialog(AccountEditDialog.AccountEditData data) {
        // The dialog gets the given data and has validateEditInput as its listener.
        new AccountEditDialog(getHostActivity())
                .setData(data, null)
                .setListener(this::validateEditInput);
    }

    public final void initParams() {
        params = new AccountParams();
        // New accounts default to status "1", which matches the first radio button.
        params.setStatus("1");
    }

    public final void submitAccount() {
        // Required-field checks run only for a new account. An edit submits whatever params hold,
        // including values copied from the loaded info.
        if (StringUtils.isEmpty(accountId)) {
            if (StringUtils.isEmpty(params.getUsername())) {
                showTip(getString(R.string.null_account), false);
                return;
            }
            if (StringUtils.isEmpty(params.getPassword())) {
                showTip(getString(R.string.null_password), false);
                return;
            }
            if (StringUtils.isEmpty(params.getAreaCode()) || StringUtils.isEmpty(params.getPhone())) {
                showTip(getString(R.string.null_phone), false);
                return;
            }
            if (StringUtils.isEmpty(params.getName())) {
                showTip(getString(R.string.null_name), false);
                return;
            }
        }

        // Checked permissions and stores are read from the adapters at submit time, so row toggles
        // need no separate tracking here.
        params.setAuthorities(authAdapter.getCheckedValues());
        params.setStoreIds(shopAdapter.getCheckedStoreIds());
        // A new account is sent with id "0", the same id that initTitle uses to load the blank
        // form.
        params.setId(StringUtils.isEmpty(accountId) ? "0" : accountId);
        presenter.saveAccount(params);
    }

    public final void initTitle() {
        accountId = getIntent().getStringExtra("id");
        if (StringUtils.isEmpty(accountId)) {
            titleBarView.setTitleText(getString(R.string.account_manager_title_new));
            cancelBtn.setVisibility(View.GONE);
            // Id "0" requests the data for a blank, new account.
            presenter.loadAccountInfo("0");
        } else {
            titleBarView.setTitleText(getString(R.string.account_manager_title_edit));
            cancelBtn.setVisibility(View.VISIBLE);
            presenter.loadAccountInfo(accountId);
        }
    }

    public final void initAdapters() {
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        authAdapter = new Right2Adapter(null, getHostActivity(), mRecyclerView);
        mRecyclerView.setAdapter(authAdapter);
        authAdapter.setListener((auth, pos) -> {
            onAuthChanged(auth, pos);
        });

        shopAdapter = new RightShopAdapter(null, getHostActivity(), mShopRecyclerView);
        mShopRecyclerView.setAdapter(shopAdapter);
        shopAdapter.setListener((item, pos) -> {
            updateShopAllCheck(item, pos);
        });

    }

    private void updateShopAllCheck(AccountInfoEntity.AuthStores item, int pos) {
        mShopAll.setChecked(pos == 0);
    }

    public static void onAuthChanged(AccountInfoEntity.Auth auth, int pos) {

    }

    @Override
    public void showAccountError(String id) {
        // Only a non-empty id closes the screen, returning RESULT_OK with that id under the "id"
        // extra; an empty id keeps the form open.
        if (!StringUtils.isEmpty(id)) {
            setResult(RESULT_OK, new Intent().putExtra("id", id));
            finish();
        }
    }

    @Override
    public void showAccountInfo(AccountInfoEntity info) {
        // A null result leaves the form hidden and params untouched.
        if (info == null) return;
        layout.setVisibility(View.VISIBLE);
        accountInfo = info;
        if (!StringUtils.isEmpty(accountInfo.getId())) {
            // For an existing account, params become a Gson round-trip copy of the loaded info, so
            // fields with matching JSON names carry over and later edits don't touch accountInfo.
            // A new account keeps the params from initParams.
            params = new Gson().fromJson(new Gson().toJson(accountInfo), AccountParams.class);
        }
        //显示权限列表
        ImageLoader.load(icon, StringUtils.nullToEmpty(info.getAvatar()));
        authAdapter.setItems(info.getAuthList());
        //显示门店列表
        shopAdapter.setItems(info.getAuthStores());
        //显示全选按钮
        mShopAll.setChecked(shopAdapter.allChecked());
        //显示表单
        accountTv.setClickText(StringUtils.nullToEmpty(info.getUsername()));
        // The password is never loaded: an existing account shows a mask and a new one an empty
        // row.
        passWordTv.setClickText(StringUtils.isEmpty(info.getId()) ? "" : "******");
        nameTv.setClickText(StringUtils.nullToEmpty(info.getName()));
        phoneTv.setClickLeftText(StringUtils.nullToEmpty(info.getAreaCode()));
        phoneTv.setClickText(StringUtils.nullToEmpty(info.getPhone()));

        // A null status skips selectStatusRadio and leaves the radio group as it is.
        SimpleOptional.ofNullable(info)
                .map(AccountInfoEntity::getStatus)
                .ifPresent(this::selectStatusRadio);
    }

    public final void initStateListener() {
        stateRg.getRadioGroupLayout().setOnCheckedChangeListener((group, checkId) -> onStatusChanged(group, checkId));

    }

    private void onStatusChanged(RadioGroup group, int checkedId) {
        // Any checked button other than the first maps to "2", so the two buttons give "1" and
        // "2", as selectStatusRadio expects.
        if (checkedId == group.getChildAt(0).getId()) {
            params.setStatus("1");
        } else {
            params.setStatus("2");
        }
    }
}
