package com.google.testing.platform.proto.api.config

/**
 * Known ports for a device.
 */
@com.google.protobuf.kotlin.ProtoDslMarker
object DevicePortsKt {
  /**
   * All six endpoints are HostAndPort messages with their own presence, so an endpoint can be left
   * unset and checked with its has method.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.google.testing.platform.proto.api.config.DeviceProto.DevicePorts.Builder
  ) {
    companion object {
      /**
       * Published so the inline devicePorts and copy functions can build a Dsl past the private
       * constructor.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.google.testing.platform.proto.api.config.DeviceProto.DevicePorts.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.google.testing.platform.proto.api.config.DeviceProto.DevicePorts = _builder.build()

    /**
     * Host and port where ADB is accessible (e.g. through tunneling).
     */
    var adb: com.google.testing.platform.proto.api.config.DeviceProto.HostAndPort
      /**
       * Reads a default HostAndPort when adb is unset; hasAdb() tells the cases apart.
       */
      @JvmName("getAdb")
      get() = _builder.getAdb()
      @JvmName("setAdb")
      set(value) {
        // Replaces the whole HostAndPort; fields are not merged with any earlier value.
        _builder.setAdb(value)
      }
    /**
     * Host and port where ADB is accessible (e.g. through tunneling).
     */
    fun clearAdb() {
      // Afterwards hasAdb() returns false and the getter gives the default HostAndPort.
      _builder.clearAdb()
    }
    /**
     * Host and port where ADB is accessible (e.g. through tunneling).
     *
     * @return Whether the adb field is set.
     */
    fun hasAdb(): kotlin.Boolean {
      return _builder.hasAdb()
    }

    /**
     * Host and port where the ADB server is accessible (e.g. through
     * tunneling).
     */
    var adbServer: com.google.testing.platform.proto.api.config.DeviceProto.HostAndPort
      /**
       * Separate from adb; setting one never changes the other.
       */
      @JvmName("getAdbServer")
      get() = _builder.getAdbServer()
      @JvmName("setAdbServer")
      set(value) {
        _builder.setAdbServer(value)
      }
    /**
     * Host and port where the ADB server is accessible (e.g. through
     * tunneling).
     */
    fun clearAdbServer() {
      _builder.clearAdbServer()
    }
    /**
     * Host and port where the ADB server is accessible (e.g. through
     * tunneling).
     *
     * @return Whether the adbServer field is set.
     */
    fun hasAdbServer(): kotlin.Boolean {
      return _builder.hasAdbServer()
    }

    /**
     * Host and port where the telnet server is running.
     */
    var telnet: com.google.testing.platform.proto.api.config.DeviceProto.HostAndPort
      /**
       * As with adb, an unset telnet reads as a default HostAndPort.
       */
      @JvmName("getTelnet")
      get() = _builder.getTelnet()
      @JvmName("setTelnet")
      set(value) {
        _builder.setTelnet(value)
      }
    /**
     * Host and port where the telnet server is running.
     */
    fun clearTelnet() {
      _builder.clearTelnet()
    }
    /**
     * Host and port where the telnet server is running.
     *
     * @return Whether the telnet field is set.
     */
    fun hasTelnet(): kotlin.Boolean {
      return _builder.hasTelnet()
    }

    /**
     * Host and port where the grpc server is running.
     */
    var grpc: com.google.testing.platform.proto.api.config.DeviceProto.HostAndPort
      /**
       * Unset reads as a default HostAndPort; check hasGrpc() first.
       */
      @JvmName("getGrpc")
      get() = _builder.getGrpc()
      @JvmName("setGrpc")
      set(value) {
        _builder.setGrpc(value)
      }
    /**
     * Host and port where the grpc server is running.
     */
    fun clearGrpc() {
      _builder.clearGrpc()
    }
    /**
     * Host and port where the grpc server is running.
     *
     * @return Whether the grpc field is set.
     */
    fun hasGrpc(): kotlin.Boolean {
      return _builder.hasGrpc()
    }

    /**
     * Host and port where the GNSS grpc server is running.
     */
    var gnssGrpc: com.google.testing.platform.proto.api.config.DeviceProto.HostAndPort
      /**
       * Unset reads as a default HostAndPort; check hasGnssGrpc() first.
       */
      @JvmName("getGnssGrpc")
      get() = _builder.getGnssGrpc()
      @JvmName("setGnssGrpc")
      set(value) {
        _builder.setGnssGrpc(value)
      }
    /**
     * Host and port where the GNSS grpc server is running.
     */
    fun clearGnssGrpc() {
      _builder.clearGnssGrpc()
    }
    /**
     * Host and port where the GNSS grpc server is running.
     *
     * @return Whether the gnssGrpc field is set.
     */
    fun hasGnssGrpc(): kotlin.Boolean {
      return _builder.hasGnssGrpc()
    }

    /**
     * Host and port where the Netsim grpc server is running.
     */
    var netsimGrpc: com.google.testing.platform.proto.api.config.DeviceProto.HostAndPort
      /**
       * Unset reads as a default HostAndPort; check hasNetsimGrpc() first.
       */
      @JvmName("getNetsimGrpc")
      get() = _builder.getNetsimGrpc()
      @JvmName("setNetsimGrpc")
      set(value) {
        _builder.setNetsimGrpc(value)
      }
    /**
     * Host and port where the Netsim grpc server is running.
     */
    fun clearNetsimGrpc() {
      _builder.clearNetsimGrpc()
    }
    /**
     * Host and port where the Netsim grpc server is running.
     *
     * @return Whether the netsimGrpc field is set.
     */
    fun hasNetsimGrpc(): kotlin.Boolean {
      return _builder.hasNetsimGrpc()
    }
  }
}
