/*
 * Resolves a device's command timeout, falling back to a caller default.
 */
package com.google.testing.platform.config.v1.extension

import com.google.testing.platform.proto.api.config.DeviceProto

/**
 * Zero or negative counts as unset: 0 with default 60 gives 60, while 15 gives 15.
 */
fun DeviceProto.Device.timeoutSecondsOrDefault(defaultSeconds: Long): Long =
  if (commandTimeoutSeconds > 0) commandTimeoutSeconds else defaultSeconds
