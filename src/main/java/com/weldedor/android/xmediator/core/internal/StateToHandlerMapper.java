/*
 * Maps a FullscreenOperation state to a rule by enum ordinal: 6 gives ShowRetryFilter, 7 gives
 * ShowStateFilter, 2 gives DefaultPolicy, and every other state gives null. Any state that is not
 * a FullscreenOperation fails the cast, and reordering the enum changes the mapping.
 */
package com.weldedor.android.xmediator.core.internal;

public final class StateToHandlerMapper implements StateMatcher {

    public static final StateToHandlerMapper INSTANCE = new StateToHandlerMapper();

    @Override
    public final StateMachine.StateRule resolve(Object state) {
        int i = ((FullscreenOperation) state).ordinal();
        switch (i) {
            case 6 -> {
                return ShowRetryFilter.INSTANCE;
            }
            case 7 -> {
                return ShowStateFilter.INSTANCE;
            }
            case 2 -> {
                return DefaultPolicy.INSTANCE;
            }
        }
        return null;
    }
}
