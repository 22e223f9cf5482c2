package com.google.testing.platform.core.telemetry.core

/** Represents a scope of execution with shared context. */
interface DiagnosticScope {
  /**
   * Records the passed event or transaction.
   *
   * @param name The trackable event name or transaction.
   * @param details The trackable event details.
   */
  fun recordEvent(name: String, details: Map<String, Detail<*>>? = null)

  /**
   * Records the passed event or transaction.
   *
   * @param name The trackable event name or transaction.
   * @param attributes The initial set of attributes that will be added to the trace/span
   * @param details The map with additional values that we can fill after execution of the main
   * [block]
   * @param block The scope of execution of the tracked [block].
   * @return [EventRecord] object with the result of the [block] execution.
   */
  fun <T> recordEvent(
    name: String,
    attributes: Map<String, Detail<*>>,
    details: T.() -> Map<String, Detail<*>>,
    block: DiagnosticScope.() -> T
  ): EventRecord<T>

  /**
   * Records the passed event or transaction asynchronously.
   *
   * @param name The trackable event name or transaction.
   * @param attributes The initial set of attributes that will be added to the trace/span
   * @param details The map with additional values that we can fill after execution of the main
   * [block]
   * @param block The async scope of execution of the tracked [block].
   * @return [EventRecord] object with the result of the [block] execution.
   */
  suspend fun <T> recordEventAsync(
    name: String,
    attributes: Map<String, Detail<*>>,
    details: T.() -> Map<String, Detail<*>>,
    block: suspend DiagnosticScope.() -> T
  ): EventRecord<T>

  /** Explicitly completes previously started trace. */
  fun finish()
}
