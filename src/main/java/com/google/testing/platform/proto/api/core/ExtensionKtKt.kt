/*
 * Builds and copies Extension messages through a Kotlin receiver block, and exposes the config,
 * label and resource message fields as nullable values. Both builder functions wrap a protobuf
 * builder in ExtensionKt.Dsl, run the block against it and then build once, so all of the block's
 * assignments land in the one returned message.
 */
@file:kotlin.jvm.JvmName("ExtensionKtKt")

package com.google.testing.platform.proto.api.core

@kotlin.jvm.JvmName("_initializeextension")
public inline fun extension(block: com.google.testing.platform.proto.api.core.ExtensionKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.core.ExtensionProto.Extension =
  com.google.testing.platform.proto.api.core.ExtensionKt.Dsl._create(com.google.testing.platform.proto.api.core.ExtensionProto.Extension.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder(), so fields the block leaves alone keep this message's values, and the
 * receiver message itself is not changed.
 */
public inline fun com.google.testing.platform.proto.api.core.ExtensionProto.Extension.copy(block: com.google.testing.platform.proto.api.core.ExtensionKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.core.ExtensionProto.Extension =
  com.google.testing.platform.proto.api.core.ExtensionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns null when config is unset, where getConfig alone would return a default Any.
 */
public val ExtensionProto.ExtensionOrBuilder.configOrNull: com.google.protobuf.Any?
  get() = if (hasConfig()) getConfig() else null

public val ExtensionProto.ExtensionOrBuilder.labelOrNull: com.google.testing.platform.proto.api.core.LabelProto.Label?
  get() = if (hasLabel()) getLabel() else null

public val ExtensionProto.ExtensionOrBuilder.resourceOrNull: com.google.testing.platform.proto.api.core.ExtensionProto.ConfigResource?
  get() = if (hasResource()) getResource() else null
