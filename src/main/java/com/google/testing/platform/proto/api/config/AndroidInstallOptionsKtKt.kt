/*
 * Builds AndroidInstallOptions messages by wrapping a protobuf builder in
 * AndroidInstallOptionsKt.Dsl, running the caller's block on it, then calling _build.
 */
package com.google.testing.platform.proto.api.config

/**
 * Starts from an empty builder, so any field the block leaves unset keeps its proto default.
 */
@kotlin.jvm.JvmName("_initializeandroidInstallOptions")
@kotlin.jvm.JvmSynthetic
public inline fun androidInstallOptions(block: com.google.testing.platform.proto.api.config.AndroidInstallOptionsKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidInstallOptions =
  com.google.testing.platform.proto.api.config.AndroidInstallOptionsKt.Dsl._create(com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidInstallOptions.newBuilder()).apply { block() }._build()
/**
 * Starts from this message's toBuilder(), so fields the block does not touch keep their current
 * values, while the receiver message itself stays unchanged.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidInstallOptions.copy(block: com.google.testing.platform.proto.api.config.AndroidInstallOptionsKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidInstallOptions =
  com.google.testing.platform.proto.api.config.AndroidInstallOptionsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
