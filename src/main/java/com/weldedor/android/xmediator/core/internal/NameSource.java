package com.weldedor.android.xmediator.core.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * addItems takes a raw ArrayList, so element types are unchecked.
 */
public interface NameSource {
    List<String> getNames();

    void addItems(ArrayList items);
}
