package org.love2d.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.drabenex.xmediator.core.utils.HostSupplier;
import com.naef.jnlua.LuaRuntimeException;
import com.weldedor.android.xmediator.backend.SdkBackend;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, the host of the Android code here: the manifest's application
 * and launcher activity run the Lua script named on the command line, frame by frame, until the
 * script calls love.event.quit() or a few seconds have passed.
 * Usage: mvn -q test-compile exec:exec -Dscript=FILE.lua
 */
public class Start {
    private static final Duration FRAME = Duration.ofMillis(16);

    public static void main(String[] args) {
        System.setProperty("game.script", new File(args[0]).getAbsolutePath());
        Result result = new JUnitCore().run(Game.class);
        if (!result.wasSuccessful()) {
            Throwable error = result.getFailures().get(0).getException();
            while (!(error instanceof LuaRuntimeException) && error.getCause() != null) {
                error = error.getCause();
            }
            System.err.println(error.getMessage());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Game {
        @Test
        public void play() {
            Start.play(new File(System.getProperty("game.script")), Intent::new);
        }
    }

    /** Makes the launch Intent of the game: a test may add extras to it. */
    public interface LaunchIntent {
        Intent create();
    }

    /** Runs the script through the launcher activity and returns its controller, destroyed. */
    public static ActivityController<GameActivity> play(File script, LaunchIntent launchIntent) {
        // The mediation SDK's backend: -Dxmediator.host, else the loopback stand-in.
        HostSupplier.setHost(System.getProperty("xmediator.host", SdkBackend.start()));
        Intent intent = launchIntent.create().setData(Uri.fromFile(script));
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
        long end = System.nanoTime() + Duration.ofSeconds(Long.getLong("game.seconds", 3)).toNanos();
        do {
            shadowOf(Looper.getMainLooper()).idleFor(FRAME);
            Device.step(controller.get());
            sleep();
        } while (controller.get().step(FRAME.toMillis() / 1000.0) && System.nanoTime() < end);
        controller.pause().stop().destroy();
        return controller;
    }

    /** Runs Lua source as the game and returns what it printed. */
    public static String run(String lua, LaunchIntent launchIntent) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            File script = File.createTempFile("game", ".lua");
            script.deleteOnExit();
            Files.write(script.toPath(), lua.getBytes(StandardCharsets.UTF_8));
            System.setOut(new PrintStream(printed, true, "UTF-8"));
            play(script, launchIntent);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setOut(out);
        }
        return new String(printed.toByteArray(), StandardCharsets.UTF_8);
    }

    public static String run(String lua) {
        return run(lua, Intent::new);
    }

    private static void sleep() {
        try {
            Thread.sleep(FRAME.toMillis());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
