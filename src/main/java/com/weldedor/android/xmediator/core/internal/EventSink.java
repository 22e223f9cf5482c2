/*
 * Declares a receiver for one integer code and five separate string callbacks.
 */
package com.weldedor.android.xmediator.core.internal;

public interface EventSink {
    void onCode(int code);

    void onFirst(final String value);

    void onSecond(final String value);

    void onThird(final String value);

    void onFourth(final String value);

    void onFifth(final String value);
}
