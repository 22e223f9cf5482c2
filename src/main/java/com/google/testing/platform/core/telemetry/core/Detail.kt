package com.google.testing.platform.core.telemetry.core

/**
 * Represents a detail system attribute.
 *
 * The class supports only a set of primitive-like values: [String, Long, Int, Boolean]
 *
 * @param T The type of the value.
 */
data class Detail<T : Any>(val value: T) {

  init {
    // Matches the exact runtime class, so subclasses and any unlisted type fail with
    // IllegalStateException at construction.
    check(value::class.java in SUPPORTED_TYPES) {
      "Unsupported value type '${value::class.java.name}'.\n" +
        "Only ${SUPPORTED_TYPES.joinToString(", ")} are supported."
    }
  }

  companion object {
    private val SUPPORTED_TYPES = setOf(
      String::class.java,
      Long::class.java,
      Int::class.java,
      Boolean::class.java,
      Long::class.javaObjectType,
      Int::class.javaObjectType,
      Boolean::class.javaObjectType
    )
  }
}
