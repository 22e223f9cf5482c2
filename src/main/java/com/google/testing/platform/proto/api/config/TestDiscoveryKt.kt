/*
 * Builds TestDiscovery protobuf messages from a Kotlin block instead of chained builder calls.
 * Both testDiscovery and copy wrap one TestDiscovery.Builder in a Dsl, run the caller's block
 * against it, then call build(), so every write inside the block lands on that single builder. The
 * two repeated string fields appear as list views whose add, +=, set and clear operations are
 * extension functions that forward to the builder. scanTargetPackage and testFilters map straight
 * onto the builder's getters and setters, and testFiltersOrNull turns the presence check into a
 * nullable value.
 */
package com.google.testing.platform.proto.api.config

/**
 * The block starts from an empty builder, so fields it leaves alone keep their defaults; for
 * example testDiscovery { scanTargetPackage = true } gives a message with both package lists empty
 * and testFilters unset.
 */
@kotlin.jvm.JvmName("-initializetestDiscovery")
inline fun testDiscovery(block: TestDiscoveryKt.Dsl.() -> Unit): TestDiscoveryProto.TestDiscovery =
  TestDiscoveryKt.Dsl._create(TestDiscoveryProto.TestDiscovery.newBuilder()).apply { block() }._build()

object TestDiscoveryKt {
  // Receiver of every block: it holds the one builder it mutates, and the private constructor
  // leaves _create as the only way to make one. The DSL marker stops a nested block from silently
  // reaching the members of an outer Dsl receiver.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: TestDiscoveryProto.TestDiscovery.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: TestDiscoveryProto.TestDiscovery.Builder): Dsl = Dsl(builder)
    }

    /**
     * Runs once, after the block, and turns the builder's state at that moment into the finished
     * message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): TestDiscoveryProto.TestDiscovery = _builder.build()

     /**
      * Each read wraps the builder's current list in a new DslList, which is used only for
      * reading. Appends, sets and clears go through the extension functions below, and the
      * AdditionalPackagesToScanProxy type argument decides which field's overloads apply.
      */
     val additionalPackagesToScan: com.google.protobuf.kotlin.DslList<kotlin.String, AdditionalPackagesToScanProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAdditionalPackagesToScanList()
      )
    /**
     * @param value The additionalPackagesToScan to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAdditionalPackagesToScan")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, AdditionalPackagesToScanProxy>.add(value: kotlin.String) {
      // Appends one entry after any already present; duplicates are kept, not merged.
      _builder.addAdditionalPackagesToScan(value)
    }
    /**
     * @param value The additionalPackagesToScan to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAdditionalPackagesToScan")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AdditionalPackagesToScanProxy>.plusAssign(value: kotlin.String) {
      // Lets `additionalPackagesToScan += "pkg"` behave exactly like add.
      add(value)
    }
    /**
     * @param values The additionalPackagesToScan to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllAdditionalPackagesToScan")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, AdditionalPackagesToScanProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllAdditionalPackagesToScan(values)
    }
    /**
     * @param values The additionalPackagesToScan to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllAdditionalPackagesToScan")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AdditionalPackagesToScanProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      // Appends each element in iteration order, so `+= listOf("a", "b")` on a list holding "x"
      // leaves ["x", "a", "b"].
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The additionalPackagesToScan to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setAdditionalPackagesToScan")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AdditionalPackagesToScanProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Replaces an existing element and never grows the list, so index must fall in 0 until the
      // current size; on ["x", "a"], set(1, "b") gives ["x", "b"].
      _builder.setAdditionalPackagesToScan(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearAdditionalPackagesToScan")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, AdditionalPackagesToScanProxy>.clear() {
      _builder.clearAdditionalPackagesToScan()
    }

     val ignoreTestPackages: com.google.protobuf.kotlin.DslList<kotlin.String, IgnoreTestPackagesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getIgnoreTestPackagesList()
      )
    /**
     * @param value The ignoreTestPackages to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addIgnoreTestPackages")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, IgnoreTestPackagesProxy>.add(value: kotlin.String) {
      _builder.addIgnoreTestPackages(value)
    }
    /**
     * @param value The ignoreTestPackages to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignIgnoreTestPackages")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, IgnoreTestPackagesProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * @param values The ignoreTestPackages to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllIgnoreTestPackages")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, IgnoreTestPackagesProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllIgnoreTestPackages(values)
    }
    /**
     * @param values The ignoreTestPackages to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllIgnoreTestPackages")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, IgnoreTestPackagesProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The ignoreTestPackages to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setIgnoreTestPackages")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.String, IgnoreTestPackagesProxy>.set(index: kotlin.Int, value: kotlin.String) {
      _builder.setIgnoreTestPackages(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearIgnoreTestPackages")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, IgnoreTestPackagesProxy>.clear() {
      // Empties only the ignoreTestPackages list; additionalPackagesToScan is left unchanged.
      _builder.clearIgnoreTestPackages()
    }

    /**
     * Reads and writes go straight to the builder, and clearScanTargetPackage puts the field back
     * to its default.
     */
    var scanTargetPackage: kotlin.Boolean
      @JvmName("getScanTargetPackage")
      get() = _builder.getScanTargetPackage()
      @JvmName("setScanTargetPackage")
      set(value) {
        _builder.setScanTargetPackage(value)
      }
    fun clearScanTargetPackage() {
      _builder.clearScanTargetPackage()
    }

    /**
     * Reading while unset returns the default TestFilter rather than null, so use hasTestFilters
     * or testFiltersOrNull to tell "not set" from "set to an empty filter".
     */
    var testFilters: TestFilterProto.TestFilter
      @JvmName("getTestFilters")
      get() = _builder.getTestFilters()
      @JvmName("setTestFilters")
      set(value) {
        _builder.setTestFilters(value)
      }
    fun clearTestFilters() {
      _builder.clearTestFilters()
    }
    /**
     * @return Whether the testFilters field is set.
     */
    fun hasTestFilters(): kotlin.Boolean {
      return _builder.hasTestFilters()
    }
    /**
     * Type tags with no state and a private constructor, so they are never instantiated; they
     * exist only to make each list field's DslList type distinct.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class AdditionalPackagesToScanProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class IgnoreTestPackagesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
/**
 * Copies this message's fields into a fresh builder, applies the block, and builds a new message,
 * leaving the receiver unchanged; copy { scanTargetPackage = true } keeps both package lists and
 * testFilters as they were.
 */
inline fun TestDiscoveryProto.TestDiscovery.copy(block: TestDiscoveryKt.Dsl.() -> Unit): TestDiscoveryProto.TestDiscovery =
  TestDiscoveryKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Declared on the OrBuilder interface, so it works on both finished messages and builders,
 * returning null exactly when hasTestFilters() is false.
 */
val TestDiscoveryProto.TestDiscoveryOrBuilder.testFiltersOrNull: TestFilterProto.TestFilter?
  get() = if (hasTestFilters()) getTestFilters() else null
