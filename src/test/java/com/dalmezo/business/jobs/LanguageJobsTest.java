/*
 * Switches the app language three times from the Mine tab and checks the drawn strings after each
 * switch. Each test runs against a backend that is started before it and stopped after it. The run
 * logs in as the owner and records the default texts. It then chooses item 2, logs out and back
 * in, chooses item 1, logs out and back in, and chooses item 0. After each choice it checks the
 * tab labels and Mine rows, and after each logout it checks the login screen. The same controller
 * is read again after every choice, because the reloaded screen comes back through it.
 */
package com.dalmezo.business.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmezo.business.Flows;
import com.dalmezo.business.R;
import com.dalmezo.business.mvp.view.UI.LoginActivity;
import com.dalmezo.business.mvp.view.UI.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The language chosen on the Mine tab, seen on the tabs, the Mine rows and the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LanguageJobsTest {

    @Before
    public void setUp() throws Exception {
        // Started here and stopped in tearDown, so every test has its own running backend.
        Flows.startBackend();
    }

    @After
    public void tearDown() {
        Flows.stopBackend();
    }

    /** Mine tab, language row, the choice at that position; the screen reloads and comes back as the controller's new activity. */
    private static MainActivity chooseLanguage(ActivityController<MainActivity> main, int choice) {
        Flows.mineRow(main.get(), "language").performClick();
        Flows.idle();
        // The position picks the language as the test uses it: 2 gives English, 1 gives simplified
        // Chinese, 0 returns to the starting language.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
        Flows.idle();
        // The activity is read again from the controller after idling, because the instance that
        // received the click has been replaced by the reloaded one.
        return main.get();
    }

    /** The tab labels, then the Mine rows, as drawn. */
    private static List<String> texts(MainActivity main) {
        // Index 3 is the Mine tab; showing it makes its rows exist before they are read.
        main.switchFragment(3);
        Flows.idle();
        List<String> texts = new ArrayList<>();
        // Labels are resolved from their resource ids through the tab view's context, so they
        // reflect that context's current locale.
        for (int id : main.activityMainTabView.labelIds) texts.add(main.activityMainTabView.getContext().getString(id));
        LinearLayout rows = main.findViewById(R.id.fragment_mine_list);
        // Every row must hold an item_mine_name TextView; rows are read in child order, which is
        // the order the expected lists use.
        for (int i = 0; i < rows.getChildCount(); i++) texts.add(((TextView) rows.getChildAt(i).findViewById(R.id.item_mine_name)).getText().toString());
        return texts;
    }

    @Test
    public void languageEnglishThenSimplifiedChineseThenTraditional() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, Flows.login(Flows.consent(), "owner", "owner123")).setup();
        Flows.idle();
        // Kept so that the final switch to choice 0 can be compared with what was shown before any
        // change.
        List<String> traditional = texts(main.get());

        MainActivity english = chooseLanguage(main, 2);
        assertEquals("en-US", app.util.StringUtils.getLanguage(english)); // saved, and applied to the app
        assertEquals("en-US", org.robolectric.RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).toLanguageTag());
        // Four tab labels come first, then fourteen Mine rows, so "Language" sits at index 13.
        assertEquals(List.of("Orders", "Manage", "Group buy", "Me", "Messages", "Finance", "Group-buy finance", "Printer settings", "Sub-accounts",
                "Switch store", "Agreements and terms", "Privacy settings", "Change password", "Language", "Check for updates", "Feedback",
                "Switch server", "Log out"), texts(english));

        Flows.mineRow(english, "logout").performClick();
        // The login screen is built from the intent that the logout started, so its hints are
        // checked in the newly chosen locale.
        Intent loginIntent = Flows.next(english);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        assertEquals("Please enter your account", ((EditText) login.findViewById(R.id.activity_login_user)).getHint().toString());
        assertEquals("Please enter your password", ((EditText) login.findViewById(R.id.activity_login_password)).getHint().toString());
        assertEquals("Log in", ((TextView) login.findViewById(R.id.activity_login_submit)).getText().toString());

        // A fresh controller is needed because the earlier MainActivity logged out; logging in
        // again from this login screen gives the next MainActivity.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class, Flows.login(login, "owner", "owner123")).setup();
        Flows.idle();
        MainActivity simplified = chooseLanguage(again, 1);
        assertEquals(List.of("订单", "外卖", "团购", "我的", "消息中心", "财务结算", "团购财务结算", "打印机设置", "子账号管理", "切换门店", "协议与条款",
                "隐私设置", "修改密码", "语言", "检查更新", "意见反馈", "切换服务器", "退出登录"), texts(simplified));

        Flows.mineRow(simplified, "logout").performClick();
        login = Robolectric.buildActivity(LoginActivity.class, Flows.next(simplified)).setup().get();
        assertEquals("登录", ((TextView) login.findViewById(R.id.activity_login_submit)).getText().toString());
        assertEquals("请输入账号", ((EditText) login.findViewById(R.id.activity_login_user)).getHint().toString());

        again = Robolectric.buildActivity(MainActivity.class, Flows.login(login, "owner", "owner123")).setup();
        Flows.idle();
        MainActivity back = chooseLanguage(again, 0);
        assertEquals(traditional, texts(back));
        // Index 13 is the language row: four tab labels plus the tenth Mine row.
        assertEquals("語言", texts(back).get(13));
    }
}
