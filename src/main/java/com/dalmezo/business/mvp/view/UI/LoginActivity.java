/*
 * Collects store id, user name and password, checks that the last two are filled, and hands all
 * three to LoginPresenter. Config that the presenter delivers through showConfig is stored
 * locally.
 */
package com.dalmezo.business.mvp.view.UI;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.ConfigEntity;
import com.dalmezo.business.bean.VersionBean;

import app.mvp.BaseBusActivity;
import app.presenter.LoginPresenter;
import app.util.StringUtils;
import app.util.ToastUtils;
import view.ConfigView;

/**
 * Login with store id (optional), user name and password; LoginPresenter signs in, saves the
 * session and opens MainActivity. The saved user name and password are filled in.
 */
public class LoginActivity extends BaseBusActivity<ConfigView, LoginPresenter> implements ConfigView {
    /**
     * Looked up in onCreate and read by login.
     */
    public EditText storeEdit, userEdit, passwordEdit;

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        storeEdit = findViewById(R.id.activity_login_store);
        userEdit = findViewById(R.id.activity_login_user);
        passwordEdit = findViewById(R.id.activity_login_password);
        // Saved values are filled in before any input, so a returning user can submit straight
        // away.
        userEdit.setText(StringUtils.getUserName(this));
        passwordEdit.setText(StringUtils.getPassword(this));
        findViewById(R.id.activity_login_submit).setOnClickListener(v -> login());
        findViewById(R.id.activity_login_forget).setOnClickListener(v -> startActivity(new Intent(this, ChangeActivity.class).putExtra("StatusType", ChangeActivity.StatusType.PHONE)));
    }

    public final void login() {
        // All three inputs are trimmed, the password included, so surrounding spaces never reach
        // the presenter.
        String storeId = storeEdit.getText().toString().trim();
        String user = userEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        // The user name is checked before the password; the first empty one shows its toast and
        // stops the login.
        if (StringUtils.isEmpty(user)) {
            ToastUtils.show(this, getString(R.string.null_account));
            return;
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtils.show(this, getString(R.string.null_password));
            return;
        }
        // The store id is sent even when empty; only the user name and password are required here.
        presenter.login(storeId, user, password);
    }

    @Override
    public void showConfig(ConfigEntity entity) {
        // Stores the received config for later screens.
        StringUtils.saveConfig(this, entity);
    }

    /**
     * The version is checked by MainActivity right after login.
     */
    @Override
    public void showVersion(VersionBean entity) {
    }
}
