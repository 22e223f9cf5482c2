/*
 * Entry points for building ExtensionProto.ConfigResource in Kotlin: configResource fills a new
 * builder through ConfigResourceKt.Dsl, copy starts from an existing message's builder, and
 * pathOrNull reads the path field as nullable.
 */
@file:JvmName("ConfigResourceKtKt")
package com.google.testing.platform.proto.api.core

@kotlin.jvm.JvmName("_initializeconfigResource")
@kotlin.jvm.JvmSynthetic
public inline fun configResource(block: com.google.testing.platform.proto.api.core.ConfigResourceKt.Dsl.() -> kotlin.Unit): ExtensionProto.ConfigResource =
  com.google.testing.platform.proto.api.core.ConfigResourceKt.Dsl._create(ExtensionProto.ConfigResource.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun ExtensionProto.ConfigResource.copy(block: com.google.testing.platform.proto.api.core.ConfigResourceKt.Dsl.() -> kotlin.Unit): ExtensionProto.ConfigResource =
  com.google.testing.platform.proto.api.core.ConfigResourceKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Yields null instead of a default Path whenever hasPath is false.
 */
inline val ExtensionProto.ConfigResourceOrBuilder.pathOrNull: com.google.testing.platform.proto.api.core.PathProto.Path?
  get() = if (hasPath()) getPath() else null
