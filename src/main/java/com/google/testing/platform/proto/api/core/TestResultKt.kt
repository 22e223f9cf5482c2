/*
 * Supplies the DSL receivers that the testResult, copy and testDetailsEntry builder functions hand
 * to their blocks. Each Dsl holds one message builder and maps every property, clear and has call
 * directly onto it. Repeated fields appear as DslList views tagged with a proxy type, and
 * extension functions on that exact list type send add, set, addAll and clear to the builder. The
 * inline entry points create the receiver with _create, run the block and then call _build.
 */
package com.google.testing.platform.proto.api.core

import com.google.protobuf.kotlin.DslProxy

public object TestResultKt {
  /**
   * Fields the block never assigns keep their protobuf defaults in the built entry.
   */
  @kotlin.jvm.JvmName("_initializetestDetailsEntry")
  public inline fun testDetailsEntry(block: TestResultKt.TestDetailsEntryKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.core.TestResultProto.TestResult.TestDetailsEntry =
    TestResultKt.TestDetailsEntryKt.Dsl._create(com.google.testing.platform.proto.api.core.TestResultProto.TestResult.TestDetailsEntry.newBuilder()).apply { block() }._build()

  /**
   * The private constructor means a receiver comes only from _create, always wrapping a builder
   * that the caller supplies. ProtoDslMarker stops a nested DSL block from implicitly calling
   * members of this outer receiver.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.google.testing.platform.proto.api.core.TestResultProto.TestResult.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline builder functions call this internal factory.
       * JvmSynthetic hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.google.testing.platform.proto.api.core.TestResultProto.TestResult.Builder): Dsl = Dsl(builder)
    }

    // Called by the inline entry points after the block has run, so it captures every change made
    // to _builder.
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.google.testing.platform.proto.api.core.TestResultProto.TestResult = _builder.build()

    // Reading this while the field is unset returns the default TestCase instance, so hasTestCase
    // is the way to test presence.
    public var testCase: com.google.testing.platform.proto.api.core.TestCaseProto.TestCase
      @JvmName("getTestCase")
      get() = _builder.testCase
      @JvmName("setTestCase")
      set(value) {
        _builder.setTestCase(value)
      }
    public fun clearTestCase() {
      _builder.clearTestCase()
    }
    public fun hasTestCase(): kotlin.Boolean {
      return _builder.hasTestCase()
    }

    // Shares one field with testStatusValue, so a write through either property is visible through
    // the other.
    public var testStatus: com.google.testing.platform.proto.api.core.TestStatusProto.TestStatus
      @JvmName("getTestStatus")
      get() = _builder.testStatus
      @JvmName("setTestStatus")
      set(value) {
        _builder.setTestStatus(value)
      }
    // Reads and writes the enum's raw number, which can hold a value the TestStatus enum has no
    // constant for.
    public var testStatusValue: kotlin.Int
      @JvmName("getTestStatusValue")
      get() = _builder.getTestStatusValue()
      @JvmName("setTestStatusValue")
      set(value) {
        _builder.setTestStatusValue(value)
      }
    // Clears the single shared field, which resets both testStatus and testStatusValue.
    public fun clearTestStatus() {
      _builder.clearTestStatus()
    }

    // Each read wraps the builder's current list in a new DslList. Changes go only through the
    // extension functions below, which DetailsProxy ties to this field and not to outputArtifact.
    public val details: com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestResultProto.TestResult.TestDetailsEntry, DetailsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getDetailsList()
      )
     // Forwards to add, so "details += entry" and "details.add(entry)" have the same effect.
     @kotlin.jvm.JvmName("plusAssignDetails")
     public operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestResultProto.TestResult.TestDetailsEntry, DetailsProxy>.plusAssign(value: com.google.testing.platform.proto.api.core.TestResultProto.TestResult.TestDetailsEntry) {
      add(value)
    }
     @kotlin.jvm.JvmName("addDetails")
     public fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestResultProto.TestResult.TestDetailsEntry, DetailsProxy>.add(value: com.google.testing.platform.proto.api.core.TestResultProto.TestResult.TestDetailsEntry) {
      _builder.addDetails(value)
    }
     // Replaces the entry at index, which must lie between 0 and the current size minus one.
     @kotlin.jvm.JvmName("setDetails")
     public operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestResultProto.TestResult.TestDetailsEntry, DetailsProxy>.set(index: kotlin.Int, value: com.google.testing.platform.proto.api.core.TestResultProto.TestResult.TestDetailsEntry) {
      _builder.setDetails(index, value)
    }
     // Appends in iteration order. An empty iterable leaves the list unchanged.
     @kotlin.jvm.JvmName("addAllDetails")
     public fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestResultProto.TestResult.TestDetailsEntry, DetailsProxy>.addAll(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.TestResultProto.TestResult.TestDetailsEntry>) {
      _builder.addAllDetails(values)
    }
     @kotlin.jvm.JvmName("plusAssignAllDetails")
     public operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestResultProto.TestResult.TestDetailsEntry, DetailsProxy>.plusAssign(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.TestResultProto.TestResult.TestDetailsEntry>) {
      addAll(values)
    }
    // Empties the list through the builder, not through the view.
    @kotlin.jvm.JvmName("clearDetails")
    public fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestResultProto.TestResult.TestDetailsEntry, DetailsProxy>.clear() {
      _builder.clearDetails()
    }

    // Like testCase, this returns the default Error when unset, so use hasError to test presence.
    public var error: com.google.testing.platform.proto.api.core.ErrorProto.Error
      @JvmName("getError")
      get() = _builder.error
      @JvmName("setError")
      set(value) {
        _builder.setError(value)
      }
    public fun clearError() {
      _builder.clearError()
    }
    public fun hasError(): kotlin.Boolean {
      return _builder.hasError()
    }

    // Follows the same view-plus-extensions pattern as details. OutputArtifactProxy keeps these
    // mutators apart from those for details.
    public val outputArtifact: com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, OutputArtifactProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getOutputArtifactList()
      )
     @kotlin.jvm.JvmName("plusAssignOutputArtifact")
     public operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, OutputArtifactProxy>.plusAssign(value: com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact) {
      add(value)
    }
     @kotlin.jvm.JvmName("addOutputArtifact")
     public fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, OutputArtifactProxy>.add(value: com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact) {
      _builder.addOutputArtifact(value)
    }
     // The index must refer to an existing artifact in the current list.
     @kotlin.jvm.JvmName("setOutputArtifact")
     public operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, OutputArtifactProxy>.set(index: kotlin.Int, value: com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact) {
      _builder.setOutputArtifact(index, value)
    }
     // Appends the artifacts in order after any already present.
     @kotlin.jvm.JvmName("addAllOutputArtifact")
     public fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, OutputArtifactProxy>.addAll(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact>) {
      _builder.addAllOutputArtifact(values)
    }
     @kotlin.jvm.JvmName("plusAssignAllOutputArtifact")
     public operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, OutputArtifactProxy>.plusAssign(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact>) {
      addAll(values)
    }
    @kotlin.jvm.JvmName("clearOutputArtifact")
    public fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, OutputArtifactProxy>.clear() {
      _builder.clearOutputArtifact()
    }

    // With its constructor private, this class serves here only as the type argument that marks
    // the details list.
    public class DetailsProxy private constructor() : DslProxy()

    public class OutputArtifactProxy private constructor() : DslProxy()
  }

  /**
   * Holds the DSL receiver for a single key and value details entry. Its _create and _build follow
   * the same protocol as TestResultKt.Dsl.
   */
  public object TestDetailsEntryKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.google.testing.platform.proto.api.core.TestResultProto.TestResult.TestDetailsEntry.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.google.testing.platform.proto.api.core.TestResultProto.TestResult.TestDetailsEntry.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.google.testing.platform.proto.api.core.TestResultProto.TestResult.TestDetailsEntry = _builder.build()

      /**
       * Writes straight through to the entry builder. No other field here depends on it.
       */
      public var key: kotlin.String
        @JvmName("getKey")
        get() = _builder.key
        @JvmName("setKey")
        set(value) {
          _builder.setKey(value)
        }
      public fun clearKey() {
        _builder.clearKey()
      }

      /**
       * Inside the setter, the name value refers to the setter parameter, so setValue receives the
       * new string and not the property's current value.
       */
      public var value: kotlin.String
        @JvmName("getValue")
        get() = _builder.value
        @JvmName("setValue")
        set(value) {
          _builder.setValue(value)
        }
      /**
       * Resets only the value field. The key stays as it is.
       */
      public fun clearValue() {
        _builder.clearValue()
      }
    }
  }
}
