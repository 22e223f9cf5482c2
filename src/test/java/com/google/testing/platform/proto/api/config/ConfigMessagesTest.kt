/*
 * Builds configuration protobuf messages with the generated Kotlin DSL builders, mixed with plain
 * Java builders, and checks three things. Each message comes back equal after serialization, an
 * unset timeout falls back to a caller's default, and copy and oneof fields behave as expected.
 * roundTrip is the shared helper: it serializes a message and parses the bytes with the message's
 * own parser. The device field is built once and reused inside the runner, execution and copy
 * checks.
 */
package com.google.testing.platform.proto.api.config

import com.google.protobuf.Message
import com.google.testing.platform.config.v1.extension.timeoutSecondsOrDefault
import com.google.testing.platform.proto.api.core.artifact
import com.google.testing.platform.proto.api.core.configResource
import com.google.testing.platform.proto.api.core.copy
import com.google.testing.platform.proto.api.core.extension
import com.google.testing.platform.proto.api.core.PathProto
import com.google.testing.platform.proto.api.core.ExtensionProto.ConfigResource.DataCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class ConfigMessagesTest {
  /**
   * parserForType is typed for Message in general, so the cast back to T is unchecked; it holds
   * because the parser belongs to the message's own type.
   */
  private fun <T : Message> roundTrip(message: T): T {
    @Suppress("UNCHECKED_CAST")
    return message.parserForType.parseFrom(message.toByteArray()) as T
  }

  /**
   * The timeout is set explicitly to 45 so the fallback test can tell a set value from the
   * default.
   */
  private val device = device {
    deviceId = deviceId { id = "emulator-5554"; friendlyName = "Pixel 8" }
    // The provider's config resource uses the raw choice of its data oneof; the copy test later
    // switches it to path.
    provider = extension { resource = configResource { raw = "{\"avd\":\"pixel\"}" } }
    commandTimeoutSeconds = 45
  }

  @Test
  fun configMessagesBuiltWithTheBuildersParseBackEqual() {
    val environment = environment {
      randomSeed = 42
      androidEnvironment = androidEnvironment {
        // An empty builder block still sets the field, to a submessage with no fields set.
        androidSdk = androidSdk {}
        // Adding a list to a repeated field appends every element in order, which the parsed check
        // below relies on.
        logcatOptions += listOf("-v", "threadtime")
      }
    }
    val setup = testSetup {
      installable += artifact { checksum = "c0ffee"; mimeType = "application/vnd.android.package-archive" }
      dataDep += artifact { checksum = "beef" }
    }
    val discovery = testDiscovery {
      additionalPackagesToScan += "com.example.tests"
      ignoreTestPackages += "com.example.flaky"
      scanTargetPackage = true
      testFilters = TestFilterProto.TestFilter.newBuilder()
        .setRegexFilter(RegexFilterProto.RegexFilter.getDefaultInstance()).build()
    }
    val execution = ExecutionProto.DeviceExecution.newBuilder().setDeviceId(device.deviceId).build()
    val runner = RunnerConfigProto.RunnerConfig.newBuilder()
      .addDevice(device)
      .setSingleDeviceExecutor(ExecutorProto.SingleDeviceExecutor.getDefaultInstance())
      .setServices(RunnerConfigProto.Services.newBuilder().setPortPicker(device.provider))
      .build()
    val installation = androidInstallationHandling {
      options = androidInstallOptions { replaceExisting = true; customArgs += "-t"; user = "10" }
      postInstallCommand += androidDeviceCommand { argv += listOf("pm", "grant"); minApi = 23 }
      signingConfiguration = signingConfiguration { keyAlias = "debug" }
    }
    val sharding = shardingConfig { shardCount = 4; shardIndex = 1 }
    val jvm = jvmTestOptions { testClass += "com.example.FooTest" }
    val ports = devicePorts { adb = hostAndPort { host = "127.0.0.1"; port = 5555 } }

    // Each of the ten messages must equal its reparsed form; a field lost on the way to bytes or
    // back would fail here.
    for (message in listOf(device, environment, setup, discovery, execution, runner, installation, sharding, jvm, ports)) {
      assertEquals(message, roundTrip(message))
    }
    // Selecting the executor with an empty default instance still sets the oneof case, and the
    // case survives parsing.
    assertEquals(RunnerConfigProto.RunnerConfig.ExecutorCase.SINGLE_DEVICE_EXECUTOR, roundTrip(runner).executorCase)
    assertEquals(listOf("-v", "threadtime"), roundTrip(environment).androidEnvironment.logcatOptionsList)
  }

  @Test
  fun deviceTimeoutFallsBackToTheDefaultOnlyWhenUnset() {
    // With the field set, 45 wins over the fallback of 10; once clearCommandTimeoutSeconds unsets
    // it, the fallback 10 is returned as a Long.
    assertEquals(45L, device.timeoutSecondsOrDefault(10))
    assertEquals(10L, device.copy { clearCommandTimeoutSeconds() }.timeoutSecondsOrDefault(10))
  }

  @Test
  fun copyLeavesTheOriginalAndOneofKeepsTheLastChoice() {
    // copy leaves the original unchanged: device keeps "emulator-5554", and fields not touched in
    // the block, such as friendlyName, carry over.
    val moved = device.copy { deviceId = deviceId.copy { id = "emulator-5556" } }
    assertEquals("emulator-5554", device.deviceId.id)
    assertEquals("emulator-5556", moved.deviceId.id)
    assertEquals("Pixel 8", moved.deviceId.friendlyName)

    // Setting path replaces the raw choice in the oneof: dataCase becomes PATH, and raw reads as
    // the empty default.
    val resource = device.provider.resource.copy { path = PathProto.Path.getDefaultInstance() }
    assertEquals(DataCase.PATH, resource.dataCase)
    assertEquals("", resource.raw)
    assertEquals(DataCase.DATA_NOT_SET, resource.copy { clearData() }.dataCase)

    // A device built with nothing set has no deviceId, so the OrNull accessor gives null rather
    // than a default instance.
    assertNull(device { }.deviceIdOrNull)
    assertFalse(installation().hasOptions())
  }

  /**
   * Only an unrelated field is set, so options stays unset and hasOptions is false.
   */
  private fun installation() = androidInstallationHandling { unrelated = true }
}
