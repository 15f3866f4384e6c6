/*
 * Exposes the view's widgets through getters: the send-code and countdown TextViews, the phone,
 * code and password inputs, a PIN entry and a login button. It also receives phone errors, login
 * results and success.
 */
package view;

import android.widget.TextView;

import app.mvp.BaseView;
import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.dalmezo.business.views.ClearableEditText;

public interface VerifyCodeView extends BaseView {
    TextView getSendCodeView();
    ClearableEditText getPhoneInput();
    PinEntryEditText getPinEntry();
    TextView getLoginButton();
    void showPhoneError(String message);
    void onLoginResult(String code, String message);
    ClearableEditText getCodeInput();
    TextView getCountdownView();
    void onLoginSuccess();
    ClearableEditText getPasswordInput();

}
