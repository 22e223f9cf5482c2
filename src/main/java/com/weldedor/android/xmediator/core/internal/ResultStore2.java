package com.weldedor.android.xmediator.core.internal;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public interface ResultStore2 {
    /**
     * Raw ArrayList: element types are not checked at compile time.
     */
    void setAll(@NonNull ArrayList results);
    ArrayList getAll();
}
