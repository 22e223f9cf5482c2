/*
 * Contract for handling an AppEvent, shaped as a Kotlin suspend function seen from Java: a
 * Continuation parameter and an Object return.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.annotation.NonNull;

import com.drabenex.xmediator.core.api.entities.AppEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AppEventHandler {
    Object handle(@NonNull AppEvent event, @NonNull Continuation<? super Unit> continuation);
}
