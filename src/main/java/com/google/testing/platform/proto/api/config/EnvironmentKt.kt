package com.google.testing.platform.proto.api.config

/**
 * Environment options that _may_ be provided to frameworks via @EnvironmentOptions
 */
object EnvironmentKt {
  /**
   * Every property here writes straight through to the wrapped builder and caches nothing, so
   * reads inside a DSL block see the writes made earlier in it.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.google.testing.platform.proto.api.config.EnvironmentProto.Environment.Builder
  ) {
    companion object {
      /**
       * Internal but published, so the public inline environment() and copy() functions, which
       * expand at call sites, can still reach it. JvmSynthetic hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.google.testing.platform.proto.api.config.EnvironmentProto.Environment.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.google.testing.platform.proto.api.config.EnvironmentProto.Environment = _builder.build()

    /**
     * The output directory that the @EnvironmentPlugin can write files to.
     */
    public var outputDir: com.google.testing.platform.proto.api.core.PathProto.Path
      /**
       * Reading an unset message field returns the default Path instance, not null. Use
       * hasOutputDir() or outputDirOrNull to tell the two cases apart.
       */
      @JvmName("getOutputDir")
      get() = _builder.getOutputDir()
      @JvmName("setOutputDir")
      set(value) {
        _builder.setOutputDir(value)
      }
    /**
     * After this, getOutputDir() returns the default instance and hasOutputDir() returns false.
     */
    public fun clearOutputDir() {
      _builder.clearOutputDir()
    }
    /**
     * @return Whether the outputDir field is set.
     */
    public fun hasOutputDir(): Boolean {
      return _builder.hasOutputDir()
    }

    /**
     * A test scoped tmp directory that is destroyed when tests are finished and is provided to
     * device mediators.
     */
    public var tmpDir: com.google.testing.platform.proto.api.core.PathProto.Path
      /**
       * Like outputDir, an unset tmpDir reads as the default Path, so check hasTmpDir() before
       * relying on it.
       */
      @JvmName("getTmpDir")
      get() = _builder.getTmpDir()
      @JvmName("setTmpDir")
      set(value) {
        _builder.setTmpDir(value)
      }
    /**
     * A test scoped tmp directory that is destroyed when tests are finished and is provided to
     * device mediators.
     */
    public fun clearTmpDir() {
      _builder.clearTmpDir()
    }
    /**
     * A test scoped tmp directory that is destroyed when tests are finished and is provided to
     * device mediators.
     *
     * @return Whether the tmpDir field is set.
     */
    public fun hasTmpDir(): Boolean {
      return _builder.hasTmpDir()
    }

    public var androidEnvironment: com.google.testing.platform.proto.api.config.EnvironmentProto.AndroidEnvironment
      @JvmName("getAndroidEnvironment")
      get() = _builder.getAndroidEnvironment()
      @JvmName("setAndroidEnvironment")
      set(value) {
        _builder.setAndroidEnvironment(value)
      }
    public fun clearAndroidEnvironment() {
      _builder.clearAndroidEnvironment()
    }
    /**
     * @return Whether the androidEnvironment field is set.
     */
    public fun hasAndroidEnvironment(): Boolean {
      return _builder.hasAndroidEnvironment()
    }

    /**
     * An unsigned 64-bit integer seed to use for random number generators.
     */
    public var randomSeed: kotlin.Long
      /**
       * The field is unsigned 64-bit but held in a signed Long, so seeds above Long.MAX_VALUE read
       * back negative. For example, 2^64 - 1 is returned as -1.
       */
      @JvmName("getRandomSeed")
      get() = _builder.getRandomSeed()
      @JvmName("setRandomSeed")
      set(value) {
        _builder.setRandomSeed(value)
      }
    /**
     * An unsigned 64-bit integer seed to use for random number generators.
     */
    public fun clearRandomSeed() {
      // Resets the seed to 0. There is no hasRandomSeed(), so a cleared seed and an explicit 0
      // look the same.
      _builder.clearRandomSeed()
    }

    /**
     * Some plugins may need additional files that are a part of their
     * implementation such as binary helpers. This path is the runfiles
     * directory that provides access to their stable, execution environment.
     *
     * WARNING: It is highly discouraged to copy files from this directory to
     * other locations. Runfiles are considered opaque and modifying them or
     * assuming they have a particular structure may cause unexpected behavior.
     */
    public var runfilesDir: com.google.testing.platform.proto.api.core.PathProto.Path
      /**
       * An unset runfilesDir reads as the default Path, so pair this getter with hasRunfilesDir().
       */
      @JvmName("getRunfilesDir")
      get() = _builder.getRunfilesDir()
      @JvmName("setRunfilesDir")
      set(value) {
        _builder.setRunfilesDir(value)
      }
    /**
     * Some plugins may need additional files that are a part of their
     * implementation such as binary helpers. This path is the runfiles
     * directory that provides access to their stable, execution environment.
     *
     * WARNING: It is highly discouraged to copy files from this directory to
     * other locations. Runfiles are considered opaque and modifying them or
     * assuming they have a particular structure may cause unexpected behavior.
     */
    public fun clearRunfilesDir() {
      _builder.clearRunfilesDir()
    }
    /**
     * Some plugins may need additional files that are a part of their
     * implementation such as binary helpers. This path is the runfiles
     * directory that provides access to their stable, execution environment.
     *
     * WARNING: It is highly discouraged to copy files from this directory to
     * other locations. Runfiles are considered opaque and modifying them or
     * assuming they have a particular structure may cause unexpected behavior.
     *
     * @return Whether the runfilesDir field is set.
     */
    public fun hasRunfilesDir(): Boolean {
      return _builder.hasRunfilesDir()
    }
  }
}
