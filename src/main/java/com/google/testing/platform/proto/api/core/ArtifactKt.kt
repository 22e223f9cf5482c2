/*
 * Wraps a TestArtifactProto.Artifact.Builder in a DSL that sets an artifact's label, source and
 * destination paths, type, checksum, MIME type and an Any-typed handling payload. Every accessor
 * forwards to the single private builder; _create wraps it before the caller's block runs, and
 * _build produces the immutable message afterwards. The message fields label, sourcePath,
 * destinationPath and handling come with has-methods to test presence, while the string and enum
 * fields simply read back their defaults when unset.
 */
package com.google.testing.platform.proto.api.core

public object ArtifactKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact = _builder.build()

    /**
     * Reading label while unset returns a default LabelProto.Label rather than null, so check
     * hasLabel before treating a label as supplied.
     */
    public var label: com.google.testing.platform.proto.api.core.LabelProto.Label
      @JvmName("getLabel")
      get() = _builder.getLabel()
      @JvmName("setLabel")
      set(value) {
        _builder.setLabel(value)
      }
    public fun clearLabel() {
      _builder.clearLabel()
    }
    /**
     * @return Whether the label field is set.
     */
    public fun hasLabel(): kotlin.Boolean {
      return _builder.hasLabel()
    }

    /**
     * sourcePath and destinationPath are separate Path messages; setting or clearing one leaves
     * the other untouched, and each has its own presence check.
     */
    public var sourcePath: com.google.testing.platform.proto.api.core.PathProto.Path
      @JvmName("getSourcePath")
      get() = _builder.getSourcePath()
      @JvmName("setSourcePath")
      set(value) {
        _builder.setSourcePath(value)
      }
    public fun clearSourcePath() {
      _builder.clearSourcePath()
    }
    /**
     * @return Whether the sourcePath field is set.
     */
    public fun hasSourcePath(): kotlin.Boolean {
      return _builder.hasSourcePath()
    }

    public var destinationPath: com.google.testing.platform.proto.api.core.PathProto.Path
      @JvmName("getDestinationPath")
      get() = _builder.getDestinationPath()
      @JvmName("setDestinationPath")
      set(value) {
        _builder.setDestinationPath(value)
      }
    public fun clearDestinationPath() {
      _builder.clearDestinationPath()
    }
    /**
     * @return Whether the destinationPath field is set.
     */
    public fun hasDestinationPath(): kotlin.Boolean {
      return _builder.hasDestinationPath()
    }

    /**
     * Reading an unset type gives the ArtifactType default constant, and clearType restores that
     * constant.
     */
    public var type: com.google.testing.platform.proto.api.core.TestArtifactProto.ArtifactType
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    @JvmName("getTypeValue")
    public
      fun `get`(): kotlin.Int = _builder.getTypeValue()
    @JvmName("setTypeValue")
    public
      fun `set`(value: kotlin.Int) {
        _builder.setTypeValue(value)
      }
    public fun clearType() {
      _builder.clearType()
    }

    /**
     * checksum and mimeType are plain strings that the setters pass to the builder unchanged.
     */
    public var checksum: kotlin.String
      @JvmName("getChecksum")
      get() = _builder.getChecksum()
      @JvmName("setChecksum")
      set(value) {
        _builder.setChecksum(value)
      }
    public fun clearChecksum() {
      _builder.clearChecksum()
    }

    public var mimeType: kotlin.String
      @JvmName("getMimeType")
      get() = _builder.getMimeType()
      @JvmName("setMimeType")
      set(value) {
        _builder.setMimeType(value)
      }
    public fun clearMimeType() {
      _builder.clearMimeType()
    }

    /**
     * handling holds a com.google.protobuf.Any, which packs a message together with its type URL;
     * readers must unpack it to the expected type, and hasHandling separates an absent payload
     * from an empty Any.
     */
    public var handling: com.google.protobuf.Any
      @JvmName("getHandling")
      get() = _builder.getHandling()
      @JvmName("setHandling")
      set(value) {
        _builder.setHandling(value)
      }
    public fun clearHandling() {
      _builder.clearHandling()
    }
    /**
     * @return Whether the handling field is set.
     */
    public fun hasHandling(): kotlin.Boolean {
      return _builder.hasHandling()
    }
  }
}
