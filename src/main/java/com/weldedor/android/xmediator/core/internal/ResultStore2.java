package com.weldedor.android.xmediator.core.internal;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public interface ResultStore2<T> {
    /**
     * Typed by the stored element.
     */
    void setAll(@NonNull ArrayList<T> results);
    ArrayList<T> getAll();
}
