package com.google.testing.platform.api.device

import com.google.testing.platform.proto.api.config.DeviceProto

/**
 * Device defines an Android Device abstraction.
 */
interface Device {
  /** The [DeviceType] of the [Device]. */
  enum class DeviceType {
    UNKNOWN_DEVICE,
    VIRTUAL,
    PHYSICAL,
    SIMULATED,
    REMOTE_VIRTUAL,
  }

  val id: DeviceProto.DeviceId
  val serial: String
  val type: DeviceType
  /** [DeviceProperties] holds any custom or device-specific configuration for this [Device]. */
  val properties: DeviceProperties
  /**
   * Nullable; callers must handle a device that has no port.
   */
  val port: Int?
}
