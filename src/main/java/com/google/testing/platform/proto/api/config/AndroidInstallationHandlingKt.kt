package com.google.testing.platform.proto.api.config

/**
 * Opting in lets this object build DslList values and extend DslProxy.
 */
@kotlin.OptIn(com.google.protobuf.kotlin.ExperimentalGeneratedApi::class)
public object AndroidInstallationHandlingKt {
  /**
   * Writes go straight to the wrapped builder. Nothing is held here.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidInstallationHandling.Builder
  ) {
    public companion object {
      /**
       * Published so the public inline builders can call it after inlining. Hidden from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidInstallationHandling.Builder): Dsl = Dsl(builder)
    }

    /**
     * The returned message is immutable. Later writes through this Dsl never reach it.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidInstallationHandling = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    public class AdditionalProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
     * defines path for multiple apks
     */
     public val additional: com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.PathProto.Path, AdditionalProxy>
      /**
       * Builds a fresh wrapper on each read. Edits go only through the extensions below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAdditionalList()
      )
    /**
     * defines path for multiple apks
     * @param value The additional to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAdditional")
    public fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.PathProto.Path, AdditionalProxy>.add(value: com.google.testing.platform.proto.api.core.PathProto.Path) {
      // Appends. Order is kept and the same Path may appear twice. The JvmName avoids a JVM clash,
      // because the proxy type is erased.
      _builder.addAdditional(value)
    }
    /**
     * defines path for multiple apks
     * @param value The additional to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAdditional")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.PathProto.Path, AdditionalProxy>.plusAssign(value: com.google.testing.platform.proto.api.core.PathProto.Path) {
      add(value)
    }
    /**
     * defines path for multiple apks
     * @param values The additional to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllAdditional")
    public fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.PathProto.Path, AdditionalProxy>.addAll(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.PathProto.Path>) {
      // Appends in iteration order. An empty iterable changes nothing.
      _builder.addAllAdditional(values)
    }
    /**
     * defines path for multiple apks
     * @param values The additional to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllAdditional")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.PathProto.Path, AdditionalProxy>.plusAssign(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.PathProto.Path>) {
      addAll(values)
    }
    /**
     * defines path for multiple apks
     * @param index The index to set the value at.
     * @param value The additional to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setAdditional")
    public operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.PathProto.Path, AdditionalProxy>.set(index: kotlin.Int, value: com.google.testing.platform.proto.api.core.PathProto.Path) {
      // index must be in 0 until size, e.g. 0 or 1 for two paths. Anything else throws
      // IndexOutOfBoundsException.
      _builder.setAdditional(index, value)
    }
    /**
     * defines path for multiple apks
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearAdditional")
    public fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.PathProto.Path, AdditionalProxy>.clear() {
      // Removes every path.
      _builder.clearAdditional()
    }


    public var options: com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidInstallOptions
      /**
       * When unset, this returns the default AndroidInstallOptions instance, never null. Use
       * hasOptions or optionsOrNull to tell the two apart.
       */
      @JvmName("getOptions")
      get() = _builder.getOptions()
      @JvmName("setOptions")
      set(value) {
        // Marks the field present, so hasOptions becomes true even for an all-default value.
        _builder.setOptions(value)
      }
    public fun clearOptions() {
      // Afterwards hasOptions is false and the getter returns the default instance.
      _builder.clearOptions()
    }
    /**
     * @return Whether the options field is set.
     */
    public fun hasOptions(): kotlin.Boolean {
      return _builder.hasOptions()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    public class PostInstallCommandProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Follows the same list rules as additional: a fresh wrapper on each read, with edits made
      * only through the extensions below.
      */
     public val postInstallCommand: com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand, PostInstallCommandProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getPostInstallCommandList()
      )
    /**
     * @param value The postInstallCommand to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addPostInstallCommand")
    public fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand, PostInstallCommandProxy>.add(value: com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand) {
      /**
       * Appends to the end in call order. Duplicates are kept.
       */
      _builder.addPostInstallCommand(value)
    }
    /**
     * @param value The postInstallCommand to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignPostInstallCommand")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand, PostInstallCommandProxy>.plusAssign(value: com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand) {
      add(value)
    }
    /**
     * @param values The postInstallCommand to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllPostInstallCommand")
    public fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand, PostInstallCommandProxy>.addAll(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand>) {
      _builder.addAllPostInstallCommand(values)
    }
    /**
     * @param values The postInstallCommand to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllPostInstallCommand")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand, PostInstallCommandProxy>.plusAssign(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The postInstallCommand to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setPostInstallCommand")
    public operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand, PostInstallCommandProxy>.set(index: kotlin.Int, value: com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand) {
      // index must be in 0 until size. Anything else throws IndexOutOfBoundsException.
      _builder.setPostInstallCommand(index, value)
    }
    /**
     * Removes every post-install command.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearPostInstallCommand")
    public fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand, PostInstallCommandProxy>.clear() {
      _builder.clearPostInstallCommand()
    }


    /**
     * flag which shows application located on device without path from the test host
     */
    public var unrelated: kotlin.Boolean
      /**
       * There is no hasUnrelated, so false and never-set read the same.
       */
      @JvmName("getUnrelated")
      get() = _builder.getUnrelated()
      @JvmName("setUnrelated")
      set(value) {
        _builder.setUnrelated(value)
      }
    /**
     * flag which shows application located on device without path from the test host
     */
    public fun clearUnrelated() {
      _builder.clearUnrelated()
    }

    public var signingConfiguration: com.google.testing.platform.proto.api.config.AndroidInstallableProto.SigningConfiguration
      /**
       * When unset, this returns the default instance, not null. Check hasSigningConfiguration
       * first.
       */
      @JvmName("getSigningConfiguration")
      get() = _builder.getSigningConfiguration()
      @JvmName("setSigningConfiguration")
      set(value) {
        // Marks the field present, even for an all-default value.
        _builder.setSigningConfiguration(value)
      }
    public fun clearSigningConfiguration() {
      // Afterwards hasSigningConfiguration is false.
      _builder.clearSigningConfiguration()
    }
    /**
     * @return Whether the signingConfiguration field is set.
     */
    public fun hasSigningConfiguration(): kotlin.Boolean {
      return _builder.hasSigningConfiguration()
    }
  }
}
