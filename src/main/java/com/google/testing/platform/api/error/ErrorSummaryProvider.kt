package com.google.testing.platform.api.error

/**
 * Interface to provide error summary from the UtpException which can be used in
 * error report to provide more information about the error.
 */
interface ErrorSummaryProvider {

  /**
   * May be null, so callers must handle an error without a summary.
   */
  val errorSummary: ErrorSummary?
}
