/*
 * Declares an ad processor that handles one AdProcessRequest, taking a Kotlin continuation and
 * returning an Object in the coroutine calling style.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AdProcessor {
    Object process(AdProcessRequest request, Continuation<? super Unit> continuation);
}
