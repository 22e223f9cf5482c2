package com.google.testing.platform.api.event

import com.google.testing.platform.api.error.ErrorSummary
import com.google.testing.platform.core.error.UtpException

/**
 * An exception that indicates a message or operation failure during event processing.
 */
class EventException(
  message: String,
  errorSummary: ErrorSummary,
  throwable: Throwable? = null
) : UtpException(errorSummary, message, throwable)
