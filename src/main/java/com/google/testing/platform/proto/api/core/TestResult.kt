/*
 * Creates and copies TestResult and TestDetailsEntry messages through the DSL receivers in
 * TestResultKt, and reads TestResult's optional testCase and error fields as nullable values. Each
 * function wraps a builder, lets the block change it and builds a new message. The JvmName keeps
 * these functions out of a class named TestResultKt, which the DSL object already uses in this
 * package.
 */
@file:kotlin.jvm.JvmName("TestResultKtKt")

package com.google.testing.platform.proto.api.core

@kotlin.jvm.JvmName("_initializetestResult")
public inline fun testResult(block: TestResultKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.core.TestResultProto.TestResult =
  TestResultKt.Dsl._create(com.google.testing.platform.proto.api.core.TestResultProto.TestResult.newBuilder()).apply { block() }._build()
/**
 * Begins from toBuilder(), so the result keeps every field the block does not change.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.google.testing.platform.proto.api.core.TestResultProto.TestResult.copy(block: `TestResultKt`.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.core.TestResultProto.TestResult =
  `TestResultKt`.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Uses the same toBuilder-then-build path as TestResult.copy, applied to a single details entry.
 */
public fun com.google.testing.platform.proto.api.core.TestResultProto.TestResult.TestDetailsEntry.copy(block: com.google.testing.platform.proto.api.core.TestResultKt.TestDetailsEntryKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.core.TestResultProto.TestResult.TestDetailsEntry =
  com.google.testing.platform.proto.api.core.TestResultKt.TestDetailsEntryKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Returns null when the field is unset, so callers can tell a missing test case from one with
 * default contents.
 */
public val com.google.testing.platform.proto.api.core.TestResultProto.TestResultOrBuilder.testCaseOrNull: com.google.testing.platform.proto.api.core.TestCaseProto.TestCase?
  get() = if (hasTestCase()) getTestCase() else null

public val com.google.testing.platform.proto.api.core.TestResultProto.TestResultOrBuilder.errorOrNull: com.google.testing.platform.proto.api.core.ErrorProto.Error?
  get() = if (hasError()) getError() else null
