/*
 * Builds a TestSetup message through a receiver-scoped DSL: the Dsl class wraps a single builder
 * and passes every list read and change straight to it, and _build snapshots the result as an
 * immutable message. The message has four repeated fields: installable, dataDep and fixtureScript
 * hold Artifact entries, while directoryToPull holds Path entries. Each list is a DslList tagged
 * with its own proxy type, and its add, addAll, +=, set and clear are member extensions usable
 * only inside a Dsl receiver. The tag, not the element type, decides which builder list an edit
 * reaches, because three of the lists share the Artifact element type.
 */
package com.google.testing.platform.proto.api.config

object TestSetupKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: SetupProto.TestSetup.Builder
  ) {
    companion object {
      /**
       * Internal but published so public inline code can wrap an existing builder; because the
       * constructor is private, this is the only way to get a Dsl.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: SetupProto.TestSetup.Builder): Dsl = Dsl(builder)
    }

    /**
     * Reflects the builder's state at the moment of the call, including anything the builder held
     * before it was wrapped.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.google.testing.platform.proto.api.config.SetupProto.TestSetup = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class InstallableProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class DataDepProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class FixtureScriptProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class DirectoryToPullProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

    val installable: com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, InstallableProxy>
      /**
       * Each read wraps the builder's current installable list; the InstallableProxy tag means
       * installable.add(artifact) reaches addInstallable, while the same call on dataDep, whose
       * element type is also Artifact, reaches addDataDep.
       */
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
      // Appends to the end, so installables keep the order in which they were added.
      _builder.addInstallable(value)
    }
    /**
     * @param value The installable to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignInstallable")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, InstallableProxy>.plusAssign(value: com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact) {
      // Lets installable += artifact append a single entry, the same as add.
      add(value)
    }
    /**
     * @param values The installable to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllInstallable")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, InstallableProxy>.addAll(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact>) {
      // An empty Iterable leaves the list unchanged; otherwise each Artifact is appended in
      // iteration order.
      _builder.addAllInstallable(values)
    }
    /**
     * @param values The installable to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllInstallable")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, InstallableProxy>.plusAssign(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact>) {
      // += with an Iterable delegates to addAll, so it follows the same order and empty-input
      // rules.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The installable to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setInstallable")
    operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, InstallableProxy>.set(index: kotlin.Int, value: com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact) {
      // The index must refer to an existing entry: on a list of two, index 1 replaces the second
      // entry and index 2 is out of range.
      _builder.setInstallable(index, value)
    }
    /**
     * The distinct JvmName values matter here: the installable, dataDep, fixtureScript and
     * directoryToPull clear functions all take only a DslList receiver, so after type erasure they
     * would share one JVM signature.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearInstallable")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, InstallableProxy>.clear() {
      // Removes all installables; a later _build yields a message with an empty installable list.
      _builder.clearInstallable()
    }

    val dataDep: com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, DataDepProxy>
      /**
       * Has the same shape as installable but is tagged with DataDepProxy, which keeps data
       * dependencies in a separate builder list from installables even though both hold Artifact
       * values.
       */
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
      _builder.addDataDep(value)
    }
    /**
     * @param value The dataDep to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignDataDep")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, DataDepProxy>.plusAssign(value: com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact) {
      // Appends one Artifact to dataDep, exactly as add does.
      add(value)
    }
    /**
     * @param values The dataDep to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllDataDep")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, DataDepProxy>.addAll(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact>) {
      _builder.addAllDataDep(values)
    }
    /**
     * @param values The dataDep to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllDataDep")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, DataDepProxy>.plusAssign(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact>) {
      // Appends each Artifact from the Iterable via addAll, preserving iteration order.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The dataDep to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setDataDep")
    operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, DataDepProxy>.set(index: kotlin.Int, value: com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact) {
      // Replaces an existing dataDep entry in place; it does not insert or append.
      _builder.setDataDep(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearDataDep")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, DataDepProxy>.clear() {
      // Empties dataDep only; installable and the other lists are left as they are.
      _builder.clearDataDep()
    }

    /**
     * The deprecation sits on the property, so reading fixtureScript, which is the way to reach
     * its mutators, produces a compiler warning at the call site.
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
      // Appends one Artifact to the fixtureScript list held by the builder.
      _builder.addFixtureScript(value)
    }
    /**
     * @param value The fixtureScript to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignFixtureScript")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, FixtureScriptProxy>.plusAssign(value: com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact) {
      // += on fixtureScript appends one entry, the same as add, and also needs the deprecated
      // property as its receiver.
      add(value)
    }
    /**
     * @param values The fixtureScript to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllFixtureScript")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, FixtureScriptProxy>.addAll(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact>) {
      // Appends every Artifact from the Iterable in order; an empty Iterable changes nothing.
      _builder.addAllFixtureScript(values)
    }
    /**
     * @param values The fixtureScript to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllFixtureScript")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, FixtureScriptProxy>.plusAssign(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact>) {
      // Delegates to addAll, so += with an Iterable appends in order.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The fixtureScript to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setFixtureScript")
    operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, FixtureScriptProxy>.set(index: kotlin.Int, value: com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact) {
      // Overwrites the fixtureScript entry at an existing index.
      _builder.setFixtureScript(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearFixtureScript")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact, FixtureScriptProxy>.clear() {
      // Empties fixtureScript without touching installable, dataDep or directoryToPull.
      _builder.clearFixtureScript()
    }

    val directoryToPull: com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.PathProto.Path, DirectoryToPullProxy>
      /**
       * Unlike the other three lists, this one holds Path values and is tagged with
       * DirectoryToPullProxy.
       */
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
      // Appends one Path to the end of directoryToPull.
      _builder.addDirectoryToPull(value)
    }
    /**
     * @param value The directoryToPull to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignDirectoryToPull")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.PathProto.Path, DirectoryToPullProxy>.plusAssign(value: com.google.testing.platform.proto.api.core.PathProto.Path) {
      // += with one Path appends it, the same as add.
      add(value)
    }
    /**
     * @param values The directoryToPull to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllDirectoryToPull")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.PathProto.Path, DirectoryToPullProxy>.addAll(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.PathProto.Path>) {
      // Appends each Path from the Iterable in iteration order; an empty Iterable leaves the list
      // as it was.
      _builder.addAllDirectoryToPull(values)
    }
    /**
     * @param values The directoryToPull to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllDirectoryToPull")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.PathProto.Path, DirectoryToPullProxy>.plusAssign(values: kotlin.collections.Iterable<com.google.testing.platform.proto.api.core.PathProto.Path>) {
      // += with an Iterable of Paths delegates to addAll with the same ordering.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The directoryToPull to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setDirectoryToPull")
    operator fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.PathProto.Path, DirectoryToPullProxy>.set(index: kotlin.Int, value: com.google.testing.platform.proto.api.core.PathProto.Path) {
      // Replaces the Path at an existing index; the list length stays the same.
      _builder.setDirectoryToPull(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearDirectoryToPull")
    fun com.google.protobuf.kotlin.DslList<com.google.testing.platform.proto.api.core.PathProto.Path, DirectoryToPullProxy>.clear() {
      // Removes every directoryToPull entry, leaving the other three lists unchanged.
      _builder.clearDirectoryToPull()
    }
  }
}
