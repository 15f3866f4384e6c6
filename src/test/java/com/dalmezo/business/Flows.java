package com.dalmezo.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dalmezo.business.mvp.view.UI.LoginActivity;
import com.dalmezo.business.mvp.view.UI.MainActivity;
import com.dalmezo.business.mvp.view.UI.OpenActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.util.StringUtils;
import org.greenrobot.eventbus.EventBus;
import com.dalmezo.business.request.OkHttpUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import server.BackendServer;

/** Steps that every job test takes from the program's start: backend, launcher, consent, login, main screen. */
public final class Flows {

    /** Starts the backend, points the app at it and runs Rx work in place. */
    public static void startBackend() throws Exception {
        int port = BackendServer.start(0);
        StringUtils.saveBaseUrl(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + port + "/");
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        TestScheduler clock = new TestScheduler(); // the screens' polls tick only when a test moves this clock, none after their test
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        java.lang.reflect.Field last = StringUtils.class.getDeclaredField("lastClickTime"); // the clock restarts each test
        last.setAccessible(true);
        last.setLong(null, 0);
        java.lang.reflect.Field client = OkHttpUtils.class.getDeclaredField("client"); // like a new process: no connections kept from an earlier test's server
        client.setAccessible(true);
        if (client.get(null) != null) ((okhttp3.OkHttpClient) client.get(null)).connectionPool().evictAll();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, failing after about 10 s: work from other threads (a bound service, an upload, a picture, a loaded machine's late answer) posts to it. */
    public static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    public static Intent next(Activity activity) {
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Answers the picture picker that the screen just opened with a small PNG of the name, its path set on the picked media by setPath. */
    public static void pickPicture(Activity screen, String name, java.util.function.BiConsumer<com.luck.picture.lib.entity.LocalMedia, String> setPath) throws java.io.IOException {
        Intent pick = next(screen);
        java.io.File png = new java.io.File(screen.getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        setPath.accept(media, png.getPath());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, com.luck.picture.lib.PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Collections.singletonList(media))));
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

    /** From the launcher on a first run to MainActivity, logged in as the given seeded user. */
    public static MainActivity mainAs(String user, String password) {
        Intent main = login(consent(), user, password);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idle();
        return activity;
    }

    /** Opens the Mine tab; its row of the given type. */
    public static android.view.View mineRow(MainActivity main, String type) {
        main.switchFragment(3);
        idle();
        java.util.List<com.dalmezo.business.bean.MineItem> items = ((com.dalmezo.business.mvp.view.UI.MineFragment) main.fragments.get(3)).items();
        int row = 0;
        while (!items.get(row).getType().equals(type)) row++;
        return ((android.widget.LinearLayout) main.findViewById(R.id.fragment_mine_list)).getChildAt(row);
    }

    /** Builds and sets up the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws Exception {
        Intent intent = next(from);
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Gives store 1001's seeded order that creation time instead of its age (so a test holds at any hour and day). */
    public static void placeAt(String orderId, Calendar at) {
        for (JsonElement e : BackendServer.db().store("1001").getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("orderId").getAsString().equals(orderId)) {
                o.remove("agoMin");
                o.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(at.getTime()));
                o.addProperty("createMs", at.getTimeInMillis());
                if (o.has("inMin")) o.addProperty("estimateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(at.getTimeInMillis() + o.remove("inMin").getAsLong() * 60000L));
            }
        }
    }

    /** Also runs what the main looper still holds (ButterKnife ignores clicks until it has run). */
    public static void stopBackend() {
        idle();
        BackendServer.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        // Robolectric keeps a finished test's screens alive; like destroyed screens they stop hearing the app's events.
        try {
            java.lang.reflect.Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            for (Object s : new java.util.ArrayList<>(((java.util.Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
                EventBus.getDefault().unregister(s);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
