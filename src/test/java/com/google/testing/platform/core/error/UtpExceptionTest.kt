/*
 * Checks the UtpException family: each exception carries an error summary whose name, namespace,
 * code and type are formatted into message together with the error message, and each keeps the
 * cause it was given. Exceptions built from a message alone fall back to their class's
 * UNDETERMINED summary. copy returns an exception with text appended to errorMessage that keeps
 * the original's cause and stack trace.
 */
package com.google.testing.platform.core.error

import com.google.testing.platform.api.device.DeviceErrorSummary
import com.google.testing.platform.api.device.DeviceException
import com.google.testing.platform.api.event.EventException
import com.google.testing.platform.api.plugin.PluginException
import com.google.testing.platform.core.device.DeviceProviderErrorSummary
import com.google.testing.platform.core.device.DeviceProviderException
import com.google.testing.platform.core.driver.TestDriverErrorSummary
import com.google.testing.platform.core.driver.TestDriverException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class UtpExceptionTest {
  @Test
  fun exceptionsCarryTheirErrorSummary() {
    val cause = IllegalStateException("adb: device offline")
    val device = DeviceException(DeviceErrorSummary.DEVICE_DISCONNECTED, "gone", cause)
    // message is five lines, ErrorName, NameSpace, ErrorCode, ErrorType and Message; the Message
    // line is left out when no message was given.
    assertEquals(
      "ErrorName: DEVICE_DISCONNECTED\nNameSpace: com.google.testing.platform.api.device\n" +
        "ErrorCode: 1001\nErrorType: INFRA\nMessage: gone",
      device.message,
    )
    assertSame(cause, device.cause)

    val plugin = PluginException(DeviceErrorSummary.ADB_SERVER_ERROR, "no server", cause)
    // PluginException takes any summary, here a device one with code 1002.
    assertEquals(1002, plugin.errorSummary.errorCode)
    assertSame(cause, plugin.cause)

    assertEquals(DeviceProviderErrorSummary.UNDETERMINED, DeviceProviderException("no device").errorSummary)
    assertEquals(TestDriverErrorSummary.UNDETERMINED, TestDriverException("no driver").errorSummary)
    // The undetermined driver summary has code 0, type UNDETERMINED and the namespace
    // com.google.testing.platform.
    assertEquals(
      "ErrorName: UNDETERMINED\nNameSpace: com.google.testing.platform\nErrorCode: 0\nErrorType: UNDETERMINED\nMessage: no driver",
      TestDriverException("no driver").message,
    )
    // errorMessage is the bare text, without the summary header found in message.
    assertEquals("closed", EventException("closed", DeviceErrorSummary.ADB_SERVER_ERROR).errorMessage)
  }

  @Test
  fun copyAppendsToTheMessageAndKeepsCauseAndStack() {
    val cause = RuntimeException("root")
    val original = DeviceException(DeviceErrorSummary.DEVICE_DISCONNECTED, "gone", cause)
    // copy appends the suffix: gone plus  after 3 tries gives gone after 3 tries.
    val copy = original.copy(" after 3 tries")
    assertEquals("gone after 3 tries", copy.errorMessage)
    assertSame(cause, copy.cause)
    // The copy reports the original's stack trace, not the one where copy was called.
    assertEquals(original.stackTrace.toList(), copy.stackTrace.toList())
    // With no message set, the suffix becomes the whole errorMessage, x.
    assertEquals("x", UtpException(DeviceErrorSummary.DEVICE_DISCONNECTED).copy("x").errorMessage)
    assertEquals(
      "ErrorName: DEVICE_DISCONNECTED\nNameSpace: com.google.testing.platform.api.device\nErrorCode: 1001\nErrorType: INFRA",
      UtpException(DeviceErrorSummary.DEVICE_DISCONNECTED).message,
    )
  }
}
