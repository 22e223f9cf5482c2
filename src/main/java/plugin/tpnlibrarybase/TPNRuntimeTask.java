package plugin.tpnlibrarybase;

/**
 * Work that must run on the Lua thread.
 */
public interface TPNRuntimeTask {
    void executeUsing(TPNRuntime runtime);
}
