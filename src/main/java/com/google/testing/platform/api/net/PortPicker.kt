package com.google.testing.platform.api.net

import com.google.errorprone.annotations.ThreadSafe
import com.google.testing.platform.api.config.Configurable

/**
 * PortPicker interface to request to reserve an unused port and release that port.
 */
@ThreadSafe
interface PortPicker : Configurable {

  /**
   * Requests an unused port for use by developer-specified server. Use of the port is
   * responsibility of the caller class.
   */
  fun pickUnusedPort(): Int

  /** Return the port back to the port pool and make it available to be served again. */
  fun releasePort(port: Int)
}
