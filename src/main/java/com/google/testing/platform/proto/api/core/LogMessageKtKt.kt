/*
 * Builds and copies LogMessage messages by running a block on LogMessageKt.Dsl over either a new
 * builder or a toBuilder() copy. It also exposes date and time as nullable values, which are null
 * when the field is unset rather than its default instance.
 */
@file:kotlin.jvm.JvmName("LogMessageKtKt")

package com.google.testing.platform.proto.api.core

@kotlin.jvm.JvmName("_initializelogMessage")
public inline fun logMessage(block: com.google.testing.platform.proto.api.core.LogMessageKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.core.LogMessageProto.LogMessage =
  com.google.testing.platform.proto.api.core.LogMessageKt.Dsl._create(com.google.testing.platform.proto.api.core.LogMessageProto.LogMessage.newBuilder()).apply { block() }._build()
/**
 * The original message is not changed, and fields the block does not touch keep their values.
 */
public inline fun com.google.testing.platform.proto.api.core.LogMessageProto.LogMessage.copy(block: com.google.testing.platform.proto.api.core.LogMessageKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.core.LogMessageProto.LogMessage =
  com.google.testing.platform.proto.api.core.LogMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public val LogMessageProto.LogMessageOrBuilder.dateOrNull: com.google.type.Date?
  get() = if (hasDate()) getDate() else null

public val LogMessageProto.LogMessageOrBuilder.timeOrNull: com.google.type.TimeOfDay?
  get() = if (hasTime()) getTime() else null
