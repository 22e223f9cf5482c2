/*
 * Tests InstanceCounter as a barrier kept per class: create<T>() hands out counters whose current
 * values run 0 to n−1 and whose total is n, synchronize suspends until every counter of that class
 * has arrived, and cancel fails the coroutines still waiting. Each test uses its own marker class,
 * so the counts of different tests never mix.
 */
package com.google.testing.platform.lib.coroutines.sync

import java.util.Collections
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class InstanceCounterTest {
  /**
   * Counts are kept per class: creating three counters for Shard gives a total of 3.
   */
  private class Shard
  private class Round
  private class Cancelled

  @Test
  fun allCountersOfAClassPassTheBarrierTogether() = runBlocking {
    val counters = List(3) { InstanceCounter.create<Shard>() }
    assertEquals(listOf(0, 1, 2), counters.map { it.current })
    assertEquals(3, counters[0].total)

    val log = Collections.synchronizedList(mutableListOf<String>())
    withTimeout(5_000) {
      counters.map { counter ->
        async(Dispatchers.Default) {
          // Arrivals are staggered at 0, 20 and 40 ms, yet every arrive entry comes before any
          // pass.
          delay(20L * counter.current)
          log += "arrive"
          counter.synchronize()
          log += "pass"
        }
      }.awaitAll()
    }
    assertEquals(List(3) { "arrive" } + List(3) { "pass" }, log)
  }

  @Test
  fun theBarrierCanBeUsedAgainForTheNextRound() = runBlocking {
    val counters = List(2) { InstanceCounter.create<Round>() }
    withTimeout(5_000) {
      // Two rounds on the same counters only finish if the barrier resets after each pass.
      repeat(2) {
        counters.map { async(Dispatchers.Default) { it.synchronize() } }.awaitAll()
      }
    }
  }

  @Test
  fun cancelFailsTheWaitingCoroutines() = runBlocking {
    val counters = List(3) { InstanceCounter.create<Cancelled>() }
    val waiting = counters.take(2).map { counter -> async(Dispatchers.Default) { counter.synchronize() } }
    // Yields until both waiters are active, then waits 50 ms so that they reach synchronize before
    // the cancel.
    while (waiting.any { !it.isActive }) yield()
    delay(50)
    // The third counter cancels instead of arriving, which fails both waiters with its exception.
    launch { counters[2].cancel(CancellationException("device lost")) }.join()
    for (job in waiting) {
      // assertThrows needs a blocking call, hence the nested runBlocking; the timeout keeps a
      // waiter that was never released from hanging the test.
      val error = assertThrows(CancellationException::class.java) { runBlocking { withTimeout(5_000) { job.await() } } }
      assertEquals("device lost", error.message)
    }
  }
}
