/*
 * Builds TestCaseProto.Annotation messages through the AnnotationKt.Dsl receiver. annotation
 * starts from an empty builder, while copy starts from the receiver's toBuilder(), so fields the
 * block leaves alone keep their old values and the original message stays unchanged.
 */
package com.google.testing.platform.proto.api.core

@kotlin.jvm.JvmName("_initializeannotation")
public inline fun annotation(block: com.google.testing.platform.proto.api.core.AnnotationKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.core.TestCaseProto.Annotation =
  com.google.testing.platform.proto.api.core.AnnotationKt.Dsl._create(com.google.testing.platform.proto.api.core.TestCaseProto.Annotation.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun com.google.testing.platform.proto.api.core.TestCaseProto.Annotation.copy(block: com.google.testing.platform.proto.api.core.AnnotationKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.core.TestCaseProto.Annotation =
  com.google.testing.platform.proto.api.core.AnnotationKt.Dsl._create(this.toBuilder()).apply { block() }._build()
