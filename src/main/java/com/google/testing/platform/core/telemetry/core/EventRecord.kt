package com.google.testing.platform.core.telemetry.core

/** The outcome of a recorded event's block. */
interface EventRecord<T> {
  val isSuccess: Boolean

  /** The block's result, or the exception it threw. */
  fun getOrThrow(): T
}
