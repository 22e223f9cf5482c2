/*
 * Fills in device behaviour for a Robolectric game run through two calls. setUp runs once before
 * the game and seeds the Android id, plus an account and Remote Config parameters when system
 * properties name them. step runs once per frame: it runs activities started by the game, services
 * started since the last frame, and pending jobs. servicesRun and startedBy are static state
 * shared across frames. They record which started-service intents have run and for which
 * application, so a new application begins with an empty record.
 */
package org.love2d.android;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.JobIntentService;

import com.google.firebase.FirebaseOptions;
import com.google.firebase.remoteconfig.RemoteConfigServer;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The part of the device that Robolectric leaves out, run once a frame: activities the game starts
 * for a result run and give their result back, started services run, and scheduled jobs' work.
 */
final class Device {
    /**
     * Keyed by object identity: the started-services list is walked every frame, and the set
     * ensures each start request runs once.
     */
    private static final Set<Intent> servicesRun = Collections.newSetFromMap(new IdentityHashMap<>());
    /**
     * The application that servicesRun refers to; when Robolectric provides a different one, the
     * record is cleared.
     */
    private static Application startedBy;

    private Device() {
    }

    /** A user's run: the device's Android id, and the Google account and Remote Config template that the README's start settings give. */
    static void setUp() throws IOException, JSONException {
        Application application = RuntimeEnvironment.getApplication();
        // Every device has one; Robolectric leaves it unset.
        Settings.Secure.putString(application.getContentResolver(), Settings.Secure.ANDROID_ID, "5eed1e55c0ffee00");
        // An unset property reads as the empty string, and that setting is then skipped.
        String account = System.getProperty("device.account", "");
        if (!account.isEmpty()) {
            shadowOf(AccountManager.get(application)).addAccount(new Account(account, "com.google"));
        }
        String template = System.getProperty("remoteconfig", "");
        if (!template.isEmpty()) {
            // The template file holds one JSON object, and each of its keys becomes a parameter
            // read with getString.
            JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get(template)), StandardCharsets.UTF_8));
            Map<String, String> parameters = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                parameters.put(key, json.getString(key));
            }
            // The parameters are published under the project id read from the app's Firebase
            // resources.
            RemoteConfigServer.publish(FirebaseOptions.fromResource(application).getProjectId(), parameters);
        }
    }

    static void step(Activity game) {
        ShadowActivity.IntentForResult started;
        Class<? extends Activity> screen;
        // Only activities of this build run; other started intents stay for the test to answer.
        while ((started = shadowOf(game).peekNextStartedActivityForResult()) != null
                && (screen = componentClass(started.intent, Activity.class)) != null) {
            shadowOf(game).getNextStartedActivityForResult();
            // setup runs the screen through create, start and resume, so a screen that finishes
            // during those calls is already finishing when checked.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, started.intent).setup();
            // A negative request code asks for no result, and a screen still running gives none,
            // so in those cases nothing goes back to the game.
            if (started.requestCode >= 0 && controller.get().isFinishing()) {
                ShadowActivity shadow = shadowOf(controller.get());
                shadowOf(game).receiveResult(started.intent, shadow.getResultCode(), shadow.getResultIntent());
            }
            // Each screen is taken down within the same frame, so it never outlives the step that
            // ran it.
            controller.pause().stop().destroy();
        }
        Application application = RuntimeEnvironment.getApplication();
        if (application != startedBy) {
            startedBy = application;
            servicesRun.clear();
        }
        // The started services stay listed for the tests to see.
        for (Intent service : shadowOf(application).getAllStartedServices()) {
            // add returns false for a request already run, which skips it on every later frame.
            if (!servicesRun.add(service)) {
                continue;
            }
            Class<? extends Service> type = componentClass(service, Service.class);
            if (type != null) {
                // The command is delivered with flags 0 and start id 1.
                Robolectric.buildService(type, service).create().startCommand(0, 1);
            }
        }
        JobScheduler jobs = application.getSystemService(JobScheduler.class);
        for (JobInfo job : jobs.getAllPendingJobs()) {
            // The job is cancelled before its work runs, so it is no longer pending and later
            // frames don't run it again.
            jobs.cancel(job.getId());
            runJobWork(job);
        }
    }

    /** A job of a JobIntentService: its work runs (Robolectric's scheduler keeps no work item). */
    private static void runJobWork(JobInfo job) {
        // The job's service component is wrapped in an Intent so the same class lookup serves jobs
        // as well.
        Class<? extends JobIntentService> type = componentClass(new Intent().setComponent(job.getService()), JobIntentService.class);
        if (type == null) {
            return;
        }
        // The service is only created, not started; its work then runs through onHandleWork
        // directly.
        JobIntentService service = Robolectric.buildService(type).create().get();
        try {
            // onHandleWork is looked up on JobIntentService, and invoking it dispatches to the
            // subclass's override. The work Intent carries only the component, with no extras.
            Method onHandleWork = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
            onHandleWork.setAccessible(true);
            onHandleWork.invoke(service, new Intent().setComponent(job.getService()));
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes unchecked and ends the frame, and with it the run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Resolves an intent's explicit component to a class of the given kind. It returns null when
     * there is no component, the class is absent, or the class is not a subclass of kind.
     */
    private static <T> Class<? extends T> componentClass(Intent intent, Class<T> kind) {
        if (intent.getComponent() == null) {
            return null;
        }
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(kind);
        } catch (ClassNotFoundException | ClassCastException e) {
            return null;
        }
    }
}
