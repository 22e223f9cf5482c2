package com.google.testing.platform.core.driver

/** Utp test driver module namespace */
const val NAMESPACE = "com.google.testing.platform"

/** Error summaries of the test driver module. */
enum class TestDriverErrorSummary(
  override val errorCode: Int,
  override val errorType: Enum<*>,
) : com.google.testing.platform.api.error.ErrorSummary {
  UNDETERMINED(0, com.google.testing.platform.core.error.ErrorType.UNDETERMINED);

  override val namespace: String = NAMESPACE
  override val errorName: String = name
}
