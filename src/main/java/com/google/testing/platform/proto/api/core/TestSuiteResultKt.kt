/*
 * Kotlin DSL over the TestSuiteResult builder, covering suite metadata, an overall status, three
 * repeated lists (test results, output artifacts, issues) and an optional platform error. Singular
 * fields are plain properties that read and write the builder. Each repeated field is a read-only
 * DslList view plus extension functions (add, +=, addAll, set, clear) that resolve only inside a
 * Dsl receiver and forward to the builder. Callers get a Dsl through _create, change it in a
 * block, then call _build; nothing is stored apart from the wrapped builder.
 */
package com.google.testing.platform.proto.api.core

object TestSuiteResultKt {
  /**
   * The DSL marker stops a nested message block from implicitly reaching this outer receiver, so
   * an unqualified property in an inner block cannot silently set a field here.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.google.testing.platform.proto.api.core.TestSuiteResultProto.TestSuiteResult.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.google.testing.platform.proto.api.core.TestSuiteResultProto.TestSuiteResult.Builder): Dsl = Dsl(builder)
    }

    /**
     * Returns the message built from every change the block made; the top-level builder functions
     * call it once, after the block.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.google.testing.platform.proto.api.core.TestSuiteResultProto.TestSuiteResult = _builder.build()

    /**
     * Reads as the default TestSuiteMetaData when unset; use hasTestSuiteMetaData to tell the two
     * apart.
     */
    var testSuiteMetaData: com.google.testing.platform.proto.api.core.TestSuiteResultProto.TestSuiteMetaData
      @JvmName("getTestSuiteMetaData")
      get() = _builder.getTestSuiteMetaData()
      @JvmName("setTestSuiteMetaData")
      set(value) {
        _builder.setTestSuiteMetaData(value)
      }
    fun clearTestSuiteMetaData() {
      _builder.clearTestSuiteMetaData()
    }
    /**
     * @return Whether the testSuiteMetaData field is set.
     */
    val hasTestSuiteMetaData: kotlin.Boolean
      @JvmName("hasTestSuiteMetaData")
      get() = _builder.hasTestSuiteMetaData()

    /**
     * testStatus and testStatusValue are two views of one field. Setting testStatusValue to a
     * number that no constant matches makes testStatus read back as UNRECOGNIZED, while
     * testStatusValue still returns that number.
     */
    var testStatus: com.google.testing.platform.proto.api.core.TestStatusProto.TestStatus
      @JvmName("getTestStatus")
      get() = _builder.getTestStatus()
      @JvmName("setTestStatus")
      set(value) {
        _builder.setTestStatus(value)
      }
    var testStatusValue: kotlin.Int
      @JvmName("getTestStatusValue")
      get() = _builder.getTestStatusValue()
      @JvmName("setTestStatusValue")
      set(value) {
        _builder.setTestStatusValue(value)
      }
    /**
     * Clears the single underlying field, so both testStatus and testStatusValue return to the
     * default.
     */
    fun clearTestStatus() {
      _builder.clearTestStatus()
    }

     /**
      * Each read wraps the builder's current list, so it reflects earlier adds in the same block.
      * DslList is a read-only List, and changes go through the extensions below.
      */
     val testResult: com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestResultProto.TestResult, TestResultProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getTestResultList()
      )
    /**
     * @param value The testResult to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addTestResult")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestResultProto.TestResult, TestResultProxy>.add(value: com.google.testing.platform.proto.api.core.TestResultProto.TestResult) {
      // Appends at the end, so elements keep the order of the add calls; for example, adding A
      // then B gives [A, B].
      _builder.addTestResult(value)
    }
    /**
     * @param value The testResult to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignTestResult")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestResultProto.TestResult, TestResultProxy>.plusAssign(value: com.google.testing.platform.proto.api.core.TestResultProto.TestResult) {
      // Delegates to add, so testResult += r and testResult.add(r) behave identically.
      add(value)
    }
    /**
     * @param values The testResult to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllTestResult")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestResultProto.TestResult, TestResultProxy>.addAll(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.TestResultProto.TestResult>) {
      // Appends every element of values after the existing ones, in iteration order; for example,
      // existing [A] plus [B, C] gives [A, B, C].
      _builder.addAllTestResult(values)
    }
    /**
     * @param values The testResult to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllTestResult")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestResultProto.TestResult, TestResultProxy>.plusAssign(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.TestResultProto.TestResult>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The testResult to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setTestResult")
    operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestResultProto.TestResult, TestResultProxy>.set(index: kotlin.Int, value: com.google.testing.platform.proto.api.core.TestResultProto.TestResult) {
      // Replaces the element at index in place. The index must be within the current list size
      // (for example 0 or 1 for a two-element list), or the builder throws.
      _builder.setTestResult(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearTestResult")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestResultProto.TestResult, TestResultProxy>.clear() {
      // Removes all test results, leaving an empty list that later adds start from again.
      _builder.clearTestResult()
      }

    /**
     * Like the other message fields, this reads as the default PlatformError when unset;
     * hasPlatformError distinguishes the two.
     */
    var platformError: com.google.testing.platform.proto.api.core.PlatformErrorProto.PlatformError
      @JvmName("getPlatformError")
      get() = _builder.getPlatformError()
      @JvmName("setPlatformError")
      set(value) {
        _builder.setPlatformError(value)
      }
    fun clearPlatformError() {
      _builder.clearPlatformError()
    }
    /**
     * @return Whether the platformError field is set.
     */
    val hasPlatformError: kotlin.Boolean
      @JvmName("hasPlatformError")
      get() = _builder.hasPlatformError()

     /**
      * Same read-only view pattern as testResult, backed by the builder's output artifact list.
      */
     val outputArtifact: com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, OutputArtifactProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getOutputArtifactList()
      )
    /**
     * @param value The outputArtifact to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addOutputArtifact")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, OutputArtifactProxy>.add(value: com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact) {
      _builder.addOutputArtifact(value)
    }
    /**
     * @param value The outputArtifact to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignOutputArtifact")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, OutputArtifactProxy>.plusAssign(value: com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact) {
      add(value)
    }
    /**
     * @param values The outputArtifact to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllOutputArtifact")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, OutputArtifactProxy>.addAll(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact>) {
      // Adds all artifacts after the existing ones, in the iteration order of values.
      _builder.addAllOutputArtifact(values)
    }
    /**
     * @param values The outputArtifact to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllOutputArtifact")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, OutputArtifactProxy>.plusAssign(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The outputArtifact to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setOutputArtifact")
    operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, OutputArtifactProxy>.set(index: kotlin.Int, value: com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact) {
      // Overwrites one artifact at index; the list length stays the same.
      _builder.setOutputArtifact(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearOutputArtifact")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, OutputArtifactProxy>.clear() {
      _builder.clearOutputArtifact()
      }

     /**
      * Same pattern again for issues. The issue extensions apply only to a DslList typed with
      * IssueProxy, so they cannot be called on the other two lists.
      */
     val issue: com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.IssueProto.Issue, IssueProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getIssueList()
      )
    /**
     * @param value The issue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addIssue")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.IssueProto.Issue, IssueProxy>.add(value: com.google.testing.platform.proto.api.core.IssueProto.Issue) {
      _builder.addIssue(value)
    }
    /**
     * @param value The issue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignIssue")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.IssueProto.Issue, IssueProxy>.plusAssign(value: com.google.testing.platform.proto.api.core.IssueProto.Issue) {
      add(value)
    }
    /**
     * @param values The issue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllIssue")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.IssueProto.Issue, IssueProxy>.addAll(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.IssueProto.Issue>) {
      _builder.addAllIssue(values)
    }
    /**
     * @param values The issue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllIssue")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.IssueProto.Issue, IssueProxy>.plusAssign(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.IssueProto.Issue>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The issue to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setIssue")
    operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.IssueProto.Issue, IssueProxy>.set(index: kotlin.Int, value: com.google.testing.platform.proto.api.core.IssueProto.Issue) {
      _builder.setIssue(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearIssue")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.IssueProto.Issue, IssueProxy>.clear() {
      _builder.clearIssue()
      }

    /**
     * These proxy classes have private constructors and are never instantiated. They serve only as
     * the second type parameter of DslList, so each list's add, set and clear extensions resolve
     * to its own builder methods.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class TestResultProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class OutputArtifactProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class IssueProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
