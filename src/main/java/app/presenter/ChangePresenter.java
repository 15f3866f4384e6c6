/*
 * Runs a multi-screen phone and password flow in which each screen is a new ChangeActivity whose
 * "StatusType" extra picks the step: PHONE asks for a verification code, CODE checks the code, and
 * SETTING submits a new password. execute must run first, because it reads the step and the phone,
 * areaCode and vCode extras into this presenter's fields. The later methods read those fields and
 * pass them on to the next screen as the same extras. Every network call shows the view's dialog
 * first, and each callback returns early when the view has been detached.
 */
package app.presenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import app.api.ResultCallback;
import app.api.TextApi;
import app.mvp.BasePresenter;
import app.remote.MapRequestRepository;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.CodeBean;
import com.dalmezo.business.bean.params.PasswordParams;
import com.dalmezo.business.mvp.view.UI.ChangeActivity;
import com.dalmezo.business.mvp.view.UI.LoginActivity;
import com.google.gson.Gson;
import app.util.RsaUtil;
import app.util.StringUtils;
import app.util.ToastUtils;
import view.VerifyCodeView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangePresenter extends BasePresenter<VerifyCodeView> {

    public String phone;
    public String areaCode;
    public String vCode;
    public int passwordMaxLength = 8;
    public List<String> areaCodes;
    public String hint = "";
    public CountDownTimer countdownTimer;
    public int pinLength = 4;
    /**
     * Switched to the error drawable after a rejected code; nothing in this class switches it
     * back.
     */
    public int pinBackground = R.drawable.bg_pin;
    /**
     * Stays null when execute returns early because the intent has no "StatusType" extra;
     * requestCode branches on this value.
     */
    public ChangeActivity.StatusType statusType;
    public TextApi model = new MapRequestRepository();

    @Override
    public void setup(Class type) {
    }

    /**
     * Sends phone, vCode and areaCode to the text API; execute fills vCode only in the SETTING
     * step, so on the CODE screen it must be set on this public field before calling.
     */
    public void verifyCode() {
        if (view != null) {
            view.getDialog().show();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("vCode", vCode);
        params.put("areaCode", areaCode);

        model.requestText(view.getHostActivity(), params, new ResultCallback<CodeBean<String>>() {
            @Override
            public void onSuccess(CodeBean<String> response) {
                // A null view means the screen was detached while the request ran, so the callback
                // does nothing and leaves the UI alone.
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                if (response == null) {
                    return;
                }

                // "0000" is the only response code treated as success. The timer is cancelled
                // before leaving, because goToSettingStep finishes this activity and later ticks
                // would otherwise keep updating it.
                if ("0000".equals(response.getCode())) {
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                    }
                    goToSettingStep();
                } else {
                    // On any other code, the pin boxes are redrawn with the error background and
                    // the resend view is shown again so the user can request a new code.
                    pinBackground = R.drawable.bg_pin_error;
                    view.getPinEntry().setPinBackground(view.getHostActivity().getDrawable(pinBackground));
                    view.getSendCodeView().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), errorMsg);
            }
        });
    }

    /**
     * Passes only when both fields are non-empty and their texts match exactly, and the first
     * failing check sets the message. For example, "abc" and "abd" show change_psw_hint_4 and
     * return false. The login button doubles as the label for this message and is hidden again
     * once all checks pass.
     */
    public final boolean validateInputs() {
        // 输入框合法性检测
        if (view.getCodeInput().getText().toString().length() <= 0) {
            view.getLoginButton().setVisibility(View.VISIBLE);
            view.getLoginButton().setText(R.string.login_psw_hint);
            return false;
        }
        if (view.getPasswordInput().getText().toString().length() <= 0) {
            view.getLoginButton().setVisibility(View.VISIBLE);
            view.getLoginButton().setText(R.string.login_psw_hint);
            return false;
        }
        if (!view.getPasswordInput().getText().toString().equals(view.getCodeInput().getText().toString())) {
            view.getLoginButton().setVisibility(View.VISIBLE);
            view.getLoginButton().setText(R.string.change_psw_hint_4);
            return false;
        }
        view.getLoginButton().setVisibility(View.INVISIBLE);
        return true;
    }

    @Override
    public void execute() {
        // Without the extra, statusType stays null, so requestCode later matches neither the PHONE
        // nor the CODE branch.
        if (!view.getHostActivity().getIntent().hasExtra("StatusType")) {
            return;
        }

        areaCodes = Arrays.asList(view.getHostActivity().getResources().getStringArray(R.array.locations_code));

        statusType = (ChangeActivity.StatusType) view.getHostActivity().getIntent().getSerializableExtra("StatusType");
        switch (statusType) {
            case PHONE:
                // The PHONE step takes index 2 of both the hint array and the area-code array as
                // its starting hint and area code.
                hint = view.getHostActivity().getResources().getStringArray(R.array.change_phone_hint)[2];
                view.showPhoneError(hint);
                areaCode = areaCodes.get(2);
                break;
            case CODE:
                // CODE and SETTING screens get phone and areaCode from the previous screen's
                // intent; SETTING also receives the vCode that was verified on the CODE screen.
                phone = view.getHostActivity().getIntent().getStringExtra("phoneNum");
                areaCode = view.getHostActivity().getIntent().getStringExtra("areaCode");
                view.onLoginResult(areaCode, phone);
                break;
            case SETTING:
                phone = view.getHostActivity().getIntent().getStringExtra("phoneNum");
                areaCode = view.getHostActivity().getIntent().getStringExtra("areaCode");
                vCode = view.getHostActivity().getIntent().getStringExtra("vCode");
                view.onLoginSuccess();
                break;
            default:
                break;
        }
    }

    /**
     * 启动倒计时
     */
    public final void startCountdown() {
        // The countdown view is not clickable while the timer runs, so no new code can be
        // requested until onFinish makes it clickable again.
        view.getCountdownView().setClickable(false);
        // Counts down 60 seconds in 1-second ticks and is kept in countdownTimer so verifyCode can
        // cancel it.
        countdownTimer = new CountDownTimer(60 * 1000, 1000) {
            // Decremented before it is shown, so the first tick displays 58, and after it reaches
            // 0 later ticks change nothing.
            int seconds = 59;

            @Override
            public void onTick(long millisUntilFinished) {
                if (view == null) {
                    return;
                }

                if (seconds == 0) {
                    return;
                }
                seconds--;

                // Builds the seconds count, then change_hint_2, a space and change_hint_1, and
                // highlights only the change_hint_1 part in the given colour.
                String showSentContent = seconds + view.getHostActivity().getString(R.string.change_hint_2) + " " + view.getHostActivity().getString(R.string.change_hint_1);
                view.getCountdownView().setText(StringUtils.highlight(showSentContent, view.getHostActivity().getString(R.string.change_hint_1), Color.parseColor("#71768C")));

            }

            @Override
            public void onFinish() {
                if (view == null) {
                    return;
                }
                view.getCountdownView().setClickable(true);
                // When time is up, the seconds count is replaced by change_hint_3 and the same
                // highlighted change_hint_1.
                String showSentContent = view.getHostActivity().getString(R.string.change_hint_3) + " " + view.getHostActivity().getString(R.string.change_hint_1);
                view.getCountdownView().setText(StringUtils.highlight(showSentContent, view.getHostActivity().getString(R.string.change_hint_1), Color.parseColor("#71768C")));

            }
        }.start();
    }

    /**
     * Only the PHONE step reads the number from the input. On the CODE screen the phone number
     * comes from the intent extras set by execute, so this call acts as a resend.
     */
    public void requestCode() {
        if (statusType == ChangeActivity.StatusType.PHONE) {
            phone = view.getPhoneInput().getText().toString();
            StringUtils.hideKeyboard(view.getPhoneInput());
        }
        // The resend view stays hidden while the request is pending. verifyCode shows it again
        // only when a code is rejected.
        view.getSendCodeView().setVisibility(View.INVISIBLE);
        view.getDialog().show();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("areaCode", areaCode);

        model.requestTextSecondary(view.getHostActivity(), params, new ResultCallback<CodeBean<String>>() {
            @Override
            public void onSuccess(CodeBean<String> response) {
                if (view == null) {
                    return;
                }

                view.getDialog().dismiss();
                // On "0000" the PHONE screen moves on to the CODE screen, and the CODE screen
                // restarts the countdown. The SETTING step takes no action here, and any other
                // code shows the server message.
                if ("0000".equals(response.getCode())) {
                    if (statusType == ChangeActivity.StatusType.PHONE) {
                        goToCodeStep();
                    } else if (statusType == ChangeActivity.StatusType.CODE) {
                        startCountdown();
                    }
                } else {
                    view.showTip(response.getmsg(), false);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), errorMsg);
            }
        });
    }

    /**
     * Unlike goToSettingStep, this does not finish the current activity, so going back from the
     * CODE screen returns to the PHONE screen.
     */
    public void goToCodeStep() {
        Intent intent = new Intent(view.getHostActivity(), ChangeActivity.class);
        intent.putExtra("StatusType", ChangeActivity.StatusType.CODE);
        intent.putExtra("phoneNum", phone);
        intent.putExtra("areaCode", areaCode);
        view.getHostActivity().startActivity(intent);
    }

    public void goToSettingStep() {
        Intent intent = new Intent(view.getHostActivity(), ChangeActivity.class)
                .putExtra("StatusType", ChangeActivity.StatusType.SETTING)
                .putExtra("phoneNum", phone)
                .putExtra("areaCode", areaCode)
                .putExtra("vCode", vCode);
        view.getHostActivity().startActivity(intent);
        // Finishing here takes the CODE screen off the back stack, so going back from SETTING does
        // not return to code entry.
        view.getHostActivity().finish();
    }

    /**
     * 换绑密码界面 提交新密码
     */
    public void submitNewPassword() {

        // Validation runs before the dialog appears, so an empty or mismatched pair of fields
        // sends no request.
        if (!validateInputs()) {
            return;
        }

        view.getDialog().show();

        // The first request sends null params, and its response data is read as a PEM public key.
        // The actual submission happens only inside this callback and only when that data is
        // non-empty.
        model.requestTextOptional(view.getHostActivity(), null, new ResultCallback<CodeBean<String>>() {
            @Override
            public void onSuccess(CodeBean<String> response) {
                if (view == null) {
                    return;
                }

                // 进行数据加密
                if (!TextUtils.isEmpty(response.getData())) {
                    // Removing the PEM header and footer lines leaves only the key body, which is
                    // the form RsaUtil.encrypt receives.
                    String publicKey = response.getData().replaceAll("-----BEGIN PUBLIC KEY-----", "").replaceAll("-----END PUBLIC KEY-----", "");
                    response.setData(publicKey);
                    Map<String, Object> params = new HashMap<>(4);
                    String encryptedPassword = new String();

                    // The password text is paired with the current time formatted as "yyyy-MM-dd
                    // HH:mm:ss". The pair is serialized to JSON and encrypted as one string, so
                    // the time travels inside the ciphertext.
                    PasswordParams passwordParams =
                            new PasswordParams(
                                    view.getCodeInput().getText().toString(),
                                    "" + StringUtils.formatDate( String.valueOf(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"));

                    String textStr = new Gson().toJson(passwordParams);
                    String relKey = response.getData();

                    // If encryption throws, the dialog is dismissed here and encryptedPassword stays
                    // an empty string.
                    try {
                        encryptedPassword = RsaUtil.encrypt(textStr, relKey);
                    } catch (Exception e) {
                        // 解除提示框
                        view.getDialog().dismiss();
                        e.printStackTrace();
                    }

                    params.put("phone", phone);
                    params.put("areaCode", areaCode);
                    params.put("vCode", vCode);
                    params.put("password", encryptedPassword);

                    // The second request carries the phone, areaCode and vCode received through
                    // the intent extras, together with the encrypted password.
                    model.requestTextFallback(view.getHostActivity(), params, new ResultCallback<CodeBean<String>>() {
                        @Override
                        public void onSuccess(CodeBean<String> response) {
                            if (view == null) {
                                return;
                            }
                            view.getDialog().dismiss();
                            if (response == null) {
                                return;
                            }

                            // This check uses isSuccess() rather than the "0000" comparison used
                            // by the other calls. NEW_TASK together with CLEAR_TASK removes every
                            // activity in the task, including the earlier ChangeActivity screens,
                            // so login becomes the only screen.
                            if (response.isSuccess()) {
                                ToastUtils.show(view.getHostActivity(), view.getHostActivity().getString(R.string.login_psw_hint_6));
                                Intent intent = new Intent(view.getHostActivity(), LoginActivity.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                view.getHostActivity().startActivity(intent);
                                view.getHostActivity().finish();
                            } else {
                                view.showTip(response.getmsg(), false);
                            }
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            if (view == null) {
                                return;
                            }
                            view.getDialog().dismiss();
                            ToastUtils.show(view.getHostActivity(), errorMsg);
                        }
                    });

                }

            }

            @Override
            public void onFailure(String errorMsg) {
                if (view == null) {
                    return;
                }
                view.getDialog().dismiss();
                ToastUtils.show(view.getHostActivity(), errorMsg);
            }
        });

    }

}
