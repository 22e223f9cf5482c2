/*
 * Holds an already computed outcome: getOrThrow rethrows the stored exception when success is
 * false, and otherwise returns result cast to T.
 */
package com.google.testing.platform.core.telemetry.common.noop

import com.google.testing.platform.core.telemetry.core.EventRecord

class NoopEventRecord<T>(
  val result: T?,
  val success: Boolean,
  val exception: Throwable?
) :
  EventRecord<T> {
  override val isSuccess: Boolean
    get() = success

  @Suppress("UNCHECKED_CAST")
  override fun getOrThrow(): T {
    if (!success) {
      throw exception!!
    } else {
      return result as T
    }
  }
}
