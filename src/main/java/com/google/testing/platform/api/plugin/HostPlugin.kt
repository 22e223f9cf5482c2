package com.google.testing.platform.api.plugin

import com.google.testing.platform.api.config.Configurable
import com.google.testing.platform.api.device.DeviceController
import com.google.testing.platform.proto.api.core.TestCaseProto.TestCase
import com.google.testing.platform.proto.api.core.TestResultProto.TestResult
import com.google.testing.platform.proto.api.core.TestSuiteResultProto.TestSuiteResult

/**
 * [HostPlugin] is used to add extra features while running tests.
 *
 * [HostPlugin]s can be run in the following tasks:
 * - Before executions start and after executions completed.
 * - Before a test case starts execution and after a test case result is ready.
 */
interface HostPlugin : Configurable {

  /** Run before test suite begins executing.  */
  fun beforeAll(deviceController: DeviceController)

  /**
   * Run before a test case begin executing.
   */
  fun beforeEach(
    testCase: TestCase,
    deviceController: DeviceController
  )

  /**
   * Run after a test case has completed.
   *
   * @param testResult that contains the final test result for the completed test case
   */
  fun afterEach(
    testResult: TestResult,
    deviceController: DeviceController,
    cancelled: Boolean = false
  )

  /**
   * Runs after the test suite has completed.
   *
   * @param testSuiteResult the execution result from the test suite
   */
  fun afterAll(
    testSuiteResult: TestSuiteResult,
    deviceController: DeviceController,
    cancelled: Boolean = false,
  )

  /**
   * Indicate if this plugin can run with this config and env.
   * This is decided by the plugin implementation.
   */
  fun canRun(): Boolean
}
