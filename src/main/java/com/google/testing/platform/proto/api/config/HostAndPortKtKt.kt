package com.google.testing.platform.proto.api.config

/**
 * Builds a new HostAndPort from the given field values.
 * @see com.google.testing.platform.proto.api.config.HostAndPortKt.Dsl
 */
@kotlin.jvm.JvmName("_initializehostAndPort")
public inline fun hostAndPort(block: com.google.testing.platform.proto.api.config.HostAndPortKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.config.DeviceProto.HostAndPort =
  com.google.testing.platform.proto.api.config.HostAndPortKt.Dsl._create(com.google.testing.platform.proto.api.config.DeviceProto.HostAndPort.newBuilder()).apply { block() }._build()

/**
 * Returns a copy of this with the given field values.
 * @see com.google.testing.platform.proto.api.config.HostAndPortKt.Dsl
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.google.testing.platform.proto.api.config.DeviceProto.HostAndPort.copy(block: com.google.testing.platform.proto.api.config.HostAndPortKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.config.DeviceProto.HostAndPort =
  com.google.testing.platform.proto.api.config.HostAndPortKt.Dsl._create(this.toBuilder()).apply { block() }._build()
