/*
 * Builds TestSetup protobuf messages from a Kotlin block whose receiver edits a single
 * SetupProto.TestSetup.Builder. testSetup starts from an empty builder and copy starts from an
 * existing message, and both run the block and then call build(). All four fields are repeated:
 * installable, dataDep and the deprecated fixtureScript hold Artifact messages, and
 * directoryToPull holds Path messages. Each field is read through a DslList view and changed
 * through its own extension functions named add, addAll, +=, set and clear. A proxy type argument
 * and a @JvmName per field keep these same-named functions from clashing.
 */
package com.google.testing.platform.proto.api.config

/**
 * The block's writes accumulate on one builder that exists only for this call; for example
 * testSetup { installable += a; dataDep += b } returns a message with one installable and one data
 * dependency, while fixtureScript and directoryToPull stay empty.
 */
@kotlin.jvm.JvmName("-initializetestSetup")
inline fun testSetup(block: TestSetupKt.Dsl.() -> Unit): SetupProto.TestSetup =
  TestSetupKt.Dsl._create(SetupProto.TestSetup.newBuilder()).apply { block() }._build()

object TestSetupKt {
  // Receiver for testSetup and copy blocks. Its only state is the wrapped builder, which is set
  // once at construction and is not exposed, so every change has to pass through the members
  // below.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: SetupProto.TestSetup.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: SetupProto.TestSetup.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called once, by testSetup or copy, after the block returns; the message it yields reflects
     * every add, set and clear made during the block.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): SetupProto.TestSetup = _builder.build()

     /**
      * A new DslList wrapper is built around the builder's current installable list on every
      * access, so a value read earlier will not see entries added later. Writes go through the
      * InstallableProxy-typed extension functions that follow.
      */
     val installable: com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, InstallableProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getInstallableList()
      )
    /**
     * @param value The installable to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addInstallable")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, InstallableProxy>.add(value: com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact) {
      // Appends one Artifact at the end; the same Artifact may be added more than once and will
      // appear twice.
      _builder.addInstallable(value)
    }
    /**
     * @param value The installable to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignInstallable")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, InstallableProxy>.plusAssign(value: com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact) {
      // `installable += artifact` resolves to this operator, which simply calls add.
      add(value)
    }
    /**
     * @param values The installable to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllInstallable")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, InstallableProxy>.addAll(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact>) {
      // Adds every element of the iterable in order, after whatever the list already holds.
      _builder.addAllInstallable(values)
    }
    /**
     * @param values The installable to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllInstallable")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, InstallableProxy>.plusAssign(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact>) {
      // Chosen over the single-value += when the right side is an Iterable of Artifact, so
      // `installable += listOf(a, b)` appends a and then b.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The installable to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setInstallable")
    operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, InstallableProxy>.set(index: kotlin.Int, value: com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact) {
      // Overwrites the Artifact at an existing position only; with two installables, index must be
      // 0 or 1, and the list length does not change.
      _builder.setInstallable(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearInstallable")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, InstallableProxy>.clear() {
      // Removes all installables and leaves the other three lists alone.
      _builder.clearInstallable()
    }

     /**
      * Same element type as installable, so only the DataDepProxy type argument decides whether
      * `dataDep.add(x)` and `installable.add(x)` reach different builder methods.
      */
     val dataDep: com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, DataDepProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getDataDepList()
      )
    /**
     * @param value The dataDep to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addDataDep")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, DataDepProxy>.add(value: com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact) {
      // Appends to dataDep only; nothing is added to installable even though both take an
      // Artifact.
      _builder.addDataDep(value)
    }
    /**
     * @param value The dataDep to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignDataDep")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, DataDepProxy>.plusAssign(value: com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact) {
      // Lets `dataDep += artifact` act the same as dataDep.add(artifact).
      add(value)
    }
    /**
     * @param values The dataDep to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllDataDep")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, DataDepProxy>.addAll(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact>) {
      // Appends all given Artifacts in iteration order; an empty iterable leaves the list as it
      // was.
      _builder.addAllDataDep(values)
    }
    /**
     * @param values The dataDep to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllDataDep")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, DataDepProxy>.plusAssign(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact>) {
      // For `dataDep += artifacts`, where the right side is an Iterable; it forwards to addAll.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The dataDep to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setDataDep")
    operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, DataDepProxy>.set(index: kotlin.Int, value: com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact) {
      // Replaces the element at index in place; on [a, b], set(0, c) gives [c, b].
      _builder.setDataDep(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearDataDep")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, DataDepProxy>.clear() {
      // Empties dataDep without touching the other lists.
      _builder.clearDataDep()
    }

    /**
     * Reading this property triggers the deprecation warning, and its add, set and clear
     * extensions are reached through that value. The field itself is still read and written like
     * the others.
     */
    @kotlin.Deprecated(message = "Field fixtureScript is deprecated")
     val fixtureScript: com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, FixtureScriptProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getFixtureScriptList()
      )
    /**
     * @param value The fixtureScript to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addFixtureScript")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, FixtureScriptProxy>.add(value: com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact) {
      // Appends one Artifact to fixtureScript; the deprecation applies to the property, not to
      // this function.
      _builder.addFixtureScript(value)
    }
    /**
     * @param value The fixtureScript to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignFixtureScript")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, FixtureScriptProxy>.plusAssign(value: com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact) {
      // `fixtureScript += artifact` forwards here to add.
      add(value)
    }
    /**
     * @param values The fixtureScript to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllFixtureScript")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, FixtureScriptProxy>.addAll(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact>) {
      // Appends each Artifact from values in order after the existing entries.
      _builder.addAllFixtureScript(values)
    }
    /**
     * @param values The fixtureScript to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllFixtureScript")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, FixtureScriptProxy>.plusAssign(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact>) {
      // Iterable form of +=, delegating to addAll.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The fixtureScript to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setFixtureScript")
    operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, FixtureScriptProxy>.set(index: kotlin.Int, value: com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact) {
      // Replaces an existing fixtureScript entry; index must be within the current size.
      _builder.setFixtureScript(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearFixtureScript")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, FixtureScriptProxy>.clear() {
      // Removes every fixtureScript entry.
      _builder.clearFixtureScript()
    }

     /**
      * The only list of Path rather than Artifact, so its extension functions differ from the
      * others by element type as well as by proxy.
      */
     val directoryToPull: com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.PathProto.Path, DirectoryToPullProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getDirectoryToPullList()
      )
    /**
     * @param value The directoryToPull to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addDirectoryToPull")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.PathProto.Path, DirectoryToPullProxy>.add(value: com.google.testing.platform.proto.api.core.PathProto.Path) {
      // Appends a single Path; entries keep insertion order and are not de-duplicated.
      _builder.addDirectoryToPull(value)
    }
    /**
     * @param value The directoryToPull to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignDirectoryToPull")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.PathProto.Path, DirectoryToPullProxy>.plusAssign(value: com.google.testing.platform.proto.api.core.PathProto.Path) {
      // Makes `directoryToPull += path` equal to add(path).
      add(value)
    }
    /**
     * @param values The directoryToPull to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllDirectoryToPull")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.PathProto.Path, DirectoryToPullProxy>.addAll(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.PathProto.Path>) {
      // Appends each Path from the iterable in iteration order.
      _builder.addAllDirectoryToPull(values)
    }
    /**
     * @param values The directoryToPull to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllDirectoryToPull")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.PathProto.Path, DirectoryToPullProxy>.plusAssign(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.PathProto.Path>) {
      // Iterable form of += for directoryToPull, delegating to addAll.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The directoryToPull to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setDirectoryToPull")
    operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.PathProto.Path, DirectoryToPullProxy>.set(index: kotlin.Int, value: com.google.testing.platform.proto.api.core.PathProto.Path) {
      // Replaces the Path at an existing index and does not insert.
      _builder.setDirectoryToPull(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearDirectoryToPull")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.PathProto.Path, DirectoryToPullProxy>.clear() {
      // Clears only directoryToPull.
      _builder.clearDirectoryToPull()
    }
    /**
     * Four stateless marker classes, one per list field, each with a private constructor so it is
     * never instantiated; they only separate the DslList types.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class InstallableProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class DataDepProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class FixtureScriptProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class DirectoryToPullProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
/**
 * Works on a builder made from this message, so the block sees the current lists and can add to
 * them or clear them; the original TestSetup is not modified, and a new message is returned.
 */
inline fun SetupProto.TestSetup.copy(block: TestSetupKt.Dsl.() -> Unit): SetupProto.TestSetup =
  TestSetupKt.Dsl._create(this.toBuilder()).apply { block() }._build()
