/*
 * Defines two protobuf message types, Environment and AndroidEnvironment, along with their
 * builders, parsers and the file descriptor that the reflection layer reads. Environment holds
 * output, temp and runfiles directory paths, a 64-bit random seed and an optional nested
 * AndroidEnvironment. AndroidEnvironment holds an SDK message, three more paths and a list of
 * logcat option strings. Bytes come in through the static parseFrom methods, whose PARSER feeds
 * Builder.mergeFrom tag by tag and then calls buildPartial; bytes go out through writeTo, sized by
 * getSerializedSize. Each message and each builder tracks field presence in its own bitField0_,
 * and buildPartial0 translates builder bits into message bits; the static block at the end fills
 * the descriptor and accessor-table fields that every getDescriptor call returns.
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.google.testing.platform.proto.api.core.PathProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Outer holder that is never instantiated. It groups the two message classes, their OrBuilder
 * interfaces and the descriptor state they share.
 */
public final class EnvironmentProto {
  /**
   * The private constructor keeps the holder from being instantiated.
   */
  private EnvironmentProto() {}
  /**
   * No extensions are declared for these messages, so registering them adds nothing to the
   * registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The cast selects the ExtensionRegistryLite overload. Without it, overload resolution would
    // pick this same method and it would recurse forever.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  /**
   * Read-only view implemented by both Environment and Environment.Builder, so code can read a
   * built message or a builder still being filled through one type. Each message-typed field has a
   * has method; random_seed has none and reads 0 when unset.
   */
  public interface EnvironmentOrBuilder extends
      // @@protoc_insertion_point(interface_extends:google.testing.platform.proto.api.config.Environment)
      MessageOrBuilder {

    /**
     * <code>.google.testing.platform.proto.api.core.Path output_dir = 1;</code>
     * @return Whether the outputDir field is set.
     */
    boolean hasOutputDir();
    /**
     * <code>.google.testing.platform.proto.api.core.Path output_dir = 1;</code>
     * @return The outputDir.
     */
    PathProto.Path getOutputDir();
    /**
     * <code>.google.testing.platform.proto.api.core.Path output_dir = 1;</code>
     */
    PathProto.PathOrBuilder getOutputDirOrBuilder();

    /**
     * <code>.google.testing.platform.proto.api.core.Path tmp_dir = 2;</code>
     * @return Whether the tmpDir field is set.
     */
    boolean hasTmpDir();
    /**
     * <code>.google.testing.platform.proto.api.core.Path tmp_dir = 2;</code>
     * @return The tmpDir.
     */
    PathProto.Path getTmpDir();
    /**
     * <code>.google.testing.platform.proto.api.core.Path tmp_dir = 2;</code>
     */
    PathProto.PathOrBuilder getTmpDirOrBuilder();

    /**
     * <code>.google.testing.platform.proto.api.config.AndroidEnvironment android_environment = 3;</code>
     * @return Whether the androidEnvironment field is set.
     */
    boolean hasAndroidEnvironment();
    /**
     * <code>.google.testing.platform.proto.api.config.AndroidEnvironment android_environment = 3;</code>
     * @return The androidEnvironment.
     */
    AndroidEnvironment getAndroidEnvironment();
    /**
     * <code>.google.testing.platform.proto.api.config.AndroidEnvironment android_environment = 3;</code>
     */
    AndroidEnvironmentOrBuilder getAndroidEnvironmentOrBuilder();

    /**
     * <code>int64 random_seed = 4;</code>
     * @return The randomSeed.
     */
    long getRandomSeed();

    /**
     * <code>.google.testing.platform.proto.api.core.Path runfiles_dir = 5;</code>
     * @return Whether the runfilesDir field is set.
     */
    boolean hasRunfilesDir();
    /**
     * <code>.google.testing.platform.proto.api.core.Path runfiles_dir = 5;</code>
     * @return The runfilesDir.
     */
    PathProto.Path getRunfilesDir();
    /**
     * <code>.google.testing.platform.proto.api.core.Path runfiles_dir = 5;</code>
     */
    PathProto.PathOrBuilder getRunfilesDirOrBuilder();
  }
  /**
   * Protobuf type {@code google.testing.platform.proto.api.config.Environment}
   */
  public static final class Environment extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:google.testing.platform.proto.api.config.Environment)
      EnvironmentOrBuilder {
  /**
   * Fixed serial version used when the message class goes through Java serialization.
   */
  private static final long serialVersionUID = 0L;
    // Use Environment.newBuilder() to construct.
    private Environment(GeneratedMessageV3.Builder<?> builder) {
      // The base constructor takes the unknown fields from the builder. buildPartial0 copies the
      // known fields in afterwards.
      super(builder);
    }
    /**
     * Builds the empty message stored in DEFAULT_INSTANCE. Every field stays null or zero and
     * bitField0_ stays 0.
     */
    private Environment() {
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      // Gives the base class a fresh empty instance when it needs to create one reflectively.
      return new Environment();
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      // The descriptor is filled by the outer class's static block and is the first message type
      // in the file descriptor.
      return EnvironmentProto.internal_static_google_testing_platform_proto_api_config_Environment_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // On first use, ensureFieldAccessorsInitialized binds the camel-case names listed in the
      // static block to methods on this class and on Builder. That binding is what makes
      // reflective get and set work.
      return EnvironmentProto.internal_static_google_testing_platform_proto_api_config_Environment_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Environment.class, Builder.class);
    }

    /**
     * Presence bits of the built message: 0x1 output_dir, 0x2 tmp_dir, 0x4 android_environment,
     * 0x8 runfiles_dir. random_seed has no bit here, so message bit 0x8 and builder bit 0x8 belong
     * to different fields, and buildPartial0 maps builder bit 0x10 onto message bit 0x8.
     */
    private int bitField0_;
    /**
     * Field numbers form the upper part of each wire tag and are also mixed into hashCode.
     */
    public static final int OUTPUT_DIR_FIELD_NUMBER = 1;
    /**
     * Stays null until set. Readers get the Path default instance rather than null.
     */
    private PathProto.Path outputDir_;
    /**
     * <code>.google.testing.platform.proto.api.core.Path output_dir = 1;</code>
     * @return Whether the outputDir field is set.
     */
    @Override
    public boolean hasOutputDir() {
      // Presence is taken from the bit, not from a non-null field, so a field explicitly set to an
      // empty Path still counts as present.
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.google.testing.platform.proto.api.core.Path output_dir = 1;</code>
     * @return The outputDir.
     */
    @Override
    public PathProto.Path getOutputDir() {
      // Never returns null: an unset field yields the shared default Path, so callers must use
      // hasOutputDir to tell unset from empty.
      return outputDir_ == null ? PathProto.Path.getDefaultInstance() : outputDir_;
    }
    /**
     * <code>.google.testing.platform.proto.api.core.Path output_dir = 1;</code>
     */
    @Override
    public PathProto.PathOrBuilder getOutputDirOrBuilder() {
      // The immutable value itself serves as the OrBuilder view, so no builder is created just to
      // read.
      return outputDir_ == null ? PathProto.Path.getDefaultInstance() : outputDir_;
    }

    public static final int TMP_DIR_FIELD_NUMBER = 2;
    private PathProto.Path tmpDir_;
    /**
     * <code>.google.testing.platform.proto.api.core.Path tmp_dir = 2;</code>
     * @return Whether the tmpDir field is set.
     */
    @Override
    public boolean hasTmpDir() {
      // Bit 0x2 tracks tmp_dir in the message; the builder uses the same bit.
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>.google.testing.platform.proto.api.core.Path tmp_dir = 2;</code>
     * @return The tmpDir.
     */
    @Override
    public PathProto.Path getTmpDir() {
      // Falls back to the default Path when unset, exactly as output_dir does.
      return tmpDir_ == null ? PathProto.Path.getDefaultInstance() : tmpDir_;
    }
    /**
     * <code>.google.testing.platform.proto.api.core.Path tmp_dir = 2;</code>
     */
    @Override
    public PathProto.PathOrBuilder getTmpDirOrBuilder() {
      return tmpDir_ == null ? PathProto.Path.getDefaultInstance() : tmpDir_;
    }

    public static final int ANDROID_ENVIRONMENT_FIELD_NUMBER = 3;
    private AndroidEnvironment androidEnvironment_;
    /**
     * <code>.google.testing.platform.proto.api.config.AndroidEnvironment android_environment = 3;</code>
     * @return Whether the androidEnvironment field is set.
     */
    @Override
    public boolean hasAndroidEnvironment() {
      // Bit 0x4 tracks the nested android_environment in both message and builder.
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>.google.testing.platform.proto.api.config.AndroidEnvironment android_environment = 3;</code>
     * @return The androidEnvironment.
     */
    @Override
    public AndroidEnvironment getAndroidEnvironment() {
      // An unset nested environment reads as AndroidEnvironment's default instance, with all its
      // own fields unset.
      return androidEnvironment_ == null ? AndroidEnvironment.getDefaultInstance() : androidEnvironment_;
    }
    /**
     * <code>.google.testing.platform.proto.api.config.AndroidEnvironment android_environment = 3;</code>
     */
    @Override
    public AndroidEnvironmentOrBuilder getAndroidEnvironmentOrBuilder() {
      return androidEnvironment_ == null ? AndroidEnvironment.getDefaultInstance() : androidEnvironment_;
    }

    public static final int RANDOM_SEED_FIELD_NUMBER = 4;
    /**
     * Proto3 scalar without presence: 0 stands for unset. writeTo skips 0, and the builder's typed
     * mergeFrom ignores a 0 coming from the other message.
     */
    private long randomSeed_ = 0L;
    /**
     * <code>int64 random_seed = 4;</code>
     * @return The randomSeed.
     */
    @Override
    public long getRandomSeed() {
      return randomSeed_;
    }

    public static final int RUNFILES_DIR_FIELD_NUMBER = 5;
    private PathProto.Path runfilesDir_;
    /**
     * <code>.google.testing.platform.proto.api.core.Path runfiles_dir = 5;</code>
     * @return Whether the runfilesDir field is set.
     */
    @Override
    public boolean hasRunfilesDir() {
      // Message bit 0x8 tracks runfiles_dir even though its field number is 5. The builder keeps
      // the same field under bit 0x10, because builder bit 0x8 belongs to random_seed.
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>.google.testing.platform.proto.api.core.Path runfiles_dir = 5;</code>
     * @return The runfilesDir.
     */
    @Override
    public PathProto.Path getRunfilesDir() {
      return runfilesDir_ == null ? PathProto.Path.getDefaultInstance() : runfilesDir_;
    }
    /**
     * <code>.google.testing.platform.proto.api.core.Path runfiles_dir = 5;</code>
     */
    @Override
    public PathProto.PathOrBuilder getRunfilesDirOrBuilder() {
      return runfilesDir_ == null ? PathProto.Path.getDefaultInstance() : runfilesDir_;
    }

    /**
     * -1 means not yet checked and 1 means initialized. Only 1 is ever stored by this class.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No field is checked, so the first call caches 1 and every call returns true.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields are written in field-number order. A message field is written only when its bit is
      // set, so a field set to an empty Path is still emitted as a zero-length record.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeMessage(1, getOutputDir());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeMessage(2, getTmpDir());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeMessage(3, getAndroidEnvironment());
      }
      // Example: seed 0 writes nothing, while seed 7 writes tag byte 32 and then varint 7, two
      // bytes in all.
      if (randomSeed_ != 0L) {
        output.writeInt64(4, randomSeed_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.writeMessage(5, getRunfilesDir());
      }
      // Unknown fields kept from parsing are written after the known ones, so a parse-and-write
      // round trip keeps them.
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize holds -1 until computed. The message is immutable, so the first result stays
      // valid and is reused on every later call.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        // computeMessageSize counts the tag, the length prefix and the nested message's own size,
        // which that message caches for itself.
        size += CodedOutputStream.computeMessageSize(1, getOutputDir());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += CodedOutputStream.computeMessageSize(2, getTmpDir());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += CodedOutputStream.computeMessageSize(3, getAndroidEnvironment());
      }
      if (randomSeed_ != 0L) {
        // Uses the same zero-skip rule as writeTo, so the computed size matches the bytes written.
        // Example: seed 7 adds 1 tag byte plus 1 varint byte, 2 in all.
        size += CodedOutputStream.computeInt64Size(4, randomSeed_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += CodedOutputStream.computeMessageSize(5, getRunfilesDir());
      }
      size += getUnknownFields().getSerializedSize();
      // The sum is cached only after every part has been added.
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // The identity check skips all field comparisons when both references are the same object.
      if (obj == this) {
       return true;
      }
      // An argument of another type goes to the base class comparison instead of returning false
      // directly.
      if (!(obj instanceof Environment)) {
        return super.equals(obj);
      }
      Environment other = (Environment) obj;

      // Presence must match before values are compared. An unset field and a set-but-empty one
      // therefore differ, even though both read as the default Path.
      if (hasOutputDir() != other.hasOutputDir()) return false;
      if (hasOutputDir()) {
        if (!getOutputDir()
            .equals(other.getOutputDir())) return false;
      }
      if (hasTmpDir() != other.hasTmpDir()) return false;
      if (hasTmpDir()) {
        if (!getTmpDir()
            .equals(other.getTmpDir())) return false;
      }
      if (hasAndroidEnvironment() != other.hasAndroidEnvironment()) return false;
      if (hasAndroidEnvironment()) {
        if (!getAndroidEnvironment()
            .equals(other.getAndroidEnvironment())) return false;
      }
      // random_seed has no presence, so the two values are always compared directly.
      if (getRandomSeed()
          != other.getRandomSeed()) return false;
      if (hasRunfilesDir() != other.hasRunfilesDir()) return false;
      if (hasRunfilesDir()) {
        if (!getRunfilesDir()
            .equals(other.getRunfilesDir())) return false;
      }
      // Unknown fields count toward equality, so two messages parsed from bytes with different
      // unknown content are not equal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 marks the hash as not yet computed. A real hash of 0 is simply recomputed on each call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Starts from the descriptor hash, then mixes in each present field's number and value hash
      // using different multipliers. Moving a value from one field to another therefore changes
      // the result.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasOutputDir()) {
        hash = (37 * hash) + OUTPUT_DIR_FIELD_NUMBER;
        hash = (53 * hash) + getOutputDir().hashCode();
      }
      if (hasTmpDir()) {
        hash = (37 * hash) + TMP_DIR_FIELD_NUMBER;
        hash = (53 * hash) + getTmpDir().hashCode();
      }
      if (hasAndroidEnvironment()) {
        hash = (37 * hash) + ANDROID_ENVIRONMENT_FIELD_NUMBER;
        hash = (53 * hash) + getAndroidEnvironment().hashCode();
      }
      // random_seed is always mixed in, even when 0, matching equals, which always compares it.
      hash = (37 * hash) + RANDOM_SEED_FIELD_NUMBER;
      // hashLong folds the 64-bit seed into an int; seed 0 contributes 0.
      hash = (53 * hash) + Internal.hashLong(
          getRandomSeed());
      if (hasRunfilesDir()) {
        hash = (37 * hash) + RUNFILES_DIR_FIELD_NUMBER;
        hash = (53 * hash) + getRunfilesDir().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Parses a whole buffer. Malformed bytes raise InvalidProtocolBufferException, which carries
     * the fields read so far.
     */
    public static Environment parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    /**
     * The registry is passed through to nested reads; these messages declare no extensions of
     * their own.
     */
    public static Environment parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Environment parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Environment parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Byte-array form of the same parse; the array is read from start to end.
     */
    public static Environment parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Environment parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream forms go through parseWithIOException, so an IOException from the stream reaches the
     * caller as itself rather than wrapped.
     */
    public static Environment parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Environment parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read back to back from one stream. Returns null when the stream is already at its end.
     */
    public static Environment parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static Environment parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Continues from the CodedInputStream's current position and reads until end of input or an
     * end-group tag.
     */
    public static Environment parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Environment parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starts from the default instance, which toBuilder turns into a bare Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Environment prototype) {
      // Copies only the prototype's set fields and unknown fields, through the typed mergeFrom.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so a bare Builder skips a pointless merge.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // Builder attached to a parent builder. Its edits are reported to that parent through
      // onChanged, so the parent's cached state is invalidated.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code google.testing.platform.proto.api.config.Environment}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:google.testing.platform.proto.api.config.Environment)
        EnvironmentOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        // The builder reports the same descriptor as the message.
        return EnvironmentProto.internal_static_google_testing_platform_proto_api_config_Environment_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return EnvironmentProto.internal_static_google_testing_platform_proto_api_config_Environment_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Environment.class, Builder.class);
      }

      // Construct using com.google.testing.platform.proto.api.config.EnvironmentProto.Environment.newBuilder()
      private Builder() {
        // Builders start with every field unset. Field builders are created up front only when the
        // library flag checked below asks for it.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        // The parent receives change notices from this builder.
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When the library's alwaysUseFieldBuilders flag is on, each message field gets its
        // SingleFieldBuilderV3 now instead of on the first nested edit. This moves any plain value
        // into that field builder.
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getOutputDirFieldBuilder();
          getTmpDirFieldBuilder();
          getAndroidEnvironmentFieldBuilder();
          getRunfilesDirFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        // The base clear resets unknown fields. Each message field then drops both its plain value
        // and its field builder, and the builder is disposed so it stops notifying this one.
        super.clear();
        // Every presence bit goes to zero, including random_seed's 0x8 and runfiles_dir's 0x10.
        bitField0_ = 0;
        outputDir_ = null;
        if (outputDirBuilder_ != null) {
          outputDirBuilder_.dispose();
          outputDirBuilder_ = null;
        }
        tmpDir_ = null;
        if (tmpDirBuilder_ != null) {
          tmpDirBuilder_.dispose();
          tmpDirBuilder_ = null;
        }
        androidEnvironment_ = null;
        if (androidEnvironmentBuilder_ != null) {
          androidEnvironmentBuilder_.dispose();
          androidEnvironmentBuilder_ = null;
        }
        // random_seed returns to its proto3 default of 0.
        randomSeed_ = 0L;

        runfilesDir_ = null;
        if (runfilesDirBuilder_ != null) {
          runfilesDirBuilder_.dispose();
          runfilesDirBuilder_ = null;
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return EnvironmentProto.internal_static_google_testing_platform_proto_api_config_Environment_descriptor;
      }

      @Override
      public Environment getDefaultInstanceForType() {
        // Typed access to the shared empty Environment.
        return Environment.getDefaultInstance();
      }

      @Override
      public Environment build() {
        // Builder.isInitialized always returns true, so this check never throws, and build and
        // buildPartial return the same result.
        Environment result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Environment buildPartial() {
        // The constructor takes the unknown fields. Known fields are copied only when some bit is
        // set, so an untouched builder yields an empty message.
        Environment result = new Environment(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        // onBuilt marks this builder clean, which re-arms change notices to a parent builder, if
        // there is one.
        onBuilt();
        return result;
      }

      private void buildPartial0(Environment result) {
        // Reads the builder's bit layout and writes the message's layout; the two differ from bit
        // 0x8 upward.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          // When a field builder exists it owns the value, so the nested message is built from it.
          // Otherwise the plain field already holds a built value and is shared as is.
          result.outputDir_ = outputDirBuilder_ == null
              ? outputDir_
              : outputDirBuilder_.build();
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.tmpDir_ = tmpDirBuilder_ == null
              ? tmpDir_
              : tmpDirBuilder_.build();
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.androidEnvironment_ = androidEnvironmentBuilder_ == null
              ? androidEnvironment_
              : androidEnvironmentBuilder_.build();
          to_bitField0_ |= 0x00000004;
        }
        // Builder bit 0x8 is random_seed. The seed is copied, but no message bit is set, because
        // the message tracks the seed by its value alone.
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.randomSeed_ = randomSeed_;
        }
        // Builder bit 0x10 becomes message bit 0x8 for runfiles_dir. Example: builder bits 0x19
        // (output_dir, seed, runfiles_dir) turn into message bits 0x9.
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.runfilesDir_ = runfilesDirBuilder_ == null
              ? runfilesDir_
              : runfilesDirBuilder_.build();
          to_bitField0_ |= 0x00000008;
        }
        // Bits are ORed into the new message, whose own bitField0_ starts at 0.
        result.bitField0_ |= to_bitField0_;
      }

      @Override
      public Builder clone() {
        // This and the reflective overrides below only narrow the return type to Builder, so
        // chained calls keep the concrete type.
        return super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        // Reflective setters find the field through the accessor table built in the static block.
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
      @Override
      public Builder mergeFrom(Message other) {
        // Input of the same type takes the field-by-field merge below. Any other Message goes
        // through the base class's reflective merge.
        if (other instanceof Environment) {
          return mergeFrom((Environment)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Environment other) {
        // Merging the default instance changes nothing, so the method returns early without firing
        // onChanged.
        if (other == Environment.getDefaultInstance()) return this;
        // Message fields merge recursively into any value already here instead of replacing it.
        if (other.hasOutputDir()) {
          mergeOutputDir(other.getOutputDir());
        }
        if (other.hasTmpDir()) {
          mergeTmpDir(other.getTmpDir());
        }
        if (other.hasAndroidEnvironment()) {
          mergeAndroidEnvironment(other.getAndroidEnvironment());
        }
        // A zero seed in the other message cannot clear a non-zero seed here. Example: if this has
        // 5 and the other has 0, the result keeps 5; if the other has 9, the result becomes 9.
        if (other.getRandomSeed() != 0L) {
          setRandomSeed(other.getRandomSeed());
        }
        if (other.hasRunfilesDir()) {
          mergeRunfilesDir(other.getRunfilesDir());
        }
        // Unknown fields from the other message are merged in as well, before the single change
        // notice.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // No field is required, so a builder is always ready to build.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // The registry must be non-null even though no extensions are declared.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          // The loop runs until end of input, which readTag reports as 0, or until
          // parseUnknownField meets an end-group tag.
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). The nested Path is read straight
              // into the field builder, so a repeated occurrence merges into the earlier value.
              case 10: {
                input.readMessage(
                    getOutputDirFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              // Tag 18 is field 2, length-delimited, merged into tmp_dir the same way.
              case 18: {
                input.readMessage(
                    getTmpDirFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              // Tag 26 is field 3, the nested AndroidEnvironment, read through its own
              // Builder.mergeFrom.
              case 26: {
                input.readMessage(
                    getAndroidEnvironmentFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000004;
                break;
              } // case 26
              // Tag 32 is field 4 with wire type 0 (4 << 3 | 0), a varint, and a later occurrence
              // overwrites an earlier one. Bit 0x8 is set even when the parsed value is 0.
              case 32: {
                randomSeed_ = input.readInt64();
                bitField0_ |= 0x00000008;
                break;
              } // case 32
              // Tag 42 is field 5 (5 << 3 | 2). runfiles_dir uses builder bit 0x10.
              case 42: {
                input.readMessage(
                    getRunfilesDirFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000010;
                break;
              } // case 42
              // Any other tag, including a known field number with an unexpected wire type, is
              // stored as an unknown field.
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Unwraps an IOException that was wrapped during reading, so the caller sees the
          // original exception.
          throw e.unwrapIOException();
        } finally {
          // Fires the change notice even when parsing fails, since some fields may already have
          // been filled.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Builder presence bits: 0x1 output_dir, 0x2 tmp_dir, 0x4 android_environment, 0x8
       * random_seed, 0x10 runfiles_dir. See buildPartial0 for how these map to message bits.
       */
      private int bitField0_;

      /**
       * Plain value slot. It is used only while outputDirBuilder_ is null and is set to null once
       * that field builder takes over.
       */
      private PathProto.Path outputDir_;
      /**
       * Field builder created on demand. Once it exists it owns the output_dir value and supports
       * nested editing.
       */
      private SingleFieldBuilderV3<
          PathProto.Path, PathProto.Path.Builder, PathProto.PathOrBuilder> outputDirBuilder_;
      /**
       * <code>.google.testing.platform.proto.api.core.Path output_dir = 1;</code>
       * @return Whether the outputDir field is set.
       */
      public boolean hasOutputDir() {
        // Presence follows the bit alone. getOutputDirBuilder sets the bit even before anything is
        // written into the nested builder.
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path output_dir = 1;</code>
       * @return The outputDir.
       */
      public PathProto.Path getOutputDir() {
        // Reads from whichever of the two slots currently owns the value.
        if (outputDirBuilder_ == null) {
          return outputDir_ == null ? PathProto.Path.getDefaultInstance() : outputDir_;
        } else {
          return outputDirBuilder_.getMessage();
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path output_dir = 1;</code>
       */
      public Builder setOutputDir(PathProto.Path value) {
        // On the plain path a null value is rejected before anything changes. On the field-builder
        // path the value goes to setMessage.
        if (outputDirBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          outputDir_ = value;
        } else {
          outputDirBuilder_.setMessage(value);
        }
        // Marks the field present and notifies a parent builder, if there is one.
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path output_dir = 1;</code>
       */
      public Builder setOutputDir(
          PathProto.Path.Builder builderForValue) {
        // The passed builder is built right away, so later edits to it do not reach this field.
        if (outputDirBuilder_ == null) {
          outputDir_ = builderForValue.build();
        } else {
          outputDirBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path output_dir = 1;</code>
       */
      public Builder mergeOutputDir(PathProto.Path value) {
        // An existing, present, non-default value is merged into through a field builder;
        // otherwise the new value simply replaces it. Example: with nothing set yet,
        // mergeOutputDir(p) stores p unchanged.
        if (outputDirBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0) &&
            outputDir_ != null &&
            outputDir_ != PathProto.Path.getDefaultInstance()) {
            getOutputDirBuilder().mergeFrom(value);
          } else {
            outputDir_ = value;
          }
        } else {
          outputDirBuilder_.mergeFrom(value);
        }
        if (outputDir_ != null) {
          bitField0_ |= 0x00000001;
          onChanged();
        }
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path output_dir = 1;</code>
       */
      public Builder clearOutputDir() {
        // Clears the bit and both slots. Disposing the field builder detaches any nested builder a
        // caller still holds, so its later edits no longer reach this builder.
        bitField0_ = (bitField0_ & ~0x00000001);
        outputDir_ = null;
        if (outputDirBuilder_ != null) {
          outputDirBuilder_.dispose();
          outputDirBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path output_dir = 1;</code>
       */
      public PathProto.Path.Builder getOutputDirBuilder() {
        // Marks the field present before returning the nested builder, so even with no further
        // edits the built message carries an empty output_dir.
        bitField0_ |= 0x00000001;
        onChanged();
        return getOutputDirFieldBuilder().getBuilder();
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path output_dir = 1;</code>
       */
      public PathProto.PathOrBuilder getOutputDirOrBuilder() {
        // With a field builder, this returns its live view and does not build a message.
        if (outputDirBuilder_ != null) {
          return outputDirBuilder_.getMessageOrBuilder();
        } else {
          return outputDir_ == null ?
              PathProto.Path.getDefaultInstance() : outputDir_;
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path output_dir = 1;</code>
       */
      private SingleFieldBuilderV3<
          PathProto.Path, PathProto.Path.Builder, PathProto.PathOrBuilder>
          getOutputDirFieldBuilder() {
        // The first call seeds the field builder with the current value and this builder's clean
        // state. It then nulls the plain slot so that only one slot owns the value.
        if (outputDirBuilder_ == null) {
          outputDirBuilder_ = new SingleFieldBuilderV3<
              PathProto.Path, PathProto.Path.Builder, PathProto.PathOrBuilder>(
                  getOutputDir(),
                  getParentForChildren(),
                  isClean());
          outputDir_ = null;
        }
        return outputDirBuilder_;
      }

      /**
       * tmp_dir uses the same two-slot scheme as output_dir, under bit 0x2.
       */
      private PathProto.Path tmpDir_;
      private SingleFieldBuilderV3<
          PathProto.Path, PathProto.Path.Builder, PathProto.PathOrBuilder> tmpDirBuilder_;
      /**
       * <code>.google.testing.platform.proto.api.core.Path tmp_dir = 2;</code>
       * @return Whether the tmpDir field is set.
       */
      public boolean hasTmpDir() {
        // Bit 0x2 reflects the calls to set, merge, getTmpDirBuilder and parsing.
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path tmp_dir = 2;</code>
       * @return The tmpDir.
       */
      public PathProto.Path getTmpDir() {
        if (tmpDirBuilder_ == null) {
          return tmpDir_ == null ? PathProto.Path.getDefaultInstance() : tmpDir_;
        } else {
          return tmpDirBuilder_.getMessage();
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path tmp_dir = 2;</code>
       */
      public Builder setTmpDir(PathProto.Path value) {
        // A null value is rejected on the plain path, as with output_dir.
        if (tmpDirBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          tmpDir_ = value;
        } else {
          tmpDirBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path tmp_dir = 2;</code>
       */
      public Builder setTmpDir(
          PathProto.Path.Builder builderForValue) {
        // Builds the passed builder now, taking a snapshot of its current state.
        if (tmpDirBuilder_ == null) {
          tmpDir_ = builderForValue.build();
        } else {
          tmpDirBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path tmp_dir = 2;</code>
       */
      public Builder mergeTmpDir(PathProto.Path value) {
        // Merges into an existing non-default tmp_dir; otherwise the given value replaces it.
        if (tmpDirBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0) &&
            tmpDir_ != null &&
            tmpDir_ != PathProto.Path.getDefaultInstance()) {
            getTmpDirBuilder().mergeFrom(value);
          } else {
            tmpDir_ = value;
          }
        } else {
          tmpDirBuilder_.mergeFrom(value);
        }
        if (tmpDir_ != null) {
          bitField0_ |= 0x00000002;
          onChanged();
        }
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path tmp_dir = 2;</code>
       */
      public Builder clearTmpDir() {
        // Clears bit 0x2 and drops both slots, disposing any field builder.
        bitField0_ = (bitField0_ & ~0x00000002);
        tmpDir_ = null;
        if (tmpDirBuilder_ != null) {
          tmpDirBuilder_.dispose();
          tmpDirBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path tmp_dir = 2;</code>
       */
      public PathProto.Path.Builder getTmpDirBuilder() {
        // Setting bit 0x2 here makes tmp_dir present in the result even if the returned builder is
        // never touched.
        bitField0_ |= 0x00000002;
        onChanged();
        return getTmpDirFieldBuilder().getBuilder();
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path tmp_dir = 2;</code>
       */
      public PathProto.PathOrBuilder getTmpDirOrBuilder() {
        if (tmpDirBuilder_ != null) {
          return tmpDirBuilder_.getMessageOrBuilder();
        } else {
          return tmpDir_ == null ?
              PathProto.Path.getDefaultInstance() : tmpDir_;
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path tmp_dir = 2;</code>
       */
      private SingleFieldBuilderV3<
          PathProto.Path, PathProto.Path.Builder, PathProto.PathOrBuilder>
          getTmpDirFieldBuilder() {
        // Hands ownership of tmp_dir to the new field builder and nulls the plain slot.
        if (tmpDirBuilder_ == null) {
          tmpDirBuilder_ = new SingleFieldBuilderV3<
              PathProto.Path, PathProto.Path.Builder, PathProto.PathOrBuilder>(
                  getTmpDir(),
                  getParentForChildren(),
                  isClean());
          tmpDir_ = null;
        }
        return tmpDirBuilder_;
      }

      /**
       * The nested AndroidEnvironment uses the same two-slot scheme under bit 0x4.
       */
      private AndroidEnvironment androidEnvironment_;
      private SingleFieldBuilderV3<
          AndroidEnvironment, AndroidEnvironment.Builder, AndroidEnvironmentOrBuilder> androidEnvironmentBuilder_;
      /**
       * <code>.google.testing.platform.proto.api.config.AndroidEnvironment android_environment = 3;</code>
       * @return Whether the androidEnvironment field is set.
       */
      public boolean hasAndroidEnvironment() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * <code>.google.testing.platform.proto.api.config.AndroidEnvironment android_environment = 3;</code>
       * @return The androidEnvironment.
       */
      public AndroidEnvironment getAndroidEnvironment() {
        // An unset nested environment reads as the AndroidEnvironment default instance.
        if (androidEnvironmentBuilder_ == null) {
          return androidEnvironment_ == null ? AndroidEnvironment.getDefaultInstance() : androidEnvironment_;
        } else {
          return androidEnvironmentBuilder_.getMessage();
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.config.AndroidEnvironment android_environment = 3;</code>
       */
      public Builder setAndroidEnvironment(AndroidEnvironment value) {
        // On the plain path a null value is rejected before the bit is set.
        if (androidEnvironmentBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          androidEnvironment_ = value;
        } else {
          androidEnvironmentBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.AndroidEnvironment android_environment = 3;</code>
       */
      public Builder setAndroidEnvironment(
          AndroidEnvironment.Builder builderForValue) {
        // The passed builder is built immediately, so later edits to it are not seen here.
        if (androidEnvironmentBuilder_ == null) {
          androidEnvironment_ = builderForValue.build();
        } else {
          androidEnvironmentBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.AndroidEnvironment android_environment = 3;</code>
       */
      public Builder mergeAndroidEnvironment(AndroidEnvironment value) {
        // Merging combines nested fields instead of replacing the whole value. For example, logcat
        // options from both sides are concatenated by AndroidEnvironment.Builder.mergeFrom.
        if (androidEnvironmentBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0) &&
            androidEnvironment_ != null &&
            androidEnvironment_ != AndroidEnvironment.getDefaultInstance()) {
            getAndroidEnvironmentBuilder().mergeFrom(value);
          } else {
            androidEnvironment_ = value;
          }
        } else {
          androidEnvironmentBuilder_.mergeFrom(value);
        }
        if (androidEnvironment_ != null) {
          bitField0_ |= 0x00000004;
          onChanged();
        }
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.AndroidEnvironment android_environment = 3;</code>
       */
      public Builder clearAndroidEnvironment() {
        // Clears bit 0x4 and disposes any field builder, detaching nested builders that callers
        // still hold.
        bitField0_ = (bitField0_ & ~0x00000004);
        androidEnvironment_ = null;
        if (androidEnvironmentBuilder_ != null) {
          androidEnvironmentBuilder_.dispose();
          androidEnvironmentBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.AndroidEnvironment android_environment = 3;</code>
       */
      public AndroidEnvironment.Builder getAndroidEnvironmentBuilder() {
        // Setting bit 0x4 makes android_environment present in the result even when the nested
        // builder stays empty.
        bitField0_ |= 0x00000004;
        onChanged();
        return getAndroidEnvironmentFieldBuilder().getBuilder();
      }
      /**
       * <code>.google.testing.platform.proto.api.config.AndroidEnvironment android_environment = 3;</code>
       */
      public AndroidEnvironmentOrBuilder getAndroidEnvironmentOrBuilder() {
        if (androidEnvironmentBuilder_ != null) {
          return androidEnvironmentBuilder_.getMessageOrBuilder();
        } else {
          return androidEnvironment_ == null ?
              AndroidEnvironment.getDefaultInstance() : androidEnvironment_;
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.config.AndroidEnvironment android_environment = 3;</code>
       */
      private SingleFieldBuilderV3<
          AndroidEnvironment, AndroidEnvironment.Builder, AndroidEnvironmentOrBuilder>
          getAndroidEnvironmentFieldBuilder() {
        // Seeds the field builder with the current nested environment, then nulls the plain slot.
        if (androidEnvironmentBuilder_ == null) {
          androidEnvironmentBuilder_ = new SingleFieldBuilderV3<
              AndroidEnvironment, AndroidEnvironment.Builder, AndroidEnvironmentOrBuilder>(
                  getAndroidEnvironment(),
                  getParentForChildren(),
                  isClean());
          androidEnvironment_ = null;
        }
        return androidEnvironmentBuilder_;
      }

      /**
       * The builder's copy of the seed. buildPartial0 copies it only when bit 0x8 is set;
       * otherwise the message keeps its 0.
       */
      private long randomSeed_ ;
      /**
       * <code>int64 random_seed = 4;</code>
       * @return The randomSeed.
       */
      @Override
      public long getRandomSeed() {
        return randomSeed_;
      }
      /**
       * <code>int64 random_seed = 4;</code>
       * @param value The randomSeed to set.
       * @return This builder for chaining.
       */
      public Builder setRandomSeed(long value) {

        // Any value, 0 included, sets bit 0x8, but the built message still writes nothing for 0.
        randomSeed_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <code>int64 random_seed = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearRandomSeed() {
        // Clearing drops bit 0x8 and restores 0, so buildPartial0 leaves the result's seed at 0.
        bitField0_ = (bitField0_ & ~0x00000008);
        randomSeed_ = 0L;
        onChanged();
        return this;
      }

      /**
       * runfiles_dir uses builder bit 0x10, not 0x8, because builder bit 0x8 belongs to
       * random_seed.
       */
      private PathProto.Path runfilesDir_;
      private SingleFieldBuilderV3<
          PathProto.Path, PathProto.Path.Builder, PathProto.PathOrBuilder> runfilesDirBuilder_;
      /**
       * <code>.google.testing.platform.proto.api.core.Path runfiles_dir = 5;</code>
       * @return Whether the runfilesDir field is set.
       */
      public boolean hasRunfilesDir() {
        // Checks builder bit 0x10, which buildPartial0 turns into message bit 0x8.
        return ((bitField0_ & 0x00000010) != 0);
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path runfiles_dir = 5;</code>
       * @return The runfilesDir.
       */
      public PathProto.Path getRunfilesDir() {
        if (runfilesDirBuilder_ == null) {
          // An unset runfiles_dir reads as the default Path, never as null.
          return runfilesDir_ == null ? PathProto.Path.getDefaultInstance() : runfilesDir_;
        } else {
          return runfilesDirBuilder_.getMessage();
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path runfiles_dir = 5;</code>
       */
      public Builder setRunfilesDir(PathProto.Path value) {
        // A null value is rejected on the plain path; the field-builder path hands the value to
        // setMessage.
        if (runfilesDirBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          runfilesDir_ = value;
        } else {
          runfilesDirBuilder_.setMessage(value);
        }
        // Marks runfiles_dir present under builder bit 0x10.
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path runfiles_dir = 5;</code>
       */
      public Builder setRunfilesDir(
          PathProto.Path.Builder builderForValue) {
        // Builds the passed builder immediately, so later edits to it do not carry over.
        if (runfilesDirBuilder_ == null) {
          runfilesDir_ = builderForValue.build();
        } else {
          runfilesDirBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path runfiles_dir = 5;</code>
       */
      public Builder mergeRunfilesDir(PathProto.Path value) {
        // Merges into an existing non-default runfiles_dir; otherwise the value replaces it.
        if (runfilesDirBuilder_ == null) {
          if (((bitField0_ & 0x00000010) != 0) &&
            runfilesDir_ != null &&
            runfilesDir_ != PathProto.Path.getDefaultInstance()) {
            getRunfilesDirBuilder().mergeFrom(value);
          } else {
            runfilesDir_ = value;
          }
        } else {
          runfilesDirBuilder_.mergeFrom(value);
        }
        if (runfilesDir_ != null) {
          bitField0_ |= 0x00000010;
          onChanged();
        }
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path runfiles_dir = 5;</code>
       */
      public Builder clearRunfilesDir() {
        // Clears builder bit 0x10 and both slots, disposing any field builder.
        bitField0_ = (bitField0_ & ~0x00000010);
        runfilesDir_ = null;
        if (runfilesDirBuilder_ != null) {
          runfilesDirBuilder_.dispose();
          runfilesDirBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path runfiles_dir = 5;</code>
       */
      public PathProto.Path.Builder getRunfilesDirBuilder() {
        // Sets bit 0x10 first, so the field is present in the result even if the nested builder is
        // left empty.
        bitField0_ |= 0x00000010;
        onChanged();
        return getRunfilesDirFieldBuilder().getBuilder();
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path runfiles_dir = 5;</code>
       */
      public PathProto.PathOrBuilder getRunfilesDirOrBuilder() {
        if (runfilesDirBuilder_ != null) {
          return runfilesDirBuilder_.getMessageOrBuilder();
        } else {
          return runfilesDir_ == null ?
              PathProto.Path.getDefaultInstance() : runfilesDir_;
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path runfiles_dir = 5;</code>
       */
      private SingleFieldBuilderV3<
          PathProto.Path, PathProto.Path.Builder, PathProto.PathOrBuilder>
          getRunfilesDirFieldBuilder() {
        // Moves the current runfiles_dir into a new field builder and nulls the plain slot.
        if (runfilesDirBuilder_ == null) {
          runfilesDirBuilder_ = new SingleFieldBuilderV3<
              PathProto.Path, PathProto.Path.Builder, PathProto.PathOrBuilder>(
                  getRunfilesDir(),
                  getParentForChildren(),
                  isClean());
          runfilesDir_ = null;
        }
        return runfilesDirBuilder_;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Declared final and overridden only so the return type is Builder for chaining.
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Unknown fields merge into those already held rather than replacing them.
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:google.testing.platform.proto.api.config.Environment)
    }

    // @@protoc_insertion_point(class_scope:google.testing.platform.proto.api.config.Environment)
    private static final Environment DEFAULT_INSTANCE;
    static {
      // Built once at class initialization and shared. newBuilder, the early exit in mergeFrom and
      // the shortcut in toBuilder all compare against this one object.
      DEFAULT_INSTANCE = new Environment();
    }

    public static Environment getDefaultInstance() {
      // Every caller gets the same empty, immutable instance.
      return DEFAULT_INSTANCE;
    }

    private static final Parser<Environment>
        PARSER = new AbstractParser<Environment>() {
      @Override
      public Environment parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Parses into a fresh builder and returns buildPartial, so the initialized check of build
        // is skipped.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On failure the exception carries the fields read so far, so callers can inspect a
          // partial message.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          // An UninitializedMessageException is converted, so callers handle a single exception
          // type.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Any other IOException is wrapped the same way and also carries the partial message.
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
    };

    public static Parser<Environment> parser() {
      // One shared parser instance serves all static parse methods.
      return PARSER;
    }

    @Override
    public Parser<Environment> getParserForType() {
      return PARSER;
    }

    @Override
    public Environment getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view implemented by AndroidEnvironment and its Builder. Message fields have has
   * methods, and logcat_options is read through list, count, indexed and byte accessors.
   */
  public interface AndroidEnvironmentOrBuilder extends
      // @@protoc_insertion_point(interface_extends:google.testing.platform.proto.api.config.AndroidEnvironment)
      MessageOrBuilder {

    /**
     * <code>.google.testing.platform.proto.api.config.AndroidSdk android_sdk = 1;</code>
     * @return Whether the androidSdk field is set.
     */
    boolean hasAndroidSdk();
    /**
     * <code>.google.testing.platform.proto.api.config.AndroidSdk android_sdk = 1;</code>
     * @return The androidSdk.
     */
    AndroidSdkProto.AndroidSdk getAndroidSdk();
    /**
     * <code>.google.testing.platform.proto.api.config.AndroidSdk android_sdk = 1;</code>
     */
    AndroidSdkProto.AndroidSdkOrBuilder getAndroidSdkOrBuilder();

    /**
     * <code>.google.testing.platform.proto.api.core.Path test_log_dir = 2;</code>
     * @return Whether the testLogDir field is set.
     */
    boolean hasTestLogDir();
    /**
     * <code>.google.testing.platform.proto.api.core.Path test_log_dir = 2;</code>
     * @return The testLogDir.
     */
    PathProto.Path getTestLogDir();
    /**
     * <code>.google.testing.platform.proto.api.core.Path test_log_dir = 2;</code>
     */
    PathProto.PathOrBuilder getTestLogDirOrBuilder();

    /**
     * <code>.google.testing.platform.proto.api.core.Path test_run_log = 3;</code>
     * @return Whether the testRunLog field is set.
     */
    boolean hasTestRunLog();
    /**
     * <code>.google.testing.platform.proto.api.core.Path test_run_log = 3;</code>
     * @return The testRunLog.
     */
    PathProto.Path getTestRunLog();
    /**
     * <code>.google.testing.platform.proto.api.core.Path test_run_log = 3;</code>
     */
    PathProto.PathOrBuilder getTestRunLogOrBuilder();

    /**
     * <code>.google.testing.platform.proto.api.core.Path coverage_report_path = 4;</code>
     * @return Whether the coverageReportPath field is set.
     */
    boolean hasCoverageReportPath();
    /**
     * <code>.google.testing.platform.proto.api.core.Path coverage_report_path = 4;</code>
     * @return The coverageReportPath.
     */
    PathProto.Path getCoverageReportPath();
    /**
     * <code>.google.testing.platform.proto.api.core.Path coverage_report_path = 4;</code>
     */
    PathProto.PathOrBuilder getCoverageReportPathOrBuilder();

    /**
     * <code>repeated string logcat_options = 5;</code>
     * @return A list containing the logcatOptions.
     */
    List<String>
        getLogcatOptionsList();
    /**
     * <code>repeated string logcat_options = 5;</code>
     * @return The count of logcatOptions.
     */
    int getLogcatOptionsCount();
    /**
     * <code>repeated string logcat_options = 5;</code>
     * @param index The index of the element to return.
     * @return The logcatOptions at the given index.
     */
    String getLogcatOptions(int index);
    /**
     * <code>repeated string logcat_options = 5;</code>
     * @param index The index of the value to return.
     * @return The bytes of the logcatOptions at the given index.
     */
    ByteString
        getLogcatOptionsBytes(int index);
  }
  /**
   * Protobuf type {@code google.testing.platform.proto.api.config.AndroidEnvironment}
   */
  public static final class AndroidEnvironment extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:google.testing.platform.proto.api.config.AndroidEnvironment)
      AndroidEnvironmentOrBuilder {
  /**
   * Fixed serial version for Java serialization of this message class.
   */
  private static final long serialVersionUID = 0L;
    // Use AndroidEnvironment.newBuilder() to construct.
    private AndroidEnvironment(GeneratedMessageV3.Builder<?> builder) {
      // The base constructor takes the unknown fields from the builder; buildPartial0 adds the
      // known fields.
      super(builder);
    }
    private AndroidEnvironment() {
      // Starts with the shared empty immutable list, so the default instance never holds a null
      // list.
      logcatOptions_ = LazyStringArrayList.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      // Gives the base class a fresh empty instance for reflective creation.
      return new AndroidEnvironment();
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      // The second message type in the file descriptor, filled by the static block.
      return EnvironmentProto.internal_static_google_testing_platform_proto_api_config_AndroidEnvironment_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the names listed in the static block to this class's and Builder's accessors on
      // first use.
      return EnvironmentProto.internal_static_google_testing_platform_proto_api_config_AndroidEnvironment_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AndroidEnvironment.class, Builder.class);
    }

    /**
     * Presence bits: 0x1 android_sdk, 0x2 test_log_dir, 0x4 test_run_log, 0x8
     * coverage_report_path. The repeated logcat_options has no message bit and is judged by its
     * size.
     */
    private int bitField0_;
    public static final int ANDROID_SDK_FIELD_NUMBER = 1;
    /**
     * Stays null until set; readers get the AndroidSdk default instance instead.
     */
    private AndroidSdkProto.AndroidSdk androidSdk_;
    /**
     * <code>.google.testing.platform.proto.api.config.AndroidSdk android_sdk = 1;</code>
     * @return Whether the androidSdk field is set.
     */
    @Override
    public boolean hasAndroidSdk() {
      // Presence comes from bit 0x1, so an SDK set to its empty value still counts as set.
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.google.testing.platform.proto.api.config.AndroidSdk android_sdk = 1;</code>
     * @return The androidSdk.
     */
    @Override
    public AndroidSdkProto.AndroidSdk getAndroidSdk() {
      return androidSdk_ == null ? AndroidSdkProto.AndroidSdk.getDefaultInstance() : androidSdk_;
    }
    /**
     * <code>.google.testing.platform.proto.api.config.AndroidSdk android_sdk = 1;</code>
     */
    @Override
    public AndroidSdkProto.AndroidSdkOrBuilder getAndroidSdkOrBuilder() {
      return androidSdk_ == null ? AndroidSdkProto.AndroidSdk.getDefaultInstance() : androidSdk_;
    }

    public static final int TEST_LOG_DIR_FIELD_NUMBER = 2;
    /**
     * Path fields 2 to 4 follow the same null-to-default rule, using bits 0x2, 0x4 and 0x8.
     */
    private PathProto.Path testLogDir_;
    /**
     * <code>.google.testing.platform.proto.api.core.Path test_log_dir = 2;</code>
     * @return Whether the testLogDir field is set.
     */
    @Override
    public boolean hasTestLogDir() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>.google.testing.platform.proto.api.core.Path test_log_dir = 2;</code>
     * @return The testLogDir.
     */
    @Override
    public PathProto.Path getTestLogDir() {
      return testLogDir_ == null ? PathProto.Path.getDefaultInstance() : testLogDir_;
    }
    /**
     * <code>.google.testing.platform.proto.api.core.Path test_log_dir = 2;</code>
     */
    @Override
    public PathProto.PathOrBuilder getTestLogDirOrBuilder() {
      return testLogDir_ == null ? PathProto.Path.getDefaultInstance() : testLogDir_;
    }

    public static final int TEST_RUN_LOG_FIELD_NUMBER = 3;
    private PathProto.Path testRunLog_;
    /**
     * <code>.google.testing.platform.proto.api.core.Path test_run_log = 3;</code>
     * @return Whether the testRunLog field is set.
     */
    @Override
    public boolean hasTestRunLog() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>.google.testing.platform.proto.api.core.Path test_run_log = 3;</code>
     * @return The testRunLog.
     */
    @Override
    public PathProto.Path getTestRunLog() {
      return testRunLog_ == null ? PathProto.Path.getDefaultInstance() : testRunLog_;
    }
    /**
     * <code>.google.testing.platform.proto.api.core.Path test_run_log = 3;</code>
     */
    @Override
    public PathProto.PathOrBuilder getTestRunLogOrBuilder() {
      return testRunLog_ == null ? PathProto.Path.getDefaultInstance() : testRunLog_;
    }

    public static final int COVERAGE_REPORT_PATH_FIELD_NUMBER = 4;
    private PathProto.Path coverageReportPath_;
    /**
     * <code>.google.testing.platform.proto.api.core.Path coverage_report_path = 4;</code>
     * @return Whether the coverageReportPath field is set.
     */
    @Override
    public boolean hasCoverageReportPath() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>.google.testing.platform.proto.api.core.Path coverage_report_path = 4;</code>
     * @return The coverageReportPath.
     */
    @Override
    public PathProto.Path getCoverageReportPath() {
      return coverageReportPath_ == null ? PathProto.Path.getDefaultInstance() : coverageReportPath_;
    }
    /**
     * <code>.google.testing.platform.proto.api.core.Path coverage_report_path = 4;</code>
     */
    @Override
    public PathProto.PathOrBuilder getCoverageReportPathOrBuilder() {
      return coverageReportPath_ == null ? PathProto.Path.getDefaultInstance() : coverageReportPath_;
    }

    public static final int LOGCAT_OPTIONS_FIELD_NUMBER = 5;
    /**
     * In a built message this list is immutable. The builder shares its list with the result and
     * copies it on the next edit.
     */
    private LazyStringArrayList logcatOptions_ =
        LazyStringArrayList.emptyList();
    /**
     * <code>repeated string logcat_options = 5;</code>
     * @return A list containing the logcatOptions.
     */
    public ProtocolStringList
        getLogcatOptionsList() {
      // Returns the message's own list directly. It is immutable, so callers cannot change the
      // message through it.
      return logcatOptions_;
    }
    /**
     * <code>repeated string logcat_options = 5;</code>
     * @return The count of logcatOptions.
     */
    public int getLogcatOptionsCount() {
      // Zero for an unset field, since unset and empty are the same for a repeated field.
      return logcatOptions_.size();
    }
    /**
     * <code>repeated string logcat_options = 5;</code>
     * @param index The index of the element to return.
     * @return The logcatOptions at the given index.
     */
    public String getLogcatOptions(int index) {
      // An index outside 0 to count - 1 makes the list throw.
      return logcatOptions_.get(index);
    }
    /**
     * <code>repeated string logcat_options = 5;</code>
     * @param index The index of the value to return.
     * @return The bytes of the logcatOptions at the given index.
     */
    public ByteString
        getLogcatOptionsBytes(int index) {
      // Returns the element as UTF-8 bytes. LazyStringArrayList converts between its String and
      // ByteString forms on demand.
      return logcatOptions_.getByteString(index);
    }

    /**
     * -1 means not yet checked; only 1 is ever stored, since no field is required.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Message fields are written only when their bits are set, in field-number order.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeMessage(1, getAndroidSdk());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeMessage(2, getTestLogDir());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeMessage(3, getTestRunLog());
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.writeMessage(4, getCoverageReportPath());
      }
      // Each option is written as its own field-5 record, in list order. getRaw passes along
      // whichever form, String or ByteString, is stored.
      for (int i = 0; i < logcatOptions_.size(); i++) {
        GeneratedMessageV3.writeString(output, 5, logcatOptions_.getRaw(i));
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += CodedOutputStream.computeMessageSize(1, getAndroidSdk());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += CodedOutputStream.computeMessageSize(2, getTestLogDir());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += CodedOutputStream.computeMessageSize(3, getTestRunLog());
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += CodedOutputStream.computeMessageSize(4, getCoverageReportPath());
      }
      {
        // dataSize sums each string's length prefix and bytes. The tag adds 1 byte per element
        // because tag 42 fits in one byte. Example: ["-v"] gives 1 + 2 for the string and 1 for
        // the tag, 4 in all.
        int dataSize = 0;
        for (int i = 0; i < logcatOptions_.size(); i++) {
          dataSize += computeStringSizeNoTag(logcatOptions_.getRaw(i));
        }
        size += dataSize;
        size += 1 * getLogcatOptionsList().size();
      }
      // Unknown fields are added last; the total is then cached, since the message cannot change.
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof AndroidEnvironment)) {
        return super.equals(obj);
      }
      AndroidEnvironment other = (AndroidEnvironment) obj;

      // Presence must match first, so unset and set-but-empty paths or SDKs compare unequal.
      if (hasAndroidSdk() != other.hasAndroidSdk()) return false;
      if (hasAndroidSdk()) {
        if (!getAndroidSdk()
            .equals(other.getAndroidSdk())) return false;
      }
      if (hasTestLogDir() != other.hasTestLogDir()) return false;
      if (hasTestLogDir()) {
        if (!getTestLogDir()
            .equals(other.getTestLogDir())) return false;
      }
      if (hasTestRunLog() != other.hasTestRunLog()) return false;
      if (hasTestRunLog()) {
        if (!getTestRunLog()
            .equals(other.getTestRunLog())) return false;
      }
      if (hasCoverageReportPath() != other.hasCoverageReportPath()) return false;
      if (hasCoverageReportPath()) {
        if (!getCoverageReportPath()
            .equals(other.getCoverageReportPath())) return false;
      }
      // List equality compares element by element, so order matters and duplicates count.
      if (!getLogcatOptionsList()
          .equals(other.getLogcatOptionsList())) return false;
      // Unknown fields also take part in equality.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 marks the hash as not yet computed.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasAndroidSdk()) {
        hash = (37 * hash) + ANDROID_SDK_FIELD_NUMBER;
        hash = (53 * hash) + getAndroidSdk().hashCode();
      }
      if (hasTestLogDir()) {
        hash = (37 * hash) + TEST_LOG_DIR_FIELD_NUMBER;
        hash = (53 * hash) + getTestLogDir().hashCode();
      }
      if (hasTestRunLog()) {
        hash = (37 * hash) + TEST_RUN_LOG_FIELD_NUMBER;
        hash = (53 * hash) + getTestRunLog().hashCode();
      }
      if (hasCoverageReportPath()) {
        hash = (37 * hash) + COVERAGE_REPORT_PATH_FIELD_NUMBER;
        hash = (53 * hash) + getCoverageReportPath().hashCode();
      }
      // An empty list adds nothing to the hash, consistent with equals, where two empty lists are
      // equal.
      if (getLogcatOptionsCount() > 0) {
        hash = (37 * hash) + LOGCAT_OPTIONS_FIELD_NUMBER;
        hash = (53 * hash) + getLogcatOptionsList().hashCode();
      }
      // Unknown fields are mixed in last, then the result is cached.
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Buffer parsing throws InvalidProtocolBufferException with the partial message on malformed
     * input.
     */
    public static AndroidEnvironment parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AndroidEnvironment parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AndroidEnvironment parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AndroidEnvironment parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AndroidEnvironment parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AndroidEnvironment parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream forms keep the stream's own IOException unwrapped.
     */
    public static AndroidEnvironment parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static AndroidEnvironment parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then that many bytes, returning null when the stream is
     * already at its end.
     */
    public static AndroidEnvironment parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static AndroidEnvironment parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static AndroidEnvironment parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static AndroidEnvironment parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starts from the default instance, which toBuilder turns into a bare Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(AndroidEnvironment prototype) {
      // Copies the prototype's set fields, list entries and unknown fields through the typed
      // mergeFrom.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so no merge is run for it.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // Builder whose changes are reported to the given parent through onChanged.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code google.testing.platform.proto.api.config.AndroidEnvironment}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:google.testing.platform.proto.api.config.AndroidEnvironment)
        AndroidEnvironmentOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return EnvironmentProto.internal_static_google_testing_platform_proto_api_config_AndroidEnvironment_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return EnvironmentProto.internal_static_google_testing_platform_proto_api_config_AndroidEnvironment_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                AndroidEnvironment.class, Builder.class);
      }

      // Construct using com.google.testing.platform.proto.api.config.EnvironmentProto.AndroidEnvironment.newBuilder()
      private Builder() {
        // A new builder has every field unset and an empty shared list.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // The list has no field builder, so only the four message fields are created eagerly when
        // the library flag is on.
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getAndroidSdkFieldBuilder();
          getTestLogDirFieldBuilder();
          getTestRunLogFieldBuilder();
          getCoverageReportPathFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        // The base clear resets unknown fields; each message field then loses its value and its
        // disposed field builder.
        super.clear();
        bitField0_ = 0;
        androidSdk_ = null;
        if (androidSdkBuilder_ != null) {
          androidSdkBuilder_.dispose();
          androidSdkBuilder_ = null;
        }
        testLogDir_ = null;
        if (testLogDirBuilder_ != null) {
          testLogDirBuilder_.dispose();
          testLogDirBuilder_ = null;
        }
        testRunLog_ = null;
        if (testRunLogBuilder_ != null) {
          testRunLogBuilder_.dispose();
          testRunLogBuilder_ = null;
        }
        coverageReportPath_ = null;
        if (coverageReportPathBuilder_ != null) {
          coverageReportPathBuilder_.dispose();
          coverageReportPathBuilder_ = null;
        }
        // The list is replaced rather than emptied in place, because the current list may be
        // shared with a built message.
        logcatOptions_ =
            LazyStringArrayList.emptyList();
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return EnvironmentProto.internal_static_google_testing_platform_proto_api_config_AndroidEnvironment_descriptor;
      }

      @Override
      public AndroidEnvironment getDefaultInstanceForType() {
        return AndroidEnvironment.getDefaultInstance();
      }

      @Override
      public AndroidEnvironment build() {
        // Builder.isInitialized always returns true, so this never throws.
        AndroidEnvironment result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public AndroidEnvironment buildPartial() {
        // Unknown fields go in through the constructor; known fields are copied only when some bit
        // is set.
        AndroidEnvironment result = new AndroidEnvironment(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        // Marks the builder clean so a parent builder is notified of later edits again.
        onBuilt();
        return result;
      }

      private void buildPartial0(AndroidEnvironment result) {
        // For the four message fields, builder and message bits match one to one.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          // A field builder, when present, owns the value and is built here; otherwise the plain
          // slot's value is shared.
          result.androidSdk_ = androidSdkBuilder_ == null
              ? androidSdk_
              : androidSdkBuilder_.build();
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.testLogDir_ = testLogDirBuilder_ == null
              ? testLogDir_
              : testLogDirBuilder_.build();
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.testRunLog_ = testRunLogBuilder_ == null
              ? testRunLog_
              : testRunLogBuilder_.build();
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.coverageReportPath_ = coverageReportPathBuilder_ == null
              ? coverageReportPath_
              : coverageReportPathBuilder_.build();
          to_bitField0_ |= 0x00000008;
        }
        // Builder bit 0x10 means the list was touched. The list is frozen and shared with the
        // result, and the next builder edit copies it in ensureLogcatOptionsIsMutable. Without the
        // bit the result keeps the empty list from its field initializer.
        if (((from_bitField0_ & 0x00000010) != 0)) {
          logcatOptions_.makeImmutable();
          result.logcatOptions_ = logcatOptions_;
        }
        // No bit is set for the list, since the message reads its presence from the size.
        result.bitField0_ |= to_bitField0_;
      }

      @Override
      public Builder clone() {
        // Overridden only to return Builder.
        return super.clone();
      }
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
      @Override
      public Builder mergeFrom(Message other) {
        // Input of the same type gets the typed merge; any other Message goes through the base
        // reflective merge.
        if (other instanceof AndroidEnvironment) {
          return mergeFrom((AndroidEnvironment)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(AndroidEnvironment other) {
        // Merging the default instance returns early and fires no change notice.
        if (other == AndroidEnvironment.getDefaultInstance()) return this;
        // Each present message field merges recursively into the value already here.
        if (other.hasAndroidSdk()) {
          mergeAndroidSdk(other.getAndroidSdk());
        }
        if (other.hasTestLogDir()) {
          mergeTestLogDir(other.getTestLogDir());
        }
        if (other.hasTestRunLog()) {
          mergeTestRunLog(other.getTestRunLog());
        }
        if (other.hasCoverageReportPath()) {
          mergeCoverageReportPath(other.getCoverageReportPath());
        }
        // An empty builder list adopts the other message's immutable list without copying it.
        // Otherwise the list is made mutable and the other entries are appended. Example: ["-v"]
        // merged with ["time"] gives ["-v", "time"].
        if (!other.logcatOptions_.isEmpty()) {
          if (logcatOptions_.isEmpty()) {
            logcatOptions_ = other.logcatOptions_;
            bitField0_ |= 0x00000010;
          } else {
            ensureLogcatOptionsIsMutable();
            logcatOptions_.addAll(other.logcatOptions_);
          }
          // Notifies only when entries were actually added.
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // No field is required, so the builder is always ready to build.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected before any byte is read.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          // Runs until readTag returns 0 at end of input or an end-group tag stops
          // parseUnknownField.
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 10 is field 1, length-delimited, read into the android_sdk field builder so
              // repeats merge.
              case 10: {
                input.readMessage(
                    getAndroidSdkFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              // Tag 18 is field 2, test_log_dir, merged the same way.
              case 18: {
                input.readMessage(
                    getTestLogDirFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              // Tag 26 is field 3, test_run_log.
              case 26: {
                input.readMessage(
                    getTestRunLogFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000004;
                break;
              } // case 26
              // Tag 34 is field 4 (4 << 3 | 2), coverage_report_path.
              case 34: {
                input.readMessage(
                    getCoverageReportPathFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000008;
                break;
              } // case 34
              case 42: {
                // Tag 42 is field 5, and each occurrence appends one string. readStringRequireUtf8
                // throws on invalid UTF-8, which is how the proto3 string check is enforced.
                String s = input.readStringRequireUtf8();
                // Copies the list first if it is still the shared immutable one; this also sets
                // bit 0x10.
                ensureLogcatOptionsIsMutable();
                logcatOptions_.add(s);
                break;
              } // case 42
              // Any unrecognized tag is kept as an unknown field, so it survives the round trip.
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Unwraps an IOException that was wrapped while reading, so the caller sees the
          // original.
          throw e.unwrapIOException();
        } finally {
          // Fires the change notice even on failure, because entries may already have been added.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Builder bits: 0x1 android_sdk, 0x2 test_log_dir, 0x4 test_run_log, 0x8
       * coverage_report_path, 0x10 logcat_options. The first four match the message's bits.
       */
      private int bitField0_;

      /**
       * Plain slot for the SDK. It is used only while androidSdkBuilder_ is null and is nulled
       * once that builder takes over.
       */
      private AndroidSdkProto.AndroidSdk androidSdk_;
      private SingleFieldBuilderV3<
          AndroidSdkProto.AndroidSdk, AndroidSdkProto.AndroidSdk.Builder, AndroidSdkProto.AndroidSdkOrBuilder> androidSdkBuilder_;
      /**
       * <code>.google.testing.platform.proto.api.config.AndroidSdk android_sdk = 1;</code>
       * @return Whether the androidSdk field is set.
       */
      public boolean hasAndroidSdk() {
        // Presence follows bit 0x1 only; getAndroidSdkBuilder sets it before any nested edit.
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>.google.testing.platform.proto.api.config.AndroidSdk android_sdk = 1;</code>
       * @return The androidSdk.
       */
      public AndroidSdkProto.AndroidSdk getAndroidSdk() {
        // Reads from whichever slot currently owns the SDK value.
        if (androidSdkBuilder_ == null) {
          return androidSdk_ == null ? AndroidSdkProto.AndroidSdk.getDefaultInstance() : androidSdk_;
        } else {
          return androidSdkBuilder_.getMessage();
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.config.AndroidSdk android_sdk = 1;</code>
       */
      public Builder setAndroidSdk(AndroidSdkProto.AndroidSdk value) {
        // A null value is rejected on the plain path before the bit is set.
        if (androidSdkBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          androidSdk_ = value;
        } else {
          androidSdkBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.AndroidSdk android_sdk = 1;</code>
       */
      public Builder setAndroidSdk(
          AndroidSdkProto.AndroidSdk.Builder builderForValue) {
        // The given builder is built immediately, taking a snapshot.
        if (androidSdkBuilder_ == null) {
          androidSdk_ = builderForValue.build();
        } else {
          androidSdkBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.AndroidSdk android_sdk = 1;</code>
       */
      public Builder mergeAndroidSdk(AndroidSdkProto.AndroidSdk value) {
        // Merges into an existing non-default SDK through a field builder; otherwise the value
        // replaces it.
        if (androidSdkBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0) &&
            androidSdk_ != null &&
            androidSdk_ != AndroidSdkProto.AndroidSdk.getDefaultInstance()) {
            getAndroidSdkBuilder().mergeFrom(value);
          } else {
            androidSdk_ = value;
          }
        } else {
          androidSdkBuilder_.mergeFrom(value);
        }
        if (androidSdk_ != null) {
          bitField0_ |= 0x00000001;
          onChanged();
        }
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.AndroidSdk android_sdk = 1;</code>
       */
      public Builder clearAndroidSdk() {
        // Clears bit 0x1 and disposes any field builder, detaching nested builders that callers
        // still hold.
        bitField0_ = (bitField0_ & ~0x00000001);
        androidSdk_ = null;
        if (androidSdkBuilder_ != null) {
          androidSdkBuilder_.dispose();
          androidSdkBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.config.AndroidSdk android_sdk = 1;</code>
       */
      public AndroidSdkProto.AndroidSdk.Builder getAndroidSdkBuilder() {
        // Marks android_sdk present, so the result carries an SDK message even if the nested
        // builder is left empty.
        bitField0_ |= 0x00000001;
        onChanged();
        return getAndroidSdkFieldBuilder().getBuilder();
      }
      /**
       * <code>.google.testing.platform.proto.api.config.AndroidSdk android_sdk = 1;</code>
       */
      public AndroidSdkProto.AndroidSdkOrBuilder getAndroidSdkOrBuilder() {
        // With a field builder present, this returns its live view without building.
        if (androidSdkBuilder_ != null) {
          return androidSdkBuilder_.getMessageOrBuilder();
        } else {
          return androidSdk_ == null ?
              AndroidSdkProto.AndroidSdk.getDefaultInstance() : androidSdk_;
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.config.AndroidSdk android_sdk = 1;</code>
       */
      private SingleFieldBuilderV3<
          AndroidSdkProto.AndroidSdk, AndroidSdkProto.AndroidSdk.Builder, AndroidSdkProto.AndroidSdkOrBuilder>
          getAndroidSdkFieldBuilder() {
        // Seeds the field builder with the current SDK and this builder's clean state, then nulls
        // the plain slot.
        if (androidSdkBuilder_ == null) {
          androidSdkBuilder_ = new SingleFieldBuilderV3<
              AndroidSdkProto.AndroidSdk, AndroidSdkProto.AndroidSdk.Builder, AndroidSdkProto.AndroidSdkOrBuilder>(
                  getAndroidSdk(),
                  getParentForChildren(),
                  isClean());
          androidSdk_ = null;
        }
        return androidSdkBuilder_;
      }

      /**
       * test_log_dir uses the same two-slot scheme under bit 0x2.
       */
      private PathProto.Path testLogDir_;
      private SingleFieldBuilderV3<
          PathProto.Path, PathProto.Path.Builder, PathProto.PathOrBuilder> testLogDirBuilder_;
      /**
       * <code>.google.testing.platform.proto.api.core.Path test_log_dir = 2;</code>
       * @return Whether the testLogDir field is set.
       */
      public boolean hasTestLogDir() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path test_log_dir = 2;</code>
       * @return The testLogDir.
       */
      public PathProto.Path getTestLogDir() {
        // An unset test_log_dir reads as the default Path.
        if (testLogDirBuilder_ == null) {
          return testLogDir_ == null ? PathProto.Path.getDefaultInstance() : testLogDir_;
        } else {
          return testLogDirBuilder_.getMessage();
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path test_log_dir = 2;</code>
       */
      public Builder setTestLogDir(PathProto.Path value) {
        // A null Path is rejected on the plain path.
        if (testLogDirBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          testLogDir_ = value;
        } else {
          testLogDirBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path test_log_dir = 2;</code>
       */
      public Builder setTestLogDir(
          PathProto.Path.Builder builderForValue) {
        if (testLogDirBuilder_ == null) {
          testLogDir_ = builderForValue.build();
        } else {
          testLogDirBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path test_log_dir = 2;</code>
       */
      public Builder mergeTestLogDir(PathProto.Path value) {
        // Merges into an existing non-default test_log_dir; otherwise the value replaces it.
        if (testLogDirBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0) &&
            testLogDir_ != null &&
            testLogDir_ != PathProto.Path.getDefaultInstance()) {
            getTestLogDirBuilder().mergeFrom(value);
          } else {
            testLogDir_ = value;
          }
        } else {
          testLogDirBuilder_.mergeFrom(value);
        }
        if (testLogDir_ != null) {
          bitField0_ |= 0x00000002;
          onChanged();
        }
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path test_log_dir = 2;</code>
       */
      public Builder clearTestLogDir() {
        // Clears bit 0x2 and drops both slots.
        bitField0_ = (bitField0_ & ~0x00000002);
        testLogDir_ = null;
        if (testLogDirBuilder_ != null) {
          testLogDirBuilder_.dispose();
          testLogDirBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path test_log_dir = 2;</code>
       */
      public PathProto.Path.Builder getTestLogDirBuilder() {
        // Sets bit 0x2, so the field is present in the result even when left empty.
        bitField0_ |= 0x00000002;
        onChanged();
        return getTestLogDirFieldBuilder().getBuilder();
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path test_log_dir = 2;</code>
       */
      public PathProto.PathOrBuilder getTestLogDirOrBuilder() {
        if (testLogDirBuilder_ != null) {
          return testLogDirBuilder_.getMessageOrBuilder();
        } else {
          return testLogDir_ == null ?
              PathProto.Path.getDefaultInstance() : testLogDir_;
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path test_log_dir = 2;</code>
       */
      private SingleFieldBuilderV3<
          PathProto.Path, PathProto.Path.Builder, PathProto.PathOrBuilder>
          getTestLogDirFieldBuilder() {
        // Moves test_log_dir into a new field builder and nulls the plain slot.
        if (testLogDirBuilder_ == null) {
          testLogDirBuilder_ = new SingleFieldBuilderV3<
              PathProto.Path, PathProto.Path.Builder, PathProto.PathOrBuilder>(
                  getTestLogDir(),
                  getParentForChildren(),
                  isClean());
          testLogDir_ = null;
        }
        return testLogDirBuilder_;
      }

      /**
       * test_run_log uses the same two-slot scheme under bit 0x4.
       */
      private PathProto.Path testRunLog_;
      private SingleFieldBuilderV3<
          PathProto.Path, PathProto.Path.Builder, PathProto.PathOrBuilder> testRunLogBuilder_;
      /**
       * <code>.google.testing.platform.proto.api.core.Path test_run_log = 3;</code>
       * @return Whether the testRunLog field is set.
       */
      public boolean hasTestRunLog() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path test_run_log = 3;</code>
       * @return The testRunLog.
       */
      public PathProto.Path getTestRunLog() {
        // An unset test_run_log reads as the default Path.
        if (testRunLogBuilder_ == null) {
          return testRunLog_ == null ? PathProto.Path.getDefaultInstance() : testRunLog_;
        } else {
          return testRunLogBuilder_.getMessage();
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path test_run_log = 3;</code>
       */
      public Builder setTestRunLog(PathProto.Path value) {
        // A null Path is rejected on the plain path.
        if (testRunLogBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          testRunLog_ = value;
        } else {
          testRunLogBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path test_run_log = 3;</code>
       */
      public Builder setTestRunLog(
          PathProto.Path.Builder builderForValue) {
        if (testRunLogBuilder_ == null) {
          testRunLog_ = builderForValue.build();
        } else {
          testRunLogBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path test_run_log = 3;</code>
       */
      public Builder mergeTestRunLog(PathProto.Path value) {
        // Merges into an existing non-default test_run_log; otherwise the value replaces it.
        if (testRunLogBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0) &&
            testRunLog_ != null &&
            testRunLog_ != PathProto.Path.getDefaultInstance()) {
            getTestRunLogBuilder().mergeFrom(value);
          } else {
            testRunLog_ = value;
          }
        } else {
          testRunLogBuilder_.mergeFrom(value);
        }
        if (testRunLog_ != null) {
          bitField0_ |= 0x00000004;
          onChanged();
        }
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path test_run_log = 3;</code>
       */
      public Builder clearTestRunLog() {
        // Clears bit 0x4 and disposes any field builder.
        bitField0_ = (bitField0_ & ~0x00000004);
        testRunLog_ = null;
        if (testRunLogBuilder_ != null) {
          testRunLogBuilder_.dispose();
          testRunLogBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path test_run_log = 3;</code>
       */
      public PathProto.Path.Builder getTestRunLogBuilder() {
        // Sets bit 0x4 before handing out the nested builder.
        bitField0_ |= 0x00000004;
        onChanged();
        return getTestRunLogFieldBuilder().getBuilder();
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path test_run_log = 3;</code>
       */
      public PathProto.PathOrBuilder getTestRunLogOrBuilder() {
        if (testRunLogBuilder_ != null) {
          return testRunLogBuilder_.getMessageOrBuilder();
        } else {
          return testRunLog_ == null ?
              PathProto.Path.getDefaultInstance() : testRunLog_;
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path test_run_log = 3;</code>
       */
      private SingleFieldBuilderV3<
          PathProto.Path, PathProto.Path.Builder, PathProto.PathOrBuilder>
          getTestRunLogFieldBuilder() {
        // Moves test_run_log into a new field builder and nulls the plain slot.
        if (testRunLogBuilder_ == null) {
          testRunLogBuilder_ = new SingleFieldBuilderV3<
              PathProto.Path, PathProto.Path.Builder, PathProto.PathOrBuilder>(
                  getTestRunLog(),
                  getParentForChildren(),
                  isClean());
          testRunLog_ = null;
        }
        return testRunLogBuilder_;
      }

      /**
       * coverage_report_path uses the same two-slot scheme under bit 0x8.
       */
      private PathProto.Path coverageReportPath_;
      private SingleFieldBuilderV3<
          PathProto.Path, PathProto.Path.Builder, PathProto.PathOrBuilder> coverageReportPathBuilder_;
      /**
       * <code>.google.testing.platform.proto.api.core.Path coverage_report_path = 4;</code>
       * @return Whether the coverageReportPath field is set.
       */
      public boolean hasCoverageReportPath() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path coverage_report_path = 4;</code>
       * @return The coverageReportPath.
       */
      public PathProto.Path getCoverageReportPath() {
        // An unset coverage_report_path reads as the default Path.
        if (coverageReportPathBuilder_ == null) {
          return coverageReportPath_ == null ? PathProto.Path.getDefaultInstance() : coverageReportPath_;
        } else {
          return coverageReportPathBuilder_.getMessage();
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path coverage_report_path = 4;</code>
       */
      public Builder setCoverageReportPath(PathProto.Path value) {
        // A null Path is rejected on the plain path.
        if (coverageReportPathBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          coverageReportPath_ = value;
        } else {
          coverageReportPathBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path coverage_report_path = 4;</code>
       */
      public Builder setCoverageReportPath(
          PathProto.Path.Builder builderForValue) {
        if (coverageReportPathBuilder_ == null) {
          coverageReportPath_ = builderForValue.build();
        } else {
          coverageReportPathBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path coverage_report_path = 4;</code>
       */
      public Builder mergeCoverageReportPath(PathProto.Path value) {
        // Merges into an existing non-default coverage_report_path; otherwise the value replaces
        // it.
        if (coverageReportPathBuilder_ == null) {
          if (((bitField0_ & 0x00000008) != 0) &&
            coverageReportPath_ != null &&
            coverageReportPath_ != PathProto.Path.getDefaultInstance()) {
            getCoverageReportPathBuilder().mergeFrom(value);
          } else {
            coverageReportPath_ = value;
          }
        } else {
          coverageReportPathBuilder_.mergeFrom(value);
        }
        if (coverageReportPath_ != null) {
          bitField0_ |= 0x00000008;
          onChanged();
        }
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path coverage_report_path = 4;</code>
       */
      public Builder clearCoverageReportPath() {
        // Clears bit 0x8 and disposes any field builder.
        bitField0_ = (bitField0_ & ~0x00000008);
        coverageReportPath_ = null;
        if (coverageReportPathBuilder_ != null) {
          coverageReportPathBuilder_.dispose();
          coverageReportPathBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path coverage_report_path = 4;</code>
       */
      public PathProto.Path.Builder getCoverageReportPathBuilder() {
        // Sets bit 0x8, so the result carries the field even if nothing is written into it.
        bitField0_ |= 0x00000008;
        onChanged();
        return getCoverageReportPathFieldBuilder().getBuilder();
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path coverage_report_path = 4;</code>
       */
      public PathProto.PathOrBuilder getCoverageReportPathOrBuilder() {
        if (coverageReportPathBuilder_ != null) {
          return coverageReportPathBuilder_.getMessageOrBuilder();
        } else {
          return coverageReportPath_ == null ?
              PathProto.Path.getDefaultInstance() : coverageReportPath_;
        }
      }
      /**
       * <code>.google.testing.platform.proto.api.core.Path coverage_report_path = 4;</code>
       */
      private SingleFieldBuilderV3<
          PathProto.Path, PathProto.Path.Builder, PathProto.PathOrBuilder>
          getCoverageReportPathFieldBuilder() {
        // Moves coverage_report_path into a new field builder and nulls the plain slot.
        if (coverageReportPathBuilder_ == null) {
          coverageReportPathBuilder_ = new SingleFieldBuilderV3<
              PathProto.Path, PathProto.Path.Builder, PathProto.PathOrBuilder>(
                  getCoverageReportPath(),
                  getParentForChildren(),
                  isClean());
          coverageReportPath_ = null;
        }
        return coverageReportPathBuilder_;
      }

      /**
       * Starts as the shared immutable empty list and is swapped for a private mutable copy before
       * the first edit.
       */
      private LazyStringArrayList logcatOptions_ =
          LazyStringArrayList.emptyList();
      /**
       * Copy-on-write step. An immutable list (the empty default, one shared with a built message,
       * or one adopted in mergeFrom) is copied into a new mutable list, and the bit is set either
       * way so buildPartial0 picks the list up.
       */
      private void ensureLogcatOptionsIsMutable() {
        if (!logcatOptions_.isModifiable()) {
          logcatOptions_ = new LazyStringArrayList(logcatOptions_);
        }
        bitField0_ |= 0x00000010;
      }
      /**
       * <code>repeated string logcat_options = 5;</code>
       * @return A list containing the logcatOptions.
       */
      public ProtocolStringList
          getLogcatOptionsList() {
        // Freezes the list before returning it, so the caller cannot edit the builder through it;
        // the next builder edit makes a copy.
        logcatOptions_.makeImmutable();
        return logcatOptions_;
      }
      /**
       * <code>repeated string logcat_options = 5;</code>
       * @return The count of logcatOptions.
       */
      public int getLogcatOptionsCount() {
        // Counts the entries added or parsed so far.
        return logcatOptions_.size();
      }
      /**
       * <code>repeated string logcat_options = 5;</code>
       * @param index The index of the element to return.
       * @return The logcatOptions at the given index.
       */
      public String getLogcatOptions(int index) {
        // An index outside the current size makes the list throw.
        return logcatOptions_.get(index);
      }
      /**
       * <code>repeated string logcat_options = 5;</code>
       * @param index The index of the value to return.
       * @return The bytes of the logcatOptions at the given index.
       */
      public ByteString
          getLogcatOptionsBytes(int index) {
        // Returns the entry's UTF-8 bytes, converting from a String entry if needed.
        return logcatOptions_.getByteString(index);
      }
      /**
       * <code>repeated string logcat_options = 5;</code>
       * @param index The index to set the value at.
       * @param value The logcatOptions to set.
       * @return This builder for chaining.
       */
      public Builder setLogcatOptions(
          int index, String value) {
        // Null is rejected before the copy, so a failed call leaves the list untouched. set also
        // requires an index that already exists.
        if (value == null) { throw new NullPointerException(); }
        ensureLogcatOptionsIsMutable();
        logcatOptions_.set(index, value);
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <code>repeated string logcat_options = 5;</code>
       * @param value The logcatOptions to add.
       * @return This builder for chaining.
       */
      public Builder addLogcatOptions(
          String value) {
        // Appends at the end; duplicates are kept as separate entries and written separately.
        if (value == null) { throw new NullPointerException(); }
        ensureLogcatOptionsIsMutable();
        logcatOptions_.add(value);
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <code>repeated string logcat_options = 5;</code>
       * @param values The logcatOptions to add.
       * @return This builder for chaining.
       */
      public Builder addAllLogcatOptions(
          Iterable<String> values) {
        // The list is made mutable first; the library helper then copies each value in and throws
        // on a null element.
        ensureLogcatOptionsIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, logcatOptions_);
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <code>repeated string logcat_options = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearLogcatOptions() {
        // The list is replaced rather than emptied, because the old one may be shared with a built
        // message. The bit is dropped so buildPartial0 leaves the result's empty list in place.
        logcatOptions_ =
          LazyStringArrayList.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string logcat_options = 5;</code>
       * @param value The bytes of the logcatOptions to add.
       * @return This builder for chaining.
       */
      public Builder addLogcatOptionsBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // The bytes must be valid UTF-8 because the field is a proto3 string;
        // checkByteStringIsUtf8 throws otherwise.
        checkByteStringIsUtf8(value);
        ensureLogcatOptionsIsMutable();
        // Stored as a ByteString and turned into a String only when read as one.
        logcatOptions_.add(value);
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Declared final and returns Builder for chaining.
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Merges into the unknown fields already held.
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:google.testing.platform.proto.api.config.AndroidEnvironment)
    }

    // @@protoc_insertion_point(class_scope:google.testing.platform.proto.api.config.AndroidEnvironment)
    private static final AndroidEnvironment DEFAULT_INSTANCE;
    static {
      // Built once at class initialization and shared. toBuilder, newBuilder and the early exit in
      // mergeFrom compare against this object.
      DEFAULT_INSTANCE = new AndroidEnvironment();
    }

    public static AndroidEnvironment getDefaultInstance() {
      // Every caller gets the same empty, immutable instance.
      return DEFAULT_INSTANCE;
    }

    private static final Parser<AndroidEnvironment>
        PARSER = new AbstractParser<AndroidEnvironment>() {
      @Override
      public AndroidEnvironment parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Parses into a fresh builder and returns buildPartial, so the initialized check of build
        // is skipped.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The thrown exception carries the entries and fields read before the failure.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          // Converted so callers see only InvalidProtocolBufferException from this parser.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Other IO failures are wrapped and also carry the partial message.
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
    };

    public static Parser<AndroidEnvironment> parser() {
      // One shared parser instance serves every static parse method.
      return PARSER;
    }

    @Override
    public Parser<AndroidEnvironment> getParserForType() {
      return PARSER;
    }

    @Override
    public AndroidEnvironment getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Descriptor and accessor-table slots filled once by the static block below. Both message
   * classes and their builders read them through the outer class.
   */
  private static final Descriptors.Descriptor
    internal_static_google_testing_platform_proto_api_config_Environment_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_google_testing_platform_proto_api_config_Environment_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_google_testing_platform_proto_api_config_AndroidEnvironment_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_google_testing_platform_proto_api_config_AndroidEnvironment_fieldAccessorTable;

  /**
   * File descriptor for the two message types, used by reflection and by descriptors of files that
   * depend on it.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor of the file, split across string literals and parsed by the library.
    // The message indices and field name lists below rely on its message and field order.
    String[] descriptorData = {
      "\n\"proto/api/config/environment.proto\022(g" +
      "oogle.testing.platform.proto.api.config\032" +
      "\"proto/api/config/android_sdk.proto\032\031pr" +
      "oto/api/core/path.proto\"\302\002\n\013Environment\022" +
      "@\n\noutput_dir\030\001 \001(\0132,.google.testing.pla" +
      "tform.proto.api.core.Path\022=\n\007tmp_dir\030\002 \001" +
      "(\0132,.google.testing.platform.proto.api.co" +
      "re.Path\022Y\n\023android_environment\030\003 \001(\0132<.g" +
      "oogle.testing.platform.proto.api.config.A" +
      "ndroidEnvironment\022\023\n\013random_seed\030\004 \001(\003\022B" +
      "\n\014runfiles_dir\030\005 \001(\0132,.google.testing.pl" +
      "atform.proto.api.core.Path\"\313\002\n\022AndroidEn" +
      "vironment\022I\n\013android_sdk\030\001 \001(\01324.google." +
      "testing.platform.proto.api.config.Android" +
      "Sdk\022B\n\014test_log_dir\030\002 \001(\0132,.google.testi" +
      "ng.platform.proto.api.core.Path\022B\n\014test_" +
      "run_log\030\003 \001(\0132,.google.testing.platform.p" +
      "roto.api.core.Path\022J\n\024coverage_report_pa" +
      "th\030\004 \001(\0132,.google.testing.platform.proto." +
      "api.core.Path\022\026\n\016logcat_options\030\005 \003(\tB@\n" +
      ",com.google.testing.platform.proto.api.co" +
      "nfigB\020EnvironmentProtob\006proto3"
    };
    // Builds the file descriptor from the serialized form and links the two dependency
    // descriptors, so field types that refer to AndroidSdk and Path resolve.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          AndroidSdkProto.getDescriptor(),
          PathProto.getDescriptor(),
        });
    // Index 0 is Environment, the first message type in the descriptor.
    internal_static_google_testing_platform_proto_api_config_Environment_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Names are listed in field order, and each one resolves to the matching get, set, has and
    // clear methods on the message and builder. For example, "RandomSeed" maps to getRandomSeed
    // and setRandomSeed.
    internal_static_google_testing_platform_proto_api_config_Environment_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_google_testing_platform_proto_api_config_Environment_descriptor,
        new String[] { "OutputDir", "TmpDir", "AndroidEnvironment", "RandomSeed", "RunfilesDir", });
    // Index 1 is AndroidEnvironment, the second message type.
    internal_static_google_testing_platform_proto_api_config_AndroidEnvironment_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // "LogcatOptions" names a repeated field, so it resolves to the list, count, indexed and add
    // accessors instead of has and set.
    internal_static_google_testing_platform_proto_api_config_AndroidEnvironment_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_google_testing_platform_proto_api_config_AndroidEnvironment_descriptor,
        new String[] { "AndroidSdk", "TestLogDir", "TestRunLog", "CoverageReportPath", "LogcatOptions", });
    // Calls the dependency descriptors again, so those classes are initialized whenever this one
    // is.
    AndroidSdkProto.getDescriptor();
    PathProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
