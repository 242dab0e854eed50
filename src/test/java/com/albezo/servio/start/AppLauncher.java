package com.albezo.servio.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.albezo.backend.BackendServer;

import co.poynt.os.model.Intents;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The program's start (not a test): runs the app from its launcher activity under Robolectric, with the
 * backend stand-in on this machine. Robolectric creates the manifest's Application and the start installs the
 * manifest's content providers; each activity the app starts is started in turn while the main looper and
 * clock move on in step with real time, and each service it starts runs until the app ends. Each screen is
 * printed (class and visible texts) and saved as a PNG under target/start/ once it settles; the start ends
 * when no new screen comes within start.waitSeconds (device time, default 10).
 * Run by build/start.sh: java ... com.albezo.servio.start.AppLauncher
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    private static final long STEP_MS = 50;
    private static final long SETTLE_MS = 1000;
    private static final File OUT = new File("target/start");

    private final List<ActivityController<?>> stopped = new ArrayList<>();
    private final Deque<Intent> started = new ArrayDeque<>();
    private final Map<String, ServiceController<?>> services = new LinkedHashMap<>();
    private final Map<String, Integer> startIds = new HashMap<>();
    private ShadowActivity.PermissionsRequest answered;
    private int toasts;
    private int screen;

    public static void main(String[] args) throws Exception {
        String data = args.length > 0 ? args[0] : "stubs/backend-data.json";
        BackendServer backend = new BackendServer(data);
        backend.start(Integer.getInteger("backend.port", 0), Integer.getInteger("kds.port", 0));
        String url = "http://127.0.0.1:" + backend.port() + "/";
        System.setProperty("servio.server.url", url);
        System.out.println("[start] backend stand-in on " + url + " (" + data + ")");
        Result result;
        try {
            result = new JUnitCore().run(new Runner(AppLauncher.class));
        } finally {
            backend.stop();
            System.out.println("[start] backend stand-in stopped");
        }
        for (Failure f : result.getFailures()) {
            System.out.println("[start] the app stopped with an error:");
            f.getException().printStackTrace(System.out);
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Runs start() in Robolectric's sandbox, as a JUnit runner runs a test method. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> type) throws InitializationError {
            super(type);
        }

        @Override
        protected List<FrameworkMethod> computeTestMethods() {
            return startMethod(getTestClass().getJavaClass());
        }

        @Override
        protected HelperTestRunner getHelperTestRunner(Class<?> bootstrapped) throws InitializationError {
            return new HelperTestRunner(bootstrapped) {
                @Override
                protected List<FrameworkMethod> computeTestMethods() {
                    return startMethod(getTestClass().getJavaClass());
                }
            };
        }

        private static List<FrameworkMethod> startMethod(Class<?> type) {
            try {
                return Collections.singletonList(new FrameworkMethod(type.getMethod("start")));
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * A generic Android device has no Poynt OS services: binding to them fails there, while Robolectric
     * would connect every bind (with a null binder). Makes those binds fail here too.
     */
    public static void refusePoyntBinds(Application app) {
        shadowOf(app).declareComponentUnbindable(Intents.COMPONENT_POYNT_BUSINESS_SERVICE);
        shadowOf(app).declareComponentUnbindable(Intents.COMPONENT_POYNT_ACCESSORY_SERVICE);
        shadowOf(app).declareComponentUnbindable(Intents.COMPONENT_POYNT_SECOND_SCREEN_SERVICE_V2);
        shadowOf(app).declareActionUnbindable(Intents.getInAppBillingIntent().getAction());
    }

    /**
     * Android creates the manifest's content providers as the app's process starts (here: androidx.startup's
     * InitializationProvider, merged from work-runtime, which initialises WorkManager); Robolectric doesn't.
     */
    public static void installProviders(Application app) throws Exception {
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name, true, AppLauncher.class.getClassLoader())
                    .asSubclass(ContentProvider.class)).create(provider);
        }
    }

    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        refusePoyntBinds(app);
        System.out.println("[start] application " + app.getClass().getName() + " created");
        installProviders(app);
        System.out.println("[start] content providers of the manifest created");
        OUT.mkdirs();
        long wait = Long.getLong("start.waitSeconds", 10) * 1000;
        Deque<ActivityController<?>> stack = new ArrayDeque<>();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (next != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName(), true,
                    AppLauncher.class.getClassLoader()).asSubclass(Activity.class);
            ActivityController<?> below = stack.peek();
            if (below != null) {
                below.pause();
            }
            stack.push(Robolectric.buildActivity(type, next).setup());
            if (below != null) {
                below.stop();
                stopped.add(below);
            }
            show(++screen, stack.peek().get());
            next = waitForNext(stack, wait);
        }
        for (Map.Entry<String, ServiceController<?>> service : services.entrySet()) {
            service.getValue().destroy();
            System.out.println("[start] service stopped with the app: " + service.getKey());
        }
    }

    /** As Android does: the first start of a service creates it, and each start calls its onStartCommand. */
    private void runService(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent().getClassName();
        ServiceController<?> service = services.get(name);
        if (service == null) {
            service = Robolectric.buildService(Class.forName(name, true, AppLauncher.class.getClassLoader())
                    .asSubclass(Service.class), intent).create();
            services.put(name, service);
            System.out.println("[start] service created: " + name);
        }
        // start ids count the starts of each service
        int startId = startIds.merge(name, 1, Integer::sum);
        service.withIntent(intent).startCommand(0, startId);
        System.out.println("[start] service started (start id " + startId + "): " + name);
    }

    /** Moves on until the app starts one of its activities; null when none comes within wait. */
    private Intent waitForNext(Deque<ActivityController<?>> stack, long wait) throws Exception {
        long end = SystemClock.uptimeMillis() + wait;
        while (SystemClock.uptimeMillis() < end) {
            step(stack.peek().get());
            if (!started.isEmpty()) {
                return started.poll();
            }
            ActivityController<?> top = stack.peek();
            for (ActivityController<?> c : new ArrayList<>(stack)) {
                if (c.get().isFinishing()) {
                    if (!stopped.remove(c)) {
                        c.pause().stop();
                    }
                    c.destroy();
                    stack.remove(c);
                    System.out.println("[start] " + c.get().getClass().getSimpleName() + " finished");
                }
            }
            if (stack.isEmpty()) {
                System.out.println("[start] the app closed its last screen");
                return null;
            }
            if (stack.peek() != top) {
                // The screen below comes back, as after Back on a device.
                stopped.remove(stack.peek());
                show(++screen, stack.peek().restart().resume().get());
                end = SystemClock.uptimeMillis() + wait;
            }
        }
        System.out.println("[start] no new screen for " + wait / 1000 + " s: the start ends");
        return null;
    }

    /** Whether the intent resolves to an activity of this app; it then names that activity. */
    private static boolean isAppActivity(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
            return false;
        }
        intent.setClassName(app, info.activityInfo.name);
        return true;
    }

    /**
     * One step of device time: the looper runs what is due, permission requests get the system's answer,
     * services the app starts run, and screens started outside the app (system ones) are named and left out.
     */
    private void step(Activity top) throws Exception {
        Thread.sleep(STEP_MS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        // Robolectric hands out the latest first.
        List<Intent> intents = new ArrayList<>();
        for (Intent i; (i = shadowOf(top.getApplication()).getNextStartedActivity()) != null; ) {
            intents.add(0, i);
        }
        for (Intent intent : intents) {
            if (isAppActivity(intent)) {
                started.add(intent);
            } else {
                System.out.println("[start] started a screen outside the app, not run here: " + intent);
            }
        }
        for (Intent i; (i = shadowOf(top.getApplication()).getNextStartedService()) != null; ) {
            runService(i);
        }
        ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
        if (request != null && request != answered) {
            answered = request;
            // The system's answer: what the app holds now; the start grants nothing.
            int[] results = new int[request.requestedPermissions.length];
            StringBuilder held = new StringBuilder();
            for (int i = 0; i < results.length; i++) {
                results[i] = top.checkSelfPermission(request.requestedPermissions[i]);
                held.append(' ').append(request.requestedPermissions[i])
                        .append(results[i] == PackageManager.PERMISSION_GRANTED ? " granted" : " denied");
            }
            System.out.println("[start] permission request " + request.requestCode + " answered as held:" + held);
            top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("[start] toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Waits until the screen's texts hold still (or it starts another screen), then prints and saves it. */
    private void show(int screen, Activity activity) throws Exception {
        String last = texts(activity);
        long still = SystemClock.uptimeMillis();
        while (SystemClock.uptimeMillis() - still < SETTLE_MS && started.isEmpty()) {
            step(activity);
            String now = texts(activity);
            if (!now.equals(last)) {
                last = now;
                still = SystemClock.uptimeMillis();
            }
        }
        String name = screen + "-" + activity.getClass().getSimpleName();
        System.out.println("[start] screen " + screen + ": " + activity.getClass().getName());
        System.out.print(last);
        System.out.println("    png: " + save(activity.getWindow().getDecorView(), name));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("    png: " + save(dialog.getWindow().getDecorView(), name + "-dialog"));
            }
        }
    }

    private static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), "", out);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                texts(dialog.getWindow().getDecorView(), "dialog ", out);
            }
        }
        return out.toString();
    }

    private static void texts(View view, String where, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String kind = view instanceof Button ? "button" : view instanceof EditText ? "field" : "text";
            String value = text.getText().toString();
            if (value.isEmpty() && text.getHint() != null) {
                value = "(" + text.getHint() + ")";
            }
            if (!value.isEmpty() || !kind.equals("text")) {
                out.append("    ").append(where).append(kind).append(": ").append(value).append('\n');
            }
        } else if (view.isClickable() && view.getContentDescription() != null) {
            out.append("    ").append(where).append("button: ").append(view.getContentDescription()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), where, out);
            }
        }
    }

    private static String save(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(OUT, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
