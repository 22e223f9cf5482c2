package com.weldedor.android.xmediator.core.internal;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public interface ResultStore2<T> {
    /**
     * Stores a batch of results of the element type T.
     */
    void setAll(@NonNull ArrayList<T> results);
    ArrayList<T> getAll();
}
