/*
 * Adds the Kotlin entry points for ErrorDetailProto.ErrorDetail: errorDetail runs a block on
 * ErrorDetailKt.Dsl over a new builder, copy does the same over the receiver's toBuilder, and two
 * nullable readers cover summary and cause.
 */
@file:JvmName("ErrorDetailKtKt")
package com.google.testing.platform.proto.api.core

@kotlin.jvm.JvmName("_initializeerrorDetail")
@kotlin.jvm.JvmSynthetic
public inline fun errorDetail(block: com.google.testing.platform.proto.api.core.ErrorDetailKt.Dsl.() -> kotlin.Unit): ErrorDetailProto.ErrorDetail =
  com.google.testing.platform.proto.api.core.ErrorDetailKt.Dsl._create(ErrorDetailProto.ErrorDetail.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun ErrorDetailProto.ErrorDetail.copy(block: com.google.testing.platform.proto.api.core.ErrorDetailKt.Dsl.() -> kotlin.Unit): ErrorDetailProto.ErrorDetail =
  com.google.testing.platform.proto.api.core.ErrorDetailKt.Dsl._create(this.toBuilder()).apply { block() }._build()
inline val ErrorDetailProto.ErrorDetailOrBuilder.summaryOrNull: com.google.testing.platform.proto.api.core.ErrorDetailProto.ErrorSummary?
  get() = if (hasSummary()) getSummary() else null
/**
 * Calling causeOrNull again on each result walks the cause chain and stops with null at the first
 * detail whose cause is unset.
 */
inline val ErrorDetailProto.ErrorDetailOrBuilder.causeOrNull: com.google.testing.platform.proto.api.core.ErrorDetailProto.ErrorDetail?
  get() = if (hasCause()) getCause() else null
