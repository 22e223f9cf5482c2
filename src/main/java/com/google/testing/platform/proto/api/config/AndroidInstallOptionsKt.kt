package com.google.testing.platform.proto.api.config

/**
 * Opting in lets this object build DslList values and extend DslProxy, which the protobuf Kotlin
 * runtime marks as experimental.
 */
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object AndroidInstallOptionsKt {
  /**
   * Every member reads and writes straight through to the wrapped builder, so nothing is held
   * here. The marker stops a nested DSL block from reaching this receiver implicitly.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidInstallOptions.Builder
  ) {
    public companion object {
      /**
       * Internal but published, so the public inline builders can still call it once they are
       * inlined into other modules. JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidInstallOptions.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called once after the block has run. The built message is immutable, so later writes through
     * this Dsl never reach it.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidInstallOptions = _builder.build()

    /**
     * defines install method
     */
    public var method: com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidInstallMethod
      /**
       * A number the enum does not define reads back as UNRECOGNIZED here, while methodValue still
       * returns the raw number.
       */
      @JvmName("getMethod")
      get() = _builder.getMethod()
      @JvmName("setMethod")
      set(value) {
        // Passing UNRECOGNIZED throws IllegalArgumentException. Use methodValue to store a number
        // outside the enum.
        _builder.setMethod(value)
      }
    /**
     * defines install method
     */
    public fun clearMethod() {
      // Resets to the enum entry numbered 0.
      _builder.clearMethod()
    }
     /**
     * numeric value of the install method
     */
     public var methodValue: kotlin.Int
    /**
     * Accepts any Int. For example, 7 reads back as 7 here, while method reads UNRECOGNIZED if the
     * enum lacks 7.
     */
    @JvmName("getMethodValue")
    get() = _builder.getMethodValue()
    @JvmName("setMethodValue")
    set(value) {
      _builder.setMethodValue(value)
    }

    /**
     * installs app to system
     */
    public var system: kotlin.Boolean
      /**
       * There is no hasSystem, so an explicit false and a never-set field read the same. The same
       * holds for every Boolean and String field below.
       */
      @JvmName("getSystem")
      get() = _builder.getSystem()
      @JvmName("setSystem")
      set(value) {
        _builder.setSystem(value)
      }
    /**
     * installs app to system
     */
    public fun clearSystem() {
      _builder.clearSystem()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    public class CustomArgsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * defines command arguments passed to the install command
     */
     public val customArgs: com.google.protobuf.kotlin.DslList<kotlin.String, CustomArgsProxy>
      /**
       * Builds a fresh wrapper over the builder's current list on each read. Edits go through the
       * extension functions below, which call the builder directly.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getCustomArgsList()
      )
    /**
     * defines command arguments passed to the install command
     * @param value The custom_args to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addCustomArgs")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, CustomArgsProxy>.add(value: kotlin.String) {
      /**
       * Appends to the end. Order is kept and duplicates are allowed. The proxy type is erased on
       * the JVM, so the JvmName keeps these extensions from clashing with those of another
       * repeated field.
       */
      _builder.addCustomArgs(value)
    }
    /**
     * defines command arguments passed to the install command
     * @param value The custom_args to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignCustomArgs")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, CustomArgsProxy>.plusAssign(value: kotlin.String) {
      // Only delegates, so customArgs += "x" ends in the same add call.
      add(value)
    }
    /**
     * defines command arguments passed to the install command
     * @param values The custom_args to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllCustomArgs")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, CustomArgsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // Appends in iteration order. An empty iterable changes nothing.
      _builder.addAllCustomArgs(values)
    }
    /**
     * defines command arguments passed to the install command
     * @param values The custom_args to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllCustomArgs")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, CustomArgsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * defines command arguments passed to the install command
     * @param index The index to set the value at.
     * @param value The custom_args to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setCustomArgs")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, CustomArgsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Replaces and never inserts. index must be in 0 until size, e.g. 0..2 for three args;
      // anything else throws IndexOutOfBoundsException.
      _builder.setCustomArgs(index, value)
    }
    /**
     * defines command arguments passed to the install command
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearCustomArgs")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, CustomArgsProxy>.clear() {
      // Removes every argument, not just one.
      _builder.clearCustomArgs()
    }


    /**
     * replaces an existing installation
     */
    public var replaceExisting: kotlin.Boolean
      @JvmName("getReplaceExisting")
      get() = _builder.getReplaceExisting()
      @JvmName("setReplaceExisting")
      set(value) {
        _builder.setReplaceExisting(value)
      }
    /**
     * replaces an existing installation
     */
    public fun clearReplaceExisting() {
      _builder.clearReplaceExisting()
    }

    /**
     * allows to install test packages
     */
    public var allowTestPackages: kotlin.Boolean
      @JvmName("getAllowTestPackages")
      get() = _builder.getAllowTestPackages()
      @JvmName("setAllowTestPackages")
      set(value) {
        _builder.setAllowTestPackages(value)
      }
    /**
     * allows to install test packages
     */
    public fun clearAllowTestPackages() {
      _builder.clearAllowTestPackages()
    }

    /**
     * package name to be set as installer
     */
    public var installerPackageName: kotlin.String
      @JvmName("getInstallerPackageName")
      get() = _builder.getInstallerPackageName()
      @JvmName("setInstallerPackageName")
      set(value) {
        _builder.setInstallerPackageName(value)
      }
    /**
     * package name to be set as installer
     */
    public fun clearInstallerPackageName() {
      _builder.clearInstallerPackageName()
    }

    /**
     * flag to install to flash
     */
    public var installToFlash: kotlin.Boolean
      @JvmName("getInstallToFlash")
      get() = _builder.getInstallToFlash()
      @JvmName("setInstallToFlash")
      set(value) {
        _builder.setInstallToFlash(value)
      }
    /**
     * flag to install to flash
     */
    public fun clearInstallToFlash() {
      _builder.clearInstallToFlash()
    }

    /**
     * flag to allow version code downgrade
     */
    public var allowVersionCodeDowngrade: kotlin.Boolean
      @JvmName("getAllowVersionCodeDowngrade")
      get() = _builder.getAllowVersionCodeDowngrade()
      @JvmName("setAllowVersionCodeDowngrade")
      set(value) {
        _builder.setAllowVersionCodeDowngrade(value)
      }
    /**
     * flag to allow version code downgrade
     */
    public fun clearAllowVersionCodeDowngrade() {
      _builder.clearAllowVersionCodeDowngrade()
    }

    /**
     * partial install name
     */
    public var partial: kotlin.String
      @JvmName("getPartial")
      get() = _builder.getPartial()
      @JvmName("setPartial")
      set(value) {
        _builder.setPartial(value)
      }
    /**
     * partial install name
     */
    public fun clearPartial() {
      _builder.clearPartial()
    }

    /**
     * flag to grant runtime permissions
     */
    public var grantRuntimePermissions: kotlin.Boolean
      @JvmName("getGrantRuntimePermissions")
      get() = _builder.getGrantRuntimePermissions()
      @JvmName("setGrantRuntimePermissions")
      set(value) {
        _builder.setGrantRuntimePermissions(value)
      }
    /**
     * flag to grant runtime permissions
     */
    public fun clearGrantRuntimePermissions() {
      _builder.clearGrantRuntimePermissions()
    }

    /**
     * user to install application for
     */
    public var user: kotlin.String
      @JvmName("getUser")
      get() = _builder.getUser()
      @JvmName("setUser")
      set(value) {
        _builder.setUser(value)
      }
    /**
     * user to install application for
     */
    public fun clearUser() {
      _builder.clearUser()
    }

    /**
     * flag to force queryable
     */
    public var forceQueryable: kotlin.Boolean
      @JvmName("getForceQueryable")
      get() = _builder.getForceQueryable()
      @JvmName("setForceQueryable")
      set(value) {
        _builder.setForceQueryable(value)
      }
    /**
     * flag to force queryable
     */
    public fun clearForceQueryable() {
      _builder.clearForceQueryable()
    }

    /**
     * flag to install instant application
     */
    public var instant: kotlin.Boolean
      @JvmName("getInstant")
      get() = _builder.getInstant()
      @JvmName("setInstant")
      set(value) {
        _builder.setInstant(value)
      }
    /**
     * flag to install instant application
     */
    public fun clearInstant() {
      _builder.clearInstant()
    }
  }
}
