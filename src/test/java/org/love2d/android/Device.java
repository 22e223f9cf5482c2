package org.love2d.android;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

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
    private static final Set<Intent> servicesRun = Collections.newSetFromMap(new IdentityHashMap<>());
    private static Application startedBy;

    private Device() {
    }

    static void step(Activity game) {
        ShadowActivity.IntentForResult started;
        Class<? extends Activity> screen;
        // Only activities of this build run; other started intents stay for the test to answer.
        while ((started = shadowOf(game).peekNextStartedActivityForResult()) != null
                && (screen = componentClass(started.intent, Activity.class)) != null) {
            shadowOf(game).getNextStartedActivityForResult();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, started.intent).setup();
            if (started.requestCode >= 0 && controller.get().isFinishing()) {
                ShadowActivity shadow = shadowOf(controller.get());
                shadowOf(game).receiveResult(started.intent, shadow.getResultCode(), shadow.getResultIntent());
            }
            controller.pause().stop().destroy();
        }
        Application application = RuntimeEnvironment.getApplication();
        if (application != startedBy) {
            startedBy = application;
            servicesRun.clear();
        }
        // The started services stay listed for the tests to see.
        for (Intent service : shadowOf(application).getAllStartedServices()) {
            if (!servicesRun.add(service)) {
                continue;
            }
            Class<? extends Service> type = componentClass(service, Service.class);
            if (type != null) {
                Robolectric.buildService(type, service).create().startCommand(0, 1);
            }
        }
        JobScheduler jobs = application.getSystemService(JobScheduler.class);
        for (JobInfo job : jobs.getAllPendingJobs()) {
            jobs.cancel(job.getId());
            runJobWork(job);
        }
    }

    /** A job of a JobIntentService: its work runs (Robolectric's scheduler keeps no work item). */
    private static void runJobWork(JobInfo job) {
        Class<? extends JobIntentService> type = componentClass(new Intent().setComponent(job.getService()), JobIntentService.class);
        if (type == null) {
            return;
        }
        JobIntentService service = Robolectric.buildService(type).create().get();
        try {
            Method onHandleWork = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
            onHandleWork.setAccessible(true);
            onHandleWork.invoke(service, new Intent().setComponent(job.getService()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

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
