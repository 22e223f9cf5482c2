/*
 * Builds an AndroidInstallationHandling message through a receiver-scoped DSL in which the Dsl
 * class wraps one builder and forwards every read, write, clear and list change to it directly,
 * with no state of its own. Two singular message fields, options and signingConfiguration, pair a
 * getter and setter with has and clear functions; unrelated is a Boolean field; additional holds
 * Path entries and postInstallCommand holds AndroidDeviceCommand messages. The two lists are
 * DslList values tagged with different proxy types, and their mutators are member extensions, so
 * they compile only inside a Dsl receiver and each one reaches the builder method for its own
 * list. _build then snapshots the builder into an immutable message.
 */
package com.google.testing.platform.proto.api.config

object AndroidInstallationHandlingKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: AndroidInstallableProto.AndroidInstallationHandling.Builder
  ) {
    companion object {
      /**
       * Internal but published so that public inline code can wrap an existing builder; because
       * the constructor is private, this is the only way to obtain a Dsl from outside the class.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: AndroidInstallableProto.AndroidInstallationHandling.Builder): Dsl = Dsl(builder)
    }

    /**
     * Reflects whatever the builder holds at the moment of the call; fields never set come out
     * with their defaults.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidInstallationHandling = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class AdditionalProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class PostInstallCommandProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

    /**
     * Reading when nothing was set yields the options default instance rather than null, so use
     * hasOptions to tell an unset field from an empty one.
     */
    var options: com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidInstallOptions
      @JvmName("getOptions")
      get() = _builder.getOptions()
      @JvmName("setOptions")
      set(value) {
        _builder.setOptions(value)
      }
    /**
     * Clearing drops the message entirely, after which hasOptions returns false and the getter
     * goes back to the default instance.
     */
    fun clearOptions() {
      _builder.clearOptions()
    }
    /**
     * @return Whether the options field is set.
     */
    fun hasOptions(): kotlin.Boolean {
      return _builder.hasOptions()
    }

    val additional: com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.PathProto.Path, AdditionalProxy>
      /**
       * The AdditionalProxy tag makes this DslList a distinct type from the postInstallCommand
       * list, so the add, set and clear extensions below bind only to this property.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAdditionalList()
      )
    /**
     * @param value The additional to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAdditional")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.PathProto.Path, AdditionalProxy>.add(value: com.google.testing.platform.proto.api.core.PathProto.Path) {
      _builder.addAdditional(value)
    }
    /**
     * @param value The additional to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAdditional")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.PathProto.Path, AdditionalProxy>.plusAssign(value: com.google.testing.platform.proto.api.core.PathProto.Path) {
      // Has the same effect as add: += with a single Path appends it to the end of additional.
      add(value)
    }
    /**
     * @param values The additional to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllAdditional")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.PathProto.Path, AdditionalProxy>.addAll(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.PathProto.Path>) {
      _builder.addAllAdditional(values)
    }
    /**
     * @param values The additional to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllAdditional")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.PathProto.Path, AdditionalProxy>.plusAssign(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.PathProto.Path>) {
      // Appends each Path from the Iterable in order; an empty Iterable leaves the list unchanged.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The additional to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setAdditional")
    operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.PathProto.Path, AdditionalProxy>.set(index: kotlin.Int, value: com.google.testing.platform.proto.api.core.PathProto.Path) {
      // Replaces the entry at index, which must already exist; the list length stays the same.
      _builder.setAdditional(index, value)
    }
    /**
     * The JvmName values keep this clear apart from the postInstallCommand clear, since both would
     * otherwise compile to the same JVM signature once the DslList type arguments are erased.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearAdditional")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.PathProto.Path, AdditionalProxy>.clear() {
      _builder.clearAdditional()
    }

    var unrelated: kotlin.Boolean
      @JvmName("getUnrelated")
      get() = _builder.getUnrelated()
      @JvmName("setUnrelated")
      set(value) {
        _builder.setUnrelated(value)
      }
    /**
     * Resets unrelated to the field's default value.
     */
    fun clearUnrelated() {
      _builder.clearUnrelated()
    }

    val postInstallCommand: com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand, PostInstallCommandProxy>
      /**
       * Each read wraps the builder's current postInstallCommand list; entries are complete
       * AndroidDeviceCommand messages, so a command's argv and API range are fixed before it is
       * added here.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getPostInstallCommandList()
      )
    /**
     * @param value The postInstallCommand to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addPostInstallCommand")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand, PostInstallCommandProxy>.add(value: com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand) {
      _builder.addPostInstallCommand(value)
    }
    /**
     * @param value The postInstallCommand to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignPostInstallCommand")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand, PostInstallCommandProxy>.plusAssign(value: com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand) {
      add(value)
    }
    /**
     * @param values The postInstallCommand to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllPostInstallCommand")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand, PostInstallCommandProxy>.addAll(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand>) {
      _builder.addAllPostInstallCommand(values)
    }
    /**
     * @param values The postInstallCommand to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllPostInstallCommand")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand, PostInstallCommandProxy>.plusAssign(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand>) {
      // Adds every command from the Iterable via addAll, keeping iteration order.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The postInstallCommand to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setPostInstallCommand")
    operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand, PostInstallCommandProxy>.set(index: kotlin.Int, value: com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand) {
      // Overwrites an existing command at index; it cannot append, so use add for a new entry.
      _builder.setPostInstallCommand(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearPostInstallCommand")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.config.AndroidInstallableProto.AndroidDeviceCommand, PostInstallCommandProxy>.clear() {
      _builder.clearPostInstallCommand()
    }

    /**
     * Like options, the getter returns a default SigningConfiguration when unset;
     * hasSigningConfiguration is the way to check presence.
     */
    var signingConfiguration: com.google.testing.platform.proto.api.config.AndroidInstallableProto.SigningConfiguration
      @JvmName("getSigningConfiguration")
      get() = _builder.getSigningConfiguration()
      @JvmName("setSigningConfiguration")
      set(value) {
        _builder.setSigningConfiguration(value)
      }
    /**
     * Removes the whole configuration, so hasSigningConfiguration reports false afterwards.
     */
    fun clearSigningConfiguration() {
      _builder.clearSigningConfiguration()
    }
    /**
     * @return Whether the signingConfiguration field is set.
     */
    fun hasSigningConfiguration(): kotlin.Boolean {
      return _builder.hasSigningConfiguration()
    }
  }
}
