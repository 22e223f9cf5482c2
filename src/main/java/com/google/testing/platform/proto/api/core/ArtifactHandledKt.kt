/*
 * Wraps a TestArtifactProto.ArtifactHandled.Builder in a DSL whose single message field, artifact,
 * is read, replaced, cleared or tested for presence through that builder. _create wraps the
 * builder first, the caller's block mutates it, and _build then returns the finished immutable
 * message.
 */
package com.google.testing.platform.proto.api.core

public object ArtifactHandledKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.google.testing.platform.proto.api.core.TestArtifactProto.ArtifactHandled.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.google.testing.platform.proto.api.core.TestArtifactProto.ArtifactHandled.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.google.testing.platform.proto.api.core.TestArtifactProto.ArtifactHandled = _builder.build()

    public var artifact: com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact
      @JvmName("getArtifact")
      get() = _builder.getArtifact()
      @JvmName("setArtifact")
      set(value) {
        _builder.setArtifact(value)
      }
    /**
     * Reading artifact while it is unset yields a default Artifact rather than null, so
     * hasArtifact is how presence is told apart; clearArtifact makes it false again.
     */
    public fun clearArtifact() {
      _builder.clearArtifact()
    }
    /**
     * @return Whether the artifact field is set.
     */
    public fun hasArtifact(): kotlin.Boolean {
      return _builder.hasArtifact()
    }
  }
}
