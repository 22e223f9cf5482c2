package com.google.testing.platform.proto.api.config

/**
 * Opting in lets this object use the experimental Kotlin DSL runtime types.
 */
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object AndroidSdkKt {
  /**
   * Every member writes straight to the wrapped AndroidSdk builder.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk.Builder
  ) {
    public companion object {
      /**
       * Published so the public inline builders can call it after inlining.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.google.testing.platform.proto.api.config.AndroidSdkProto.AndroidSdk = _builder.build()

    /**
     * sdk location
     */
    public var sdkPath: com.google.testing.platform.proto.api.core.PathProto.Path
      /**
       * When unset, this returns the default Path, not null. Check hasSdkPath first. The same
       * holds for the other three paths.
       */
      @JvmName("getSdkPath")
      get() = _builder.getSdkPath()
      @JvmName("setSdkPath")
      set(value) {
        // Marks the field present, even for a default Path.
        _builder.setSdkPath(value)
      }
    /**
     * sdk location
     */
    public fun clearSdkPath() {
      // Afterwards hasSdkPath is false.
      _builder.clearSdkPath()
    }
    /**
     * sdk location
     * @return Whether the sdkPath field is set.
     */
    public fun hasSdkPath(): kotlin.Boolean {
      return _builder.hasSdkPath()
    }

    /**
     * aapt file location
     */
    public var aaptPath: com.google.testing.platform.proto.api.core.PathProto.Path
      /**
       * Unset reads as the default Path. Use hasAaptPath to tell the difference.
       */
      @JvmName("getAaptPath")
      get() = _builder.getAaptPath()
      @JvmName("setAaptPath")
      set(value) {
        _builder.setAaptPath(value)
      }
    /**
     * aapt file location
     */
    public fun clearAaptPath() {
      _builder.clearAaptPath()
    }
    /**
     * aapt file location
     * @return Whether the aaptPath field is set.
     */
    public fun hasAaptPath(): kotlin.Boolean {
      return _builder.hasAaptPath()
    }

    /**
     * adb file location
     */
    public var adbPath: com.google.testing.platform.proto.api.core.PathProto.Path
      /**
       * Unset reads as the default Path. Use hasAdbPath to tell the difference.
       */
      @JvmName("getAdbPath")
      get() = _builder.getAdbPath()
      @JvmName("setAdbPath")
      set(value) {
        _builder.setAdbPath(value)
      }
    /**
     * adb file location
     */
    public fun clearAdbPath() {
      _builder.clearAdbPath()
    }
    /**
     * adb file location
     * @return Whether the adbPath field is set.
     */
    public fun hasAdbPath(): kotlin.Boolean {
      return _builder.hasAdbPath()
    }

    /**
     * dexdump file location
     */
    public var dexdumpPath: com.google.testing.platform.proto.api.core.PathProto.Path
      /**
       * Unset reads as the default Path. Use hasDexdumpPath to tell the difference.
       */
      @JvmName("getDexdumpPath")
      get() = _builder.getDexdumpPath()
      @JvmName("setDexdumpPath")
      set(value) {
        _builder.setDexdumpPath(value)
      }
    /**
     * dexdump file location
     */
    public fun clearDexdumpPath() {
      _builder.clearDexdumpPath()
    }
    /**
     * dexdump file location
     * @return Whether the dexdumpPath field is set.
     */
    public fun hasDexdumpPath(): kotlin.Boolean {
      return _builder.hasDexdumpPath()
    }
  }
}
