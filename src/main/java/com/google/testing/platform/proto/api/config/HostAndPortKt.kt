/*
 * Lets Kotlin code build a HostAndPort message through a DSL: a factory hands a builder to
 * _create, the caller's block writes host and port into that builder through the properties, and
 * _build then turns it into an immutable message.
 */
package com.google.testing.platform.proto.api.config

object HostAndPortKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.google.testing.platform.proto.api.config.DeviceProto.HostAndPort.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.google.testing.platform.proto.api.config.DeviceProto.HostAndPort.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.google.testing.platform.proto.api.config.DeviceProto.HostAndPort = _builder.build()

    /**
     * `string host = 1;`
     */
    public var host: kotlin.String
      @JvmName("getHost")
      get() = _builder.getHost()
      @JvmName("setHost")
      set(value) {
        _builder.setHost(value)
      }
    /**
     * `string host = 1;`
     */
    public fun clearHost() {
      _builder.clearHost()
    }

    /**
     * `uint32 port = 2;`
     */
    public var port: kotlin.Int
      @JvmName("getPort")
      get() = _builder.getPort()
      @JvmName("setPort")
      set(value) {
        _builder.setPort(value)
      }
    /**
     * `uint32 port = 2;`
     */
    public fun clearPort() {
      // Resets port to 0, the proto3 default; there is no hasPort here, so a cleared port and an
      // explicit 0 read back the same.
      _builder.clearPort()
    }
  }
}
