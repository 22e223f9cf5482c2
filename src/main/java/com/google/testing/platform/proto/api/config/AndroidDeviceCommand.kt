/*
 * Builds an AndroidDeviceCommand message through a receiver-scoped DSL: Dsl holds one builder and
 * forwards each property read or write and each argv list change straight to it, and _build then
 * turns the accumulated state into an immutable message. argv is a DslList tagged with ArgvProxy
 * whose mutators are member extensions, so they resolve only inside a Dsl receiver; minApi and
 * maxApi are integer fields.
 */
package com.google.testing.platform.proto.api.config

object AndroidDeviceCommandKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: AndroidInstallableProto.AndroidDeviceCommand.Builder
  ) {
    companion object {
      /**
       * Internal but published so public inline code can wrap a caller's builder, since the
       * constructor is private.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: AndroidInstallableProto.AndroidDeviceCommand.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class ArgvProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

    val argv: com.google.protobuf.kotlin.DslList<kotlin.String, ArgvProxy>
      /**
       * Each read wraps the builder's current argv list; callers change it only through the
       * extensions below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getArgvList()
      )
    /**
     * @param value The argv to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addArgv")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, ArgvProxy>.add(value: kotlin.String) {
      _builder.addArgv(value)
    }
    /**
     * @param value The argv to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignArgv")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ArgvProxy>.plusAssign(value: kotlin.String) {
      // += with one string is the same as add and appends it to the end of argv.
      add(value)
    }
    /**
     * @param values The argv to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllArgv")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, ArgvProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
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
      // The index must name an existing element; set replaces that element and never grows the
      // list.
      _builder.setArgv(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearArgv")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, ArgvProxy>.clear() {
      _builder.clearArgv()
    }

    var minApi: kotlin.Int
      @JvmName("getMinApi")
      get() = _builder.getMinApi()
      @JvmName("setMinApi")
      set(value) {
        _builder.setMinApi(value)
      }
    fun clearMinApi() {
      // Resets minApi to the field's default, so a later read no longer returns the earlier value.
      _builder.clearMinApi()
    }

    var maxApi: kotlin.Int
      @JvmName("getMaxApi")
      get() = _builder.getMaxApi()
      @JvmName("setMaxApi")
      set(value) {
        _builder.setMaxApi(value)
      }
    fun clearMaxApi() {
      // Works like clearMinApi but for maxApi, and leaves minApi untouched.
      _builder.clearMaxApi()
    }
  }
}
