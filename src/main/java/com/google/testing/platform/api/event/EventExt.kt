package com.google.testing.platform.api.event

import com.google.protobuf.Message
import com.google.protobuf.Parser

/**
 * Sends a message.
 *
 * (Note that this is an extension function that is dispatched to [Events.send].)
 *
 * An example of this usage::
 * ```
 * events.send(TestExecutionEnd)
 * ```
 */
fun <T: Message> Events.send(message: T) {
  // The event key is the message's class name, which is the key that get<T>() reads.
  return send(message.javaClass.name, message.toByteArray())
}

/**
 * Gets messages by type from events.
 *
 * (Note that this is an extension function that is dispatched to [Events.get].)
 *
 * An example of this usage (in Kotlin):
 * ```
 * val results = events.get<TestResult>()
 * ```
 */
inline fun <reified T: Message> Events.get(): List<T> {
  val messages = get(T::class.java.name)
  // Uses the static parser() method that generated protobuf classes expose. Parsing throws if a
  // stored payload is not valid for T.
  val parser = T::class.java.getMethod("parser").invoke(null) as Parser<T>
  return messages.map { parser.parseFrom(it) }
}

/**
 * Sends an enum event.
 *
 * (Note that this is an extension function that is dispatched to [Events.send].)
 *
 * An example of this usage (in Kotlin):
 * ```
 * events.sendEnum(ServerState.STARTED)
 * ```
 */
fun <T: Enum<T>> Events.sendEnum(value: T) {
  return send(value.javaClass.let { if (it.isEnum) it else it.superclass }.name, value.name.toByteArray())
}

/**
 * Gets enum values by type from events.
 *
 * (Note that this is an extension function that is dispatched to [Events.get].)
 *
 * An example of this usage (in Kotlin):
 * ```
 * val results = events.getEnum<ServerState>()
 * ```
 */
inline fun <reified T: Enum<T>> Events.getEnum(): List<T> {
  // Decodes the bytes back to a constant name; valueOf throws if no constant of T has that name.
  return get(T::class.java.name)
    .map { T::class.java.getMethod("valueOf", String::class.java)
      .invoke(null, String(it)) as T
    }
}
