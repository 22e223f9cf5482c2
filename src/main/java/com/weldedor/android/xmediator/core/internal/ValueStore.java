/*
 * Declares a get/set holder for a single StoredValue.
 */
package com.weldedor.android.xmediator.core.internal;

public interface ValueStore {
    StoredValue getValue();

    void setValue(StoredValue value);
}
