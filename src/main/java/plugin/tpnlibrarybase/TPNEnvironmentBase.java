package plugin.tpnlibrarybase;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 *   Provides common support for {@link TPNActivityListener} and {@link TPNPermissionListener}
 *   over the game activity, and dispatches runtime events.
 *   <p>
 *   The code implements the iterator pattern for the collection of listeners so that these can be
 *   safely added, removed or executed independently from the current state that this is in.
 */
public abstract class TPNEnvironmentBase {
    /** The game activity */
    private static GameActivityInterface currentActivity;
    /** The global dispatcher of {@code RuntimeEvent} events. */
    private static Callback runtimeEventDispatcher;
    private static TPNRuntimeTaskDispatcher taskDispatcher;

    /** Events delayed due to not having a dispatcher yet. */
    private static ArrayList<RuntimeEvent> pendingRuntimeEvents = new ArrayList<RuntimeEvent>();

    /** Whether the activity listeners are currently being iterated over. */
    private static boolean processingActivityListeners = false;
    /** Next request code offset. */
    private static int requestCodeOffset = 0;
    /** Activity listeners collection, used with the iterator pattern. */
    protected static HashSet<TPNActivityListener> activityListeners = new HashSet<>();
    /** Pending activity listeners to unregister, they are removed when the collection is not in use. */
    protected static HashSet<TPNActivityListener> pendingUnregisterActivityListeners = new HashSet<>();
    /** Pending activity listeners to register, they are added when the collection is not in use. */
    protected static HashSet<TPNActivityListener> pendingRegisterActivityListeners = new HashSet<>();

    /** Permission listeners collection. */
    private static HashSet<TPNPermissionListener> permissionListeners = new HashSet<>();

    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static void setCurrentActivity(GameActivityInterface activity){
        currentActivity = activity;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static GameActivityInterface getActivity() {
        return currentActivity;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static void runOnUiThread(Runnable action) {
        // Requires setCurrentActivity to have been given a non-null activity first.
        currentActivity.runOnUiThread(action);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * @deprecated
     * @param dispatcher The runtime task dispatcher to be used when dispatching back data
     *  to the lua runtime.
     */
    @Deprecated()
    public static void setRuntimeTaskDispatcher(TPNRuntimeTaskDispatcher dispatcher) {
        TPNEnvironmentBase.taskDispatcher = dispatcher;
    }

    /**
     * @deprecated
     * Dispatches a task using the global dispatcher to continue it.
     * @param task A callable task.
     */
    @Deprecated()
    public static void dispatchTask(TPNRuntimeTask task) {
        // Without a dispatcher the task is dropped after logging an error.
        if (TPNEnvironmentBase.taskDispatcher != null) {
            TPNEnvironmentBase.taskDispatcher.send(task);
        } else {
            Log.e("TPLibrary", "Calling dispatch task before initializing");
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Add a new listener to the collection.
     *
     * @param listener An activity listener reference object implementing the appropriate callbacks.
     * @return The request code offset applied by this registration.
     */
    public static int registerActivityListeners(TPNActivityListener listener) {
        // Delay adding the item to the collection while the collection is being iterated over.
        if (!TPNEnvironmentBase.processingActivityListeners) {
            TPNEnvironmentBase.activityListeners.add(listener);
        } else {
            TPNEnvironmentBase.pendingRegisterActivityListeners.add(listener);
        }

        // Increase the offset for the next call.
        return (TPNEnvironmentBase.requestCodeOffset++);
    }

    /**
     * Removes a listener from the collection.
     *
     * @param listener The activity listener reference object implementing the appropriate callbacks.
     */
    public static void unregisterActivityListeners(TPNActivityListener listener) {
        // Delay removing the item from the collection while the collection is being iterated over.
        if (!TPNEnvironmentBase.processingActivityListeners) {
            TPNEnvironmentBase.activityListeners.remove(listener);
        } else {
            TPNEnvironmentBase.pendingRegisterActivityListeners.remove(listener);
            TPNEnvironmentBase.pendingUnregisterActivityListeners.add(listener);
        }
    }

    /**
     * Marks whether the listeners are being iterated over. Once the iteration is finished,
     * pending registrations and unregistrations are applied to the collection.
     *
     * @param value Should be {@code true} while iterating over the list of callbacks or
     *  {@code false} once the iteration is done.
     */
    protected static void iteratingOverActivityListeners(boolean value) {
        // Callers set true before iterating and false afterwards. On false, removals are applied
        // before additions. An unregistration during a pass also drops any pending registration,
        // so a listener both registered and unregistered in one pass follows the later call.
        TPNEnvironmentBase.processingActivityListeners = value;

        if (!TPNEnvironmentBase.processingActivityListeners) {
            // Remove pending unregistration elements.
            if (!TPNEnvironmentBase.pendingUnregisterActivityListeners.isEmpty()) {
                TPNEnvironmentBase.activityListeners.removeAll(TPNEnvironmentBase.pendingUnregisterActivityListeners);
                TPNEnvironmentBase.pendingUnregisterActivityListeners.clear();
            }
            // Add pending registered elements.
            if (!TPNEnvironmentBase.pendingRegisterActivityListeners.isEmpty()) {
                TPNEnvironmentBase.activityListeners.addAll(TPNEnvironmentBase.pendingRegisterActivityListeners);
                TPNEnvironmentBase.pendingRegisterActivityListeners.clear();
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static int registerPermissionListeners(TPNPermissionListener listener) {
        TPNEnvironmentBase.permissionListeners.add(listener);
        // Increase the offset for the next call.
        return (TPNEnvironmentBase.requestCodeOffset++);
    }

    public static void unregisterPermissionListeners(TPNPermissionListener listener) {
        TPNEnvironmentBase.permissionListeners.remove(listener);
    }

    public static void notifyPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // The loop runs over a copy, so a listener that registers or unregisters a permission
        // listener from onRequestPermissionsResult takes effect after this pass. Every listener
        // sees every result, and matching the request code is left to the listener.
        final Iterator<TPNPermissionListener> iterator = new ArrayList<>(TPNEnvironmentBase.permissionListeners).iterator();

        while (iterator.hasNext()) {
            var entry = iterator.next();

            entry.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    private static String convertNotificationTypeToString(int notificationType) {
        return switch (notificationType) {
            case 0 -> "local";
            case 1 -> "remote";
            // Any type other than 0 or 1 throws here, so no launch event is dispatched.
            default -> throw new RuntimeException("Unknown notificationType: " + notificationType);
        };
    }

    public static void dispatchLaunchNotificationEvent(DataNotification notification) {
        var eventData = new RuntimeEvent("_launchNotification");
        eventData.put("type", convertNotificationTypeToString(notification.getNotificationType()));
        eventData.put("messageId", notification.getMessageId());

        TPNEnvironmentBase.dispatchRuntimeEvent(eventData);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Dispatches a runtime event to the global dispatcher or adds it to a queue if this is not set yet.
     *
     * @param eventData The corresponding event data.
     * @return True if the event was dispatched or queued, false if there is neither a dispatcher
     *  nor a queue.
     */
    public static boolean dispatchRuntimeEvent(RuntimeEvent eventData) {
        // The class lock is shared with changeRuntimeEventDispatcher, so an event is either queued
        // before a flush or sent to the new dispatcher, never lost between the two. The dispatcher
        // is invoked while the lock is held.
        synchronized (TPNEnvironmentBase.class) {
            if (TPNEnvironmentBase.runtimeEventDispatcher != null) {
                TPNEnvironmentBase.runtimeEventDispatcher.invokeWith(eventData.asMap());
            } else if (TPNEnvironmentBase.pendingRuntimeEvents != null) {
                TPNEnvironmentBase.pendingRuntimeEvents.add(eventData);
            } else {
                return false;
            }

            return true;
        }
    }

    /**
     * Together with dispatchRuntimeEvent this keeps exactly one of runtimeEventDispatcher and
     * pendingRuntimeEvents non-null. Events queue while there is no dispatcher and go straight
     * through once there is one.
     */
    public static void changeRuntimeEventDispatcher(Callback dispatcher) {
        synchronized (TPNEnvironmentBase.class) {
            // Returning early here keeps a repeated null from replacing a queue that still holds
            // events.
            if (dispatcher == TPNEnvironmentBase.runtimeEventDispatcher) return;
            TPNEnvironmentBase.runtimeEventDispatcher = dispatcher;
            // If we just nullified the dispatcher
            if (TPNEnvironmentBase.runtimeEventDispatcher == null) {
                // Queue events again until a dispatcher is set.
                TPNEnvironmentBase.pendingRuntimeEvents = new ArrayList<>();
            }
            // We have one and there are pending messages.
            else if (TPNEnvironmentBase.pendingRuntimeEvents != null) {
                // Queued events are delivered in arrival order under the class lock, so no event
                // from dispatchRuntimeEvent can overtake them.
                for (var event: TPNEnvironmentBase.pendingRuntimeEvents) {
                    TPNEnvironmentBase.runtimeEventDispatcher.invokeWith(event.asMap());
                }
                // We can now flush the contents of the queue.
                TPNEnvironmentBase.pendingRuntimeEvents = null;
            }
        }
    }
}
