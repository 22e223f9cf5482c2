package com.google.testing.platform.api.event

/**
 * A component interface that manage events stream.
 *
 * Component interface that used to communicate with external system by processing events.
 * Different from broadcast message that defined in broadcaster system, the emitter has more
 * strict contract semantics.
 */
interface Events {

  /**
   * Gets all messages with corresponding [event], the method is needed when interacting
   * with external system using predefined protocols.
   *
   * @param event
   *          event that unique to events among all events channels.
   * @return a list of byte arrays representing the messages being sent.
   */
  fun get(event: String): List<ByteArray>

  /**
   * Sends a message with corresponding [event], the method is needed when interacting
   * with external system using predefined protocols.
   *
   * @param event
   *          event that unique to events among all events channels.
   * @param message message as a byte array to send on the channel.
   */
  fun send(event: String, message: ByteArray)

  /**
   * A convenient method that setting interaction contract.
   *
   * @param circumstance call within the processing.
   * @param maybeProvides calls to verify the corresponding processing.
   * @param block logic to be wrapped before pre-condition applied.
   * @return result of [block].
   */
  @Suppress("UNUSED_PARAMETER")
  fun <R> verify(
    circumstance: String,
    maybeProvides: Set<String> = setOf(),
    block: () -> R
  ): R = block()
}
