/*
 * Drives a password-change screen in three stages, where the presenter calls showPhoneError,
 * onLoginResult and onLoginSuccess to reveal the phone, code and new-password layouts and to reset
 * the three hint lines. The presenter's fields (areaCode, areaCodes, passwordMaxLength, pinLength,
 * vCode, hint, pinBackground) act as shared state: the activity writes them from user input, and
 * its listeners read them to decide when to enable buttons or send a code. Clicks go through
 * onClick to presenter calls. The area-code popup rewrites the phone field's hint and length
 * limit. A sixty-second timer gates the resend view after a code is shown.
 */
package com.dalmezo.business.mvp.view.UI;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.dalmezo.business.R;
import com.dalmezo.business.views.ClearableEditText;
import com.dalmezo.business.views.MeasurablePopupWindow;

import androidx.annotation.Nullable;

import app.mvp.BaseActivity;

import app.presenter.ChangePresenter;

import view.VerifyCodeView;

import app.util.StatusBarUtils;
import app.util.StringUtils;

public class ChangeActivity extends BaseActivity<VerifyCodeView, ChangePresenter> implements VerifyCodeView {

    @BindView(R.id.activity_change_psw_hint_a)
    public TextView activityChangePswHintA;
    @BindView(R.id.activity_change_psw_hint_b)
    public TextView activityChangePswHintB;
    @BindView(R.id.activity_change_psw_hint_c)
    public TextView activityChangePswHintC;
    @BindView(R.id.activity_change_psw_area_code)
    public TextView activityChangePswAreaCode;
    @BindView(R.id.activity_change_psw_phone_edittext)
    public ClearableEditText activityChangePswPhoneEdittext;
    @BindView(R.id.activity_phone_login_phone_layout)
    public RelativeLayout activityPhoneLoginPhoneLayout;
    @BindView(R.id.activity_change_psw_check_code)
    public Button activityChangePswCheckCode;
    @BindView(R.id.activity_change_psw_check_code_edittext)
    public PinEntryEditText activityChangePswCheckCodeEdittext;
    @BindView(R.id.activity_change_psw_error_check_hint)
    public TextView activityChangePswErrorCheckHint;
    @BindView(R.id.activity_change_psw_check_code_again)
    public TextView activityChangePswCheckCodeAgain;
    @BindView(R.id.activity_change_psw_psw_edittext)
    public ClearableEditText activityChangePswPswEdittext;
    @BindView(R.id.activity_change_psw_again_edittext)
    public ClearableEditText activityChangePswAgainEdittext;
    @BindView(R.id.activity_change_psw_error_password_hint)
    public TextView activityChangePswErrorPasswordHint;
    @BindView(R.id.activity_change_psw_confirm_btn)
    public Button activityChangePswConfirmBtn;
    @BindView(R.id.activity_change_psw_phone_layout)
    public LinearLayout activityChangePswPhoneLayout;
    @BindView(R.id.activity_change_psw_code_layout)
    public LinearLayout activityChangePswCodeLayout;
    @BindView(R.id.activity_change_psw_setting_layout)
    public LinearLayout activityChangePswSettingLayout;

    /**
     * Created lazily on the first showLocationPopup and reused for every later opening, together
     * with popupView.
     */
    public PopupWindow popupWindow;
    public View popupView;
    /**
     * Replaced by each startCountdown call; only the newest timer is kept here.
     */
    public CountDownTimer codeTimer;

    @Override
    public ChangePresenter createPresenter() {
        return new ChangePresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this);
        setContentView(R.layout.activity_change_psw_1);
        // Binding must happen before presenter.execute so that any view callback the presenter
        // triggers finds the fields already set.
        ButterKnife.bind(this);
        presenter.execute();
    }

    @Override
    public void showPhoneError(String areaCode) {
        activityChangePswHintA.setText(R.string.login_change_psw);
        activityChangePswHintB.setText(R.string.login_change_psw_hint);
        activityChangePswHintC.setText(R.string.change_phone);

        activityChangePswPhoneLayout.setVisibility(View.VISIBLE);
        // The string passed in becomes the phone field's hint, not its text.
        activityChangePswPhoneEdittext.setHint(areaCode);

        // Each call adds another watcher; none is removed here.
        activityChangePswPhoneEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check-code button is enabled only at exactly the limit length: with the
                // mainland limit of 11, ten digits leave it disabled and the eleventh enables it.
                activityChangePswCheckCode.setEnabled(activityChangePswPhoneEdittext.getText().toString().length() == presenter.passwordMaxLength);
            }
        });
        activityChangePswPhoneEdittext.setOnFocusChangeListener((v, hasFocus) -> onPhoneFocusChanged(v, hasFocus));
    }

    private void onPhoneFocusChanged(View v, boolean hasFocus) {
        // The clear icon shows only while the field has focus, and the border drawable switches
        // with it.
        activityChangePswPhoneEdittext.setClearIconVisible(hasFocus);
        if (hasFocus) {
            activityPhoneLoginPhoneLayout.setBackgroundResource(R.drawable.bg_10_ff7800);
        } else {
            activityPhoneLoginPhoneLayout.setBackgroundResource(R.drawable.bg_10_1_f6f7fc);
        }
    }

    @Override
    public void onLoginResult(String areaCode, String phone) {
        activityChangePswHintA.setText(R.string.login_enter_check_code);
        activityChangePswHintB.setText("Please enter a verification code");
        activityChangePswHintC.setText(getString(R.string.change_hint) + areaCode + phone);

        activityChangePswCodeLayout.setVisibility(View.VISIBLE);

        // The code is verified only when the pin has exactly pinLength characters; vCode is set
        // first because verifyCode reads it from the presenter.
        activityChangePswCheckCodeEdittext.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence pin) {
                if (pin.toString().length() == presenter.pinLength) {
                    presenter.vCode = pin.toString();
                    presenter.verifyCode();
                }
            }
        });
        activityChangePswCheckCodeEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reset the pin background once the code is edited back below full length
                if (activityChangePswCheckCodeEdittext.getText()
                        .toString().length() < presenter.pinLength) {
                    // The guard skips reloading the drawable on every keystroke once the
                    // background is already back to bg_pin.
                    if (presenter.pinBackground != R.drawable.bg_pin) {
                        presenter.pinBackground = R.drawable.bg_pin;
                        activityChangePswCheckCodeEdittext.setPinBackground(getHostActivity().getDrawable(presenter.pinBackground));
                    }
                }

            }
        });

        // The keyboard opens on the pin field and the resend countdown starts as soon as the code
        // stage appears.
        StringUtils.showKeyboard(activityChangePswCheckCodeEdittext);
        startCountdown();
    }

    @Override
    public void onLoginSuccess() {
        activityChangePswHintA.setText(R.string.login_reset_psw);
        activityChangePswHintB.setText(R.string.login_psw_hint_7);
        activityChangePswHintC.setText(R.string.setting_new_pwd);
        activityChangePswSettingLayout.setVisibility(View.VISIBLE);
    }


    public enum StatusType {
        PHONE, CODE, SETTING
    }

    /**
     * The area label and the triangle both open the region picker, and the first send and the
     * resend view share presenter.requestCode.
     */
    @OnClick({R.id.activity_change_psw_area_code, R.id.triangle, R.id.activity_change_psw_check_code, R.id.activity_change_psw_check_code_again, R.id.activity_change_psw_confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_change_psw_area_code:
            case R.id.triangle:
                showLocationPopup();
                break;
            case R.id.activity_change_psw_check_code:
            case R.id.activity_change_psw_check_code_again:
                presenter.requestCode();
                break;
            case R.id.activity_change_psw_confirm_btn:
                presenter.submitNewPassword();
                break;
        }
    }

    public void showLocationPopup() {
        // The popup view and window are built once; later calls only update and show the existing
        // window centred on the decor view.
        LayoutInflater inflater = LayoutInflater.from(getHostActivity());
        // The keyboard is hidden first so that it does not cover the full-screen popup.
        StringUtils.hideKeyboard(activityChangePswPhoneEdittext);

        if (popupView == null) {
            popupView = inflater.inflate(R.layout.popupwindow_location_1, null, false);
        }

        if (popupWindow == null) {
            popupWindow = new MeasurablePopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setAnimationStyle(R.style.popup_window_anim);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#5E000000")));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setClippingEnabled(true);
        }

        popupWindow.update();
        popupWindow.showAtLocation(getHostActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        // The radio button matching the current area code is preselected each time the popup
        // opens.
        RadioGroup group = popupView.findViewById(R.id.popup_window_location_rg);
        // Unknown area codes fall back to the last region
        switch (presenter.areaCodes.indexOf(presenter.areaCode)) {
            case 0:
                group.check(R.id.popup_window_location_cn);
                break;
            case 1:
                group.check(R.id.popup_window_location_hk);
                break;
            case 2:
                group.check(R.id.popup_window_location_mo);
                break;
            default:
                group.check(R.id.popup_window_location_mo);
                break;
        }

        // The listener is attached after the preselection, so the first opening's check does not
        // run onLocationChecked.
        group.setOnCheckedChangeListener((group1, checkedId) -> onLocationChecked(group1, checkedId));

        // Tapping the dimmed background closes the popup without changing the region.
        popupView.findViewById(R.id.layout_bg).setOnClickListener(v -> onPopupBackgroundClick(v));
    }

    private void onPopupBackgroundClick(View v) {
        popupWindow.dismiss();
    }

    /**
     * A region choice sets the area code, the phone length limit (11 for the first entry, 8 for
     * the other two) and the hint from the matching index of change_phone_hint.
     */
    private void onLocationChecked(RadioGroup group1, int checkedId) {
        switch (checkedId) {
            case R.id.popup_window_location_cn:
                presenter.areaCode = presenter.areaCodes.get(0);
                presenter.passwordMaxLength = 11;
                presenter.hint = getResources().getStringArray(R.array.change_phone_hint)[0];
                break;
            case R.id.popup_window_location_hk:
                presenter.areaCode = presenter.areaCodes.get(1);
                presenter.passwordMaxLength = 8;
                presenter.hint = getResources().getStringArray(R.array.change_phone_hint)[1];
                break;
            case R.id.popup_window_location_mo:
                presenter.areaCode = presenter.areaCodes.get(2);
                presenter.passwordMaxLength = 8;
                presenter.hint = getResources().getStringArray(R.array.change_phone_hint)[2];
                break;
        }
        // Clearing the text fires the watcher added in showPhoneError, so the check-code button is
        // disabled again: an empty field is 0 long, and 0 never equals 11 or 8.
        activityChangePswPhoneEdittext.setText("");
        activityChangePswPhoneEdittext.setHint(presenter.hint);
        // The length filter keeps typing from exceeding the limit; after picking the second
        // region, input stops at 8 characters.
        activityChangePswPhoneEdittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(presenter.passwordMaxLength)});

        activityChangePswAreaCode.setText(presenter.areaCode);

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * These getters give the presenter the bound views through the VerifyCodeView contract; before
     * ButterKnife.bind runs they return null.
     */
    @Override
    public ClearableEditText getPhoneInput() {
        return activityChangePswPhoneEdittext;
    }

    @Override
    public TextView getCountdownView() {
        return activityChangePswCheckCodeAgain;
    }

    @Override
    public PinEntryEditText getPinEntry() {
        return activityChangePswCheckCodeEdittext;
    }

    @Override
    public TextView getSendCodeView() {
        return this.activityChangePswErrorCheckHint;
    }

    @Override
    public ClearableEditText getCodeInput() {
        return this.activityChangePswPswEdittext;
    }

    @Override
    public ClearableEditText getPasswordInput() {
        return this.activityChangePswAgainEdittext;
    }

    @Override
    public TextView getLoginButton() {
        return this.activityChangePswErrorPasswordHint;
    }


    public final void startCountdown() {
        // The resend view stays unclickable until onFinish, so a code cannot be requested again
        // mid-countdown.
        activityChangePswCheckCodeAgain.setClickable(false);
        // The timer runs 60000 ms with a tick every 1000 ms.
        codeTimer = new CountDownTimer(60000, 1000) {
            // count is decremented before display, so the first tick shows 58; the count stops
            // falling at 0.
            public int count = 59;

            @Override
            public void onTick(long millisUntilFinished) {

                if ((ChangeActivity.this != null) && count != 0) {
                    count--;
                    String text = count + getString(R.string.change_hint_2) + " " + getString(R.string.change_hint_1);
                    // Only the change_hint_1 part of the sentence is coloured by
                    // StringUtils.highlight.
                    activityChangePswCheckCodeAgain.setText(StringUtils.highlight(text, getString(R.string.change_hint_1), Color.parseColor("#71768C")));
                }
            }

            @Override
            public void onFinish() {
                if (ChangeActivity.this == null) return;
                // Clicks are allowed again and the text switches to the resend prompt, with the
                // same highlighted part.
                activityChangePswCheckCodeAgain.setClickable(true);
                String text = getString(R.string.change_hint_3) + " " + getString(R.string.change_hint_1);
                activityChangePswCheckCodeAgain.setText(StringUtils.highlight(text, getString(R.string.change_hint_1), Color.parseColor("#71768C")));
            }
        }.start();
    }
}
