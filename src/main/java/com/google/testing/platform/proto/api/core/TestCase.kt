/*
 * Builds TestCase protobuf messages through a Kotlin DSL block and reads their optional message
 * fields as nullable values. The JvmName puts these top-level functions in a class other than
 * TestCaseKt, a name this package already uses for the DSL object.
 */
@file:kotlin.jvm.JvmName("TestCaseKtKt")

package com.google.testing.platform.proto.api.core

/**
 * Starts from an empty builder, wraps it in TestCaseKt.Dsl, runs the block on it and builds a new
 * message.
 */
@kotlin.jvm.JvmName("_initializetestCase")
public inline fun testCase(block: TestCaseKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.core.TestCaseProto.TestCase =
  TestCaseKt.Dsl._create(com.google.testing.platform.proto.api.core.TestCaseProto.TestCase.newBuilder()).apply { block() }._build()
/**
 * Starts from this message's toBuilder(), so fields the block leaves alone keep their current
 * values in the result.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.google.testing.platform.proto.api.core.TestCaseProto.TestCase.copy(block: `TestCaseKt`.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.core.TestCaseProto.TestCase =
  `TestCaseKt`.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * An unset message field still reads as its default instance, so hasStartTime decides between that
 * value and null.
 */
public val com.google.testing.platform.proto.api.core.TestCaseProto.TestCaseOrBuilder.startTimeOrNull: com.google.protobuf.Timestamp?
  get() = if (hasStartTime()) getStartTime() else null

public val com.google.testing.platform.proto.api.core.TestCaseProto.TestCaseOrBuilder.endTimeOrNull: com.google.protobuf.Timestamp?
  get() = if (hasEndTime()) getEndTime() else null

public val com.google.testing.platform.proto.api.core.TestCaseProto.TestCaseOrBuilder.deviceOrNull: com.google.testing.platform.proto.api.config.DeviceProto.DeviceId?
  get() = if (hasDevice()) getDevice() else null
