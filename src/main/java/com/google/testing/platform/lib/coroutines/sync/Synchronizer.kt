package com.google.testing.platform.lib.coroutines.sync

import java.util.concurrent.CancellationException
import kotlinx.atomicfu.AtomicInt
import kotlinx.atomicfu.AtomicRef
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.sync.Semaphore

internal class Synchronizer(
  val threshold: Int,
  val waiting: AtomicInt = atomic(0)
) {
  /**
   * All permits start taken, so acquire suspends until released.
   */
  private val semaphore = Semaphore(threshold, threshold)
  private val canceled: AtomicRef<CancellationException?> = atomic(null)

  suspend fun synchronize(beforeRelease: () -> Unit) {
    canceled.value?.let { throw it }
    // Release all threads if all threads reached current synchronize point. This is important to
    // call before next semaphore.acquire() to prevent deadlock.
    if (waiting.incrementAndGet() >= threshold) {
      // Runs before any waiter wakes, so a woken caller starts a new round.
      beforeRelease()
      // One permit per caller, including this one, which takes its own below.
      repeat(threshold) {
        semaphore.release()
      }
    }
    semaphore.acquire()
    // Coroutines woken by cancel fail here instead of returning.
    canceled.value?.let { throw it }
  }

  suspend fun cancel(exception: CancellationException) {
    // Set before releasing, so each woken waiter sees it.
    canceled.value = exception
    // Release all, to unblock all waiting tasks
    while (waiting.getAndDecrement() > 0) {
      semaphore.release()
    }
  }
}
