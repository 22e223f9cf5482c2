package com.google.testing.platform.api.plugin

import com.google.testing.platform.api.error.ErrorSummary
import com.google.testing.platform.core.error.UtpException

/**
 * An [UtpException] indicating failure in a [HostPlugin].
 */
open class PluginException(
  errorSummary: ErrorSummary,
  message: String,
  cause: Throwable? = null
) : UtpException(
  errorSummary = errorSummary,
  message = message,
  throwable = cause
)
