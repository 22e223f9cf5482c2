package com.google.testing.platform.proto.api.config

/**
 * Builds a new Environment from the given field values.
 * @see com.google.testing.platform.proto.api.config.EnvironmentKt.Dsl
 */
@kotlin.jvm.JvmName("_initializeenvironment")
public inline fun environment(block: com.google.testing.platform.proto.api.config.EnvironmentKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.config.EnvironmentProto.Environment =
  com.google.testing.platform.proto.api.config.EnvironmentKt.Dsl._create(com.google.testing.platform.proto.api.config.EnvironmentProto.Environment.newBuilder()).apply { block() }._build()

/**
 * Returns a copy of this with the given field values.
 * @see com.google.testing.platform.proto.api.config.EnvironmentKt.Dsl
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.google.testing.platform.proto.api.config.EnvironmentProto.Environment.copy(block: com.google.testing.platform.proto.api.config.EnvironmentKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.config.EnvironmentProto.Environment =
  com.google.testing.platform.proto.api.config.EnvironmentKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Returns null instead of the default Path when outputDir is unset. It works on both built
 * messages and builders, since both implement EnvironmentOrBuilder.
 */
val com.google.testing.platform.proto.api.config.EnvironmentProto.EnvironmentOrBuilder.outputDirOrNull: com.google.testing.platform.proto.api.core.PathProto.Path?
  get() = if (hasOutputDir()) getOutputDir() else null

/**
 * A test scoped tmp directory that is destroyed when tests are finished and is provided to
 * device mediators.
 */
val com.google.testing.platform.proto.api.config.EnvironmentProto.EnvironmentOrBuilder.tmpDirOrNull: com.google.testing.platform.proto.api.core.PathProto.Path?
  get() = if (hasTmpDir()) getTmpDir() else null

/**
 * Same pattern for androidEnvironment. Callers can write `androidEnvironmentOrNull ?: return`
 * instead of pairing hasAndroidEnvironment() with the getter, which never returns null.
 */
val com.google.testing.platform.proto.api.config.EnvironmentProto.EnvironmentOrBuilder.androidEnvironmentOrNull: com.google.testing.platform.proto.api.config.EnvironmentProto.AndroidEnvironment?
  get() = if (hasAndroidEnvironment()) getAndroidEnvironment() else null

/**
 * Some plugins may need additional files that are a part of their
 * implementation such as binary helpers. This path is the runfiles
 * directory that provides access to their stable, execution environment.
 *
 * WARNING: It is highly discouraged to copy files from this directory to
 * other locations. Runfiles are considered opaque and modifying them or
 * assuming they have a particular structure may cause unexpected behavior.
 */
val com.google.testing.platform.proto.api.config.EnvironmentProto.EnvironmentOrBuilder.runfilesDirOrNull: com.google.testing.platform.proto.api.core.PathProto.Path?
  get() = if (hasRunfilesDir()) getRunfilesDir() else null
