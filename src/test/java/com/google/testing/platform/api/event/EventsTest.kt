/*
 * Tests the typed helpers on Events: a message or enum is sent under a key taken from its type,
 * and get<T> or getEnum<T> reads that key's payloads and parses them back. MemoryEvents keeps only
 * raw bytes per event name, so the helpers are checked against the plain send and get by string.
 */
package com.google.testing.platform.api.event

import com.google.protobuf.InvalidProtocolBufferException
import com.google.testing.platform.core.error.ErrorType
import com.google.testing.platform.proto.api.config.DeviceProto
import com.google.testing.platform.proto.api.config.deviceId
import com.google.testing.platform.proto.api.core.TestCaseProto
import com.google.testing.platform.proto.api.core.testCase
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class EventsTest {
  /** What a host keeps behind the channel: payloads by event name. */
  private class MemoryEvents : Events {
    /**
     * Payloads are kept per event name in send order; an unknown name gives an empty list.
     */
    private val sent = mutableMapOf<String, MutableList<ByteArray>>()
    override fun get(event: String): List<ByteArray> = sent[event].orEmpty()
    override fun send(event: String, message: ByteArray) {
      sent.getOrPut(event) { mutableListOf() } += message
    }
  }

  @Test
  fun messagesAndEnumsComeBackByTheirType() {
    val events = MemoryEvents()
    events.send(deviceId { id = "emulator-5554" })
    events.send(testCase { testMethod = "logsIn" })
    // The two device ids go under the same key and come back in the order sent, while the TestCase
    // is kept apart under its own type.
    events.send(deviceId { id = "emulator-5556" })
    events.sendEnum(ErrorType.INFRA)

    assertEquals(listOf("emulator-5554", "emulator-5556"), events.get<DeviceProto.DeviceId>().map { it.id })
    assertEquals("logsIn", events.get<TestCaseProto.TestCase>().single().testMethod)
    assertEquals(listOf(ErrorType.INFRA), events.getEnum<ErrorType>())
    // A type that was never sent gives an empty list, not an error.
    assertTrue(events.get<TestCaseProto.Annotation>().isEmpty())
    // verify hands back the value of its block, 3 here.
    assertEquals(3, events.verify("device ready", setOf("DeviceId")) { 3 })
  }

  @Test
  fun aPayloadThatIsNotOfTheTypeFailsOnGet() {
    val events = MemoryEvents()
    // The key is the class's Java name, the same key the typed get reads; these bytes do not parse
    // as a TestCase.
    events.send(TestCaseProto.TestCase::class.java.name, byteArrayOf(0x0A, 0x7F))
    events.send(ErrorType::class.java.name, "GONE".toByteArray())

    assertThrows(InvalidProtocolBufferException::class.java) { events.get<TestCaseProto.TestCase>() }
    // The failure arrives wrapped in InvocationTargetException, as from a reflective enum lookup
    // of the unknown name GONE, with IllegalArgumentException as its cause.
    val error = assertThrows(InvocationTargetException::class.java) { events.getEnum<ErrorType>() }
    assertTrue(error.cause is IllegalArgumentException)
  }

  /**
   * STARTED has a body, so its runtime class is an anonymous subclass of Phase, and its toString
   * differs from its name.
   */
  private enum class Phase {
    STARTED { override fun toString() = "started" },
    ENDED,
  }

  @Test
  fun anEnumConstantWithABodyComesBackByItsEnumType() {
    val events = MemoryEvents()
    events.sendEnum(Phase.STARTED)

    // For this to pass, the key must come from the enum type rather than the constant's class, and
    // the name rather than toString.
    assertEquals(listOf(Phase.STARTED), events.getEnum<Phase>())
  }
}
