/*
 * Builds AndroidSdk messages through a Kotlin block and reads the sdk, aapt, adb and dexdump paths
 * as nullable values. Both builder functions wrap a protobuf builder in AndroidSdkKt.Dsl, run the
 * block on it, then build; the getters accept messages or builders.
 */
package com.google.testing.platform.proto.api.config

/**
 * Starts from an empty builder, so fields the block leaves untouched keep their protobuf defaults.
 */
@kotlin.jvm.JvmName("_initializeandroidSdk")
@kotlin.jvm.JvmSynthetic
inline fun androidSdk(block: com.google.testing.platform.proto.api.config.AndroidSdkKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk =
  com.google.testing.platform.proto.api.config.AndroidSdkKt.Dsl._create(com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk.newBuilder()).apply { block() }._build()
/**
 * toBuilder seeds the builder with this message's values; the receiver stays unchanged and the
 * block edits only a copy.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk.copy(block: com.google.testing.platform.proto.api.config.AndroidSdkKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk =
  com.google.testing.platform.proto.api.config.AndroidSdkKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * hasSdkPath picks the case: unset gives null, whereas getSdkPath would return a default Path.
 */
@get:kotlin.jvm.JvmSynthetic
val com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdkOrBuilder.sdkPathOrNull: com.google.testing.platform.proto.api.core.PathProto.Path?
  get() = if (hasSdkPath()) getSdkPath() else null

@get:kotlin.jvm.JvmSynthetic
val com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdkOrBuilder.aaptPathOrNull: com.google.testing.platform.proto.api.core.PathProto.Path?
  get() = if (hasAaptPath()) getAaptPath() else null

@get:kotlin.jvm.JvmSynthetic
val com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdkOrBuilder.adbPathOrNull: com.google.testing.platform.proto.api.core.PathProto.Path?
  get() = if (hasAdbPath()) getAdbPath() else null

/**
 * As with the other getters, null here means dexdumpPath was never set, not that it holds an empty
 * Path.
 */
@get:kotlin.jvm.JvmSynthetic
val com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdkOrBuilder.dexdumpPathOrNull: com.google.testing.platform.proto.api.core.PathProto.Path?
  get() = if (hasDexdumpPath()) getDexdumpPath() else null
