// Stand-in for the Corona engine's task dispatcher: hands tasks to the game's Lua thread.
package com.ansca.corona;

public interface CoronaRuntimeTaskDispatcher {
    void send(CoronaRuntimeTask task);
}
