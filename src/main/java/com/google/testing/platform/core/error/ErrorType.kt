package com.google.testing.platform.core.error

/** Who an error is put down to. */
enum class ErrorType {
  UNDETERMINED,
  INFRA,
}
