package com.google.testing.platform.core.device

/** Utp device provider module namespace */
const val NAMESPACE = "com.google.testing.platform"

/** Error summaries of the device provider module. */
enum class DeviceProviderErrorSummary(
  override val errorCode: Int,
  override val errorType: Enum<*>,
) : com.google.testing.platform.api.error.ErrorSummary {
  UNDETERMINED(0, com.google.testing.platform.core.error.ErrorType.UNDETERMINED);

  override val namespace: String = NAMESPACE
  override val errorName: String = name
}
