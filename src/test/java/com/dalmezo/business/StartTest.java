package com.dalmezo.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmezo.business.mvp.view.UI.LoginActivity;
import com.dalmezo.business.mvp.view.UI.MainActivity;
import com.dalmezo.business.mvp.view.UI.MineFragment;
import com.dalmezo.business.mvp.view.UI.OpenActivity;
import com.dalmezo.business.mvp.view.UI.PartOrderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.StringUtils;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.BackendServer;

/**
 * The start against the backend stand-in: first run with the consent dialog, login refused and
 * accepted, MainActivity with its four tabs, and a saved login going straight to MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the backend, points the app at it and runs Rx work in place. */
    public static void startBackend() throws Exception {
        int port = BackendServer.start(0);
        StringUtils.saveBaseUrl(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + port + "/");
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Intent next(Activity activity) {
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Launcher on a first run: agrees in the consent dialog; returns the login screen it opens. */
    public static LoginActivity consent() {
        OpenActivity open = Robolectric.buildActivity(OpenActivity.class).setup().get();
        Dialog rule = ShadowDialog.getLatestDialog();
        assertTrue(rule.isShowing());
        rule.findViewById(R.id.dialog_agree).performClick();
        assertTrue(StringUtils.isAgreePrivacy(open));
        Intent login = next(open);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, login).setup().get();
    }

    /** Fills in the login form and submits it; returns the activity started, or null. */
    public static Intent login(LoginActivity activity, String user, String password) {
        ((EditText) activity.findViewById(R.id.activity_login_user)).setText(user);
        ((EditText) activity.findViewById(R.id.activity_login_password)).setText(password);
        activity.findViewById(R.id.activity_login_submit).performClick();
        return next(activity);
    }

    @Before
    public void setUp() throws Exception {
        startBackend();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void firstRunConsentLoginAndTabs() {
        LoginActivity login = consent();

        login(login, "", "x");
        assertEquals(login.getString(R.string.null_account), ShadowToast.getTextOfLatestToast());
        assertNull(login(login, "owner", "wrong"));
        assertEquals("Wrong username or password", ShadowToast.getTextOfLatestToast());

        Intent main = login(login, "owner", "owner123");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("change", false));
        assertTrue(StringUtils.isLoggedIn(login));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idle();
        assertEquals(4, activity.fragments.size());
        assertTrue(activity.fragments.get(0) instanceof PartOrderFragment);
        assertTrue(activity.fragments.get(3) instanceof MineFragment);
        assertEquals("Harbour Noodle House", ((TextView) activity.findViewById(R.id.fragment_part_order_store)).getText().toString());
        for (int i = 1; i < 4; i++) {
            activity.switchFragment(i);
            idle();
            assertTrue(activity.fragments.get(i).isVisible());
            assertTrue(activity.fragments.get(i - 1).isHidden());
        }
        assertEquals("Chan Tai Man", ((TextView) activity.findViewById(R.id.fragment_mine_name)).getText().toString());

        // a saved login: the launcher goes straight to MainActivity
        OpenActivity again = Robolectric.buildActivity(OpenActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());
    }
}
