package com.google.testing.platform.lib.coroutines.sync

import kotlinx.atomicfu.AtomicRef

// Atomically replaces the value with the result of [updater] and returns the new value.
// The new value is only recomputed when the current value has changed between attempts.
inline fun <T> AtomicRef<T>.updateAndGet(updater: (T) -> T): T {
  var prev = value
  var next: T? = null
  var haveNext = false

  while (true) {
    // Recomputes only when the value changed; otherwise retries with the same result.
    if (!haveNext) next = updater(prev)
    if (compareAndSet(prev, next!!)) return next
    val current = value
    // Compared with equals, while compareAndSet may compare references.
    haveNext = current == prev
    prev = current
  }
}
