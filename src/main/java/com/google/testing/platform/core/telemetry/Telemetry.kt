package com.google.testing.platform.core.telemetry

import com.google.testing.platform.core.telemetry.common.noop.NoopDiagnostics
import com.google.testing.platform.core.telemetry.core.Diagnostics
import com.google.testing.platform.core.telemetry.core.EventRecord
import com.google.testing.platform.lib.property.singleWrite

/** Singleton Telemetry instance to create diagnostic records. */
object Telemetry {
  /** The default Telemetry instance uses the [NoopDiagnostics] implementation. */
  private val defaultTelemetry: Diagnostics = NoopDiagnostics()

  /**
   * Starts as the no-op instance, so createEvent and createEventAsync work before any real
   * Diagnostics is assigned. Assignment goes through the singleWrite delegate.
   */
  var diagnostics: Diagnostics by singleWrite(defaultTelemetry)
}

/**
 * Creates a sequential event and returns the EventRecord instance.
 *
 * This can be used to wrap code that must be executed sequentially.
 *
 * The new EventRecord will be added to the current active span with the same name.
 */
fun <T> Telemetry.createEvent(
  name: String,
  init: SequentialEventRecordRequest<T>.() -> Unit,
): EventRecord<T> = diagnostics.record(name, init)

/**
 * Creates an asynchronous event and returns the EventRecord instance.
 *
 * This can be used to wrap long running coroutine blocks.
 *
 * The new EventRecord will be added to the current active span with the same name.
 */
suspend fun <T> Telemetry.createEventAsync(
  name: String,
  init: AsyncEventRecordRequest<T>.() -> Unit,
): EventRecord<T> = diagnostics.recordAsync(name, init)
