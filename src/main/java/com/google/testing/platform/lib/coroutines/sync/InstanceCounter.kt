package com.google.testing.platform.lib.coroutines.sync

import com.google.errorprone.annotations.ThreadSafe
import java.util.Collections
import java.util.concurrent.CancellationException

/**
 * Creates [InstanceCounter] and synchronizes execution between all instances with the same [T] class.
 */
@ThreadSafe
class InstanceCounter @PublishedApi internal constructor(
  private val clazz: Class<*>
) {
  companion object {
    /**
     * Map that keeps information about all class instances [Instance]
     * */
    private val instances = Collections.synchronizedMap(mutableMapOf<Class<*>, Instance>())

    @Suppress("MemberVisibilityCanBePrivate")
    inline fun <reified T: Any> create(): InstanceCounter {
      return InstanceCounter(T::class.java)
    }
  }

  /**
   * Counters created for this class since the last reset.
   */
  val total: Int
    get() = instances[clazz]!!.total.value

  /**
    Returns the current number of instance of type T
    Updates counter value
  */
  val current: Int = synchronized(instances) {
    // Zero-based: the first counter gets 0 and total becomes 1; the third gets 2.
    instances.getOrPut(clazz, { Instance() }).total.getAndIncrement()
  }

  /**
   * Resets counter for current type: [T]
   * */
  @Suppress("unused")
  fun reset() {
    // The constructor always inserts the entry, so it is non-null here.
    instances[clazz]!!.run {
      total.value = 0
      synchronizer.value = null
    }
  }

  /**
   * All blocked tasks will be unblocked, and their's coroutines will be failed with [exception]
   * @param exception is [CancellationException] that will be used to fail all waiting coroutines, by default
   * value is "synchronization canceled"
   * */
  suspend fun cancel(
    exception: CancellationException = CancellationException("synchronization canceled")
  ) {
    // Does nothing when no round is in progress.
    instances[clazz]?.synchronizer?.value?.cancel(exception)
  }

  /**
    This method will blocks current execution until all instances with same T class will call this method.
    This is useful when you want all instances till be triggered similar condition, that they can't figure
    out by itself, or final instance can be unknown.
  */
  suspend fun synchronize() {
    with(instances[clazz]!!) {
      // The first caller of a round sizes it to the total at that moment; later callers share it.
      synchronizer.updateAndGet {
        it ?: Synchronizer(total.value)
      }!!.run {
        // The last arrival clears the reference, so the next call starts a new round.
        synchronize { synchronizer.value = null }
      }
    }
  }
}
