package com.google.testing.platform.proto.api.core

/**
 * Summary information about an error.
 */
public object ErrorSummaryKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: ErrorDetailProto.ErrorSummary.Builder
  ) {
    public companion object {
      /**
       * Construct a [Dsl] object.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: ErrorDetailProto.ErrorSummary.Builder): Dsl = Dsl(builder)
    }

    /**
     * build returns an immutable message, so later writes to the same Dsl do not reach it.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ErrorDetailProto.ErrorSummary = _builder.build()

    /**
     * namespace is the only field here with a has-method; the string and int fields cannot report
     * whether they were set.
     */
    public var namespace: com.google.testing.platform.proto.api.core.LabelProto.Label
      @JvmName("getNamespace")
      get() = _builder.getNamespace()
      @JvmName("setNamespace")
      set(value) {
        _builder.setNamespace(value)
      }
    public fun clearNamespace() {
      _builder.clearNamespace()
    }
    /**
     * @return Whether the namespace field is set.
     */
    public fun hasNamespace(): kotlin.Boolean {
      return _builder.hasNamespace()
    }

    /**
     * An optional numeric code.
     */
    public var errorCode: kotlin.Int
      /**
       * With no has-method, a code of 0 reads the same as no code, and clearErrorCode resets to 0.
       */
      @JvmName("getErrorCode")
      get() = _builder.getErrorCode()
      @JvmName("setErrorCode")
      set(value) {
        _builder.setErrorCode(value)
      }
    /**
     * An optional numeric code.
     */
    public fun clearErrorCode() {
      _builder.clearErrorCode()
    }

    /**
     * A short summary of the error (examples: PermissionDenied, InternalError).
     */
    public var errorName: kotlin.String
      /**
       * An empty errorName is indistinguishable from one never set.
       */
      @JvmName("getErrorName")
      get() = _builder.getErrorName()
      @JvmName("setErrorName")
      set(value) {
        _builder.setErrorName(value)
      }
    /**
     * A short summary of the error (examples: PermissionDenied, InternalError).
     */
    public fun clearErrorName() {
      _builder.clearErrorName()
    }

    /**
     * Information is this an internal service error, network problem, etc.
     */
    public var errorClassification: kotlin.String
      /**
       * Free-form text, so nothing checks that values follow a fixed set of classifications.
       */
      @JvmName("getErrorClassification")
      get() = _builder.getErrorClassification()
      @JvmName("setErrorClassification")
      set(value) {
        _builder.setErrorClassification(value)
      }
    /**
     * Information is this an internal service error, network problem, etc.
     */
    public fun clearErrorClassification() {
      _builder.clearErrorClassification()
    }

    /**
     * Description of what happened.
     */
    public var errorMessage: kotlin.String
      @JvmName("getErrorMessage")
      get() = _builder.getErrorMessage()
      @JvmName("setErrorMessage")
      set(value) {
        _builder.setErrorMessage(value)
      }
    /**
     * Description of what happened.
     */
    public fun clearErrorMessage() {
      _builder.clearErrorMessage()
    }

    /**
     * Fully qualified name of the exception.
     */
    public var className: kotlin.String
      @JvmName("getClassName")
      get() = _builder.getClassName()
      @JvmName("setClassName")
      set(value) {
        _builder.setClassName(value)
      }
    /**
     * Fully qualified name of the exception.
     */
    public fun clearClassName() {
      _builder.clearClassName()
    }

    /**
     * Stack trace.
     */
    public var stackTrace: kotlin.String
      @JvmName("getStackTrace")
      get() = _builder.getStackTrace()
      @JvmName("setStackTrace")
      set(value) {
        _builder.setStackTrace(value)
      }
    /**
     * Stack trace.
     */
    public fun clearStackTrace() {
      _builder.clearStackTrace()
    }
  }
}
