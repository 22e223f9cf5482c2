package com.google.testing.platform.core.telemetry

import com.google.testing.platform.core.telemetry.core.Diagnostics
import com.google.testing.platform.core.telemetry.core.EventRecord

/**
 * 1) [Optional] Use `init` block to set attributes and onComplete
 * 2) Use `run` block to start the event
 */
fun <T> Diagnostics.record(
  name: String,
  init: SequentialEventRecordRequest<T>.() -> Unit,
): EventRecord<T> {
  // init runs fully before recording, so attributes and onComplete are set before the event
  // starts.
  val request = SequentialEventRecordRequest<T>(name, this).apply(init)
  // Throws IllegalStateException if init never called run.
  return request.record()
}

/**
 * 1) [Optional] Use `init` block to set attributes and onComplete
 * 2) Use `runAsync` block to start the event
 */
suspend fun <T> Diagnostics.recordAsync(
  name: String,
  init: AsyncEventRecordRequest<T>.() -> Unit,
): EventRecord<T> {
  val request = AsyncEventRecordRequest<T>(name, this).apply(init)
  // Throws IllegalStateException if init never called runAsync.
  return request.recordAsync()
}
