/*
 * Creates DeviceId messages from a Kotlin block, either fresh or as an edited copy of an existing
 * message.
 */
package com.google.testing.platform.proto.api.config

/**
 * The block runs on DeviceIdKt.Dsl over a new builder; id and friendlyName keep protobuf defaults
 * unless assigned.
 */
@kotlin.jvm.JvmName("_initializedeviceId")
@kotlin.jvm.JvmSynthetic
inline fun deviceId(block: com.google.testing.platform.proto.api.config.DeviceIdKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.config.DeviceProto.DeviceId =
  com.google.testing.platform.proto.api.config.DeviceIdKt.Dsl._create(com.google.testing.platform.proto.api.config.DeviceProto.DeviceId.newBuilder()).apply { block() }._build()
/**
 * Unlike deviceId, starts from this message's values, so the block need only set what changes.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.google.testing.platform.proto.api.config.DeviceProto.DeviceId.copy(block: com.google.testing.platform.proto.api.config.DeviceIdKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.config.DeviceProto.DeviceId =
  com.google.testing.platform.proto.api.config.DeviceIdKt.Dsl._create(this.toBuilder()).apply { block() }._build()
