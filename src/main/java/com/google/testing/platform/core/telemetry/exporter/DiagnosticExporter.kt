package com.google.testing.platform.core.telemetry.exporter

import com.google.testing.platform.api.config.Configurable

import io.opencensus.proto.trace.v1.Span

/**
 * [DiagnosticExporter] allows export the tracked telemetry data to its destination.
 *
 * Once the tracking session is complete, [DiagnosticExporter] is responsible for exporting the
 * data in the proper form (i.e. OpenCensus proto) to it's destination, for example - remote host.
 */
interface DiagnosticExporter : Configurable {

  /**
   * Saves the result of the traced activity or a set of related activities (in the form of the
   * [Span] to the specific storage system.
   *
   * @param span Grouped traced activities to be exported.
   * @returns `true` if the operation succeeded, `false` otherwise.
   */
  fun export(span: Span): Boolean

  /**
   * Saves the results of the traced activity or a set of related activities (in the form of the
   * collection of [Span]s to the specific storage system.
   *
   * @param spans The traced activities to be exported.
   * @returns `true`, if all of the activities were exported successfully, `false` otherwise.
   */
  fun export(spans: Collection<Span>): Boolean {
    // An empty collection counts as success.
    if (spans.isEmpty()) return true

    // all stops at the first false, so spans after a failed export are never exported.
    return spans.all { export(it) }
  }
}
