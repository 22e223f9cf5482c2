package com.google.testing.platform.core.driver

import com.google.testing.platform.api.error.ErrorSummary
import com.google.testing.platform.core.error.UtpException

/** Base UtpException for test driver APIs or SPIs */
open class TestDriverException
/**
 * Message comes first here, unlike UtpException, so callers with only a message get the
 * UNDETERMINED summary.
 */
constructor(
  message: String,
  errorSummary: ErrorSummary = TestDriverErrorSummary.UNDETERMINED,
  throwable: Throwable? = null,
) : UtpException(errorSummary, message, throwable)
