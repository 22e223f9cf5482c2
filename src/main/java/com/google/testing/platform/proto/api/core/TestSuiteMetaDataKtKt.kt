/*
 * Entry points for the metadata DSL: each one wraps a builder in Dsl, runs the caller's block on
 * it, then builds. The JvmName annotation sets the Java-facing class name for these top-level
 * functions.
 */
@file:kotlin.jvm.JvmName("TestSuiteMetaDataKtKt")

package com.google.testing.platform.proto.api.core

// Builds a TestSuiteMetaData by running the block on a fresh builder.
@kotlin.jvm.JvmName("_initializetestSuiteMetaData")
inline fun testSuiteMetaData(block: com.google.testing.platform.proto.api.core.TestSuiteMetaDataKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.core.TestSuiteResultProto.TestSuiteMetaData =
  com.google.testing.platform.proto.api.core.TestSuiteMetaDataKt.Dsl._create(com.google.testing.platform.proto.api.core.TestSuiteResultProto.TestSuiteMetaData.newBuilder()).apply { block() }._build()

/**
 * Starts from toBuilder, so fields the block leaves alone keep this message's values, and the
 * receiver itself is not changed.
 */
@kotlin.OptIn(kotlin.experimental.ExperimentalTypeInference::class)
inline fun com.google.testing.platform.proto.api.core.TestSuiteResultProto.TestSuiteMetaData.copy(@kotlin.BuilderInference block: com.google.testing.platform.proto.api.core.TestSuiteMetaDataKt.Dsl.() -> kotlin.Unit):
    com.google.testing.platform.proto.api.core.TestSuiteResultProto.TestSuiteMetaData =
  com.google.testing.platform.proto.api.core.TestSuiteMetaDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Gives null instead of the default DeviceId when the field is unset.
 */
inline val TestSuiteResultProto.TestSuiteMetaDataOrBuilder.deviceOrNull: com.google.testing.platform.proto.api.config.DeviceProto.DeviceId?
  get() = if (hasDevice()) getDevice() else null
