/*
 * Checks the singleWrite property delegate. A property accepts one assignment: a second one throws
 * IllegalAccessException and the first value stays. A read before any write throws
 * UninitializedPropertyAccessException unless a default was given.
 */
package com.google.testing.platform.lib.property

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class SingleWriteTest {
  private class Run {
    var serial: String by singleWrite()
    var note: String? by singleWrite()
    var retries: Int by singleWrite(3)
  }

  @Test
  fun aPropertyTakesOneWrite() {
    val run = Run()
    run.serial = "emulator-5554"
    assertEquals("emulator-5554", run.serial)
    val error = assertThrows(IllegalAccessException::class.java) { run.serial = "emulator-5556" }
    assertEquals("singleWrite property serial has already been initialized", error.message)
    assertEquals("emulator-5554", run.serial)
  }

  @Test
  fun aReadBeforeTheWriteFailsUnlessThereIsADefault() {
    val run = Run()
    val error = assertThrows(UninitializedPropertyAccessException::class.java) { run.serial }
    assertEquals("singleWrite property serial has not been initialized", error.message)
    // Assigning null counts as the write, so a nullable property then reads back null instead of
    // throwing.
    run.note = null
    assertNull(run.note)

    assertEquals(3, run.retries)
    // Once the default has been read, assigning is refused and the default stays.
    assertThrows(IllegalAccessException::class.java) { run.retries = 5 }
    assertEquals(3, run.retries)

    // On a fresh instance with no prior read, the one write replaces the default.
    val written = Run()
    written.retries = 5
    assertEquals(5, written.retries)
  }
}
