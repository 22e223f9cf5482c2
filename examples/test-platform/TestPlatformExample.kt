// What a test-runner host writes with the test-platform library: a config and a result, written to
// bytes and read back, the event channel, a telemetry event, two coroutines synchronized by the
// instance counter, and a write-once property.
// Run: mvn -q test-compile exec:exec@test-platform-example
package example.testplatform

import com.google.testing.platform.api.event.Events
import com.google.testing.platform.api.event.get
import com.google.testing.platform.api.event.send
import com.google.testing.platform.config.v1.extension.timeoutSecondsOrDefault
import com.google.testing.platform.core.telemetry.DISPLAY_NAME_ATTRIBUTE_KEY
import com.google.testing.platform.core.telemetry.Telemetry
import com.google.testing.platform.core.telemetry.core.Detail
import com.google.testing.platform.core.telemetry.createEvent
import com.google.testing.platform.lib.coroutines.sync.InstanceCounter
import com.google.testing.platform.lib.property.singleWrite
import com.google.testing.platform.proto.api.config.ExecutorProto.SingleDeviceExecutor
import com.google.testing.platform.proto.api.config.RunnerConfigProto.RunnerConfig
import com.google.testing.platform.proto.api.config.device
import com.google.testing.platform.proto.api.config.deviceId
import com.google.testing.platform.proto.api.core.TestResultKt
import com.google.testing.platform.proto.api.core.TestSuiteResultProto.TestSuiteMetaData
import com.google.testing.platform.proto.api.core.TestSuiteResultProto.TestSuiteResult
import com.google.testing.platform.proto.api.core.testCase
import com.google.testing.platform.proto.api.core.testResult
import com.google.testing.platform.proto.api.core.testSuiteMetaData
import com.google.testing.platform.proto.api.core.testSuiteResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking

private class Emulator

fun main() {
  val config = RunnerConfig.newBuilder()
    .addDevice(device { deviceId = deviceId { id = "emulator-5554" }; commandTimeoutSeconds = 60 })
    .setSingleDeviceExecutor(SingleDeviceExecutor.getDefaultInstance())
    .build()
  val configBack = RunnerConfig.parseFrom(config.toByteArray())
  val device = configBack.deviceList.single()
  println("config: ${device.deviceId.id}, timeout ${device.timeoutSecondsOrDefault(30)} s, read back equal: ${config == configBack}")

  val result = testSuiteResult {
    testSuiteMetaData = testSuiteMetaData { testSuiteName = "smoke"; scheduledTestCaseCount = 1 }
    testResult += testResult {
      testCase = testCase { testClass = "LoginTest"; testMethod = "logsIn" }
      details += TestResultKt.testDetailsEntry { key = "retries"; value = "0" }
    }
  }
  val resultBack = TestSuiteResult.parseFrom(result.toByteArray())
  println("result: ${resultBack.testSuiteMetaData.testSuiteName}, ${resultBack.testResultCount} test(s), read back equal: ${result == resultBack}")

  val channel = mutableMapOf<String, MutableList<ByteArray>>()
  val events = object : Events {
    override fun get(event: String): List<ByteArray> = channel[event].orEmpty()
    override fun send(event: String, message: ByteArray) {
      channel.getOrPut(event) { mutableListOf() } += message
    }
  }
  events.send(result.testSuiteMetaData)
  println("event: received suite ${events.get<TestSuiteMetaData>().single().testSuiteName}")

  val install = Telemetry.createEvent<Int>("install") {
    attributes = mapOf(DISPLAY_NAME_ATTRIBUTE_KEY to Detail("Install APKs"))
    run { 2 }
  }
  println("telemetry: install succeeded ${install.isSuccess}, installed ${install.getOrThrow()} APKs")

  val counters = List(2) { InstanceCounter.create<Emulator>() }
  val passed = runBlocking {
    counters.map { counter ->
      async(Dispatchers.Default) {
        counter.synchronize()
        counter.current
      }
    }.awaitAll()
  }
  println("sync: emulators $passed of ${counters.first().total} passed the barrier together")

  var serial: String by singleWrite()
  serial = "emulator-5554"
  try {
    serial = "emulator-5556"
  } catch (e: IllegalAccessException) {
    println("single write: $serial; second write failed: ${e.message}")
  }
}
