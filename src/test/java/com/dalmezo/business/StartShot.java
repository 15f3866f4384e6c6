/*
 * Runs the same start as the other tests but without assertions, then draws MainActivity's decor
 * view into a bitmap. Drawing uses native graphics on a fixed 360 by 640 dp xhdpi screen. tearDown
 * only stops the server, so the Rx and event-bus resets done by Flows.stopBackend are not made
 * here.
 */
package com.dalmezo.business;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dalmezo.business.mvp.view.UI.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import server.BackendServer;

/**
 * Starts the program: the backend stand-in, the app from its launcher (consent, login as the
 * seeded user "owner"), and saves a picture of the screen it reaches to target/start.png.
 * Run: mvn -B test -Dtest=StartShot
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartShot {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void start() throws Exception {
        Flows.startBackend();
        Intent main = Flows.login(Flows.consent(), "owner", "owner123");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Flows.idle();
        View v = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size in pixels, which the configured
        // qualifiers fix.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so it ignores the quality of 100. The path is relative to the
            // working directory.
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("Reached " + activity.getClass().getSimpleName() + "; picture saved to target/start.png");
    }
}
