package com.google.testing.platform.api.device

import com.google.testing.platform.api.cancel.Cancellable
import com.google.testing.platform.api.config.Configurable

/**
 * Provides [T]s managed either locally or remotely.
 */
interface DeviceProvider<T : DeviceController> : Configurable, Cancellable {
  /**
   * Constructs the [T] instance.
   */
  fun provideDevice(): T

  /**
   * Reclaims any long-lived resources or indicates that this provided [T] is no longer being used.
   */
  fun releaseDevice()
}
