package plugin.tpnlibrarybase;

/**
 * Hands tasks from any thread to the Lua thread.
 */
public interface TPNRuntimeTaskDispatcher {
    void send(TPNRuntimeTask task);
}
