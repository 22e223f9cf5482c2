/*
 * An exception for device failures that passes an ErrorSummary, a message and an optional cause to
 * UtpException.
 */
package com.google.testing.platform.api.device

import com.google.testing.platform.api.error.ErrorSummary
import com.google.testing.platform.core.error.UtpException

class DeviceException(
  errorSummary: ErrorSummary,
  message: String,
  throwable: Throwable? = null
) : UtpException(errorSummary, message, throwable)
