/*
 * A command-line entry point that runs the app once under Robolectric and reports what its launch
 * screen shows. main starts a StandInServer, publishes its URLs as system properties, and runs the
 * Launcher test through JUnitCore. The test resolves the launcher activity, drives it to resumed,
 * and idles the main looper. It then prints the visible texts and writes the drawn screen to a
 * PNG. The process exits with 0 only if the test passed.
 */
package com.bellezo.qrcodescanner.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandInServer;

/**
 * Starts the app here: the server stand-in on a free local port, the app pointed at it, and the
 * launcher's activity started in Robolectric, the app's host. Prints the screen in front (its
 * visible texts) and saves it as target/start-screen.png.
 */
public class Start {

    public static void main(String[] args) throws Exception {
        // start(0) binds the server to a free local port.
        StandInServer server = new StandInServer("1.0").start(0);
        // The properties are set before the test runs, so code running in the same JVM can read
        // the server's URLs.
        System.setProperty("app_url", server.appUrl());
        System.setProperty("play_store_url", server.storeUrl());
        System.out.println("Server stand-in: " + server.appUrl());
        // Launcher runs as an ordinary JUnit class, so Robolectric's runner gives it the app's
        // environment.
        Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The server is stopped before System.exit ends the JVM.
        server.stop();
        // Exit code 0 means the test passed; any failure gives 1.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launcher {

        @Test
        public void launch() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The launcher activity's class name comes from the package's launch intent, so no
            // screen class is named here.
            Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through create, start, postCreate, resume and visible.
            Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
            // Fifty rounds of idle plus a 20 ms sleep give at least one second in which work
            // posted back to the main looper can run.
            for (int i = 0; i < 50; i++) {  // lets the version check finish
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }

            View root = activity.getWindow().getDecorView();
            System.out.println("Screen in front: " + screen.getSimpleName());
            print(root);

            // The bitmap takes the decor view's laid-out size, so the view must have a non-zero
            // width and height here.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The target directory must already exist, or FileOutputStream throws.
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + png.getAbsolutePath());
        }

        /**
         * Walks the view tree depth first in child order and skips any view that is not shown,
         * along with its children.
         */
        private static void print(View view) {
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                // An empty text falls back to the hint in brackets; with no hint this gives
                // "[null]", which the next line skips.
                String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
                if (!shown.equals("[null]")) {
                    System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
                }
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
