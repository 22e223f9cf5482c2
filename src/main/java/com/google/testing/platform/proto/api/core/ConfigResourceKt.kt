package com.google.testing.platform.proto.api.core

/**
 * Represents an object containing configuration.
 * Configuration can be provided from the file system or as a raw value.
 */
public object ConfigResourceKt {
  /**
   * ProtoDslMarker stops a nested DSL block from implicitly reaching this outer builder, so a
   * property always lands on the innermost receiver.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: ExtensionProto.ConfigResource.Builder
  ) {
    /**
     * _create and _build are PublishedApi so the public inline builders can call them while other
     * callers cannot.
     */
    public companion object {
      /**
       * Construct a [Dsl] object.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: ExtensionProto.ConfigResource.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ExtensionProto.ConfigResource = _builder.build()

    /**
     * An encoding number this enum does not list reads back as UNRECOGNIZED; getEncodingValue
     * keeps the raw number. Setting UNRECOGNIZED throws IllegalArgumentException.
     */
    public var encoding: ExtensionProto.ConfigResource.Encoding
      @JvmName("getEncoding")
      get() = _builder.getEncoding()
      @JvmName("setEncoding")
      set(value) {
        _builder.setEncoding(value)
      }
    public fun clearEncoding() {
      _builder.clearEncoding()
    }
    /**
     * @return The enum numeric value on the wire for encoding.
     */
    @JvmName("getEncodingValue")
    public fun getEncodingValue(): kotlin.Int =
      _builder.getEncodingValue()

    /**
     * @param value The enum numeric value on the wire for encoding to set.
     */
    @JvmName("setEncodingValue")
    public fun setEncodingValue(value: kotlin.Int) {
      _builder.setEncodingValue(value)
    }

    /**
     * Load from the filesystem.
     */
    public var path: com.google.testing.platform.proto.api.core.PathProto.Path
      @JvmName("getPath")
      get() = _builder.getPath()
      @JvmName("setPath")
      set(value) {
        _builder.setPath(value)
      }
    /**
     * Load from the filesystem.
     */
    public fun clearPath() {
      _builder.clearPath()
    }
    /**
     * Load from the filesystem.
     *
     * @return Whether the path field is set.
     */
    public fun hasPath(): kotlin.Boolean {
      return _builder.hasPath()
    }

    /**
     * Load from raw data.
     */
    public var raw: kotlin.String
      @JvmName("getRaw")
      get() = _builder.getRaw()
      @JvmName("setRaw")
      set(value) {
        _builder.setRaw(value)
      }
    /**
     * Load from raw data.
     */
    public fun clearRaw() {
      _builder.clearRaw()
    }
    /**
     * Load from raw data.
     *
     * @return Whether the raw field is set.
     */
    public fun hasRaw(): kotlin.Boolean {
      return _builder.hasRaw()
    }

    /**
     * Tells which member of the data oneof is set; setting path or raw replaces the other.
     */
    public val dataCase: ExtensionProto.ConfigResource.DataCase
      @JvmName("getDataCase")
      get() = _builder.getDataCase()

    /**
     * Unsets whichever data member is set, leaving both hasPath() and hasRaw() false.
     */
    public fun clearData() {
      _builder.clearData()
    }
  }
}
