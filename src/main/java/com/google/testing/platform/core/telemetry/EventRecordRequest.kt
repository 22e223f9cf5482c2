package com.google.testing.platform.core.telemetry

import com.google.testing.platform.core.telemetry.core.Detail

/** What an event is recorded with: its name, first attributes and the details taken from its result. */
abstract class EventRecordRequest<T>(val name: String) {
  var attributes: Map<String, Detail<*>> = emptyMap()
  var onComplete: T.() -> Map<String, Detail<*>> = { emptyMap() }
}
