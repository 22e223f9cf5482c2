package com.google.testing.platform.proto.api.config

/**
 * Id and associated annotations for a device.
 */
@com.google.protobuf.kotlin.ProtoDslMarker
object DeviceIdKt {
  /**
   * Each property reads and writes the wrapped builder directly; nothing is kept in the Dsl
   * itself, so _build() reflects every change made so far.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.google.testing.platform.proto.api.config.DeviceProto.DeviceId.Builder
  ) {
    companion object {
      /**
       * Published so the inline deviceId and copy functions can create a Dsl despite the private
       * constructor.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.google.testing.platform.proto.api.config.DeviceProto.DeviceId.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.google.testing.platform.proto.api.config.DeviceProto.DeviceId = _builder.build()

    /**
     * The system assigned id.
     */
    var id: kotlin.String
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    /**
     * The system assigned id.
     */
    fun clearId() {
      _builder.clearId()
    }

    /**
     * Friendly name for the device if there is one.
     */
    var friendlyName: kotlin.String
      @JvmName("getFriendlyName")
      get() = _builder.getFriendlyName()
      @JvmName("setFriendlyName")
      set(value) {
        _builder.setFriendlyName(value)
      }
    /**
     * Friendly name for the device if there is one.
     */
    fun clearFriendlyName() {
      _builder.clearFriendlyName()
    }
  }
}
