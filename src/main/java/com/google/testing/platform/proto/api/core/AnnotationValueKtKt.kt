/*
 * Creates TestCaseProto.AnnotationValue messages. annotationValue runs the block against a fresh
 * empty builder, and copy runs it against the receiver's toBuilder(), so fields the block leaves
 * alone keep their old values while the original message stays unchanged.
 */
package com.google.testing.platform.proto.api.core

@kotlin.jvm.JvmName("_initializeannotationValue")
public inline fun annotationValue(block: com.google.testing.platform.proto.api.core.AnnotationValueKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.core.TestCaseProto.AnnotationValue =
  com.google.testing.platform.proto.api.core.AnnotationValueKt.Dsl._create(com.google.testing.platform.proto.api.core.TestCaseProto.AnnotationValue.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun com.google.testing.platform.proto.api.core.TestCaseProto.AnnotationValue.copy(block: com.google.testing.platform.proto.api.core.AnnotationValueKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.core.TestCaseProto.AnnotationValue =
  com.google.testing.platform.proto.api.core.AnnotationValueKt.Dsl._create(this.toBuilder()).apply { block() }._build()
