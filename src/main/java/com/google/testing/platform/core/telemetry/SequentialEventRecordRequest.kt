/*
 * Stores a plain block given through run, then hands it with the request's name, attributes and
 * onComplete to the diagnostics scope's recordEvent, which returns the EventRecord.
 */
package com.google.testing.platform.core.telemetry

import com.google.testing.platform.core.telemetry.core.DiagnosticScope
import com.google.testing.platform.core.telemetry.core.Diagnostics
import com.google.testing.platform.core.telemetry.core.EventRecord

class SequentialEventRecordRequest<T>(name: String, private val diagnostics: Diagnostics) :
  EventRecordRequest<T>(name) {

  private var block: ((DiagnosticScope) -> T)? = null

  fun run(block: (DiagnosticScope) -> T) {
    this.block = block
  }

  internal fun record(): EventRecord<T> {
    // Throws IllegalStateException when run was not called during init.
    val shouldBlock = checkNotNull(block) { "Nothing to record!" }
    return diagnostics.scope.recordEvent(name, attributes, onComplete, shouldBlock)
  }
}
