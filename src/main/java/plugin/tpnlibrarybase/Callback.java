package plugin.tpnlibrarybase;

/**
 * A function on the game's side that Java calls back, from any thread.
 */
public interface Callback {
    void invokeWith(Object... arguments);

    void invokeWithLove(Object... arguments);
}
