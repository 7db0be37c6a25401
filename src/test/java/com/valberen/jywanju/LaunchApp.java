package com.valberen.jywanju;

import android.app.Activity;

import com.valberen.jywanju.activity.GuideActivity;
import com.valberen.jywanju.activity.MainActivity;
import com.valberen.jywanju.activity.WelcomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

/**
 * "Start the app" (README): starts stubs/server, launches WelcomeActivity, follows the first run through
 * the guide into MainActivity and each of its five tabs, and writes what each screen shows (its visible
 * texts) and a PNG of it under target/launch/. Not a test of its own (no "Test" suffix): run it with
 * {@code mvn -q test -Dtest=LaunchApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    private static StubServer server;
    private static final File OUT = new File("target/launch");

    @BeforeClass
    public static void startServer() {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void launch() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        record(welcome, "1-welcome");
        AppDriver.idle(1000);
        GuideActivity guide = AppDriver.follow(welcome, GuideActivity.class);
        record(guide, "2-guide");
        AppDriver.click(guide, R.id.tv_disclaimer_agree);
        MainActivity main = AppDriver.follow(guide, MainActivity.class);
        String[] names = {"home", "stalls", "factories", "cart", "mine"};
        for (int i = 0; i < names.length; i++) {
            AppDriver.tab(main, i);
            for (int k = 0; k < 25; k++) { // let the tab's requests and images arrive
                AppDriver.idle(20);
                Thread.sleep(20);
            }
            record(main, "3-main-" + (i + 1) + "-" + names[i]);
        }
    }

    private static void record(Activity activity, String name) throws Exception {
        AppDriver.screenshot(activity, new File(OUT, name + ".png"));
        String text = AppDriver.screenText(activity);
        Files.write(new File(OUT, name + ".txt").toPath(), text.getBytes(StandardCharsets.UTF_8));
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")\n" + text);
    }
}
