package com.valberen.jywanju;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.valberen.jywanju.activity.GuideActivity;
import com.valberen.jywanju.activity.MainActivity;
import com.valberen.jywanju.activity.WelcomeActivity;
import com.valberen.jywanju.constant.Constant;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Drives the app the way a user does: the backend replacement on a free loopback port (pointed at by
 * the app's own setting, the system property jywanju.server, read in MyApplication.onCreate), the
 * launcher activity, clicks, and the screens the app itself starts.
 */
public final class AppDriver {
    private AppDriver() {
    }

    /** Starts stubs/server with its data files; call it in @BeforeClass (before the application starts). */
    public static StubServer startServer() {
        StubServer server;
        try {
            server = StubServer.start(0, new File("stubs/server/data"));
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        System.setProperty("jywanju.server", "http://127.0.0.1:" + server.port());
        return server;
    }

    /**
     * Forgets the last click of utils.ClickUtils (static, so it outlives a test while the virtual clock starts
     * again): without this a test's first click can fall within 500 ms of the previous test's last one and be dropped.
     */
    public static void resetClickGuard() {
        try {
            for (String name : new String[]{"lastClickTime", "lastClickTimeLong"}) {
                java.lang.reflect.Field f = com.valberen.jywanju.utils.ClickUtils.class.getDeclaredField(name);
                f.setAccessible(true);
                f.setLong(null, 0L);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what is due on the main thread, letting the virtual clock move on by {@code millis}. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper until {@code condition} holds (answers from the server arrive on worker threads). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until no request of the app (OkGo) is on its way, and runs the answers on the main thread. */
    public static void waitForAnswers() {
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        waitUntil("the server's answers", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity has started another one, and opens it. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        final Intent[] next = new Intent[1];
        waitUntil("the start of " + expected.getSimpleName(), () -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null
                    && expected.getName().equals(intent.getComponent().getClassName())) {
                next[0] = intent;
            }
            return next[0] != null;
        });
        ActivityController<T> controller = Robolectric.buildActivity(expected, next[0]).setup();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();

    /**
     * Brings a screen opened by {@link #follow} back to the front as Android does when the screen above
     * it closes: onPause, onStop, onRestart, onStart, onResume (its fragments resume too).
     */
    public static void returnTo(Activity activity) {
        ActivityController<?> controller = CONTROLLERS.get(activity);
        assertNotNull("not opened by follow: " + activity, controller);
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the result {@code finished} set (setResult + finish) to {@code from}, which started it for a result. */
    public static void deliverResult(Activity from, Activity finished) {
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches WelcomeActivity and follows the first run (guide, privacy consent) into MainActivity. */
    public static MainActivity startApp() {
        forgetEarlierTests();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle(1000);
        GuideActivity guide = follow(welcome, GuideActivity.class);
        idle(600); // the app drops a tap within 500 ms of the last one (its clock survives from an earlier test)
        click(guide, R.id.tv_disclaimer_agree);
        return follow(guide, MainActivity.class);
    }

    /**
     * Logs in the way a user does once {@code from} has opened LoginActivity (a login-gated tap): the
     * password panel, phone and password, the agreement tick, the login button; waits until the screen
     * closes (the server accepted the password) and {@code from} is back in front (paused and resumed
     * again, as Android does when the login screen above it closes) with what it reloads for the user.
     */
    public static void login(Activity from, String phone, String password) {
        com.valberen.jywanju.activity.LoginActivity login = follow(from, com.valberen.jywanju.activity.LoginActivity.class);
        idle(600); // the app drops taps within 500 ms of another
        click(login, R.id.tv_pwd_login);
        ((TextView) login.findViewById(R.id.et_mobile)).setText(phone);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        idle(600);
        click(login, R.id.iv_checked_agreement);
        idle(600);
        click(login, R.id.bt_psw_login);
        waitUntil("the login", login::isFinishing);
        if (CONTROLLERS.containsKey(from)) {
            returnTo(from);
        } else {
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(from);
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(from);
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitForAnswers(); // what the screen reloads for the user
    }

    /**
     * Lets the screens have the answers still on their way ({@link #settle}), then closes the dialogs still shown and
     * (pause, stop, destroy) every screen {@link #follow} opened that is still open; call it after a test (@After):
     * an answer handled after its test (e.g. by a grid's layout) would reach the next test's set-up, and screens run
     * timers (e.g. GoodsDetailsActivity's bullet messages run on a Timer thread until onDestroy).
     */
    public static void closeScreens() {
        settle();
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.dismiss(); // as the back key does, before its screen goes
            }
        }
        for (ActivityController<?> controller : new ArrayList<>(CONTROLLERS.values())) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        CONTROLLERS.clear();
        settle();
    }

    /**
     * Process-wide singletons outlive a Robolectric test: the activities of an earlier test stay
     * registered on EventBus's default instance, Glide keeps the earlier application, and ClickUtils
     * the time of an earlier test's last tap. They start anew, as they do when the app's process starts.
     * So does the rest the JVM keeps from an earlier test: its requests still in flight (cancelled:
     * their answers would reach the earlier screens during this test, or be dropped with the looper's
     * queue and stay in OkGo's list), constant.Constant's static values (transfer source, upload
     * counts, ...) and the home's countdown timer (utils.TimerUtils).
     */
    private static void forgetEarlierTests() {
        try {
            Field field = EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Glide.tearDown();
        resetClickGuard();
        List<Object[]> calls = callsInFlight();
        synchronized (calls) {
            for (Object[] call : calls) {
                ((okhttp3.Call) call[1]).cancel();
            }
            calls.clear();
        }
        com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
        com.lzy.okgo.OkGo.getInstance().getOkHttpClient().connectionPool().evictAll(); // to earlier tests' servers
        com.valberen.jywanju.utils.TimerUtils.releaseTimerTimeCount();
        Constant.SEARCH_HINT = "女装货源";
        Constant.APP_CHANNEL = 0;
        Constant.TRANSITION_VARIABLE_VALUE = "";
        Constant.TRANSITION_SOURCE_ID = "";
        Constant.TRANSITION_SOURCE_TYPE = 0;
        Constant.TRANSITION_SOURCE_LIST = new ArrayList<>();
        Constant.ORDER_CONFIRM_PLATFORM_COUPON_USER_DATA = new java.util.HashMap<>();
        Constant.GOODS_DETAILS_IMG_PAGE = 0;
        Constant.GOODS_DETAILS_IMG_TOTAL_PAGE = 0;
        Constant.INDEX_SCROLLOW_PAGE = 0;
        Constant.UPLOAD_RECORD_COUNT = null;
        Constant.UPLOAD_RECORD_COUNTER = 0;
        Constant.isNeedUpdateUploadRecordCount = false;
    }

    /** OkGo's list of the calls whose answers have not yet been handed to their callbacks on the main thread. */
    @SuppressWarnings("unchecked")
    private static List<Object[]> callsInFlight() {
        try {
            Field field = com.lzy.okgo.OkGo.class.getDeclaredField("calls");
            field.setAccessible(true);
            return (List<Object[]>) field.get(com.lzy.okgo.OkGo.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits until the screens have had every answer to their requests (and to the requests those
     * answers start), as a user lets a screen finish loading before tapping on: the app's requests run
     * concurrently, so without this a tap can come before a switch has loaded or while a list reloads.
     */
    public static void settle() {
        List<Object[]> calls = callsInFlight();
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            List<String> open = new ArrayList<>();
            synchronized (calls) {
                for (Object[] call : calls) {
                    open.add(((okhttp3.Call) call[1]).request().url().encodedPath());
                }
            }
            if (open.isEmpty()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("requests still unanswered: " + open);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    /**
     * Clicks the view {@code id} inside {@code root} (ids repeat across a screen's fragments), once the
     * screens have had the answers still on their way ({@link #settle}): a late one would otherwise
     * act after the click (e.g. MainActivity's pop-up advert shows its dialog over the one the click opens).
     * Fails when the view isn't shown (it or a parent hidden): a user can't tap it.
     */
    public static void click(View root, int id) {
        settle();
        View view = root.findViewById(id);
        String name = root.getResources().getResourceEntryName(id);
        assertNotNull("no view " + name, view);
        assertTrue("not shown: " + name, view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks one of MainActivity's five bottom tabs (0 home … 4 mine). */
    public static void tab(MainActivity main, int index) {
        int[] tabs = {R.id.lay_home, R.id.lay_classify, R.id.lay_message, R.id.lay_shopping_cart, R.id.lay_mine};
        ViewGroup root = (ViewGroup) main.findViewById(R.id.view_pager).getParent();
        for (int i = 0; i < root.getChildCount(); i++) { // the bar beside the pager (fragments have a lay_bottom too)
            if (root.getChildAt(i).getId() == R.id.lay_bottom) {
                click(root.getChildAt(i), tabs[index]);
                return;
            }
        }
        fail("no bottom bar");
    }

    /** The texts of the TextViews under {@code root} that show on screen, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View child = g.getChildAt(i);
                if (!(g instanceof ViewPager) || child.getLeft() == g.getScrollX()) { // a pager shows one page
                    collect(child, out);
                }
            }
        }
    }

    public static String screenText(Activity activity) {
        return String.join("\n", texts(activity.getWindow().getDecorView()));
    }

    /** Writes a PNG of the activity's window. */
    public static File screenshot(Activity activity, File out) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }
}
