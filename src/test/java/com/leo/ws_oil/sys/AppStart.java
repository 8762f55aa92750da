package com.leo.ws_oil.sys;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under Robolectric (see README): the replacement server runs on this machine, the
 * device has an approved IMEI, and the app is opened from its launcher. Every screen that the app
 * itself opens is followed; what it shows is printed and a screenshot is saved under target/.
 * Not part of the test suite (its name does not end in Test).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() {
        setImei(System.getProperty("imei", APPROVED_IMEI));
        System.out.println("Replacement server: http://127.0.0.1:" + port);
        Activity screen = launch();
        while (screen != null) {
            // Lets the screen's delayed posts and its server replies arrive (about 2 s).
            for (int i = 0; i < 40; i++) {
                idleFor(100);
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
            show(screen);
            screen = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null ? next() : null;
        }
    }

    private static void show(Activity screen) {
        View root = screen.getWindow().getDecorView();
        String name = screen.getClass().getSimpleName();
        System.out.println("==== " + screen.getClass().getName() + " ====");
        System.out.print(shownText(root));
        if (lastToast() != null) {
            System.out.println("(toast) " + lastToast());
        }
        try {
            int w = Math.max(root.getWidth(), 1);
            int h = Math.max(root.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/start-" + name + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(screenshot) " + file.getPath());
        } catch (Exception e) {
            System.out.println("(no screenshot: " + e + ")");
        }
    }
}
