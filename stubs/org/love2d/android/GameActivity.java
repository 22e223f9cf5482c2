// Stand-in for the LÖVE engine's GameActivity (the host of the game and its plugins): it sets up the
// project's environment, runs the game's Lua script (the file named by the launch Intent's "script"
// extra; its data stays free for a link that opened the game) on its own Lua state, and forwards
// lifecycle, activity results and permission results to the listeners.
package org.love2d.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ansca.corona.CoronaActivity;
import com.naef.jnlua.LuaState;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import br.com.draderex.love.LuaTPNRuntimeDispatcher;
import br.com.draderex.tpnlibrary.TPNEnvironment;
import plugin.tpnlibrarybase.Callback;
import plugin.tpnlibrarybase.DataNotification;
import plugin.tpnlibrarybase.GameActivityInterface;
import plugin.tpnlibrarybase.LuaTools;
import plugin.tpnlibrarybase.TPNEnvironmentBase;

public class GameActivity extends CoronaActivity implements GameActivityInterface {
    static {
        LuaCallbackBridge.loadLibrary();
    }

    /** LÖVE's Lua side that the plugins use: love.thread.flushCallbacks, love.event.quit, Runtime. */
    private static final String ENGINE_LUA =
            "love = { thread = {}, event = {} }\n"
            + "function love.event.quit() love._quit = true end\n"
            + "Runtime = { listeners = {} }\n"
            + "function Runtime:addEventListener(name, f)\n"
            + "  self.listeners[name] = self.listeners[name] or {}\n"
            + "  table.insert(self.listeners[name], f)\n"
            + "end\n"
            + "function Runtime:removeEventListener(name, f)\n"
            + "  for i, g in ipairs(self.listeners[name] or {}) do\n"
            + "    if g == f then table.remove(self.listeners[name], i) return end\n"
            + "  end\n"
            + "end\n"
            + "function Runtime:dispatchEvent(event)\n"
            + "  print('event: ' .. tostring(event.name))\n"
            + "  for _, f in ipairs(self.listeners[event.name] or {}) do f(event) end\n"
            + "end\n"
            + "package.preload['tplove.Runtime'] = function() return Runtime end\n";

    private final LuaState luaState = new LuaState();
    private RelativeLayout contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = new RelativeLayout(this);
        setContentView(contentView);

        TPNEnvironmentBase.setCurrentActivity(this);
        LuaTPNRuntimeDispatcher dispatcher = new LuaTPNRuntimeDispatcher();
        TPNEnvironmentBase.setRuntimeTaskDispatcher(dispatcher);
        luaState.load(ENGINE_LUA, "engine");
        luaState.getGlobal("love");
        luaState.getField(-1, "thread");
        luaState.pushJavaFunction(dispatcher.getLuaFlushNativeCallbacks());
        luaState.setField(-2, "flushCallbacks");
        luaState.pop(2);
        TPNEnvironmentBase.changeRuntimeEventDispatcher(new Callback() {
            @Override
            @SuppressWarnings("unchecked")
            public void invokeWith(Object... arguments) {
                TPNEnvironmentBase.dispatchTask(LuaTools.createRuntimeEventDispatchTask((Map<Object, Object>) arguments[0]));
            }

            @Override
            public void invokeWithLove(Object... arguments) {
                invokeWith(arguments);
            }
        });
        DataNotification notification = DataNotification.fromIntent(getIntent());
        if (notification != null) {
            TPNEnvironmentBase.dispatchLaunchNotificationEvent(notification);
        }
        TPNEnvironment.onCreate();

        String path = getIntent().getStringExtra("script");
        if (path != null) {
            try {
                luaState.load(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8), path);
            } catch (IOException e) {
                throw new IllegalArgumentException("Cannot read the game script " + path, e);
            }
        }
    }

    /**
     * One frame of the game loop, on the Lua thread: the queued callbacks run, then love.update.
     *
     * @return false once the game has called love.event.quit()
     */
    public boolean step(double dt) {
        // Unlike LÖVE's love.run, a frame here handles no events and never calls love.draw: only
        // the queued callbacks and love.update run.
        luaState.load("love.thread.flushCallbacks() if love.update then love.update(" + dt + ") end", "=frame");
        luaState.getGlobal("love");
        luaState.getField(-1, "_quit");
        // love.event.quit here only sets love._quit, which is read after the frame; in LÖVE it
        // pushes a quit event onto the event queue.
        boolean running = !luaState.toBoolean(-1);
        luaState.pop(2);
        return running;
    }

    @Override
    public Activity get() {
        return this;
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    public ViewGroup getContentView() {
        return contentView;
    }

    @Override
    protected void onStart() {
        super.onStart();
        TPNEnvironment.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TPNEnvironment.onResume();
    }

    @Override
    protected void onPause() {
        TPNEnvironment.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        TPNEnvironment.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        TPNEnvironment.onDestroy();
        // The game's Lua runtime ends with the activity: later events wait for the next one.
        TPNEnvironmentBase.changeRuntimeEventDispatcher(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TPNEnvironment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TPNEnvironmentBase.notifyPermissionResult(requestCode, permissions, grantResults);
    }
}
