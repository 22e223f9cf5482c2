package com.google.testing.platform.api.driver

import com.google.errorprone.annotations.ThreadSafe
import com.google.testing.platform.api.device.Device
import com.google.testing.platform.proto.api.core.TestCaseProto.TestCase

/**
 * An interface for a component that coordinates [TestCase]s to run on particular devices.
 *
 * This component will handle all relevant logic of multi-device synchronization and
 * sequencing.
 *
 * Most of coordinating logic might include setting of connections among different
 * processes running on different devices, performing [TestCase]s on each device, etc.
 * Details are to be determined by the actual implementation of the
 * component.
 */
@ThreadSafe
interface TestCoordinator {

  /**
   * A runner can receive invocation of actual [TestCase]s to run on devices.
   */
  interface Runner {

    /**
     * Reports a failure of the execution with the given [throwable].
     */
    suspend fun fail(throwable: Throwable)

    /**
     * The default does nothing, so runners that need no setup once devices are ready may leave it
     * out.
     */
    suspend fun devicesReady(devices: List<Device>) {}

    /**
     * [primary] may be null, so implementations must handle a call with only [testCase].
     */
    suspend fun run(testCase: TestCase, primary: TestCase?)
  }

  /**
   * Coordinates the given [device] on which the [testCases] are run. The
   * [runner]'s [Runner.run] is invoked with a specific [TestCase] as one of the
   * [testCases] when the interleaving of test cases to run on devices with the actual
   * synchronization and sequencing is determined by the coordinator.
   */
  suspend fun coordinate(
    device: Device,
    testCases: List<TestCase>,
    runner: Runner
  )
}
