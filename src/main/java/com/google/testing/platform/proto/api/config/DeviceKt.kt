package com.google.testing.platform.proto.api.config

/**
 * A generic model for a device.
 */
@com.google.protobuf.kotlin.ProtoDslMarker
object DeviceKt {
  /**
   * Only the message fields deviceId and provider have has methods; commandTimeoutSeconds has
   * none, so a zero timeout and an unset one read the same.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.google.testing.platform.proto.api.config.DeviceProto.Device.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.google.testing.platform.proto.api.config.DeviceProto.Device.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.google.testing.platform.proto.api.config.DeviceProto.Device = _builder.build()

    /**
     * A unique description for this device.
     */
    var deviceId: com.google.testing.platform.proto.api.config.DeviceProto.DeviceId
      /**
       * Returns a default DeviceId when unset; use hasDeviceId() to tell the two apart.
       */
      @JvmName("getDeviceId")
      get() = _builder.getDeviceId()
      @JvmName("setDeviceId")
      set(value) {
        // Replaces the whole DeviceId rather than merging into the current one.
        _builder.setDeviceId(value)
      }
    /**
     * A unique description for this device.
     */
    fun clearDeviceId() {
      _builder.clearDeviceId()
    }
    /**
     * A unique description for this device.
     *
     * @return Whether the deviceId field is set.
     */
    fun hasDeviceId(): kotlin.Boolean {
      return _builder.hasDeviceId()
    }

    /**
     * The provider of the device. e.g. android emulator provider,
     * remote device provider etc.
     */
    var provider: com.google.testing.platform.proto.api.core.ExtensionProto.Extension
      /**
       * Like deviceId, this reads a default Extension when unset; check hasProvider() first.
       */
      @JvmName("getProvider")
      get() = _builder.getProvider()
      @JvmName("setProvider")
      set(value) {
        _builder.setProvider(value)
      }
    /**
     * The provider of the device. e.g. android emulator provider,
     * remote device provider etc.
     */
    fun clearProvider() {
      _builder.clearProvider()
    }
    /**
     * The provider of the device. e.g. android emulator provider,
     * remote device provider etc.
     *
     * @return Whether the provider field is set.
     */
    fun hasProvider(): kotlin.Boolean {
      return _builder.hasProvider()
    }

    /**
     * The default time out in seconds when a command run in this device.
     */
    var commandTimeoutSeconds: kotlin.Long
      @JvmName("getCommandTimeoutSeconds")
      get() = _builder.getCommandTimeoutSeconds()
      @JvmName("setCommandTimeoutSeconds")
      set(value) {
        _builder.setCommandTimeoutSeconds(value)
      }
    /**
     * The default time out in seconds when a command run in this device.
     */
    fun clearCommandTimeoutSeconds() {
      // Resets the timeout to zero, the same value an untouched field reads.
      _builder.clearCommandTimeoutSeconds()
    }
  }
}
