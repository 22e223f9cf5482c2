package com.google.testing.platform.proto.api.config

/**
 * Provides options to the JVM test runner.
 */
object JvmTestOptionsKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.google.testing.platform.proto.api.config.JvmTestOptionsProto.JvmTestOptions.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.google.testing.platform.proto.api.config.JvmTestOptionsProto.JvmTestOptions.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.google.testing.platform.proto.api.config.JvmTestOptionsProto.JvmTestOptions = _builder.build()

    /**
     * An uninhabited type to catch the mutable field's name collision errors from compile time.
     */
    public class TestClassProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * If a test_class is present then the runner will only run the classes
     * which match the spec.
     *
     * E.g. com.foo.bar.MyClass#methodName - run the MyClass.methodName test
     * com.foo.bar - run all tests with package prefix com.foo.bar
     */
     public val testClass: com.google.protobuf.kotlin.DslList<kotlin.String, TestClassProxy>
      /**
       * Each read wraps the builder's current list. The add, set and clear extensions below
       * resolve only on a DslList tagged with TestClassProxy, so they cannot be applied to another
       * repeated field's list.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getTestClassList()
      )
    /**
     * If a test_class is present then the runner will only run the classes
     * which match the spec.
     *
     * E.g. com.foo.bar.MyClass#methodName - run the MyClass.methodName test
     * com.foo.bar - run all tests with package prefix com.foo.bar
     *
     * @param value The test class to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addTestClass")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, TestClassProxy>.add(value: kotlin.String) {
      // Appends to the end and keeps duplicates, so adding the same spec twice lists it twice.
      _builder.addTestClass(value)
    }/**
     * If a test_class is present then the runner will only run the classes
     * which match the spec.
     *
     * E.g. com.foo.bar.MyClass#methodName - run the MyClass.methodName test
     * com.foo.bar - run all tests with package prefix com.foo.bar
     *
     * @param value The test class to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignTestClass")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, TestClassProxy>.plusAssign(value: kotlin.String) {
      // Lets `testClass += "com.foo.bar"` append one entry. Because it is inline, it compiles down
      // to the add call.
      add(value)
    }/**
     * If a test_class is present then the runner will only run the classes
     * which match the spec.
     *
     * E.g. com.foo.bar.MyClass#methodName - run the MyClass.methodName test
     * com.foo.bar - run all tests with package prefix com.foo.bar
     *
     * @param values The test class to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllTestClass")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, TestClassProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // Appends in iteration order. An empty Iterable leaves the list unchanged.
      _builder.addAllTestClass(values)
    }/**
     * If a test_class is present then the runner will only run the classes
     * which match the spec.
     *
     * E.g. com.foo.bar.MyClass#methodName - run the MyClass.methodName test
     * com.foo.bar - run all tests with package prefix com.foo.bar
     *
     * @param values The test class to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllTestClass")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, TestClassProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      // Overload for `testClass += listOf(...)`, chosen by argument type, so a single String goes
      // to the other plusAssign.
      addAll(values)
    }/**
     * If a test_class is present then the runner will only run the classes
     * which match the spec.
     *
     * E.g. com.foo.bar.MyClass#methodName - run the MyClass.methodName test
     * com.foo.bar - run all tests with package prefix com.foo.bar
     *
     * @param index The index to set the test class at.
     * @param value The test_class to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setTestClass")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, TestClassProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Replaces an existing entry. index must lie in 0 until size, so this cannot grow the list.
      _builder.setTestClass(index, value)
    }/**
     * If a test_class is present then the runner will only run the classes
     * which match the spec.
     *
     * E.g. com.foo.bar.MyClass#methodName - run the MyClass.methodName test
     * com.foo.bar - run all tests with package prefix com.foo.bar
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearTestClass")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, TestClassProxy>.clear() {
      // Removes every entry. The list then reads as empty, never null.
      _builder.clearTestClass()
    }
  }
}
