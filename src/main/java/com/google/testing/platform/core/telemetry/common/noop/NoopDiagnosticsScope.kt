/*
 * Runs tracked blocks without recording anything: the name, attributes and details are ignored,
 * and each block's outcome is wrapped in a NoopEventRecord.
 */
package com.google.testing.platform.core.telemetry.common.noop

import com.google.testing.platform.core.telemetry.core.Detail
import com.google.testing.platform.core.telemetry.core.DiagnosticScope
import com.google.testing.platform.core.telemetry.core.EventRecord

class NoopDiagnosticsScope : DiagnosticScope {
  override fun finish() {}

  override fun <T> recordEvent(
    name: String,
    attributes: Map<String, Detail<*>>,
    details: (T) -> Map<String, Detail<*>>,
    block: (DiagnosticScope) -> T
  ): EventRecord<T> {
    // runCatching captures any Throwable the block throws, so a failure reaches the caller only
    // through the returned record's getOrThrow.
    val result = runCatching { block(this) }
    return NoopEventRecord(result.getOrNull(), result.isSuccess, result.exceptionOrNull())
  }

  override suspend fun <T> recordEventAsync(
    name: String,
    attributes: Map<String, Detail<*>>,
    details: (T) -> Map<String, Detail<*>>,
    block: suspend (DiagnosticScope) -> T
  ): EventRecord<T> {
    // Same wrapping as the synchronous overload, with the block running in the caller's coroutine.
    val result = runCatching { block(this) }
    return NoopEventRecord(result.getOrNull(), result.isSuccess, result.exceptionOrNull())
  }

  override fun recordEvent(name: String, details: Map<String, Detail<*>>?) {}
}
