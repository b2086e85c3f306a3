package start;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app as Android would, with Robolectric as its host. It creates the App, starts the
 * manifest's launcher activity (or the activity that -Dactivity names), runs the main looper with the clock going,
 * starts the activities and services that the app starts, taps the views that -Dclicks names (ids, in order, one
 * on each screen that has it), saves a PNG of each screen it shows under target/screens/ and prints the texts on
 * it. It runs for -Dseconds (default 30) of real time. This is the host's part: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final List<String> clicks = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> finished = new ArrayList<>();
    private int finishedRounds;
    private int shots;
    private Object lastShown;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(intent, 0);
            name = launchers.get(0).activityInfo.name;
        } else {
            intent = new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
            name = intent.getComponent().getClassName();
        }
        String clickList = System.getProperty("clicks", "");
        if (!clickList.isEmpty()) {
            clicks.addAll(Arrays.asList(clickList.split(",")));
        }
        Host.prepare(app);
        if (!"off".equals(System.getProperty("standin"))) {
            standin.StandInServer.start();
        }
        new File("target/screens").mkdirs();
        launch(name, intent);
        long end = System.currentTimeMillis() + Long.getLong("seconds", 30) * 1000;
        while (System.currentTimeMillis() < end && !stack.isEmpty()) {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            follow(app);
            showAndClick();
        }
        System.out.println("== stopped with " + (stack.isEmpty() ? "no screen" : top().getClass().getName()) + " on top");
    }

    private Activity top() {
        return stack.peek().get();
    }

    private void launch(String className, Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(className).asSubclass(Activity.class);
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        System.out.println("== start " + className);
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    /** Starts what the app started, and goes back to the screen below a finished one. */
    private void follow(Application app) throws Exception {
        ShadowApplication shadow = shadowOf(app);
        Intent next;
        while ((next = shadow.getNextStartedService()) != null) {
            Class<? extends Service> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Service.class);
            System.out.println("== start service " + cls.getName());
            Robolectric.buildService(cls, next).create().startCommand(0, 1);
        }
        for (ActivityController<? extends Activity> controller : stack) {
            while ((next = shadowOf(controller.get()).getNextStartedActivity()) != null) {
                startFrom(next);
            }
        }
        while ((next = shadow.getNextStartedActivity()) != null) {
            startFrom(next);
        }
        boolean topFinished = !stack.isEmpty() && top().isFinishing();
        for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
            if (controller.get().isFinishing()) {
                System.out.println("== finish " + controller.get().getClass().getName());
                stack.remove(controller);
                controller.pause().stop();
                finished.add(controller);
            }
        }
        // As on Android, a finished activity is destroyed a little later, after the next one shows.
        while (finished.size() > 1 || (!finished.isEmpty() && ++finishedRounds > 5)) {
            finished.remove(0).destroy();
            finishedRounds = 0;
        }
        if (topFinished && !stack.isEmpty()) {
            stack.peek().restart().resume();
        }
    }

    private void startFrom(Intent next) throws Exception {
        if (next.getComponent() == null) {
            System.out.println("== intent " + next);
            // A system screen asked for a result, such as the VPN consent: the user accepts.
            for (ActivityController<? extends Activity> controller : stack) {
                try {
                    shadowOf(controller.get()).receiveResult(next, Activity.RESULT_OK, null);
                    System.out.println("== accepted for " + controller.get().getClass().getSimpleName());
                    return;
                } catch (RuntimeException notAsked) {
                    // Not the activity that asked.
                }
            }
            return;
        }
        launch(next.getComponent().getClassName(), next);
    }

    /** Saves the screen when it changed, prints its texts, and taps the next view to tap if it is there. */
    private void showAndClick() throws Exception {
        if (stack.isEmpty()) {
            return;
        }
        // The top activity's last window: a dialog of it, else its own.
        View root = top().getWindow().getDecorView();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (activityOf(window.getContext()) == top()) {
                root = window;
            }
        }
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        String shown = top().getClass() + texts.toString().replaceAll("[0-9]", "");
        if (!shown.equals(lastShown) && !root.isLayoutRequested()) {
            lastShown = shown;
            shoot(root);
            System.out.println("== screen " + top().getClass().getSimpleName() + ":" + texts);
        }
        if (!clicks.isEmpty()) {
            int id = top().getResources().getIdentifier(clicks.get(0), "id", top().getPackageName());
            View view = id == 0 ? null : root.findViewById(id);
            if (view != null && view.isShown() && view.isClickable()) {
                System.out.println("== tap " + clicks.remove(0));
                view.performClick();
            }
        }
    }

    private static Activity activityOf(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private void shoot(View root) throws Exception {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", String.format("%02d-%s.png", ++shots, top().getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + file);
    }
}
