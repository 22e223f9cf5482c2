/*
 * Entry points for ArtifactHandled messages: artifactHandled builds from an empty builder, copy
 * starts from the receiver's toBuilder() so fields the block skips keep their values, and
 * artifactOrNull turns an absent artifact into null.
 */
package com.google.testing.platform.proto.api.core

@kotlin.jvm.JvmName("_initializeartifactHandled")
public inline fun artifactHandled(block: com.google.testing.platform.proto.api.core.ArtifactHandledKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.core.TestArtifactProto.ArtifactHandled =
  com.google.testing.platform.proto.api.core.ArtifactHandledKt.Dsl._create(com.google.testing.platform.proto.api.core.TestArtifactProto.ArtifactHandled.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun com.google.testing.platform.proto.api.core.TestArtifactProto.ArtifactHandled.copy(block: com.google.testing.platform.proto.api.core.ArtifactHandledKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.core.TestArtifactProto.ArtifactHandled =
  com.google.testing.platform.proto.api.core.ArtifactHandledKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Declared on ArtifactHandledOrBuilder, so it works on both built messages and builders; without
 * the hasArtifact check the getter would hand back a default Artifact instead of null.
 */
public val com.google.testing.platform.proto.api.core.TestArtifactProto.ArtifactHandledOrBuilder.artifactOrNull: com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact?
  get() = if (hasArtifact()) getArtifact() else null
