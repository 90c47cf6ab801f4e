/*
 * Stand-in for the device's activity manager, used by the start command and the tests. The app
 * runs under Robolectric (its host here): this class launches the screens that the app starts,
 * brings a screen to the front for FLAG_ACTIVITY_REORDER_TO_FRONT, destroys the screens that the
 * app finishes, keeps the intents meant for other apps, and runs the main looper while the app
 * talks to the stand-in server.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralmelor.lsjplay.cover.CoverActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public final class AppHost {
    private static final long STEP_MILLIS = 50;
    private static final long QUIET_MILLIS = 600;
    private static final long SETTLE_LIMIT_MILLIS = 20_000;

    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private static final List<Intent> outsideIntents = new ArrayList<>();
    private static long lastChange;

    private AppHost() {
    }

    /** Starts the app from its launcher screen, as a tap on its icon does, and lets it settle. */
    public static Activity launchApp() {
        reset();
        Intent launcher = new Intent(RuntimeEnvironment.getApplication(), CoverActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        start(launcher);
        return settle();
    }

    /** Forgets the screens of an earlier run (each test has a fresh application). */
    public static void reset() {
        screens.clear();
        outsideIntents.clear();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The screen on top, the one the user sees. */
    public static Activity current() {
        return screens.isEmpty() ? null : screens.get(screens.size() - 1).get();
    }

    /** Every screen that is still open, the bottom one first. */
    public static List<Activity> openScreens() {
        List<Activity> open = new ArrayList<>();
        for (ActivityController<? extends Activity> screen : screens) {
            open.add(screen.get());
        }
        return open;
    }

    /** Intents the app started for other apps (the browser, the settings), oldest first. */
    public static List<Intent> outsideIntents() {
        return outsideIntents;
    }

    /** The back button on the current screen. */
    public static Activity pressBack() {
        current().onBackPressed();
        return settle();
    }

    /** Runs the app until nothing has happened for a while: no request, no screen change. */
    public static Activity settle() {
        StandInServer server = StandInServer.start();
        long limit = System.currentTimeMillis() + SETTLE_LIMIT_MILLIS;
        lastChange = System.currentTimeMillis();
        while (System.currentTimeMillis() < limit) {
            step();
            long lastRequest = server.lastRequestAt();
            long quietSince = Math.max(lastChange, lastRequest);
            if (System.currentTimeMillis() - quietSince > QUIET_MILLIS) {
                break;
            }
        }
        return current();
    }

    /** Runs the app until the condition holds; fails after the given real time. */
    public static void runUntil(BooleanSupplier condition, long timeoutMillis) {
        long limit = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > limit) {
                throw new AssertionError("the app did not reach the expected state in "
                        + timeoutMillis + " ms; on screen: " + describe(current()));
            }
            step();
        }
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
        followScreens();
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void followScreens() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // An intent without a component counts as outside even if this app's filters match it;
            // Android would resolve it.
            if (next.getComponent() != null && next.getComponent().getPackageName()
                    .equals(RuntimeEnvironment.getApplication().getPackageName())) {
                start(next);
            } else {
                // Kept even when nothing handles it; Android would throw
                // ActivityNotFoundException.
                outsideIntents.add(next);
            }
            lastChange = System.currentTimeMillis();
        }
        for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
            if (screen.get().isFinishing()) {
                boolean wasOnTop = screen == screens.get(screens.size() - 1);
                if (wasOnTop) {
                    screen.pause();
                }
                screen.stop().destroy();
                screens.remove(screen);
                if (wasOnTop && !screens.isEmpty()) {
                    screens.get(screens.size() - 1).restart().resume();
                }
                lastChange = System.currentTimeMillis();
            }
        }
    }

    private static void start(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the app started an unknown screen: " + intent, e);
        }
        ActivityController<? extends Activity> top = screens.isEmpty() ? null : screens.get(screens.size() - 1);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
            for (ActivityController<? extends Activity> screen : screens) {
                // A match already on top is skipped and gets a second instance, where Android
                // reuses it.
                if (screen.get().getClass() == type && screen != top) {
                    top.pause().stop();
                    screens.remove(screen);
                    screens.add(screen);
                    screen.newIntent(intent).restart().resume();
                    return;
                }
            }
        }
        if (top != null && !top.get().isFinishing()) {
            top.pause().stop();
        }
        // Launch modes and flags other than FLAG_ACTIVITY_REORDER_TO_FRONT are not applied, so
        // each other start adds a screen.
        screens.add(Robolectric.buildActivity(type, intent).setup());
    }

    /** The screen's name and the texts it shows (hints of empty fields in brackets). */
    public static String describe(Activity screen) {
        if (screen == null) {
            return "(no screen)";
        }
        StringBuilder text = new StringBuilder(screen.getClass().getSimpleName());
        collectTexts(screen.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collectTexts(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.getText().length() > 0) {
                text.append("\n  ").append(textView.getText());
            } else if (view instanceof EditText && textView.getHint() != null) {
                text.append("\n  [").append(textView.getHint()).append(']');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), text);
            }
        }
    }

    /** Draws the screen into a PNG file. */
    public static void savePng(Activity screen, File file) throws IOException {
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
