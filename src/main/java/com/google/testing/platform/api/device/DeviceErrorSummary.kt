/*
 * Device failures as ErrorSummary constants, each with a numeric code and the INFRA error type.
 */
package com.google.testing.platform.api.device

import com.google.testing.platform.api.error.ErrorSummary
import com.google.testing.platform.core.error.ErrorType

enum class DeviceErrorSummary(
  override val errorCode: Int,
  override val errorType: Enum<*>
) : ErrorSummary {
  DEVICE_DISCONNECTED(1001, ErrorType.INFRA),
  ADB_SERVER_ERROR(1002, ErrorType.INFRA);

  /**
   * Both constants share this namespace, taken from the package name.
   */
  override val namespace = javaClass.packageName
  override val errorName: String = name
}
