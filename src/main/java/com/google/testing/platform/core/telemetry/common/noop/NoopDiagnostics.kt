/*
 * Implements Diagnostics with no tracing: initialize and finish do nothing, and scope is one
 * NoopDiagnosticsScope made per instance.
 */
package com.google.testing.platform.core.telemetry.common.noop

import com.google.testing.platform.core.telemetry.core.DiagnosticScope
import com.google.testing.platform.core.telemetry.core.Diagnostics

class NoopDiagnostics : Diagnostics {
  override val scope: DiagnosticScope = NoopDiagnosticsScope()

  override fun initialize() {}

  override fun finish() {}
}
