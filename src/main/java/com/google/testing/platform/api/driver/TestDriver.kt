package com.google.testing.platform.api.driver

import com.google.testing.platform.api.cancel.Cancellable
import com.google.testing.platform.api.config.Configurable
import com.google.testing.platform.api.device.DeviceController
import com.google.testing.platform.api.result.TestResultPublisher

/**
 * A component interface of Unified Test Platform architecture that
 * manages the process of running tests.
 * The driver is stateful, meaning that objects of driver instances
 * can behave differently at different lifecycle stages. Lifecycle starts
 * when the driver instance is created, followed by a [configure] call.
 * Then user can call [run] method for test run.
 */
interface TestDriver : Configurable, Cancellable {

  /**
   * Runs the test with the given controller, which provides controlled access to set of connected devices.
   *
   * @param controller device interface that maintain information of a set of connected devices.
   * @param testResultPublisher an interface for publishing test result synchronously.
   */
  fun run(controller: DeviceController, testResultPublisher: TestResultPublisher)
}
