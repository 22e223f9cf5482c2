/*
 * Gives a Kotlin builder DSL for ErrorProto.Error with three plain string fields: message, type
 * and stack trace. Each property reads and writes the Dsl's single builder, and _build turns it
 * into the message once the block is done.
 */
package com.google.testing.platform.proto.api.core

/**
 * Description of an unexpected exception that breaks anything like an invariant
 * that should go unhandled.
 */
public object ErrorKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: ErrorProto.Error.Builder
  ) {
    public companion object {
      /**
       * Construct a [Dsl] object.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: ErrorProto.Error.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ErrorProto.Error = _builder.build()

    /**
     * No has method exists for these strings, so a cleared field cannot be told apart from one set
     * to its default value.
     */
    public var errorMessage: kotlin.String
      @JvmName("getErrorMessage")
      get() = _builder.getErrorMessage()
      @JvmName("setErrorMessage")
      set(value) {
        _builder.setErrorMessage(value)
      }
    /**
     * Clearing resets the field to its default rather than to null.
     */
    public fun clearErrorMessage() {
      _builder.clearErrorMessage()
    }

    public var errorType: kotlin.String
      @JvmName("getErrorType")
      get() = _builder.getErrorType()
      @JvmName("setErrorType")
      set(value) {
        _builder.setErrorType(value)
      }
    public fun clearErrorType() {
      _builder.clearErrorType()
    }

    public var stackTrace: kotlin.String
      @JvmName("getStackTrace")
      get() = _builder.getStackTrace()
      @JvmName("setStackTrace")
      set(value) {
        _builder.setStackTrace(value)
      }
    public fun clearStackTrace() {
      _builder.clearStackTrace()
    }
  }
}
