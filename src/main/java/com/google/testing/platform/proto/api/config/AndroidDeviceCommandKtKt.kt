/*
 * Entry points for the AndroidDeviceCommand builder DSL: one starts from a new builder, the other
 * from the receiver's toBuilder, leaving the original message unchanged. Both run the block on the
 * Dsl wrapper, then build an immutable message.
 */
package com.google.testing.platform.proto.api.config

/**
 * The hyphen is not allowed in Java identifiers, so Java code cannot call this function by name.
 */
@kotlin.jvm.JvmName("-initializeandroidDeviceCommand")
inline fun androidDeviceCommand(block: com.google.testing.platform.proto.api.config.AndroidDeviceCommandKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand =
    com.google.testing.platform.proto.api.config.AndroidDeviceCommandKt.Dsl._create(com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand.newBuilder()).apply { block() }._build()
/**
 * Dsl for mutating values in [com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand].
 */
public inline fun com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand.copy(block: com.google.testing.platform.proto.api.config.AndroidDeviceCommandKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand =
  com.google.testing.platform.proto.api.config.AndroidDeviceCommandKt.Dsl._create(this.toBuilder()).apply { block() }._build()
