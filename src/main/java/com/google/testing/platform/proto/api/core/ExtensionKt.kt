package com.google.testing.platform.proto.api.core

/**
 * Builds an extension from the given DSL block.
 */
@kotlin.jvm.JvmName("-initializeextension")
inline fun extension(block: com.google.testing.platform.proto.api.core.ExtensionKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.core.ExtensionProto.Extension =
  com.google.testing.platform.proto.api.core.ExtensionKt.Dsl._create(com.google.testing.platform.proto.api.core.ExtensionProto.Extension.newBuilder()).apply { block() }._build()
/**
 * Builder DSL for ExtensionProto.Extension, reached through extension { } and copy { }.
 */
object ExtensionKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.google.testing.platform.proto.api.core.ExtensionProto.Extension.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.google.testing.platform.proto.api.core.ExtensionProto.Extension.Builder): Dsl = Dsl(builder)
    }

    /**
     * The built message is immutable. Later writes to the builder do not reach it.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.google.testing.platform.proto.api.core.ExtensionProto.Extension = _builder.build()

    /**
     * The label of this extension.
     *
     * `.ltc.api.core.Label label = 1;`
     */
    var label: com.google.testing.platform.proto.api.core.LabelProto.Label
      /**
       * When unset, this reads as the default Label instance, never null. Use hasLabel or
       * labelOrNull to tell the two cases apart.
       */
      @JvmName("getLabel")
      get() = _builder.getLabel()
      @JvmName("setLabel")
      set(value) {
        _builder.setLabel(value)
      }
    /**
     * The label of this extension.
     *
     * `.ltc.api.core.Label label = 1;`
     */
    fun clearLabel() {
      _builder.clearLabel()
    }
    /**
     * The label of this extension.
     *
     * `.ltc.api.core.Label label = 1;`
     * @return Whether the label field is set.
     */
    fun hasLabel(): kotlin.Boolean {
      // This is the only way inside the DSL to tell an unset label from one set to its default
      // instance.
      return _builder.hasLabel()
    }

    /**
     * The optionally populated config of this extension.
     *
     * `.google.protobuf.Any config = 2;`
     */
    var config: com.google.protobuf.Any
      /**
       * When unset, this reads as the default Any instance. Check hasConfig before unpacking it.
       */
      @JvmName("getConfig")
      get() = _builder.getConfig()
      @JvmName("setConfig")
      set(value) {
        _builder.setConfig(value)
      }
    /**
     * The optionally populated config of this extension.
     *
     * `.google.protobuf.Any config = 2;`
     */
    fun clearConfig() {
      _builder.clearConfig()
    }
    /**
     * The optionally populated config of this extension.
     *
     * `.google.protobuf.Any config = 2;`
     * @return Whether the config field is set.
     */
    fun hasConfig(): kotlin.Boolean {
      // True only after config has been set, even if it was set to an empty Any.
      return _builder.hasConfig()
    }

    /**
     * The optionally populated config resource of this extension.
     */
    var resource: com.google.testing.platform.proto.api.core.ExtensionProto.ConfigResource
      /**
       * When unset, this reads as the default ConfigResource instance, never null.
       */
      @JvmName("getResource")
      get() = _builder.getResource()
      @JvmName("setResource")
      set(value) {
        _builder.setResource(value)
      }
    /**
     * The optionally populated config resource of this extension.
     */
    fun clearResource() {
      _builder.clearResource()
    }
    /**
     * The optionally populated config resource of this extension.
     *
     * @return Whether the resource field is set.
     */
    fun hasResource(): kotlin.Boolean {
      return _builder.hasResource()
    }
  }
}
/**
 * The copy starts from toBuilder, so fields the block does not touch keep the receiver's values.
 * The receiver itself is never changed.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.google.testing.platform.proto.api.core.ExtensionProto.Extension.copy(block: com.google.testing.platform.proto.api.core.ExtensionKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.core.ExtensionProto.Extension =
  com.google.testing.platform.proto.api.core.ExtensionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Null only when label is unset. A label set to its default instance still comes back non-null.
 */
val com.google.testing.platform.proto.api.core.ExtensionProto.ExtensionOrBuilder.labelOrNull: com.google.testing.platform.proto.api.core.LabelProto.Label?
  get() = if (hasLabel()) getLabel() else null

/**
 * Null only when config is unset. This spares callers a separate hasConfig check before unpacking.
 */
val com.google.testing.platform.proto.api.core.ExtensionProto.ExtensionOrBuilder.configOrNull: com.google.protobuf.Any?
  get() = if (hasConfig()) getConfig() else null

val com.google.testing.platform.proto.api.core.ExtensionProto.ExtensionOrBuilder.resourceOrNull: com.google.testing.platform.proto.api.core.ExtensionProto.ConfigResource?
  get() = if (hasResource()) getResource() else null
