/*
 * Holds the Kotlin entry points for ErrorDetailProto.ErrorSummary: errorSummary builds a new
 * message through ErrorSummaryKt.Dsl, copy edits a copy of an existing one, and namespaceOrNull
 * reads the namespace label as nullable.
 */
@file:JvmName("ErrorSummaryKtKt")
package com.google.testing.platform.proto.api.core

@kotlin.jvm.JvmName("_initializeerrorSummary")
@kotlin.jvm.JvmSynthetic
public inline fun errorSummary(block: com.google.testing.platform.proto.api.core.ErrorSummaryKt.Dsl.() -> kotlin.Unit): ErrorDetailProto.ErrorSummary =
  com.google.testing.platform.proto.api.core.ErrorSummaryKt.Dsl._create(ErrorDetailProto.ErrorSummary.newBuilder()).apply { block() }._build()
/**
 * Fields the block leaves alone keep the receiver's values, and the receiver is not changed.
 */
@kotlin.jvm.JvmSynthetic
public inline fun ErrorDetailProto.ErrorSummary.copy(block: com.google.testing.platform.proto.api.core.ErrorSummaryKt.Dsl.() -> kotlin.Unit): ErrorDetailProto.ErrorSummary =
  com.google.testing.platform.proto.api.core.ErrorSummaryKt.Dsl._create(this.toBuilder()).apply { block() }._build()
inline val ErrorDetailProto.ErrorSummaryOrBuilder.namespaceOrNull: com.google.testing.platform.proto.api.core.LabelProto.Label?
  get() = if (hasNamespace()) getNamespace() else null
