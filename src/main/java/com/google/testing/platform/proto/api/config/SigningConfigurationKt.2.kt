package com.google.testing.platform.proto.api.config

import com.google.testing.platform.proto.api.core.PathProto

/**
 * The hyphenated JVM name is not a legal Java identifier, so only Kotlin can call this builder
 * function.
 */
@kotlin.jvm.JvmName("-initializesigningConfiguration")
inline fun signingConfiguration(block: SigningConfigurationKt.Dsl.() -> Unit): AndroidInstallableProto.SigningConfiguration =
  SigningConfigurationKt.Dsl._create(AndroidInstallableProto.SigningConfiguration.newBuilder()).apply { block() }._build()

inline fun AndroidInstallableProto.SigningConfiguration.copy(block: SigningConfigurationKt.Dsl.() -> Unit): AndroidInstallableProto.SigningConfiguration =
  SigningConfigurationKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Returns null when the field is unset, instead of the default Path instance that the getter
 * returns.
 */
val AndroidInstallableProto.SigningConfigurationOrBuilder.keystorePathOrNull: PathProto.Path?
  get() = if (hasKeystorePath()) getKeystorePath() else null
