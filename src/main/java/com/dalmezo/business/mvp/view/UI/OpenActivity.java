/*
 * Entry screen that chooses between the consent dialog, the main screen and login. Consent state
 * comes from StringUtils, and every path after agreement funnels into next, which starts one
 * screen and finishes this one.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.RuleDialog;
import com.dalmezo.business.mvp.base.MyApplication;

import app.language.LanguageManager;
import app.util.StringUtils;

/**
 * Launcher. On a first run the consent dialog (RuleDialog) is shown: agree records the consent,
 * starts the third-party SDKs and goes on; disagree closes the app; its links open the pages in
 * WebPrivacyActivity, whose confirm agrees as well. Then a saved login goes straight to
 * MainActivity, otherwise to LoginActivity.
 */
public class OpenActivity extends AppCompatActivity {
    /**
     * Base address of the pages opened from the consent dialog's links.
     */
    public static final String PAGE_URL = "https://m.merchant-app.example/merchant/";

    public RuleDialog ruleDialog;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the context before any resources load, so the dialog and the layout use the chosen
        // language.
        super.attachBaseContext(LanguageManager.wrapContext(newBase));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open);
        // If consent was already given, the dialog is skipped entirely.
        if (StringUtils.isAgreePrivacy(this)) {
            next();
            return;
        }
        ruleDialog = new RuleDialog(this).setListener(new RuleDialog.RuleDialogListener() {
            @Override
            public void onAgree(Dialog dialog) {
                dialog.dismiss();
                // Consent is saved before the SDKs start, and only then does the app move on.
                StringUtils.setAgreePrivacy(OpenActivity.this, true);
                MyApplication.initThirdPartySdks();
                next();
            }

            @Override
            public void onDisagree(Dialog dialog) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onLinkClick(String type, Dialog dialog) {
                // The link type picks the page: privacy opens the privacy policy, agreement opens
                // the user protocol, and any other type opens the third-party SDK page.
                String page = "privacy".equals(type) ? "privacy-policy" : "agreement".equals(type) ? "user-protocol" : "third-sdk";
                startActivity(new Intent(OpenActivity.this, WebPrivacyActivity.class)
                        .putExtra("url", PAGE_URL + page + ".html?navigationHeight=" + StringUtils.getNavigationHeight(OpenActivity.this) + "&toback=1"));
                dialog.dismiss();
                // The launcher closes, so the flow continues from WebPrivacyActivity.
                finish();
            }
        });
        ruleDialog.show(null);
    }

    public final void next() {
        // The logged-in flag, a token and a user must all be saved; if any one is missing, the
        // user goes to login.
        if (StringUtils.isLoggedIn(this) && StringUtils.getToken(this) != null && StringUtils.getUser(this) != null) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // Closing the launcher keeps the back button from returning to it.
        finish();
    }
}
