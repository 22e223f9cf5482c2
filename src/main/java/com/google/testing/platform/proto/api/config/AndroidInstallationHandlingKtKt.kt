/*
 * Builds and copies AndroidInstallationHandling messages through
 * AndroidInstallationHandlingKt.Dsl, and adds nullable readers for its two message fields so
 * callers can tell an unset field from one holding defaults.
 */
package com.google.testing.platform.proto.api.config

/**
 * Creates the Dsl over a fresh builder, applies block, then builds, so unset fields keep proto
 * defaults.
 */
@kotlin.jvm.JvmName("_initializeandroidInstallationHandling")
@kotlin.jvm.JvmSynthetic
public inline fun androidInstallationHandling(block: com.google.testing.platform.proto.api.config.AndroidInstallationHandlingKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidInstallationHandling =
  com.google.testing.platform.proto.api.config.AndroidInstallationHandlingKt.Dsl._create(com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidInstallationHandling.newBuilder())
    .apply { block() }._build()
/**
 * Same flow as the initializer but seeded with toBuilder(), so untouched fields carry over from
 * this message.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidInstallationHandling.copy(block: com.google.testing.platform.proto.api.config.AndroidInstallationHandlingKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidInstallationHandling =
  com.google.testing.platform.proto.api.config.AndroidInstallationHandlingKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Returns null when options is unset, whereas getOptions() alone would yield a default instance
 * instead.
 */
public val com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidInstallationHandlingOrBuilder.optionsOrNull: com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidInstallOptions?
  get() = if (hasOptions()) getOptions() else null

/**
 * Same rule for signingConfiguration: null unless hasSigningConfiguration() is true.
 */
public val com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidInstallationHandlingOrBuilder.signingConfigurationOrNull: com.google.testing.platform.proto.api.config.AndroidInstallableProto.SigningConfiguration?
  get() = if (hasSigningConfiguration()) getSigningConfiguration() else null
