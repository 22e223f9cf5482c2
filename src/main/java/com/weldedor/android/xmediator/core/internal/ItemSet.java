/*
 * ResultFilter that accepts an AdEventType when the given list contains it, matched by equals. The
 * list is kept as passed, not copied, and an empty list accepts nothing.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.List;

public final class ItemSet implements ResultFilter {

    public final List<AdEventType> items;

    public ItemSet(List<? extends AdEventType> items) {
        this.items = (List<AdEventType>) items;
    }

    @Override
    public final boolean matches(AdEventType value) {
        return items.contains(value);
    }
}
