package com.google.testing.platform.core.telemetry.core

/**
 * Entrance point for the diagnostic and tracking mechanism.
 *
 * [Diagnostics] cannot be used for recording events and transactions until it's initialized.
 * After initialization [Diagnostics] can be fetched by accessing [scope] that will
 * contain all the previously traced events. Once done using Diagnostics, it should be finish to
 * release all the resources used by it.
 */
interface Diagnostics {
  /** Initializes diagnostic subsystem. */
  fun initialize()

  /** Explicitly completes previously started trace. */
  fun finish()

  /** Returns initialized [DiagnosticScope] for this subsystem. */
  val scope: DiagnosticScope
}
