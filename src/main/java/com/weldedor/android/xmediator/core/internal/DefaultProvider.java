/*
 * Stateless Provider implementation, used through its single shared INSTANCE.
 */
package com.weldedor.android.xmediator.core.internal;

public final class DefaultProvider implements Provider {
    public static final DefaultProvider INSTANCE = new DefaultProvider();

}
