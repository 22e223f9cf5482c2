// Stand-in for the engine's native LuaCallback support (Java side of stubs/native/luacallback.c):
// keeps each Lua function handed to Java and runs its calls on the Lua thread.
package org.love2d.android;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaValueProxy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import plugin.tpnlibrarybase.TPNEnvironmentBase;

final class LuaCallbackBridge {
    private static final Map<Long, LuaValueProxy> functions = new ConcurrentHashMap<>();
    private static final AtomicLong lastHandle = new AtomicLong();

    private LuaCallbackBridge() {
    }

    /**
     * A native library binds to one class loader, so each class loader that loads this class
     * loads its own copy of the library.
     */
    static void loadLibrary() {
        try (InputStream in = LuaCallbackBridge.class.getResourceAsStream("/native/libluacallback.so")) {
            File copy = File.createTempFile("libluacallback", ".so");
            copy.deleteOnExit();
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.load(copy.getAbsolutePath());
        } catch (IOException e) {
            throw new UnsatisfiedLinkError("libluacallback: " + e);
        }
    }

    /** On the Lua thread: keeps the value at the index (a function; nil keeps nothing) and returns its handle. */
    static long keep(LuaState L, int index) {
        long handle = lastHandle.incrementAndGet();
        LuaValueProxy function = L.toJavaObject(index, LuaValueProxy.class);
        if (function != null) {
            functions.put(handle, function);
        }
        return handle;
    }

    /** From any thread: the call runs on the Lua thread with its arguments turned into Lua values. */
    static void invoke(long handle, Object[] arguments) {
        final LuaValueProxy function = functions.get(handle);
        if (function == null) {
            return;
        }
        TPNEnvironmentBase.dispatchTask(runtime -> {
            LuaState L = runtime.getLuaState();
            L.pushJavaObject(function);
            for (Object argument : arguments) {
                L.pushJavaObject(L.toLuaTable(argument));
            }
            L.call(arguments.length, 0);
        });
    }

    /** From the finalizer thread. */
    static void release(long handle) {
        functions.remove(handle);
    }
}
