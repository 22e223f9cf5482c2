package com.google.testing.platform.proto.api.config

object AndroidDeviceCommandKt {
  /**
   * This wraps a mutable builder. Every setter, clear and list operation writes straight into it,
   * and nothing is copied until _build.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand.Builder
  ) {
    companion object {
      /**
       * The constructor is private, so instances come only from _create with a builder supplied by
       * the caller.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand.Builder): Dsl = Dsl(builder)
    }

    /**
     * This builds from the same builder that was mutated, so the result reflects every call made
     * before it.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class ArgvProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
     * The repeated argv field.
     */
     val argv: com.google.protobuf.kotlin.DslList<kotlin.String, ArgvProxy>
      /**
       * Each read wraps the builder's current list, so later adds show through on the next read.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("getArgv")
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getArgvList()
      )
    /**
     * @param value The argv to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addArgv")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, ArgvProxy>.add(value: kotlin.String) {
      // Elements are appended in call order, and that order is kept in the built message.
      _builder.addArgv(value)
    }
    /**
     * @param value The argv to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignArgv")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ArgvProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * @param values The argv to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllArgv")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, ArgvProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // This appends after the existing elements rather than replacing them; use clear first to
      // replace the list.
      _builder.addAllArgv(values)
    }
    /**
     * @param values The argv to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllArgv")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ArgvProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The argv to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setArgv")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ArgvProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // The index must already exist in the list; an index at or beyond the size throws instead of
      // growing the list.
      _builder.setArgv(index, value)
    }
    /**
     * Clears the argv field.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearArgv")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, ArgvProxy>.clear() {
      // This empties the list so that the built message has no argv entries.
      _builder.clearArgv()
    }


     /**
     * <pre>
     * The minimum API level this command should apply to.
     * </pre>
     */
    var minApi: kotlin.Int
      /**
       * An unset field reads as the int default, so it cannot be told apart from an explicit 0.
       */
      @JvmName("getMinApi")
      get() = _builder.getMinApi()
      @JvmName("setMinApi")
      set(value) {
        _builder.setMinApi(value)
      }
    /**
     * <pre>
     * The minimum API level this command should apply to.
     * </pre>
     */
    fun clearMinApi() {
      // After clearing, reads return the default value again.
      _builder.clearMinApi()
    }

     /**
     * <pre>
     * The maximum API level this command should apply to.
     * </pre>
     */
    var maxApi: kotlin.Int
      @JvmName("getMaxApi")
      get() = _builder.getMaxApi()
      @JvmName("setMaxApi")
      set(value) {
        // No check against minApi is made here, so maxApi below minApi is accepted as given.
        _builder.setMaxApi(value)
      }
    /**
     * <pre>
     * The maximum API level this command should apply to.
     * </pre>
     */
    fun clearMaxApi() {
      _builder.clearMaxApi()
    }

  }
}
