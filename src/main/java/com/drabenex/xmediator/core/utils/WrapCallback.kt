package com.drabenex.xmediator.core.utils

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.internal.CancellableSafeContinuation
import kotlin.DeprecationLevel
import kotlin.ReplaceWith
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends coroutine until the callback is called.
 *
 * @param context Not used.
 * @param block (callback) Provide the suspendCancellableCoroutine block so this can be executed
 */
@Deprecated(
    level = DeprecationLevel.WARNING,
    replaceWith = ReplaceWith("wrapCallback(block)"),
    message = "Use wrapCallback without context parameter. The context parameter is no longer used."
)
/**
 * The context is ignored and the call goes straight to the single-argument overload.
 */
internal suspend fun <T : Any?> wrapCallback(
    context: CoroutineContext,
    block: (callback: SafeContinuation<T>) -> Unit
): T = wrapCallback(block)

/**
 * Suspends coroutine until the callback is called.
 *
 * @param block (callback) Provide the suspendCancellableCoroutine block so this can be executed
 */
internal suspend fun <T : Any?> wrapCallback(
    block: (callback: SafeContinuation<T>) -> Unit
): T {
    return suspendCancellableCoroutine { continuation ->
        val callback = CancellableSafeContinuation(continuation)
        try {
            // An exception that block throws synchronously resumes the coroutine instead of
            // escaping the suspendCancellableCoroutine lambda.
            block(callback)
        } catch (e: Throwable) {
            // Block may already have resumed or cancelled the continuation before throwing, and
            // resuming twice throws IllegalStateException.
            if (continuation.isActive) {
                // Any failure while resuming is only logged, so it never reaches the caller.
                runCatching {
                    continuation.resumeWithException(e)
                }.onFailure {
                    XMediatorLogger.warning(Category.Default) { it.toString() }
                    XMediatorLogger.debug(Category.Default) { it.stackTraceToString() }
                }
            }
        }
    }
}
