package com.google.testing.platform.api.error

/**
 * Interface to support error reporting for errors occurred in UTP.
 */
interface ErrorSummary {

  /**
   * The namespace of the error, typically this is the process in which the
   * error first occurred in.
   */
  val namespace: String?

  /**
   * The error code, it should be a unique number within the namespace.
   */
  val errorCode: Int

  /**
   * The error name which unique within the error class.
   */
  val errorName: String?

  /**
   * The error type associated with error, this is the subtype of the class.
   */
  val errorType: Enum<*>
}
