/*
 * Declares a runner for a named suspending action; the trailing continuation makes runAction a
 * Kotlin suspend function as seen from Java.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface AsyncActionRunner {
    Object runAction(
            String name,
            Function1<? super Continuation<? super Unit>, ? extends Object> action,
            Continuation<? super Unit> continuation);
}
