package com.dalmezo.business.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmezo.business.Flows;
import com.dalmezo.business.R;
import com.dalmezo.business.mvp.view.UI.LoginActivity;
import com.dalmezo.business.mvp.view.UI.MainActivity;
import com.dalmezo.business.views.TabView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 6: change the app language from the Mine tab; the screens read in the language chosen. */
@RunWith(RobolectricTestRunner.class)
public class LanguageJobsTest {

    @Before
    public void setUp() throws Exception {
        Flows.startBackend();
    }

    @After
    public void tearDown() {
        Flows.idle(); // lets ButterKnife's click debouncer re-arm before the looper is reset
        Flows.stopBackend();
    }

    @Test
    public void languageSimplifiedChineseThenTraditional() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                Flows.login(Flows.consent(), "owner", "owner123")).setup();
        Flows.idle();
        chooseLanguage(main, "語言", "简体中文");
        assertEquals(Arrays.asList("订单", "外卖", "团购", "我的"), tabs(main.get()));
        assertEquals(Arrays.asList("消息中心", "财务结算", "团购财务结算", "打印机设置", "子账号管理", "切换门店", "协议与条款",
                "隐私设置", "修改密码", "语言", "检查更新", "意见反馈", "切换服务器", "退出登录"), mineRows(main.get()));

        tapMineRow(main.get(), "退出登录");
        Intent toLogin = Flows.next(main.get());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        assertEquals("登录", ((TextView) login.findViewById(R.id.activity_login_submit)).getText().toString());
        assertEquals("忘记密码", ((TextView) login.findViewById(R.id.activity_login_forget)).getText().toString());
        assertEquals("门店编号（选填）", ((TextView) login.findViewById(R.id.activity_login_store)).getHint().toString());
        assertEquals("请输入账号", ((TextView) login.findViewById(R.id.activity_login_user)).getHint().toString());

        main = Robolectric.buildActivity(MainActivity.class, Flows.login(login, "owner", "owner123")).setup();
        Flows.idle();
        chooseLanguage(main, "语言", "繁體中文");
        assertEquals(Arrays.asList("訂單", "外賣", "團購", "我的"), tabs(main.get()));
        assertEquals(Arrays.asList("消息中心", "財務結算", "團購財務結算", "打印機設置", "子帳號管理", "切換門店", "協議與條款",
                "隱私設置", "修改密碼", "語言", "檢查更新", "意見反饋", "切換伺服器", "退出登入"), mineRows(main.get()));
    }

    /** Mine tab, its language row, then the language picked by its name; the screen reloads in it. */
    private static void chooseLanguage(ActivityController<MainActivity> main, String row, String language) {
        tapMineRow(main.get(), row);
        ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        picker.clickOnItem(Arrays.asList(picker.getItems()).indexOf(language));
        Flows.idle();
    }

    private static void tapMineRow(MainActivity main, String name) {
        main.switchFragment(3);
        Flows.idle();
        LinearLayout rows = main.findViewById(R.id.fragment_mine_list);
        int i = mineRows(main).indexOf(name);
        rows.getChildAt(i).performClick();
        Flows.idle();
    }

    private static List<String> mineRows(MainActivity main) {
        main.switchFragment(3);
        Flows.idle();
        LinearLayout rows = main.findViewById(R.id.fragment_mine_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.item_mine_name)).getText().toString());
        }
        return names;
    }

    /** The labels the tab bar draws. */
    private static List<String> tabs(MainActivity main) {
        TabView tabView = main.activityMainTabView;
        List<String> labels = new ArrayList<>();
        for (int id : tabView.labelIds) labels.add(tabView.getContext().getString(id));
        return labels;
    }
}
