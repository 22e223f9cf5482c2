/*
 * Gives Kotlin code a builder block for TestArtifactProto.Artifact: artifact runs the block on an
 * ArtifactKt.Dsl over a new builder, and copy does the same starting from the receiver's fields.
 * The OrNull properties turn each message field's has/get pair into one nullable read.
 */
@file:JvmName("ArtifactKtKt")
package com.google.testing.platform.proto.api.core

@kotlin.jvm.JvmName("_initializeartifact")
@kotlin.jvm.JvmSynthetic
public inline fun artifact(block: com.google.testing.platform.proto.api.core.ArtifactKt.Dsl.() -> kotlin.Unit): TestArtifactProto.Artifact =
  com.google.testing.platform.proto.api.core.ArtifactKt.Dsl._create(TestArtifactProto.Artifact.newBuilder()).apply { block() }._build()
/**
 * Fields the block does not touch keep the receiver's values, and the receiver itself is not
 * changed.
 */
@kotlin.jvm.JvmSynthetic
public inline fun TestArtifactProto.Artifact.copy(block: com.google.testing.platform.proto.api.core.ArtifactKt.Dsl.() -> kotlin.Unit): TestArtifactProto.Artifact =
  com.google.testing.platform.proto.api.core.ArtifactKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns null instead of a default Label when hasLabel is false; the three properties below
 * follow the same rule.
 */
inline val TestArtifactProto.ArtifactOrBuilder.labelOrNull: com.google.testing.platform.proto.api.core.LabelProto.Label?
  get() = if (hasLabel()) getLabel() else null
inline val TestArtifactProto.ArtifactOrBuilder.sourcePathOrNull: com.google.testing.platform.proto.api.core.PathProto.Path?
  get() = if (hasSourcePath()) getSourcePath() else null
inline val TestArtifactProto.ArtifactOrBuilder.destinationPathOrNull: com.google.testing.platform.proto.api.core.PathProto.Path?
  get() = if (hasDestinationPath()) getDestinationPath() else null
inline val TestArtifactProto.ArtifactOrBuilder.handlingOrNull: com.google.protobuf.Any?
  get() = if (hasHandling()) getHandling() else null
