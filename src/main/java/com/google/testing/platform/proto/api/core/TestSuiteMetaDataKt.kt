/*
 * Wraps a TestSuiteMetaData builder in a Kotlin DSL where each property reads or writes the
 * builder field directly, so assignments made inside a block add up on one builder. A Dsl is
 * obtained only through _create, and _build turns the accumulated state into the message. The
 * wrapper holds no state besides that builder.
 */
package com.google.testing.platform.proto.api.core

object TestSuiteMetaDataKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.google.testing.platform.proto.api.core.TestSuiteResultProto.TestSuiteMetaData.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.google.testing.platform.proto.api.core.TestSuiteResultProto.TestSuiteMetaData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.google.testing.platform.proto.api.core.TestSuiteResultProto.TestSuiteMetaData = _builder.build()

    var testSuiteName: kotlin.String
      @JvmName("getTestSuiteName")
      get() = _builder.getTestSuiteName()
      @JvmName("setTestSuiteName")
      set(value) {
        _builder.setTestSuiteName(value)
      }
    fun clearTestSuiteName() {
      _builder.clearTestSuiteName()
    }

    var scheduledTestCaseCount: kotlin.Int
      @JvmName("getScheduledTestCaseCount")
      get() = _builder.getScheduledTestCaseCount()
      @JvmName("setScheduledTestCaseCount")
      set(value) {
        _builder.setScheduledTestCaseCount(value)
      }
    fun clearScheduledTestCaseCount() {
      _builder.clearScheduledTestCaseCount()
    }

    /**
     * When the field is unset, reading returns the default DeviceId, so use hasDevice to tell an
     * empty device from a missing one.
     */
    var device: com.google.testing.platform.proto.api.config.DeviceProto.DeviceId
      @JvmName("getDevice")
      get() = _builder.getDevice()
      @JvmName("setDevice")
      set(value) {
        _builder.setDevice(value)
      }
    fun clearDevice() {
      _builder.clearDevice()
    }
    /**
     * @return Whether the device field is set.
     */
    val hasDevice: kotlin.Boolean
      @JvmName("hasDevice")
      get() = _builder.hasDevice()
  }
}
