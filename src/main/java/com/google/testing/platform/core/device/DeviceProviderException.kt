/*
 * Gives device provider code an open exception base that forwards its message, error summary and
 * optional cause to UtpException.
 */
package com.google.testing.platform.core.device

import com.google.testing.platform.api.error.ErrorSummary
import com.google.testing.platform.core.error.UtpException

/** Base UtpException for device provider APIs or SPIs */
open class DeviceProviderException
/**
 * The summary defaults to UNDETERMINED, whose error code is 0.
 */
constructor(
  message: String,
  errorSummary: ErrorSummary = DeviceProviderErrorSummary.UNDETERMINED,
  throwable: Throwable? = null,
) : UtpException(errorSummary, message, throwable)
