/*
 * Supplies the current set of source entries. Being a Set, it holds no entries that are equal to
 * each other.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Set;

public interface EntrySource {
    Set<SourceEntry> getEntries();
}
