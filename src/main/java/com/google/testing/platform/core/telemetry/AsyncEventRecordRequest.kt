/*
 * Stores a suspend block given through runAsync, then records it as an event in the diagnostics
 * scope, passing the request's name, attributes and onComplete along with it.
 */
package com.google.testing.platform.core.telemetry

import com.google.testing.platform.core.telemetry.core.DiagnosticScope
import com.google.testing.platform.core.telemetry.core.Diagnostics
import com.google.testing.platform.core.telemetry.core.EventRecord

class AsyncEventRecordRequest<T>(name: String, private val diagnostics: Diagnostics) :
  EventRecordRequest<T>(name) {

  private var suspendBlock: (suspend (DiagnosticScope) -> T)? = null

  fun runAsync(block: suspend (DiagnosticScope) -> T) {
    // Each call replaces the stored block, so only the last one is recorded.
    suspendBlock = block
  }

  internal suspend fun recordAsync(): EventRecord<T> {
    // Throws IllegalStateException if runAsync was never called in the init block.
    val shouldBlock = checkNotNull(suspendBlock) { "Nothing to record!" }
    return diagnostics.scope.recordEventAsync(name, attributes, onComplete, shouldBlock)
  }
}
