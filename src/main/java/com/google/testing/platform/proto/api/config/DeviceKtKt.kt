/*
 * Creates Device messages from a Kotlin block and exposes deviceId and provider as nullable
 * values. device and copy differ only in the starting builder: empty versus seeded from an
 * existing Device. commandTimeoutSeconds gets no OrNull getter, and DeviceKt.Dsl offers no
 * presence check for it.
 */
package com.google.testing.platform.proto.api.config

@kotlin.jvm.JvmName("_initializedevice")
@kotlin.jvm.JvmSynthetic
inline fun device(block: com.google.testing.platform.proto.api.config.DeviceKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.config.DeviceProto.Device =
  com.google.testing.platform.proto.api.config.DeviceKt.Dsl._create(com.google.testing.platform.proto.api.config.DeviceProto.Device.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun com.google.testing.platform.proto.api.config.DeviceProto.Device.copy(block: com.google.testing.platform.proto.api.config.DeviceKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.config.DeviceProto.Device =
  com.google.testing.platform.proto.api.config.DeviceKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Null when no DeviceId was set, a case getDeviceId alone cannot show.
 */
@get:kotlin.jvm.JvmSynthetic
val com.google.testing.platform.proto.api.config.DeviceProto.DeviceOrBuilder.deviceIdOrNull: com.google.testing.platform.proto.api.config.DeviceProto.DeviceId?
  get() = if (hasDeviceId()) getDeviceId() else null

/**
 * Same presence rule for the provider Extension.
 */
@get:kotlin.jvm.JvmSynthetic
val com.google.testing.platform.proto.api.config.DeviceProto.DeviceOrBuilder.providerOrNull: com.google.testing.platform.proto.api.core.ExtensionProto.Extension?
  get() = if (hasProvider()) getProvider() else null
