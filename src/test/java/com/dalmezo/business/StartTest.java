/*
 * Checks the launcher, the consent dialog, login and the main screen end to end against the seeded
 * backend, with Flows providing each step and a fresh backend for each test. Toasts show login
 * failures, and the intent returned by Flows.login shows success. The consent test reads the
 * dialog's clickable spans and follows each one to WebPrivacyActivity.
 */
package com.dalmezo.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dalmezo.business.mvp.view.UI.LoginActivity;
import com.dalmezo.business.mvp.view.UI.MainActivity;
import com.dalmezo.business.mvp.view.UI.MineFragment;
import com.dalmezo.business.mvp.view.UI.OpenActivity;
import com.dalmezo.business.mvp.view.UI.PartOrderFragment;
import com.dalmezo.business.mvp.view.UI.WebPrivacyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.StringUtils;

/**
 * The start against the backend stand-in: first run with the consent dialog, login refused and
 * accepted, MainActivity with its four tabs, and a saved login going straight to MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        Flows.startBackend();
    }

    @After
    public void tearDown() {
        Flows.stopBackend();
    }

    @Test
    public void firstRunConsentLoginAndTabs() {
        LoginActivity login = Flows.consent();

        Flows.login(login, "", "x");
        assertEquals(login.getString(R.string.null_account), ShadowToast.getTextOfLatestToast());
        // A wrong password starts no activity, so login returns null, and the toast carries the
        // server's message.
        assertNull(Flows.login(login, "owner", "wrong"));
        assertEquals("帳號或密碼錯誤", ShadowToast.getTextOfLatestToast());

        Intent main = Flows.login(login, "owner", "owner123");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The change extra must be set on the intent to MainActivity.
        assertTrue(main.getBooleanExtra("change", false));
        assertTrue(StringUtils.isLoggedIn(login));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Flows.idle();
        // All four fragments exist right after setup; indices 0 and 3 are checked by type.
        assertEquals(4, activity.fragments.size());
        assertTrue(activity.fragments.get(0) instanceof PartOrderFragment);
        assertTrue(activity.fragments.get(3) instanceof MineFragment);
        assertEquals("Harbour Noodle House", ((TextView) activity.findViewById(R.id.fragment_part_order_store)).getText().toString());
        // Each switch shows tab i and hides the one before it, walking through tabs 1 to 3 in
        // turn; the Mine tab's name is read after tab 3 is shown.
        for (int i = 1; i < 4; i++) {
            activity.switchFragment(i);
            Flows.idle();
            assertTrue(activity.fragments.get(i).isVisible());
            assertTrue(activity.fragments.get(i - 1).isHidden());
        }
        assertEquals("Chan Tai Man", ((TextView) activity.findViewById(R.id.fragment_mine_name)).getText().toString());

        // a saved login: the launcher goes straight to MainActivity
        OpenActivity again = Robolectric.buildActivity(OpenActivity.class).setup().get();
        // The login saved above persists across activities, and it is what sends this new launcher
        // past consent and login.
        assertEquals(MainActivity.class.getName(), Flows.next(again).getComponent().getClassName());
    }

    @Test
    public void noDataCollectionBeforeConsent() {
        // Reads the preferences file that holds the collection consent flag; getBoolean gives
        // false when the key is missing.
        android.content.SharedPreferences jpush = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("jpush_standin", android.content.Context.MODE_PRIVATE);
        assertEquals(false, jpush.getBoolean("collection_auth", false)); // the app started, nothing agreed yet
        Flows.consent();
        assertEquals(true, jpush.getBoolean("collection_auth", false));
    }

    @Test
    public void consentLinksOpenTheirPages() {
        // Each pair holds a span's exact text and the page name its url must contain.
        String[][] links = {{"《隱私政策》", "privacy-policy"}, {"《用戶協議》", "user-protocol"}, {"《第三方軟件開發工具包（SDK）清單》", "third-sdk"}};
        WebPrivacyActivity privacy = null;
        for (String[] link : links) {
            // A new launcher is built for each link, because clicking a span finishes the
            // launcher.
            OpenActivity open = Robolectric.buildActivity(OpenActivity.class).setup().get();
            Dialog rule = ShadowDialog.getLatestDialog();
            TextView content = rule.findViewById(R.id.content);
            Spanned text = (Spanned) content.getText();
            ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
            // The dialog text must hold exactly three clickable spans, and the one whose covered
            // text matches link[0] is clicked. No match leaves span null, and the click throws.
            assertEquals(3, spans.length);
            ClickableSpan span = null;
            for (ClickableSpan s : spans) {
                if (text.subSequence(text.getSpanStart(s), text.getSpanEnd(s)).toString().equals(link[0])) span = s;
            }
            span.onClick(content);
            Intent page = Flows.next(open);
            assertEquals(WebPrivacyActivity.class.getName(), page.getComponent().getClassName());
            // The url must contain the page name followed by .html.
            assertTrue(page.getStringExtra("url").contains(link[1] + ".html"));
            assertTrue(open.isFinishing());
            // Only the last page built is kept for the checks below.
            privacy = Robolectric.buildActivity(WebPrivacyActivity.class, page).setup().get();
        }
        privacy.findViewById(R.id.activity_webview_confirm).performClick(); // "I have read and agree" not ticked
        Flows.idle();
        // Without the tick, confirm leaves consent unrecorded.
        assertFalse(StringUtils.isAgreePrivacy(privacy));
        privacy.findViewById(R.id.activity_login_agree_click).performClick();
        Flows.idle();
        // With the box ticked, confirm records consent. The check below runs without idling, so
        // the consent is saved during the click itself.
        privacy.findViewById(R.id.activity_webview_confirm).performClick();
        assertTrue(StringUtils.isAgreePrivacy(privacy));
    }
}
