package com.weldedor.android.xmediator.core.internal;

/** Maps a state to the rule that handles it; the plain markers match nothing (null). */
public interface StateMatcher {
    default Object resolve(Object state) {
        return null;
    }
}
