/*
 * Gives each holder its own EventStore, created at construction.
 */
package com.weldedor.android.xmediator.core.internal;

public final class EventStoreHolder {
  public final EventStore store;

  public EventStoreHolder() {
    this.store = new EventStore();
  }
}
