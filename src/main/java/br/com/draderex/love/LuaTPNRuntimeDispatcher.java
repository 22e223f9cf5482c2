/*
 * Queues tasks handed to send and runs them later against a Lua state, when Lua calls the function
 * returned by getLuaFlushNativeCallbacks. send adds each task on an AsyncTask background thread.
 * The flush drains the shared list under the same lock, so a task added during a flush waits for
 * the next one.
 */
package br.com.draderex.love;

import android.os.AsyncTask;

import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaRuntimeException;
import com.naef.jnlua.LuaState;

import java.util.ArrayList;

import plugin.tpnlibrarybase.TPNRuntime;
import plugin.tpnlibrarybase.TPNRuntimeTask;
import plugin.tpnlibrarybase.TPNRuntimeTaskDispatcher;

@Deprecated
public class LuaTPNRuntimeDispatcher implements TPNRuntimeTaskDispatcher {

    private final ArrayList<TPNRuntimeTask> pendingTasks = new ArrayList<>();

    private void flushNativeCallbacks(final TPNRuntime runtime) {
        synchronized (pendingTasks) {
            if (pendingTasks.isEmpty()) {
                return;
            }

            for (TPNRuntimeTask task : pendingTasks) {
                // A task that throws is reported and the loop goes on; Lua errors are wrapped so
                // the report carries Lua frames.
                try {
                    task.executeUsing(runtime);
                } catch (LuaRuntimeException e) {
                    TPNFirebaseCrashlytics.recordExceptionIfAvailable(new HybridLuaRuntimeException(e));
                } catch (Exception e) {
                    TPNFirebaseCrashlytics.recordExceptionIfAvailable(e);
                }
            }

            // Clearing after the loop, still under the lock, keeps tasks that already ran from
            // running again on the next flush.
            pendingTasks.clear();
        }
    }

    @Deprecated
    public JavaFunction getLuaFlushNativeCallbacks() {
        return new JavaFunction() {
            public int invoke(final LuaState L) {
                // Wraps the calling Lua state so pending tasks run against it
                TPNRuntime runtime = new TPNRuntime() {
                    @Override
                    public LuaState getLuaState() {
                        return L;
                    }
                };

                flushNativeCallbacks(runtime);
                return 0;
            }
        };
    }

    @Override
    public void send(final TPNRuntimeTask task) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                synchronized (pendingTasks) {
                    pendingTasks.add(task);
                }
            }
        };

        // The add happens off the calling thread, so a flush right after send may not yet see the
        // task.
        AsyncTask.execute(runnable);
    }
}
