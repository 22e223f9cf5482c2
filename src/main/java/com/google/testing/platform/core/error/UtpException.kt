package com.google.testing.platform.core.error

import com.google.testing.platform.api.error.ErrorSummary
import com.google.testing.platform.api.error.ErrorSummaryProvider

/** A constructor to create a [UtpException]. */
open class UtpException(
                        /** Detailed information about the error. */
                        override val errorSummary: ErrorSummary,
                        /** Indicates detailed information about the error. */
                        message: String? = null,
                        /** The underlying cause of error */
                        throwable: Throwable? = null) : Exception(
    // Include errorSummary as part of message.
    """
      ErrorName: ${errorSummary.errorName}
      NameSpace: ${errorSummary.namespace}
      ErrorCode: ${errorSummary.errorCode}
      ErrorType: ${errorSummary.errorType}
   """.trimIndent() +
        if (message == null) "" else "\nMessage: $message",
    throwable
),
  ErrorSummaryProvider {

  /** The message passed in, or an empty string when none was given. */
  val errorMessage: String = message ?: ""

  /** Returns a copy of the input [UtpException] with an additional message. */
  fun copy(appendMsg: String): UtpException {
    // No separator is added, and with no original message the result is appendMsg alone, e.g. "" +
    // "x" gives "x".
    val message = this.errorMessage + appendMsg
    // The constructor rebuilds the summary header, so it appears once, and the cause carries over
    // unchanged.
    val copy = UtpException(this.errorSummary, message, this.cause)
    // Without this the copy's stack trace would point at this call rather than at where the
    // original was thrown.
    copy.stackTrace = this.stackTrace
    return copy
  }
}
