/*
 * Defines the runtime schema for a test setup message and implements the TestSetup message
 * together with its Builder, which carry four repeated fields: three lists of Artifact messages
 * and one list of Path messages. The static initializer of SetupProto builds the file descriptor
 * from serialized data plus the PathProto and TestArtifactProto descriptors, and TestSetup's
 * reflective accessors all read from it. Data enters a Builder through setters, merges or wire
 * parsing in mergeFrom, leaves as a TestSetup through buildPartial, and goes back to a Builder
 * through toBuilder. Each Builder list is held either as a plain list guarded by a copy-on-write
 * bit in bitField0_ or by a RepeatedFieldBuilderV3, and the plain list is null whenever the field
 * builder exists.
 */
package com.google.testing.platform.proto.api.config;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.google.testing.platform.proto.api.core.PathProto;
import com.google.testing.platform.proto.api.core.PathProto.Path;
import com.google.testing.platform.proto.api.core.PathProto.PathOrBuilder;
import com.google.testing.platform.proto.api.core.TestArtifactProto;
import com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact;
import com.google.testing.platform.proto.api.core.TestArtifactProto.ArtifactOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder for the descriptor and the message types; its private constructor stops anyone from
 * creating an instance.
 */
public final class SetupProto {
  private SetupProto() {
  }

  /**
   * Forwards to the Lite overload, which has an empty body because nothing here declares
   * extensions, so callers can still pass a full registry in the usual way.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  /**
   * Descriptor of the TestSetup message, assigned once in the static initializer and returned by
   * both TestSetup.getDescriptor and Builder.getDescriptor.
   */
  private static final Descriptors.Descriptor internal_static_google_testing_platform_proto_api_config_TestSetup_descriptor;
  /**
   * Maps the descriptor's fields to Java accessor methods for reflective getField and setField
   * calls; it is bound to the concrete classes lazily, on first use.
   */
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_google_testing_platform_proto_api_config_TestSetup_fieldAccessorTable;

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * Assigned once by the static initializer below; every descriptor lookup in this file starts
   * from it.
   */
  private static Descriptors.FileDescriptor descriptor;

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  static {
    // Serialized form of the file descriptor, split into string pieces;
    // internalBuildGeneratedFileFrom parses it, so editing it by hand would alter or break the
    // schema that reflection and parsing depend on.
    String[] descriptorData = {
        "\n\034proto/api/config/setup.proto\022(google.testing.p"
            + "latform.proto.api.config\032\031proto/api/core/p"
            + "ath.proto\032\"proto/api/core/test_artifact.p"
            + "roto\"\255\002\n\tTestSetup\022E\n\013installable\030\001 \003(\0132"
            + "0.google.testing.platform.proto.api.core."
            + "Artifact\022B\n\010data_dep\030\002 \003(\01320.google.test"
            + "ing.platform.proto.api.core.Artifact\022L\n\016f"
            + "ixture_script\030\003 \003(\01320.google.testing.pla"
            + "tform.proto.api.core.ArtifactB\002\030\001\022G\n\021dire"
            + "ctory_to_pull\030\004 \003(\0132,.google.testing.plat"
            + "form.proto.api.core.PathB:\n,com.google.te"
            + "sting.platform.proto.api.configB\nSetupPro"
            + "tob\006proto3"
    };
    // The dependency array must hold the descriptors of the files that define Artifact and Path,
    // because the message fields refer to those types and descriptor building resolves the
    // references against these dependencies.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
            PathProto.getDescriptor(),
            TestArtifactProto.getDescriptor(),
        });
    // Index 0 selects the first message type in the file, which is the type that every TestSetup
    // and Builder descriptor getter returns.
    internal_static_google_testing_platform_proto_api_config_TestSetup_descriptor =
        getDescriptor().getMessageTypes().get(0);
    // The camel-case names are matched by position to the descriptor's fields and by reflection to
    // methods such as getInstallableList and addInstallable, so renaming an accessor or reordering
    // this array would break reflective access.
    internal_static_google_testing_platform_proto_api_config_TestSetup_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        internal_static_google_testing_platform_proto_api_config_TestSetup_descriptor,
        new String[] { "Installable", "DataDep", "FixtureScript", "DirectoryToPull",});
    // The return values are discarded; these calls only make sure both dependency classes are
    // loaded and initialized.
    PathProto.getDescriptor();
    TestArtifactProto.getDescriptor();
  }

  /**
   * Read-only view shared by TestSetup and its Builder, so code can inspect either one without
   * building. Each field offers the whole list, an indexed get, a count, and OrBuilder variants;
   * on a Builder in field-builder mode the OrBuilder getters can return live element builders
   * instead of finished messages.
   */
  public interface TestSetupOrBuilder extends
      MessageOrBuilder {
    java.util.List<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact> getInstallableList();

    Artifact getInstallable(int index);

    int getInstallableCount();

    java.util.List<? extends ArtifactOrBuilder> getInstallableOrBuilderList();

    ArtifactOrBuilder getInstallableOrBuilder(int index);

    java.util.List<Artifact> getDataDepList();

    Artifact getDataDep(int index);

    int getDataDepCount();

    java.util.List<? extends ArtifactOrBuilder> getDataDepOrBuilderList();

    ArtifactOrBuilder getDataDepOrBuilder(int index);

    @Deprecated
    java.util.List<com.google.testing.platform.proto.api.core.TestArtifactProto.Artifact> getFixtureScriptList();

    @Deprecated
    Artifact getFixtureScript(int index);

    @Deprecated
    int getFixtureScriptCount();

    @Deprecated
    java.util.List<? extends ArtifactOrBuilder> getFixtureScriptOrBuilderList();

    @Deprecated
    ArtifactOrBuilder getFixtureScriptOrBuilder(int index);

    java.util.List<com.google.testing.platform.proto.api.core.PathProto.Path> getDirectoryToPullList();

    Path getDirectoryToPull(int index);

    int getDirectoryToPullCount();

    java.util.List<? extends PathOrBuilder> getDirectoryToPullOrBuilderList();

    PathOrBuilder getDirectoryToPullOrBuilder(int index);
  }

  /**
   * The built message. Its lists are assigned only by its constructors or by Builder.buildPartial
   * and are never changed afterwards, which is what makes the memoized size and hash valid.
   */
  public static final class TestSetup extends
      GeneratedMessageV3 implements TestSetupOrBuilder {
    private static final long serialVersionUID = 0L;

    /**
     * Used by buildPartial. The list fields stay null until buildPartial assigns them immediately
     * after this constructor returns.
     */
    private TestSetup(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Gives the default instance and newInstance empty lists, so the getters and writeTo never see
     * null.
     */
    private TestSetup() {
      installable_ = Collections.emptyList();
      dataDep_ = Collections.emptyList();
      fixtureScript_ = Collections.emptyList();
      directoryToPull_ = Collections.emptyList();
    }

    /**
     * Library hook for creating a blank instance reflectively; the parameter type only limits who
     * can call it.
     */
    @Override
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      return new TestSetup();
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      return SetupProto.internal_static_google_testing_platform_proto_api_config_TestSetup_descriptor;
    }

    /**
     * ensureFieldAccessorsInitialized binds the accessor table to these classes on the first call,
     * and later calls reuse that binding.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return SetupProto.internal_static_google_testing_platform_proto_api_config_TestSetup_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              TestSetup.class, TestSetup.Builder.class);
    }

    /**
     * Part of the wire tag for this field: 1 << 3 | 2 (the length-delimited type) = 10, which is
     * the case label the Builder's parser matches.
     */
    public static final int INSTALLABLE_FIELD_NUMBER = 1;
    private List<Artifact> installable_;

    /**
     * Returns the stored list directly, without copying or wrapping it.
     */
    @Override
    public java.util.List<Artifact> getInstallableList() {
      return installable_;
    }

    /**
     * The same list typed as OrBuilder; a built message holds only finished Artifact instances, so
     * no live builders appear here.
     */
    @Override
    public java.util.List<? extends ArtifactOrBuilder>
    getInstallableOrBuilderList() {
      return installable_;
    }

    @Override
    public int getInstallableCount() {
      return installable_.size();
    }

    /**
     * For an index outside 0 to count minus 1, the list throws IndexOutOfBoundsException.
     */
    @Override
    public Artifact getInstallable(int index) {
      return installable_.get(index);
    }

    @Override
    public ArtifactOrBuilder getInstallableOrBuilder(
        int index) {
      return installable_.get(index);
    }

    /**
     * Wire tag 2 << 3 | 2 = 18.
     */
    public static final int DATA_DEP_FIELD_NUMBER = 2;
    private List<Artifact> dataDep_;

    @Override
    public java.util.List<Artifact> getDataDepList() {
      return dataDep_;
    }

    @Override
    public java.util.List<? extends ArtifactOrBuilder>
    getDataDepOrBuilderList() {
      return dataDep_;
    }

    @Override
    public int getDataDepCount() {
      return dataDep_.size();
    }

    @Override
    public Artifact getDataDep(int index) {
      return dataDep_.get(index);
    }

    @Override
    public ArtifactOrBuilder getDataDepOrBuilder(
        int index) {
      return dataDep_.get(index);
    }

    /**
     * Wire tag 3 << 3 | 2 = 26. Its accessors work the same way as the other three fields despite
     * the annotations.
     */
    public static final int FIXTURE_SCRIPT_FIELD_NUMBER = 3;
    private List<Artifact> fixtureScript_;

    @Deprecated
    @Override
    public java.util.List<Artifact> getFixtureScriptList() {
      return fixtureScript_;
    }

    @Deprecated
    @Override
    public java.util.List<? extends ArtifactOrBuilder>
    getFixtureScriptOrBuilderList() {
      return fixtureScript_;
    }

    @Deprecated
    @Override
    public int getFixtureScriptCount() {
      return fixtureScript_.size();
    }

    @Deprecated
    @Override
    public Artifact getFixtureScript(int index) {
      return fixtureScript_.get(index);
    }

    @Deprecated
    @Override
    public ArtifactOrBuilder getFixtureScriptOrBuilder(
        int index) {
      return fixtureScript_.get(index);
    }

    /**
     * Wire tag 4 << 3 | 2 = 34; the only field whose elements are Path messages rather than
     * Artifact messages.
     */
    public static final int DIRECTORY_TO_PULL_FIELD_NUMBER = 4;
    private List<Path> directoryToPull_;

    @Override
    public java.util.List<Path> getDirectoryToPullList() {
      return directoryToPull_;
    }

    @Override
    public java.util.List<? extends PathOrBuilder>
    getDirectoryToPullOrBuilderList() {
      return directoryToPull_;
    }

    @Override
    public int getDirectoryToPullCount() {
      return directoryToPull_.size();
    }

    @Override
    public Path getDirectoryToPull(int index) {
      return directoryToPull_.get(index);
    }

    @Override
    public PathOrBuilder getDirectoryToPullOrBuilder(
        int index) {
      return directoryToPull_.get(index);
    }

    /**
     * Tri-state cache: -1 means not yet checked, 1 means initialized, 0 means not initialized.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * No field of this message is required, so no check runs: the first call stores 1 and every
     * later call returns that cached value.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the fields in number order, with each element emitted as its own length-delimited
     * entry under the field's number, and an empty list writes nothing. The unknown fields
     * captured during parsing are written last, so data from fields this schema lacks survives a
     * round trip.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      for (int i = 0; i < installable_.size(); i++) {
        output.writeMessage(1, installable_.get(i));
      }
      for (int i = 0; i < dataDep_.size(); i++) {
        output.writeMessage(2, dataDep_.get(i));
      }
      for (int i = 0; i < fixtureScript_.size(); i++) {
        output.writeMessage(3, fixtureScript_.get(i));
      }
      for (int i = 0; i < directoryToPull_.size(); i++) {
        output.writeMessage(4, directoryToPull_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Must sum exactly the parts that writeTo emits. For example, one installable Artifact whose
     * body is 5 bytes costs 1 tag byte plus 1 length byte plus 5, which is 7, and that is what
     * computeMessageSize(1, …) returns.
     */
    @Override
    public int getSerializedSize() {
      // A value of -1 means the size has not been computed yet; any other value is reused, because
      // the lists never change after construction.
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      for (int i = 0; i < installable_.size(); i++) {
        size += CodedOutputStream
            .computeMessageSize(1, installable_.get(i));
      }
      for (int i = 0; i < dataDep_.size(); i++) {
        size += CodedOutputStream
            .computeMessageSize(2, dataDep_.get(i));
      }
      for (int i = 0; i < fixtureScript_.size(); i++) {
        size += CodedOutputStream
            .computeMessageSize(3, fixtureScript_.get(i));
      }
      for (int i = 0; i < directoryToPull_.size(); i++) {
        size += CodedOutputStream
            .computeMessageSize(4, directoryToPull_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares the lists one by one, and each list comparison checks the elements in order, so the
     * same items in a different order are unequal. Unknown fields also have to match. An argument
     * that is not a TestSetup is passed to the superclass's general comparison.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof TestSetup)) {
        return super.equals(obj);
      }
      TestSetup other = (TestSetup) obj;

      if (!getInstallableList()
          .equals(other.getInstallableList())) {
        return false;
      }
      if (!getDataDepList()
          .equals(other.getDataDepList())) {
        return false;
      }
      if (!getFixtureScriptList()
          .equals(other.getFixtureScriptList())) {
        return false;
      }
      if (!getDirectoryToPullList()
          .equals(other.getDirectoryToPullList())) {
        return false;
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) {
        return false;
      }
      return true;
    }

    /**
     * Mixes in each non-empty field's number and list hash using fixed primes, in wrapping int
     * arithmetic. With only installable set, hash = 29 * (53 * (37 * (19 * 41 + d) + 1) + L) + u,
     * where d, L and u are the hashes of the descriptor, the list and the unknown fields. Skipping
     * empty lists keeps the result consistent with equals.
     */
    @Override
    public int hashCode() {
      // Zero marks "not computed", so a hash that really comes out as 0 is recomputed on every
      // call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (getInstallableCount() > 0) {
        hash = (37 * hash) + INSTALLABLE_FIELD_NUMBER;
        hash = (53 * hash) + getInstallableList().hashCode();
      }
      if (getDataDepCount() > 0) {
        hash = (37 * hash) + DATA_DEP_FIELD_NUMBER;
        hash = (53 * hash) + getDataDepList().hashCode();
      }
      if (getFixtureScriptCount() > 0) {
        hash = (37 * hash) + FIXTURE_SCRIPT_FIELD_NUMBER;
        hash = (53 * hash) + getFixtureScriptList().hashCode();
      }
      if (getDirectoryToPullCount() > 0) {
        hash = (37 * hash) + DIRECTORY_TO_PULL_FIELD_NUMBER;
        hash = (53 * hash) + getDirectoryToPullList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The ByteBuffer, ByteString and byte[] overloads all go through PARSER, which reports
     * malformed input as InvalidProtocolBufferException with the partly read message attached.
     */
    public static TestSetup parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static TestSetup parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TestSetup parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static TestSetup parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TestSetup parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static TestSetup parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads use parseWithIOException, so a read failure surfaces as a plain
     * IOException instead of a protocol exception.
     */
    public static TestSetup parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static TestSetup parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * The delimited variants first read a varint length and then parse exactly that many bytes,
     * which lets several messages follow one another on one stream.
     */
    public static TestSetup parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static TestSetup parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static TestSetup parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static TestSetup parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    /**
     * Because DEFAULT_INSTANCE.toBuilder takes the no-merge branch, this returns a fresh, empty
     * Builder.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The prototype's lists are shared rather than copied until the builder first edits them; see
     * the list-sharing branches in mergeFrom.
     */
    public static Builder newBuilder(TestSetup prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so it skips the merge; any other message is
      // merged into a new Builder.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a Builder nested inside a parent builder; its onChanged calls let the parent learn
     * about edits.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Mutable counterpart of TestSetup. For each list, one bit of bitField0_ records whether the
     * current list is a private ArrayList that this builder may edit; when the bit is clear, the
     * list may be shared with a built message or be the immutable empty list, so any edit copies
     * it first.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements TestSetupOrBuilder {
      public static final Descriptors.Descriptor
      getDescriptor() {
        return SetupProto.internal_static_google_testing_platform_proto_api_config_TestSetup_descriptor;
      }

      @Override
      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return SetupProto.internal_static_google_testing_platform_proto_api_config_TestSetup_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                TestSetup.class, TestSetup.Builder.class);
      }

      private Builder() {
        installable_ = Collections.emptyList();
        dataDep_ = Collections.emptyList();
        fixtureScript_ = Collections.emptyList();
        directoryToPull_ = Collections.emptyList();
      }

      /**
       * The parent passed here is the one that later receives change notices through
       * getParentForChildren and onChanged.
       */
      private Builder(
          BuilderParent parent) {
        super(parent);
        installable_ = Collections.emptyList();
        dataDep_ = Collections.emptyList();
        fixtureScript_ = Collections.emptyList();
        directoryToPull_ = Collections.emptyList();
      }

      /**
       * Resets each list to empty and drops its ownership bit. A field already handed to a
       * RepeatedFieldBuilderV3 stays in that mode: its plain list is set to null and the field
       * builder is emptied instead, because every accessor checks the field builder first.
       */
      @Override
      public Builder clear() {
        super.clear();
        if (installableBuilder_ == null) {
          installable_ = Collections.emptyList();
        } else {
          installable_ = null;
          installableBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        if (dataDepBuilder_ == null) {
          dataDep_ = Collections.emptyList();
        } else {
          dataDep_ = null;
          dataDepBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        if (fixtureScriptBuilder_ == null) {
          fixtureScript_ = Collections.emptyList();
        } else {
          fixtureScript_ = null;
          fixtureScriptBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        if (directoryToPullBuilder_ == null) {
          directoryToPull_ = Collections.emptyList();
        } else {
          directoryToPull_ = null;
          directoryToPullBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return SetupProto.internal_static_google_testing_platform_proto_api_config_TestSetup_descriptor;
      }

      @Override
      public TestSetup getDefaultInstanceForType() {
        return TestSetup.getDefaultInstance();
      }

      /**
       * isInitialized on a freshly built TestSetup stores 1 and returns true, so this throw is
       * never reached and build returns the same result as buildPartial.
       */
      @Override
      public TestSetup build() {
        TestSetup result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * For a plain list, buildPartial wraps the builder's own list as unmodifiable, clears its
       * bit, and gives that same list to the message. For example, add two artifacts (bit set),
       * call buildPartial (the message sees that list of 2, and the bit is cleared), then add a
       * third: ensureInstallableIsMutable copies the list first, so the message still reports 2.
       */
      @Override
      public TestSetup buildPartial() {
        TestSetup result = new TestSetup(this);
        if (installableBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0)) {
            installable_ = Collections.unmodifiableList(installable_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.installable_ = installable_;
        } else {
          // In field-builder mode, the field builder assembles the finished list from its messages
          // and any live element builders.
          result.installable_ = installableBuilder_.build();
        }
        if (dataDepBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0)) {
            dataDep_ = Collections.unmodifiableList(dataDep_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.dataDep_ = dataDep_;
        } else {
          result.dataDep_ = dataDepBuilder_.build();
        }
        if (fixtureScriptBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0)) {
            fixtureScript_ = Collections.unmodifiableList(fixtureScript_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.fixtureScript_ = fixtureScript_;
        } else {
          result.fixtureScript_ = fixtureScriptBuilder_.build();
        }
        if (directoryToPullBuilder_ == null) {
          if (((bitField0_ & 0x00000008) != 0)) {
            directoryToPull_ = Collections.unmodifiableList(directoryToPull_);
            bitField0_ = (bitField0_ & ~0x00000008);
          }
          result.directoryToPull_ = directoryToPull_;
        } else {
          result.directoryToPull_ = directoryToPullBuilder_.build();
        }
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }

      /**
       * These overrides only narrow the return type to Builder; the work is the superclass's
       * reflective path through the field accessor table.
       */
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }

      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }

      /**
       * A TestSetup takes the typed merge below; any other message goes through the superclass's
       * field-by-field merge.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof TestSetup) {
          return mergeFrom((TestSetup) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Appends the other message's elements after this builder's elements, field by field.
       * Merging the default instance returns immediately with no change and no onChanged call.
       */
      public Builder mergeFrom(TestSetup other) {
        if (other == TestSetup.getDefaultInstance()) {
          return this;
        }
        // Plain-list mode. If this list is empty, it takes the other list by reference with the
        // bit cleared, so no copy is made. Otherwise it copies into an owned list and appends. For
        // example, [a] merged with [b, c] gives [a, b, c], while an empty list merged with [b, c]
        // shares the other list until the next edit.
        if (installableBuilder_ == null) {
          if (!other.installable_.isEmpty()) {
            if (installable_.isEmpty()) {
              installable_ = other.installable_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureInstallableIsMutable();
              installable_.addAll(other.installable_);
            }
            onChanged();
          }
        } else {
          // Field-builder mode. An empty field builder is disposed of and replaced by the other
          // list in the same shared way. A new field builder is created only when
          // alwaysUseFieldBuilders is set; otherwise the field drops back to plain-list mode.
          if (!other.installable_.isEmpty()) {
            if (installableBuilder_.isEmpty()) {
              installableBuilder_.dispose();
              installableBuilder_ = null;
              installable_ = other.installable_;
              bitField0_ = (bitField0_ & ~0x00000001);
              installableBuilder_ =
                  TestSetup.alwaysUseFieldBuilders ?
                      getInstallableFieldBuilder() : null;
            } else {
              installableBuilder_.addAllMessages(other.installable_);
            }
          }
        }
        // Same merge as above for dataDep_, using ownership bit 0x2.
        if (dataDepBuilder_ == null) {
          if (!other.dataDep_.isEmpty()) {
            if (dataDep_.isEmpty()) {
              dataDep_ = other.dataDep_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureDataDepIsMutable();
              dataDep_.addAll(other.dataDep_);
            }
            onChanged();
          }
        } else {
          if (!other.dataDep_.isEmpty()) {
            if (dataDepBuilder_.isEmpty()) {
              dataDepBuilder_.dispose();
              dataDepBuilder_ = null;
              dataDep_ = other.dataDep_;
              bitField0_ = (bitField0_ & ~0x00000002);
              dataDepBuilder_ =
                  TestSetup.alwaysUseFieldBuilders ?
                      getDataDepFieldBuilder() : null;
            } else {
              dataDepBuilder_.addAllMessages(other.dataDep_);
            }
          }
        }
        // Same merge for fixtureScript_, using ownership bit 0x4.
        if (fixtureScriptBuilder_ == null) {
          if (!other.fixtureScript_.isEmpty()) {
            if (fixtureScript_.isEmpty()) {
              fixtureScript_ = other.fixtureScript_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              ensureFixtureScriptIsMutable();
              fixtureScript_.addAll(other.fixtureScript_);
            }
            onChanged();
          }
        } else {
          if (!other.fixtureScript_.isEmpty()) {
            if (fixtureScriptBuilder_.isEmpty()) {
              fixtureScriptBuilder_.dispose();
              fixtureScriptBuilder_ = null;
              fixtureScript_ = other.fixtureScript_;
              bitField0_ = (bitField0_ & ~0x00000004);
              fixtureScriptBuilder_ =
                  TestSetup.alwaysUseFieldBuilders ?
                      getFixtureScriptFieldBuilder() : null;
            } else {
              fixtureScriptBuilder_.addAllMessages(other.fixtureScript_);
            }
          }
        }
        // Same merge for directoryToPull_, using ownership bit 0x8; its elements are Path
        // messages.
        if (directoryToPullBuilder_ == null) {
          if (!other.directoryToPull_.isEmpty()) {
            if (directoryToPull_.isEmpty()) {
              directoryToPull_ = other.directoryToPull_;
              bitField0_ = (bitField0_ & ~0x00000008);
            } else {
              ensureDirectoryToPullIsMutable();
              directoryToPull_.addAll(other.directoryToPull_);
            }
            onChanged();
          }
        } else {
          if (!other.directoryToPull_.isEmpty()) {
            if (directoryToPullBuilder_.isEmpty()) {
              directoryToPullBuilder_.dispose();
              directoryToPullBuilder_ = null;
              directoryToPull_ = other.directoryToPull_;
              bitField0_ = (bitField0_ & ~0x00000008);
              directoryToPullBuilder_ =
                  TestSetup.alwaysUseFieldBuilders ?
                      getDirectoryToPullFieldBuilder() : null;
            } else {
              directoryToPullBuilder_.addAllMessages(other.directoryToPull_);
            }
          }
        }
        // Unknown fields are merged as well, so values from fields this schema does not know are
        // kept.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Reads tags until tag 0, which marks the end of input, or until parseUnknownField returns
       * false, as it does on an end-group tag. Each known tag is field << 3 | 2, giving 10, 18, 26
       * and 34 for fields 1 to 4. A repeated field that occurs many times is appended in stream
       * order, and any other tag is stored as an unknown field.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected up front even though these fields use no extensions, so a
        // caller that has none must pass an empty registry.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // The default label is placed before the other cases, but a switch still reaches it
              // only for tags that match no case label.
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // readMessage reads a length prefix and then parses exactly that many bytes with
                // Artifact's parser, so a truncated or overlong body fails here.
                Artifact m =
                    input.readMessage(
                        Artifact.parser(),
                        extensionRegistry);
                if (installableBuilder_ == null) {
                  ensureInstallableIsMutable();
                  installable_.add(m);
                } else {
                  installableBuilder_.addMessage(m);
                }
                break;
              }
              case 18: {
                Artifact m =
                    input.readMessage(
                        Artifact.parser(),
                        extensionRegistry);
                if (dataDepBuilder_ == null) {
                  ensureDataDepIsMutable();
                  dataDep_.add(m);
                } else {
                  dataDepBuilder_.addMessage(m);
                }
                break;
              }
              case 26: {
                Artifact m =
                    input.readMessage(
                        Artifact.parser(),
                        extensionRegistry);
                if (fixtureScriptBuilder_ == null) {
                  ensureFixtureScriptIsMutable();
                  fixtureScript_.add(m);
                } else {
                  fixtureScriptBuilder_.addMessage(m);
                }
                break;
              }
              case 34: {
                Path m =
                    input.readMessage(
                        Path.parser(),
                        extensionRegistry);
                if (directoryToPullBuilder_ == null) {
                  ensureDirectoryToPullIsMutable();
                  directoryToPull_.add(m);
                } else {
                  directoryToPullBuilder_.addMessage(m);
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // A stream failure that was wrapped during parsing is rethrown as its original
          // IOException; a pure format error stays an InvalidProtocolBufferException.
          throw e.unwrapIOException();
        } finally {
          // Runs on failure as well, so a parent builder hears about elements that were appended
          // before the error.
          onChanged();
        }
        return this;
      }

      /**
       * Ownership bits: 0x1 for installable_, 0x2 for dataDep_, 0x4 for fixtureScript_ and 0x8 for
       * directoryToPull_. Only the ensure…IsMutable methods set them; clear, the clearX methods,
       * buildPartial and the list sharing in mergeFrom clear them.
       */
      private int bitField0_;

      /**
       * Null while installableBuilder_ exists; otherwise the only store for this field.
       */
      private List<Artifact> installable_ =
          Collections.emptyList();

      /**
       * Copy-on-write: makes a fresh ArrayList unless the bit says the builder already owns the
       * list, so a shared or immutable list is never written to. Every plain-list mutator calls
       * this before changing the list.
       */
      private void ensureInstallableIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          installable_ = new ArrayList<Artifact>(installable_);
          bitField0_ |= 0x00000001;
        }
      }

      /**
       * Created lazily by getInstallableFieldBuilder; once it is non-null, every accessor for this
       * field goes through it.
       */
      private RepeatedFieldBuilderV3<Artifact, Artifact.Builder, ArtifactOrBuilder> installableBuilder_;

      /**
       * The unmodifiable view stops callers from bypassing the ownership bit. It wraps the current
       * list object, so it does not reflect a copy that a later ensure call makes.
       */
      public java.util.List<Artifact> getInstallableList() {
        if (installableBuilder_ == null) {
          return Collections.unmodifiableList(installable_);
        } else {
          return installableBuilder_.getMessageList();
        }
      }

      public int getInstallableCount() {
        if (installableBuilder_ == null) {
          return installable_.size();
        } else {
          return installableBuilder_.getCount();
        }
      }

      public Artifact getInstallable(int index) {
        if (installableBuilder_ == null) {
          return installable_.get(index);
        } else {
          return installableBuilder_.getMessage(index);
        }
      }

      /**
       * Null is rejected explicitly in plain-list mode; in field-builder mode the check is left to
       * setMessage.
       */
      public Builder setInstallable(
          int index, Artifact value) {
        if (installableBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureInstallableIsMutable();
          installable_.set(index, value);
          onChanged();
        } else {
          installableBuilder_.setMessage(index, value);
        }
        return this;
      }

      /**
       * Stores a snapshot made by builderForValue.build(), so later edits to that builder do not
       * show up here.
       */
      public Builder setInstallable(
          int index, Artifact.Builder builderForValue) {
        if (installableBuilder_ == null) {
          ensureInstallableIsMutable();
          installable_.set(index, builderForValue.build());
          onChanged();
        } else {
          installableBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      public Builder addInstallable(Artifact value) {
        if (installableBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureInstallableIsMutable();
          installable_.add(value);
          onChanged();
        } else {
          installableBuilder_.addMessage(value);
        }
        return this;
      }

      /**
       * In plain-list mode, an index equal to the count appends at the end; a larger index makes
       * the list throw IndexOutOfBoundsException.
       */
      public Builder addInstallable(
          int index, Artifact value) {
        if (installableBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureInstallableIsMutable();
          installable_.add(index, value);
          onChanged();
        } else {
          installableBuilder_.addMessage(index, value);
        }
        return this;
      }

      public Builder addInstallable(
          Artifact.Builder builderForValue) {
        if (installableBuilder_ == null) {
          ensureInstallableIsMutable();
          installable_.add(builderForValue.build());
          onChanged();
        } else {
          installableBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }

      public Builder addInstallable(
          int index, Artifact.Builder builderForValue) {
        if (installableBuilder_ == null) {
          ensureInstallableIsMutable();
          installable_.add(index, builderForValue.build());
          onChanged();
        } else {
          installableBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }

      /**
       * Makes the list owned first, then AbstractMessageLite.Builder.addAll appends all the values
       * to it.
       */
      public Builder addAllInstallable(
          Iterable<? extends Artifact> values) {
        if (installableBuilder_ == null) {
          ensureInstallableIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, installable_);
          onChanged();
        } else {
          installableBuilder_.addAllMessages(values);
        }
        return this;
      }

      /**
       * Replaces the list reference instead of emptying the list, because the old list may be
       * shared with a built message.
       */
      public Builder clearInstallable() {
        if (installableBuilder_ == null) {
          installable_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          installableBuilder_.clear();
        }
        return this;
      }

      /**
       * Copies first if the list is shared, so a message built earlier keeps its element.
       */
      public Builder removeInstallable(int index) {
        if (installableBuilder_ == null) {
          ensureInstallableIsMutable();
          installable_.remove(index);
          onChanged();
        } else {
          installableBuilder_.remove(index);
        }
        return this;
      }

      /**
       * Switches the field to field-builder mode for good, so the returned Artifact.Builder is
       * live: edits made to it show up in getInstallable and in the next build.
       */
      public Artifact.Builder getInstallableBuilder(
          int index) {
        return getInstallableFieldBuilder().getBuilder(index);
      }

      public ArtifactOrBuilder getInstallableOrBuilder(
          int index) {
        if (installableBuilder_ == null) {
          return installable_.get(index);
        } else {
          return installableBuilder_.getMessageOrBuilder(index);
        }
      }

      public java.util.List<? extends ArtifactOrBuilder>
      getInstallableOrBuilderList() {
        // In field-builder mode, the elements can be live Artifact.Builder objects rather than
        // finished messages.
        if (installableBuilder_ != null) {
          return installableBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(installable_);
        }
      }

      /**
       * Appends a builder that starts from the default Artifact and returns it so the caller can
       * fill it in place.
       */
      public Artifact.Builder addInstallableBuilder() {
        return getInstallableFieldBuilder().addBuilder(
            Artifact.getDefaultInstance());
      }

      public Artifact.Builder addInstallableBuilder(
          int index) {
        return getInstallableFieldBuilder().addBuilder(
            index, Artifact.getDefaultInstance());
      }

      public java.util.List<Artifact.Builder>
      getInstallableBuilderList() {
        return getInstallableFieldBuilder().getBuilderList();
      }

      /**
       * Gives the current list and its ownership bit to the field builder, so it knows whether it
       * must copy before writing, along with this builder as the parent for change notices and
       * isClean as its starting state. Setting installable_ to null makes the field builder the
       * only store for the field.
       */
      private RepeatedFieldBuilderV3<Artifact, Artifact.Builder, ArtifactOrBuilder> getInstallableFieldBuilder() {
        if (installableBuilder_ == null) {
          installableBuilder_ = new RepeatedFieldBuilderV3<Artifact, Artifact.Builder, ArtifactOrBuilder>(
              installable_,
              ((bitField0_ & 0x00000001) != 0),
              getParentForChildren(),
              isClean());
          installable_ = null;
        }
        return installableBuilder_;
      }

      /**
       * Holds dataDep entries in the same two modes as installable_, with ownership bit 0x2.
       */
      private List<Artifact> dataDep_ =
          Collections.emptyList();

      /**
       * Copies the list unless bit 0x2 is set, then sets that bit so later edits reuse the copy.
       */
      private void ensureDataDepIsMutable() {
        if (!((bitField0_ & 0x00000002) != 0)) {
          dataDep_ = new ArrayList<Artifact>(dataDep_);
          bitField0_ |= 0x00000002;
        }
      }

      private RepeatedFieldBuilderV3<Artifact, Artifact.Builder, ArtifactOrBuilder> dataDepBuilder_;

      public java.util.List<Artifact> getDataDepList() {
        if (dataDepBuilder_ == null) {
          return Collections.unmodifiableList(dataDep_);
        } else {
          return dataDepBuilder_.getMessageList();
        }
      }

      public int getDataDepCount() {
        if (dataDepBuilder_ == null) {
          return dataDep_.size();
        } else {
          return dataDepBuilder_.getCount();
        }
      }

      public Artifact getDataDep(int index) {
        if (dataDepBuilder_ == null) {
          return dataDep_.get(index);
        } else {
          return dataDepBuilder_.getMessage(index);
        }
      }

      /**
       * Follows the same null-rejection and copy-on-write steps as setInstallable.
       */
      public Builder setDataDep(
          int index, Artifact value) {
        if (dataDepBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureDataDepIsMutable();
          dataDep_.set(index, value);
          onChanged();
        } else {
          dataDepBuilder_.setMessage(index, value);
        }
        return this;
      }

      /**
       * The element builder is built once here; later edits to it are not seen.
       */
      public Builder setDataDep(
          int index, Artifact.Builder builderForValue) {
        if (dataDepBuilder_ == null) {
          ensureDataDepIsMutable();
          dataDep_.set(index, builderForValue.build());
          onChanged();
        } else {
          dataDepBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      public Builder addDataDep(Artifact value) {
        if (dataDepBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureDataDepIsMutable();
          dataDep_.add(value);
          onChanged();
        } else {
          dataDepBuilder_.addMessage(value);
        }
        return this;
      }

      public Builder addDataDep(
          int index, Artifact value) {
        if (dataDepBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureDataDepIsMutable();
          dataDep_.add(index, value);
          onChanged();
        } else {
          dataDepBuilder_.addMessage(index, value);
        }
        return this;
      }

      public Builder addDataDep(
          Artifact.Builder builderForValue) {
        if (dataDepBuilder_ == null) {
          ensureDataDepIsMutable();
          dataDep_.add(builderForValue.build());
          onChanged();
        } else {
          dataDepBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }

      public Builder addDataDep(
          int index, Artifact.Builder builderForValue) {
        if (dataDepBuilder_ == null) {
          ensureDataDepIsMutable();
          dataDep_.add(index, builderForValue.build());
          onChanged();
        } else {
          dataDepBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }

      public Builder addAllDataDep(
          Iterable<? extends Artifact> values) {
        if (dataDepBuilder_ == null) {
          ensureDataDepIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, dataDep_);
          onChanged();
        } else {
          dataDepBuilder_.addAllMessages(values);
        }
        return this;
      }

      /**
       * Resets to the shared empty list and clears bit 0x2, so the next add makes a fresh owned
       * list.
       */
      public Builder clearDataDep() {
        if (dataDepBuilder_ == null) {
          dataDep_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          dataDepBuilder_.clear();
        }
        return this;
      }

      public Builder removeDataDep(int index) {
        if (dataDepBuilder_ == null) {
          ensureDataDepIsMutable();
          dataDep_.remove(index);
          onChanged();
        } else {
          dataDepBuilder_.remove(index);
        }
        return this;
      }

      /**
       * Moves dataDep into field-builder mode permanently and returns a live builder for the
       * element at index.
       */
      public Artifact.Builder getDataDepBuilder(
          int index) {
        return getDataDepFieldBuilder().getBuilder(index);
      }

      public ArtifactOrBuilder getDataDepOrBuilder(
          int index) {
        if (dataDepBuilder_ == null) {
          return dataDep_.get(index);
        } else {
          return dataDepBuilder_.getMessageOrBuilder(index);
        }
      }

      public java.util.List<? extends ArtifactOrBuilder>
      getDataDepOrBuilderList() {
        if (dataDepBuilder_ != null) {
          return dataDepBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(dataDep_);
        }
      }

      public Artifact.Builder addDataDepBuilder() {
        return getDataDepFieldBuilder().addBuilder(
            Artifact.getDefaultInstance());
      }

      public Artifact.Builder addDataDepBuilder(
          int index) {
        return getDataDepFieldBuilder().addBuilder(
            index, Artifact.getDefaultInstance());
      }

      public java.util.List<Artifact.Builder>
      getDataDepBuilderList() {
        return getDataDepFieldBuilder().getBuilderList();
      }

      /**
       * Passes bit 0x2 so the field builder knows whether it owns dataDep_, then sets the plain
       * list to null.
       */
      private RepeatedFieldBuilderV3<Artifact, Artifact.Builder, ArtifactOrBuilder> getDataDepFieldBuilder() {
        if (dataDepBuilder_ == null) {
          dataDepBuilder_ = new RepeatedFieldBuilderV3<Artifact, Artifact.Builder, ArtifactOrBuilder>(
              dataDep_,
              ((bitField0_ & 0x00000002) != 0),
              getParentForChildren(),
              isClean());
          dataDep_ = null;
        }
        return dataDepBuilder_;
      }

      /**
       * Holds fixtureScript entries in the same two modes, with ownership bit 0x4.
       */
      private List<Artifact> fixtureScript_ =
          Collections.emptyList();

      /**
       * Copies the list unless bit 0x4 is set, so lists shared with built messages stay untouched.
       */
      private void ensureFixtureScriptIsMutable() {
        if (!((bitField0_ & 0x00000004) != 0)) {
          fixtureScript_ = new ArrayList<Artifact>(fixtureScript_);
          bitField0_ |= 0x00000004;
        }
      }

      private RepeatedFieldBuilderV3<Artifact, Artifact.Builder, ArtifactOrBuilder> fixtureScriptBuilder_;

      @Deprecated
      public java.util.List<Artifact> getFixtureScriptList() {
        if (fixtureScriptBuilder_ == null) {
          return Collections.unmodifiableList(fixtureScript_);
        } else {
          return fixtureScriptBuilder_.getMessageList();
        }
      }

      @Deprecated
      public int getFixtureScriptCount() {
        if (fixtureScriptBuilder_ == null) {
          return fixtureScript_.size();
        } else {
          return fixtureScriptBuilder_.getCount();
        }
      }

      @Deprecated
      public Artifact getFixtureScript(int index) {
        if (fixtureScriptBuilder_ == null) {
          return fixtureScript_.get(index);
        } else {
          return fixtureScriptBuilder_.getMessage(index);
        }
      }

      /**
       * Plain-list mode rejects a null value before copying; an index outside 0 to count minus 1
       * makes the list throw.
       */
      @Deprecated
      public Builder setFixtureScript(
          int index, Artifact value) {
        if (fixtureScriptBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFixtureScriptIsMutable();
          fixtureScript_.set(index, value);
          onChanged();
        } else {
          fixtureScriptBuilder_.setMessage(index, value);
        }
        return this;
      }

      @Deprecated
      public Builder setFixtureScript(
          int index, Artifact.Builder builderForValue) {
        if (fixtureScriptBuilder_ == null) {
          ensureFixtureScriptIsMutable();
          fixtureScript_.set(index, builderForValue.build());
          onChanged();
        } else {
          fixtureScriptBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      @Deprecated
      public Builder addFixtureScript(Artifact value) {
        if (fixtureScriptBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFixtureScriptIsMutable();
          fixtureScript_.add(value);
          onChanged();
        } else {
          fixtureScriptBuilder_.addMessage(value);
        }
        return this;
      }

      @Deprecated
      public Builder addFixtureScript(
          int index, Artifact value) {
        if (fixtureScriptBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFixtureScriptIsMutable();
          fixtureScript_.add(index, value);
          onChanged();
        } else {
          fixtureScriptBuilder_.addMessage(index, value);
        }
        return this;
      }

      @Deprecated
      public Builder addFixtureScript(
          Artifact.Builder builderForValue) {
        if (fixtureScriptBuilder_ == null) {
          ensureFixtureScriptIsMutable();
          fixtureScript_.add(builderForValue.build());
          onChanged();
        } else {
          fixtureScriptBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }

      @Deprecated
      public Builder addFixtureScript(
          int index, Artifact.Builder builderForValue) {
        if (fixtureScriptBuilder_ == null) {
          ensureFixtureScriptIsMutable();
          fixtureScript_.add(index, builderForValue.build());
          onChanged();
        } else {
          fixtureScriptBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }

      @Deprecated
      public Builder addAllFixtureScript(
          Iterable<? extends Artifact> values) {
        if (fixtureScriptBuilder_ == null) {
          ensureFixtureScriptIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, fixtureScript_);
          onChanged();
        } else {
          fixtureScriptBuilder_.addAllMessages(values);
        }
        return this;
      }

      /**
       * Resets to the shared empty list and clears bit 0x4 rather than emptying a list that may be
       * shared.
       */
      @Deprecated
      public Builder clearFixtureScript() {
        if (fixtureScriptBuilder_ == null) {
          fixtureScript_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
          onChanged();
        } else {
          fixtureScriptBuilder_.clear();
        }
        return this;
      }

      @Deprecated
      public Builder removeFixtureScript(int index) {
        if (fixtureScriptBuilder_ == null) {
          ensureFixtureScriptIsMutable();
          fixtureScript_.remove(index);
          onChanged();
        } else {
          fixtureScriptBuilder_.remove(index);
        }
        return this;
      }

      /**
       * Forces field-builder mode for fixtureScript; the returned builder stays linked to this
       * Builder.
       */
      @Deprecated
      public Artifact.Builder getFixtureScriptBuilder(
          int index) {
        return getFixtureScriptFieldBuilder().getBuilder(index);
      }

      @Deprecated
      public ArtifactOrBuilder getFixtureScriptOrBuilder(
          int index) {
        if (fixtureScriptBuilder_ == null) {
          return fixtureScript_.get(index);
        } else {
          return fixtureScriptBuilder_.getMessageOrBuilder(index);
        }
      }

      @Deprecated
      public java.util.List<? extends ArtifactOrBuilder>
      getFixtureScriptOrBuilderList() {
        if (fixtureScriptBuilder_ != null) {
          return fixtureScriptBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(fixtureScript_);
        }
      }

      @Deprecated
      public Artifact.Builder addFixtureScriptBuilder() {
        return getFixtureScriptFieldBuilder().addBuilder(
            Artifact.getDefaultInstance());
      }

      @Deprecated
      public Artifact.Builder addFixtureScriptBuilder(
          int index) {
        return getFixtureScriptFieldBuilder().addBuilder(
            index, Artifact.getDefaultInstance());
      }

      @Deprecated
      public java.util.List<Artifact.Builder>
      getFixtureScriptBuilderList() {
        return getFixtureScriptFieldBuilder().getBuilderList();
      }

      /**
       * Passes ownership bit 0x4 and then sets fixtureScript_ to null, so accessors from then on
       * read only the field builder.
       */
      private RepeatedFieldBuilderV3<Artifact, Artifact.Builder, ArtifactOrBuilder> getFixtureScriptFieldBuilder() {
        if (fixtureScriptBuilder_ == null) {
          fixtureScriptBuilder_ = new RepeatedFieldBuilderV3<Artifact, Artifact.Builder, ArtifactOrBuilder>(
              fixtureScript_,
              ((bitField0_ & 0x00000004) != 0),
              getParentForChildren(),
              isClean());
          fixtureScript_ = null;
        }
        return fixtureScriptBuilder_;
      }

      /**
       * Holds directoryToPull entries in the same two modes, with ownership bit 0x8; the elements
       * are Path messages.
       */
      private List<Path> directoryToPull_ =
          Collections.emptyList();

      /**
       * Copies the list unless bit 0x8 is set, then sets that bit.
       */
      private void ensureDirectoryToPullIsMutable() {
        if (!((bitField0_ & 0x00000008) != 0)) {
          directoryToPull_ = new ArrayList<Path>(directoryToPull_);
          bitField0_ |= 0x00000008;
        }
      }

      private RepeatedFieldBuilderV3<Path, Path.Builder, PathOrBuilder> directoryToPullBuilder_;

      public java.util.List<Path> getDirectoryToPullList() {
        if (directoryToPullBuilder_ == null) {
          return Collections.unmodifiableList(directoryToPull_);
        } else {
          return directoryToPullBuilder_.getMessageList();
        }
      }

      public int getDirectoryToPullCount() {
        if (directoryToPullBuilder_ == null) {
          return directoryToPull_.size();
        } else {
          return directoryToPullBuilder_.getCount();
        }
      }

      public Path getDirectoryToPull(int index) {
        if (directoryToPullBuilder_ == null) {
          return directoryToPull_.get(index);
        } else {
          return directoryToPullBuilder_.getMessage(index);
        }
      }

      /**
       * Rejects null in plain-list mode, and copies before writing so a built message keeps its
       * Path.
       */
      public Builder setDirectoryToPull(
          int index, Path value) {
        if (directoryToPullBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureDirectoryToPullIsMutable();
          directoryToPull_.set(index, value);
          onChanged();
        } else {
          directoryToPullBuilder_.setMessage(index, value);
        }
        return this;
      }

      public Builder setDirectoryToPull(
          int index, Path.Builder builderForValue) {
        if (directoryToPullBuilder_ == null) {
          ensureDirectoryToPullIsMutable();
          directoryToPull_.set(index, builderForValue.build());
          onChanged();
        } else {
          directoryToPullBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      public Builder addDirectoryToPull(Path value) {
        if (directoryToPullBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureDirectoryToPullIsMutable();
          directoryToPull_.add(value);
          onChanged();
        } else {
          directoryToPullBuilder_.addMessage(value);
        }
        return this;
      }

      public Builder addDirectoryToPull(
          int index, Path value) {
        if (directoryToPullBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureDirectoryToPullIsMutable();
          directoryToPull_.add(index, value);
          onChanged();
        } else {
          directoryToPullBuilder_.addMessage(index, value);
        }
        return this;
      }

      public Builder addDirectoryToPull(
          Path.Builder builderForValue) {
        if (directoryToPullBuilder_ == null) {
          ensureDirectoryToPullIsMutable();
          directoryToPull_.add(builderForValue.build());
          onChanged();
        } else {
          directoryToPullBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }

      public Builder addDirectoryToPull(
          int index, Path.Builder builderForValue) {
        if (directoryToPullBuilder_ == null) {
          ensureDirectoryToPullIsMutable();
          directoryToPull_.add(index, builderForValue.build());
          onChanged();
        } else {
          directoryToPullBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }

      public Builder addAllDirectoryToPull(
          Iterable<? extends Path> values) {
        if (directoryToPullBuilder_ == null) {
          ensureDirectoryToPullIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, directoryToPull_);
          onChanged();
        } else {
          directoryToPullBuilder_.addAllMessages(values);
        }
        return this;
      }

      /**
       * Resets to the shared empty list and clears bit 0x8.
       */
      public Builder clearDirectoryToPull() {
        if (directoryToPullBuilder_ == null) {
          directoryToPull_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000008);
          onChanged();
        } else {
          directoryToPullBuilder_.clear();
        }
        return this;
      }

      public Builder removeDirectoryToPull(int index) {
        if (directoryToPullBuilder_ == null) {
          ensureDirectoryToPullIsMutable();
          directoryToPull_.remove(index);
          onChanged();
        } else {
          directoryToPullBuilder_.remove(index);
        }
        return this;
      }

      /**
       * Forces field-builder mode for directoryToPull and returns a live Path.Builder for the
       * element at index.
       */
      public Path.Builder getDirectoryToPullBuilder(
          int index) {
        return getDirectoryToPullFieldBuilder().getBuilder(index);
      }

      public PathOrBuilder getDirectoryToPullOrBuilder(
          int index) {
        if (directoryToPullBuilder_ == null) {
          return directoryToPull_.get(index);
        } else {
          return directoryToPullBuilder_.getMessageOrBuilder(index);
        }
      }

      public java.util.List<? extends PathOrBuilder>
      getDirectoryToPullOrBuilderList() {
        if (directoryToPullBuilder_ != null) {
          return directoryToPullBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(directoryToPull_);
        }
      }

      /**
       * Appends a builder that starts from the default Path and returns it for editing in place.
       */
      public Path.Builder addDirectoryToPullBuilder() {
        return getDirectoryToPullFieldBuilder().addBuilder(
            Path.getDefaultInstance());
      }

      public Path.Builder addDirectoryToPullBuilder(
          int index) {
        return getDirectoryToPullFieldBuilder().addBuilder(
            index, Path.getDefaultInstance());
      }

      public java.util.List<Path.Builder>
      getDirectoryToPullBuilderList() {
        return getDirectoryToPullFieldBuilder().getBuilderList();
      }

      /**
       * Passes ownership bit 0x8 and this builder as parent, then sets directoryToPull_ to null.
       */
      private RepeatedFieldBuilderV3<Path, Path.Builder, PathOrBuilder> getDirectoryToPullFieldBuilder() {
        if (directoryToPullBuilder_ == null) {
          directoryToPullBuilder_ = new RepeatedFieldBuilderV3<Path, Path.Builder, PathOrBuilder>(
              directoryToPull_,
              ((bitField0_ & 0x00000008) != 0),
              getParentForChildren(),
              isClean());
          directoryToPull_ = null;
        }
        return directoryToPullBuilder_;
      }

      /**
       * Only narrows the return type; the unknown-field handling is the superclass's.
       */
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    @Override
    public Parser<TestSetup> getParserForType() {
      return PARSER;
    }

    /**
     * Shared empty message created with empty lists; toBuilder and mergeFrom compare against it by
     * identity to skip needless work.
     */
    private static final TestSetup DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new TestSetup();
    }

    public static TestSetup getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parses into a new Builder and returns buildPartial. On any failure it attaches the fields
     * read so far to the thrown InvalidProtocolBufferException, and converts
     * UninitializedMessageException and plain IOException into that same type.
     */
    private static final Parser<TestSetup>
        PARSER = new AbstractParser<TestSetup>() {
      @Override
      public TestSetup parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(
              e).setUnfinishedMessage(builder.buildPartial());
        }
        // There is no initialization check here; AbstractParser's non-partial parse methods apply
        // it afterwards, and for this message that check passes.
        return builder.buildPartial();
      }
    };

    /**
     * The same parser instance that getParserForType and every static parseFrom overload use.
     */
    public static Parser<TestSetup> parser() {
      return PARSER;
    }

    @Override
    public TestSetup getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

}
