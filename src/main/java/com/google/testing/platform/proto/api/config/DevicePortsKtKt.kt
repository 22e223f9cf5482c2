/*
 * Creates DevicePorts messages from a Kotlin block and reads six HostAndPort fields as nullable
 * values. devicePorts begins with an empty builder and copy with one seeded from an existing
 * message; each hands it to DevicePortsKt.Dsl, runs the block, then builds. The OrNull getters
 * extend DevicePortsOrBuilder, so they work on finished messages and on builders mid-construction.
 */
package com.google.testing.platform.proto.api.config

/**
 * Ports the block does not assign stay unset, so their OrNull getters return null on the result.
 */
@kotlin.jvm.JvmName("_initializedevicePorts")
@kotlin.jvm.JvmSynthetic
inline fun devicePorts(block: com.google.testing.platform.proto.api.config.DevicePortsKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.config.DeviceProto.DevicePorts =
  com.google.testing.platform.proto.api.config.DevicePortsKt.Dsl._create(com.google.testing.platform.proto.api.config.DeviceProto.DevicePorts.newBuilder()).apply { block() }._build()
/**
 * Clearing a port inside the block, e.g. clearTelnet(), makes telnetOrNull null on the result
 * while the other ports carry over.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.google.testing.platform.proto.api.config.DeviceProto.DevicePorts.copy(block: com.google.testing.platform.proto.api.config.DevicePortsKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.config.DeviceProto.DevicePorts =
  com.google.testing.platform.proto.api.config.DevicePortsKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * hasAdb, not getAdb, decides null; getAdb on an unset field gives a default HostAndPort.
 */
@get:kotlin.jvm.JvmSynthetic
val com.google.testing.platform.proto.api.config.DeviceProto.DevicePortsOrBuilder.adbOrNull: com.google.testing.platform.proto.api.config.DeviceProto.HostAndPort?
  get() = if (hasAdb()) getAdb() else null

@get:kotlin.jvm.JvmSynthetic
val com.google.testing.platform.proto.api.config.DeviceProto.DevicePortsOrBuilder.adbServerOrNull: com.google.testing.platform.proto.api.config.DeviceProto.HostAndPort?
  get() = if (hasAdbServer()) getAdbServer() else null

@get:kotlin.jvm.JvmSynthetic
val com.google.testing.platform.proto.api.config.DeviceProto.DevicePortsOrBuilder.telnetOrNull: com.google.testing.platform.proto.api.config.DeviceProto.HostAndPort?
  get() = if (hasTelnet()) getTelnet() else null

@get:kotlin.jvm.JvmSynthetic
val com.google.testing.platform.proto.api.config.DeviceProto.DevicePortsOrBuilder.grpcOrNull: com.google.testing.platform.proto.api.config.DeviceProto.HostAndPort?
  get() = if (hasGrpc()) getGrpc() else null

@get:kotlin.jvm.JvmSynthetic
val com.google.testing.platform.proto.api.config.DeviceProto.DevicePortsOrBuilder.gnssGrpcOrNull: com.google.testing.platform.proto.api.config.DeviceProto.HostAndPort?
  get() = if (hasGnssGrpc()) getGnssGrpc() else null

@get:kotlin.jvm.JvmSynthetic
val com.google.testing.platform.proto.api.config.DeviceProto.DevicePortsOrBuilder.netsimGrpcOrNull: com.google.testing.platform.proto.api.config.DeviceProto.HostAndPort?
  get() = if (hasNetsimGrpc()) getNetsimGrpc() else null
