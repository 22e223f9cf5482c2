package com.google.testing.platform.proto.api.config

/**
 * The JVM name begins with a hyphen, which is not a valid Java identifier, so only Kotlin can call
 * this. The block is inlined and runs against a fresh builder. To keep existing fields, use copy,
 * which starts from toBuilder. The OrNull accessors below return null for unset message fields
 * instead of default instances.
 */
@kotlin.jvm.JvmName("-initializeandroidEnvironment")
inline fun androidEnvironment(block: com.google.testing.platform.proto.api.config.AndroidEnvironmentKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.config.EnvironmentProto.AndroidEnvironment =
    com.google.testing.platform.proto.api.config.AndroidEnvironmentKt.Dsl._create(com.google.testing.platform.proto.api.config.EnvironmentProto.AndroidEnvironment.newBuilder()).apply { block() }._build()
/**
 * Dsl for mutating values in [com.google.testing.platform.proto.api.config.EnvironmentProto.AndroidEnvironment].
 */
public inline fun com.google.testing.platform.proto.api.config.EnvironmentProto.AndroidEnvironment.copy(block: com.google.testing.platform.proto.api.config.AndroidEnvironmentKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.config.EnvironmentProto.AndroidEnvironment =
  com.google.testing.platform.proto.api.config.AndroidEnvironmentKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * <pre>
 * Configuration for the Android execution environment.
 * </pre>
 */
public val com.google.testing.platform.proto.api.config.EnvironmentProto.AndroidEnvironmentOrBuilder.androidSdkOrNull: com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk?
  get() = if (hasAndroidSdk()) getAndroidSdk() else null

/**
 * <pre>
 * The log dir of the test environment.
 * </pre>
 */
public val com.google.testing.platform.proto.api.config.EnvironmentProto.AndroidEnvironmentOrBuilder.testLogDirOrNull: com.google.testing.platform.proto.api.core.PathProto.Path?
  get() = if (hasTestLogDir()) getTestLogDir() else null

/**
 * <pre>
 * The test run log of the test environment.
 * </pre>
 */
public val com.google.testing.platform.proto.api.config.EnvironmentProto.AndroidEnvironmentOrBuilder.testRunLogOrNull: com.google.testing.platform.proto.api.core.PathProto.Path?
  get() = if (hasTestRunLog()) getTestRunLog() else null

/**
 * <pre>
 * The Code Coverage report path of the test environment.
 * </pre>
 */
public val com.google.testing.platform.proto.api.config.EnvironmentProto.AndroidEnvironmentOrBuilder.coverageReportPathOrNull: com.google.testing.platform.proto.api.core.PathProto.Path?
  get() = if (hasCoverageReportPath()) getCoverageReportPath() else null
