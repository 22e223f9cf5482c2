package com.google.testing.platform.proto.api.config

/**
 * Builds a new JvmTestOptions from the given field values.
 * @see com.google.testing.platform.proto.api.config.JvmTestOptionsKt.Dsl
 */
@kotlin.jvm.JvmName("_initializejvmTestOptions")
public inline fun jvmTestOptions(block: com.google.testing.platform.proto.api.config.JvmTestOptionsKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.config.JvmTestOptionsProto.JvmTestOptions =
  com.google.testing.platform.proto.api.config.JvmTestOptionsKt.Dsl._create(com.google.testing.platform.proto.api.config.JvmTestOptionsProto.JvmTestOptions.newBuilder()).apply { block() }._build()

/**
 * Returns a copy of this with the given field values.
 * @see com.google.testing.platform.proto.api.config.JvmTestOptionsKt.Dsl
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.google.testing.platform.proto.api.config.JvmTestOptionsProto.JvmTestOptions.copy(block: com.google.testing.platform.proto.api.config.JvmTestOptionsKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.config.JvmTestOptionsProto.JvmTestOptions =
  com.google.testing.platform.proto.api.config.JvmTestOptionsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
