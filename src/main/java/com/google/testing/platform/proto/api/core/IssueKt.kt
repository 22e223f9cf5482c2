package com.google.testing.platform.proto.api.core

/**
 * Builder DSL for IssueProto.Issue. Setters write straight through to the wrapped builder.
 */
object IssueKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.google.testing.platform.proto.api.core.IssueProto.Issue.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.google.testing.platform.proto.api.core.IssueProto.Issue.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.google.testing.platform.proto.api.core.IssueProto.Issue = _builder.build()

    /**
     * Namespace under which the code is defined.
     *
     * `.ltc.api.core.Label namespace = 1;`
     */
    var namespace: com.google.testing.platform.proto.api.core.LabelProto.Label
      @JvmName("getNamespace")
      get() = _builder.getNamespace()
      @JvmName("setNamespace")
      set(value) {
        _builder.setNamespace(value)
      }
    /**
     * Namespace under which the code is defined.
     *
     * `.ltc.api.core.Label namespace = 1;`
     */
    fun clearNamespace() {
      _builder.clearNamespace()
    }
    /**
     * Namespace under which the code is defined.
     *
     * `.ltc.api.core.Label namespace = 1;`
     * @return Whether the namespace field is set.
     */
    fun hasNamespace(): kotlin.Boolean {
      // Tells an unset namespace from one set to the default Label. The getter alone cannot do
      // this.
      return _builder.hasNamespace()
    }

    /**
     * Severity.
     *
     * `.ltc.api.core.Issue.Severity severity = 2;`
     */
    var severity: com.google.testing.platform.proto.api.core.IssueProto.Issue.Severity
      @JvmName("getSeverity")
      get() = _builder.getSeverity()
      @JvmName("setSeverity")
      set(value) {
        // Passing UNRECOGNIZED makes the builder throw IllegalArgumentException. Use severityValue
        // to store unknown numbers.
        _builder.setSeverity(value)
      }
    /**
     * Severity.
     *
     * `.ltc.api.core.Issue.Severity severity = 2;`
     */
    var severityValue: kotlin.Int
      /**
       * Reads and writes the raw enum number. A number with no named Severity constant is kept,
       * and severity then reads as UNRECOGNIZED.
       */
      @JvmName("getSeverityValue")
      get() = _builder.getSeverityValue()
      @JvmName("setSeverityValue")
      set(value) {
        _builder.setSeverityValue(value)
      }
    /**
     * Severity.
     *
     * `.ltc.api.core.Issue.Severity severity = 2;`
     */
    fun clearSeverity() {
      _builder.clearSeverity()
    }

    /**
     * Code that identifies a particular issue within the label's name space.
     *
     * `uint32 code = 3;`
     */
    var code: kotlin.Int
      /**
       * The field is uint32 but surfaces as a signed Int. Values above Int.MAX_VALUE read as
       * negative, so 4294967295 reads as -1.
       */
      @JvmName("getCode")
      get() = _builder.getCode()
      @JvmName("setCode")
      set(value) {
        _builder.setCode(value)
      }
    /**
     * Code that identifies a particular issue within the label's name space.
     *
     * `uint32 code = 3;`
     */
    fun clearCode() {
      _builder.clearCode()
    }

    /**
     * Symbolic human-readable name.
     *
     * `string name = 4;`
     */
    var name: kotlin.String
      /**
       * This string field has no has-method. After clearName it reads the same as a field that was
       * never set.
       */
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    /**
     * Symbolic human-readable name.
     *
     * `string name = 4;`
     */
    fun clearName() {
      _builder.clearName()
    }

    /**
     * Message to be presented to the user or human readable description of
     * the issue.
     *
     * `string message = 5;`
     */
    var message: kotlin.String
      @JvmName("getMessage")
      get() = _builder.getMessage()
      @JvmName("setMessage")
      set(value) {
        _builder.setMessage(value)
      }
    /**
     * Message to be presented to the user or human readable description of
     * the issue.
     *
     * `string message = 5;`
     */
    fun clearMessage() {
      _builder.clearMessage()
    }
  }
}
