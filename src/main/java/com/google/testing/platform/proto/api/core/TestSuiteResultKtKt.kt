/*
 * Top-level entry points for the TestSuiteResult DSL. testSuiteResult starts from an empty builder
 * and copy starts from a message's own fields; both run the block through Dsl before building. Two
 * accessors turn unset message fields into null.
 */
@file:kotlin.jvm.JvmName("TestSuiteResultKtKt")

package com.google.testing.platform.proto.api.core

// Builds a TestSuiteResult by running the block on a fresh builder.
@kotlin.jvm.JvmName("_initializetestSuiteResult")
inline fun testSuiteResult(block: com.google.testing.platform.proto.api.core.TestSuiteResultKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.core.TestSuiteResultProto.TestSuiteResult =
  com.google.testing.platform.proto.api.core.TestSuiteResultKt.Dsl._create(com.google.testing.platform.proto.api.core.TestSuiteResultProto.TestSuiteResult.newBuilder()).apply { block() }._build()

/**
 * Fields and list entries the block does not touch are carried over from the receiver, which
 * itself stays unchanged.
 */
@kotlin.OptIn(kotlin.experimental.ExperimentalTypeInference::class)
inline fun com.google.testing.platform.proto.api.core.TestSuiteResultProto.TestSuiteResult.copy(@kotlin.BuilderInference block: com.google.testing.platform.proto.api.core.TestSuiteResultKt.Dsl.() -> kotlin.Unit):
    com.google.testing.platform.proto.api.core.TestSuiteResultProto.TestSuiteResult =
  com.google.testing.platform.proto.api.core.TestSuiteResultKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Returns null rather than the default metadata when the field is unset.
 */
inline val TestSuiteResultProto.TestSuiteResultOrBuilder.testSuiteMetaDataOrNull: TestSuiteResultProto.TestSuiteMetaData?
  get() = if (hasTestSuiteMetaData()) getTestSuiteMetaData() else null

inline val TestSuiteResultProto.TestSuiteResultOrBuilder.platformErrorOrNull: PlatformErrorProto.PlatformError?
  get() = if (hasPlatformError()) getPlatformError() else null
