/*
 * Tests the Telemetry facade with a recording Diagnostics, along with NoopDiagnostics, the Detail
 * type and the list overload of the exporter. Telemetry.diagnostics can be written once: the first
 * test sets it and expects a second assignment to throw and leave the first value in place, and no
 * other test here assigns it. Events are built with a small DSL of attributes, onComplete and run
 * or runAsync, and each yields an EventRecord that gives back the block's result or rethrows its
 * error.
 */
package com.google.testing.platform.core.telemetry

import com.google.testing.platform.core.telemetry.common.noop.NoopDiagnostics
import com.google.testing.platform.core.telemetry.core.Detail
import com.google.testing.platform.core.telemetry.core.DiagnosticScope
import com.google.testing.platform.core.telemetry.core.Diagnostics
import com.google.testing.platform.core.telemetry.core.EventRecord
import com.google.testing.platform.core.telemetry.exporter.DiagnosticExporter
import io.opencensus.proto.trace.v1.Span
import io.opencensus.proto.trace.v1.TruncatableString
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class TelemetryTest {
  /** A host's diagnostics: keeps each event's name and its attributes plus the details of its result. */
  private class RecordingDiagnostics : Diagnostics, DiagnosticScope {
    val recorded = mutableListOf<Pair<String, Map<String, Detail<*>>>>()
    override val scope: DiagnosticScope = this
    override fun initialize() {}
    override fun finish() {}
    override fun recordEvent(name: String, details: Map<String, Detail<*>>?) {
      recorded += name to details.orEmpty()
    }
    override fun <T> recordEvent(
      name: String, attributes: Map<String, Detail<*>>, details: T.() -> Map<String, Detail<*>>,
      block: DiagnosticScope.() -> T,
    ): EventRecord<T> = block().also { recorded += name to attributes + it.details() }.let(::Done)
    override suspend fun <T> recordEventAsync(
      name: String, attributes: Map<String, Detail<*>>, details: T.() -> Map<String, Detail<*>>,
      block: suspend DiagnosticScope.() -> T,
    ): EventRecord<T> = block().also { recorded += name to attributes + it.details() }.let(::Done)
  }

  /**
   * Always reports success, since only completed results are wrapped in it.
   */
  private class Done<T>(val value: T) : EventRecord<T> {
    override val isSuccess = true
    override fun getOrThrow() = value
  }

  @Test
  fun eventsGoToTheDiagnosticsSetBeforeTheFirstEventAndItThenStays() {
    val diagnostics = RecordingDiagnostics()
    Telemetry.diagnostics = diagnostics

    val sum = Telemetry.createEvent<Int>("install") {
      attributes = mapOf(DISPLAY_NAME_ATTRIBUTE_KEY to Detail("Install APKs"))
      // onComplete receives the result as this, so count is recorded as Detail(5).
      onComplete = { mapOf("count" to Detail(this)) }
      run { 2 + 3 }
    }
    val text = runBlocking {
      // Without attributes or onComplete, pull is recorded with an empty map.
      Telemetry.createEventAsync<String>("pull") { runAsync { delay(1); "pulled" } }
    }

    assertEquals(5, sum.getOrThrow())
    assertEquals("pulled", text.getOrThrow())
    assertEquals(
      listOf("install" to mapOf(DISPLAY_NAME_ATTRIBUTE_KEY to Detail("Install APKs"), "count" to Detail(5)), "pull" to emptyMap()),
      diagnostics.recorded,
    )
    // The second assignment throws IllegalAccessException with this message, and the first
    // diagnostics stays in place.
    val error = assertThrows(IllegalAccessException::class.java) { Telemetry.diagnostics = NoopDiagnostics() }
    assertEquals("singleWrite property diagnostics has already been initialized", error.message)
    assertTrue(Telemetry.diagnostics === diagnostics)
  }

  @Test
  fun noopDiagnosticsRunTheBlockAndKeepItsResultOrError() {
    val noop = NoopDiagnostics()
    assertEquals(42, noop.record<Int>("answer") { run { 42 } }.getOrThrow())

    // A throwing block yields a record with isSuccess false, and getOrThrow rethrows the same
    // exception.
    val failed = noop.record<Int>("broken") { run { throw IllegalStateException("device gone") } }
    assertFalse(failed.isSuccess)
    assertEquals("device gone", assertThrows(IllegalStateException::class.java) { failed.getOrThrow() }.message)

    val async = runBlocking { noop.recordAsync<String>("later") { runAsync { delay(1); "done" } } }
    assertEquals("done", async.getOrThrow())
  }

  @Test
  fun anEventWithoutABlockOrWithAnUnsupportedDetailFails() {
    // An event with no run block fails with Nothing to record!.
    val missing = assertThrows(IllegalStateException::class.java) { NoopDiagnostics().record<Int>("empty") {} }
    assertEquals("Nothing to record!", missing.message)
    // A Double is refused as a Detail, while the Int and String values used above are accepted.
    assertThrows(IllegalStateException::class.java) { Detail(1.5) }
    // The key is the binary name of the nested TestPhase class, with $ as the separator.
    assertEquals(PHASE_ATTRIBUTE_KEY, "com.google.testing.platform.proto.api.core.PhaseProto\$TestPhase")
  }

  @Test
  fun anExporterStopsAtTheFirstSpanItCannotExport() {
    val exported = mutableListOf<String>()
    val exporter = object : DiagnosticExporter {
      // Records every span it is given and refuses the one named pull.
      override fun export(span: Span) = span.name.value.let { exported += it; it != "pull" }
    }
    fun span(name: String) = Span.newBuilder().setName(TruncatableString.newBuilder().setValue(name)).build()

    assertTrue(exporter.export(emptyList<Span>()))
    assertTrue(exporter.export(listOf(span("install"))))
    // Export stops at pull, so uninstall never reaches the exporter and the result is false; an
    // empty list gives true.
    assertFalse(exporter.export(listOf(span("pull"), span("uninstall"))))
    assertEquals(listOf("install", "pull"), exported)
  }
}
