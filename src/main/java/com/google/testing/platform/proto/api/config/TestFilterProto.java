/*
 * Defines a protocol buffer message with two optional nested message fields, a regex filter (field
 * 1) and an annotation filter (field 2), together with its builder, its parser and the descriptor
 * for the file that declares it. The message and its builder both record which fields are set in
 * the bits of bitField0_: 0x1 means the regex filter is set and 0x2 means the annotation filter is
 * set. Bytes come in through PARSER, which runs Builder.mergeFrom over the wire tags; the
 * builder's setters and merge methods also fill a builder, and buildPartial then copies only the
 * fields whose bits are set into a new message. Output goes through writeTo and getSerializedSize,
 * which emit field 1, then field 2, then any unknown fields. Reflection and descriptor lookups
 * depend on the static initializer at the bottom of the outer class, which builds the file
 * descriptor, the message descriptor and the field accessor table.
 */
package com.google.testing.platform.proto.api.config;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holder class for the message type, its file descriptor and extension registration; it has no
 * instance state.
 */
public final class TestFilterProto {
  /**
   * The private constructor stops instantiation, since every member used from outside is static.
   */
  private TestFilterProto() {}

  public static void registerAllExtensions(ExtensionRegistry registry) {
    // The cast sends the full registry to the lite overload, so both entry points behave the same
    // way.
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  /**
   * The body is empty, so calling this leaves the registry unchanged.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {}

  /**
   * Read-only view shared by the immutable message and its Builder, so callers can inspect either
   * one through the same getters.
   */
  public interface TestFilterOrBuilder
      extends
      // @@protoc_insertion_point(interface_extends:google.testing.platform.proto.api.config.TestFilter)
      MessageOrBuilder {
    boolean hasRegexFilter();

    RegexFilterProto.RegexFilter getRegexFilter();

    RegexFilterProto.RegexFilterOrBuilder getRegexFilterOrBuilder();

    boolean hasAnnotationFilter();

    AnnotationFilterProto.AnnotationFilter getAnnotationFilter();

    AnnotationFilterProto.AnnotationFilterOrBuilder getAnnotationFilterOrBuilder();
  }
  /** Protobuf type {@code google.testing.platform.proto.api.config.TestFilter} */
  public static final class TestFilter extends GeneratedMessageV3
      implements
      // @@protoc_insertion_point(message_implements:google.testing.platform.proto.api.config.TestFilter)
      TestFilterOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use TestFilter.newBuilder() to construct.
    private TestFilter(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Builds an empty message with no fields set; it is used for DEFAULT_INSTANCE and by
     * newInstance.
     */
    private TestFilter() {}

    @SuppressWarnings({"unused"})
    @Override
    protected Object newInstance(UnusedPrivateParameter unused) {
      return new TestFilter();
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return TestFilterProto.internal_static_google_testing_platform_proto_api_config_TestFilter_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      return TestFilterProto.internal_static_google_testing_platform_proto_api_config_TestFilter_fieldAccessorTable
          .ensureFieldAccessorsInitialized(TestFilter.class, Builder.class);
    }

    /**
     * Presence bits: 0x1 marks regexFilter_ as set and 0x2 marks annotationFilter_ as set. The
     * has-methods, writeTo, equals and hashCode all read these bits rather than testing the field
     * references for null.
     */
    private int bitField0_;
    public static final int REGEX_FILTER_FIELD_NUMBER = 1;
    private RegexFilterProto.RegexFilter regexFilter_;

    @Override
    public boolean hasRegexFilter() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public RegexFilterProto.RegexFilter getRegexFilter() {
      return regexFilter_ == null
          ? RegexFilterProto.RegexFilter.getDefaultInstance()
          : regexFilter_;
    }

    @Override
    public RegexFilterProto.RegexFilterOrBuilder getRegexFilterOrBuilder() {
      return regexFilter_ == null
          ? RegexFilterProto.RegexFilter.getDefaultInstance()
          : regexFilter_;
    }

    public static final int ANNOTATION_FILTER_FIELD_NUMBER = 2;
    private AnnotationFilterProto.AnnotationFilter annotationFilter_;

    @Override
    public boolean hasAnnotationFilter() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    @Override
    public AnnotationFilterProto.AnnotationFilter getAnnotationFilter() {
      return annotationFilter_ == null
          ? AnnotationFilterProto.AnnotationFilter.getDefaultInstance()
          : annotationFilter_;
    }

    @Override
    public AnnotationFilterProto.AnnotationFilterOrBuilder getAnnotationFilterOrBuilder() {
      return annotationFilter_ == null
          ? AnnotationFilterProto.AnnotationFilter.getDefaultInstance()
          : annotationFilter_;
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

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

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeMessage(1, getRegexFilter());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeMessage(2, getAnnotationFilter());
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += CodedOutputStream.computeMessageSize(1, getRegexFilter());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += CodedOutputStream.computeMessageSize(2, getAnnotationFilter());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof TestFilter)) {
        return super.equals(obj);
      }
      TestFilter other = (TestFilter) obj;

      // A difference in presence alone makes the messages unequal, even if an explicitly set value
      // equals the default instance.
      if (hasRegexFilter() != other.hasRegexFilter()) {
        return false;
      }
      if (hasRegexFilter()) {
        if (!getRegexFilter().equals(other.getRegexFilter())) {
          return false;
        }
      }
      if (hasAnnotationFilter() != other.hasAnnotationFilter()) {
        return false;
      }
      if (hasAnnotationFilter()) {
        if (!getAnnotationFilter().equals(other.getAnnotationFilter())) {
          return false;
        }
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Mixing in the descriptor hash keeps messages of different types with identical content
      // from colliding as readily.
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasRegexFilter()) {
        // Only present fields add to the hash, each tagged with its field number, which matches
        // the presence-based rule in equals.
        hash = (37 * hash) + REGEX_FILTER_FIELD_NUMBER;
        hash = (53 * hash) + getRegexFilter().hashCode();
      }
      if (hasAnnotationFilter()) {
        hash = (37 * hash) + ANNOTATION_FILTER_FIELD_NUMBER;
        hash = (53 * hash) + getAnnotationFilter().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static TestFilter parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Every byte-source overload hands off to PARSER, which throws
      // InvalidProtocolBufferException on malformed input.
      return PARSER.parseFrom(data);
    }

    public static TestFilter parseFrom(
        ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TestFilter parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static TestFilter parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TestFilter parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static TestFilter parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TestFilter parseFrom(InputStream input) throws IOException {
      // The stream overloads let plain I/O failures through as IOException instead of wrapping
      // them as protocol errors.
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static TestFilter parseFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static TestFilter parseDelimitedFrom(InputStream input) throws IOException {
      // The delimited form first reads a varint length prefix and then parses exactly that many
      // bytes, so several messages can share one stream.
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static TestFilter parseDelimitedFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static TestFilter parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static TestFilter parseFrom(
        CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder() {
      // A new builder starts from the default instance, so no fields are set.
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TestFilter prototype) {
      // Merging the prototype copies only its set fields and its unknown fields into the fresh
      // builder.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
      // Starting from the default instance skips a merge that would copy nothing.
      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /** Protobuf type {@code google.testing.platform.proto.api.config.TestFilter} */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
        implements
        // @@protoc_insertion_point(builder_implements:google.testing.platform.proto.api.config.TestFilter)
        TestFilterOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return TestFilterProto.internal_static_google_testing_platform_proto_api_config_TestFilter_descriptor;
      }

      @Override
      protected FieldAccessorTable internalGetFieldAccessorTable() {
        return TestFilterProto.internal_static_google_testing_platform_proto_api_config_TestFilter_fieldAccessorTable
            .ensureFieldAccessorsInitialized(TestFilter.class, Builder.class);
      }

      // Construct using com.google.testing.platform.proto.api.config.TestFilterProto.TestFilter.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      /**
       * When the runtime-wide alwaysUseFieldBuilders flag is on, the nested field builders are
       * created at once instead of on first access.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
          getRegexFilterFieldBuilder();
          getAnnotationFilterFieldBuilder();
        }
      }

      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        regexFilter_ = null;
        if (regexFilterBuilder_ != null) {
          regexFilterBuilder_.dispose();
          regexFilterBuilder_ = null;
        }
        annotationFilter_ = null;
        if (annotationFilterBuilder_ != null) {
          annotationFilterBuilder_.dispose();
          annotationFilterBuilder_ = null;
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return TestFilterProto.internal_static_google_testing_platform_proto_api_config_TestFilter_descriptor;
      }

      @Override
      public TestFilter getDefaultInstanceForType() {
        return TestFilter.getDefaultInstance();
      }

      @Override
      public TestFilter build() {
        TestFilter result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public TestFilter buildPartial() {
        // When no bits are set, buildPartial0 is skipped and the result keeps its null fields,
        // which its getters report as default instances.
        TestFilter result = new TestFilter(this);
        if (bitField0_ != 0) {
          buildPartial0(result);
        }
        onBuilt();
        return result;
      }

      private void buildPartial0(TestFilter result) {
        // Copies each field whose builder bit is set. If a nested builder is active, its build()
        // output is used; otherwise the stored message is copied directly.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.regexFilter_ =
              regexFilterBuilder_ == null ? regexFilter_ : regexFilterBuilder_.build();
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.annotationFilter_ =
              annotationFilterBuilder_ == null
                  ? annotationFilter_
                  : annotationFilterBuilder_.build();
          to_bitField0_ |= 0x00000002;
        }
        // ORs the collected bits into the result so its has-methods agree with the fields that
        // were copied.
        result.bitField0_ |= to_bitField0_;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }

      @Override
      public Builder setField(Descriptors.FieldDescriptor field, java.lang.Object value) {
        return super.setField(field, value);
      }

      @Override
      public Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      @Override
      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field, int index, java.lang.Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public Builder addRepeatedField(Descriptors.FieldDescriptor field, java.lang.Object value) {
        return super.addRepeatedField(field, value);
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof TestFilter) {
          return mergeFrom((TestFilter) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(TestFilter other) {
        // Comparing identity with the default instance skips work for empty input, because the
        // default has no fields and no unknown fields.
        if (other == TestFilter.getDefaultInstance()) {
          return this;
        }
        // For nested messages, merging combines the two values instead of replacing one with the
        // other; see mergeRegexFilter for how that choice is made.
        if (other.hasRegexFilter()) {
          mergeRegexFilter(other.getRegexFilter());
        }
        if (other.hasAnnotationFilter()) {
          mergeAnnotationFilter(other.getAnnotationFilter());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected up front, even when the input would contain no extensions.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          // Reads tags until tag 0, which readTag returns at end of input. A tag is the field
          // number shifted left by 3, ORed with the wire type, so field 1 as a length-delimited
          // message is (1<<3)|2 = 10 and field 2 is (2<<3)|2 = 18.
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10:
                {
                  // Reading into the nested builder merges with any value already present, so a
                  // field that appears twice in the input has its two occurrences combined.
                  input.readMessage(getRegexFilterFieldBuilder().getBuilder(), extensionRegistry);
                  bitField0_ |= 0x00000001;
                  break;
                } // case 10
              case 18:
                {
                  input.readMessage(
                      getAnnotationFilterFieldBuilder().getBuilder(), extensionRegistry);
                  bitField0_ |= 0x00000002;
                  break;
                } // case 18
              default:
                {
                  // Unknown tags are stored in the unknown-field set. A false return means an
                  // end-group tag, which ends this message.
                  if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                    done = true; // was an endgroup tag
                  }
                  break;
                } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // If the protocol exception only wraps an underlying I/O failure, that original
          // IOException is rethrown.
          throw e.unwrapIOException();
        } finally {
          // Listeners are notified even when parsing fails, because fields read before the error
          // stay merged in this builder.
          onChanged();
        } // finally
        return this;
      }

      /**
       * Same bit layout as the message's bitField0_, but it tracks what this builder has set so
       * far.
       */
      private int bitField0_;

      private RegexFilterProto.RegexFilter regexFilter_;
      /**
       * Once this nested builder exists, it owns the regex field value and regexFilter_ is kept
       * null; every accessor checks which of the two is active.
       */
      private SingleFieldBuilderV3<
              RegexFilterProto.RegexFilter,
              RegexFilterProto.RegexFilter.Builder,
              RegexFilterProto.RegexFilterOrBuilder>
          regexFilterBuilder_;

      public boolean hasRegexFilter() {
        return ((bitField0_ & 0x00000001) != 0);
      }

      /**
       * Reads from the nested builder if one is active, otherwise from the stored message, and
       * falls back to the default instance when neither is set.
       */
      public RegexFilterProto.RegexFilter getRegexFilter() {
        if (regexFilterBuilder_ == null) {
          return regexFilter_ == null
              ? RegexFilterProto.RegexFilter.getDefaultInstance()
              : regexFilter_;
        } else {
          return regexFilterBuilder_.getMessage();
        }
      }

      public Builder setRegexFilter(RegexFilterProto.RegexFilter value) {
        // The null check happens only on the direct-storage path; on the other path the value goes
        // to the nested builder's setMessage.
        if (regexFilterBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          regexFilter_ = value;
        } else {
          regexFilterBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * The passed builder is built right away, so later changes to it do not reach this builder.
       */
      public Builder setRegexFilter(RegexFilterProto.RegexFilter.Builder builderForValue) {
        if (regexFilterBuilder_ == null) {
          regexFilter_ = builderForValue.build();
        } else {
          regexFilterBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      public Builder mergeRegexFilter(RegexFilterProto.RegexFilter value) {
        // Combines field by field only when a non-default value is already set; otherwise it
        // replaces the value outright. For example, merging into an unset field simply stores the
        // value as is.
        if (regexFilterBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0)
              && regexFilter_ != null
              && regexFilter_ != RegexFilterProto.RegexFilter.getDefaultInstance()) {
            getRegexFilterBuilder().mergeFrom(value);
          } else {
            regexFilter_ = value;
          }
        } else {
          regexFilterBuilder_.mergeFrom(value);
        }
        if (regexFilter_ != null) {
          bitField0_ |= 0x00000001;
          onChanged();
        }
        return this;
      }

      public Builder clearRegexFilter() {
        // Clears bit 0x1 only, so the annotation field keeps its presence.
        bitField0_ = (bitField0_ & ~0x00000001);
        regexFilter_ = null;
        if (regexFilterBuilder_ != null) {
          regexFilterBuilder_.dispose();
          regexFilterBuilder_ = null;
        }
        onChanged();
        return this;
      }

      /**
       * Sets the presence bit before returning the nested builder, so even an untouched builder
       * makes the field count as present and it is written as an empty message.
       */
      public RegexFilterProto.RegexFilter.Builder getRegexFilterBuilder() {
        bitField0_ |= 0x00000001;
        onChanged();
        return getRegexFilterFieldBuilder().getBuilder();
      }

      public RegexFilterProto.RegexFilterOrBuilder getRegexFilterOrBuilder() {
        // Returns a live view from the nested builder when one exists, so later edits through that
        // builder show up in the returned object.
        if (regexFilterBuilder_ != null) {
          return regexFilterBuilder_.getMessageOrBuilder();
        } else {
          return regexFilter_ == null
              ? RegexFilterProto.RegexFilter.getDefaultInstance()
              : regexFilter_;
        }
      }

      private SingleFieldBuilderV3<
              RegexFilterProto.RegexFilter,
              RegexFilterProto.RegexFilter.Builder,
              RegexFilterProto.RegexFilterOrBuilder>
          getRegexFilterFieldBuilder() {
        // Created lazily and seeded with the current value. Nulling regexFilter_ afterwards leaves
        // the nested builder as the only holder of the field's value.
        if (regexFilterBuilder_ == null) {
          regexFilterBuilder_ =
              new SingleFieldBuilderV3<
                  RegexFilterProto.RegexFilter,
                  RegexFilterProto.RegexFilter.Builder,
                  RegexFilterProto.RegexFilterOrBuilder>(
                  getRegexFilter(), getParentForChildren(), isClean());
          regexFilter_ = null;
        }
        return regexFilterBuilder_;
      }

      /**
       * Stored annotation value and its lazily created nested builder; at most one of the two
       * holds the value at a time, just as with the regex field.
       */
      private AnnotationFilterProto.AnnotationFilter annotationFilter_;
      private SingleFieldBuilderV3<
              AnnotationFilterProto.AnnotationFilter,
              AnnotationFilterProto.AnnotationFilter.Builder,
              AnnotationFilterProto.AnnotationFilterOrBuilder>
          annotationFilterBuilder_;

      public boolean hasAnnotationFilter() {
        return ((bitField0_ & 0x00000002) != 0);
      }

      /**
       * Reads the nested builder first, then the stored value, then falls back to the default
       * instance.
       */
      public AnnotationFilterProto.AnnotationFilter getAnnotationFilter() {
        if (annotationFilterBuilder_ == null) {
          return annotationFilter_ == null
              ? AnnotationFilterProto.AnnotationFilter.getDefaultInstance()
              : annotationFilter_;
        } else {
          return annotationFilterBuilder_.getMessage();
        }
      }

      public Builder setAnnotationFilter(AnnotationFilterProto.AnnotationFilter value) {
        // Only the direct-storage path checks for null here; otherwise the value goes to the
        // nested builder.
        if (annotationFilterBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          annotationFilter_ = value;
        } else {
          annotationFilterBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /**
       * The argument is built at once, so the snapshot stored here does not follow later changes
       * to that builder.
       */
      public Builder setAnnotationFilter(
          AnnotationFilterProto.AnnotationFilter.Builder builderForValue) {
        if (annotationFilterBuilder_ == null) {
          annotationFilter_ = builderForValue.build();
        } else {
          annotationFilterBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      public Builder mergeAnnotationFilter(AnnotationFilterProto.AnnotationFilter value) {
        // Merges field by field into an existing non-default value, and otherwise replaces it; an
        // unset field just takes the given value.
        if (annotationFilterBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0)
              && annotationFilter_ != null
              && annotationFilter_
                  != AnnotationFilterProto.AnnotationFilter.getDefaultInstance()) {
            getAnnotationFilterBuilder().mergeFrom(value);
          } else {
            annotationFilter_ = value;
          }
        } else {
          annotationFilterBuilder_.mergeFrom(value);
        }
        if (annotationFilter_ != null) {
          bitField0_ |= 0x00000002;
          onChanged();
        }
        return this;
      }

      public Builder clearAnnotationFilter() {
        // Clears bit 0x2 only and disposes any nested builder so it no longer reports changes to
        // this builder.
        bitField0_ = (bitField0_ & ~0x00000002);
        annotationFilter_ = null;
        if (annotationFilterBuilder_ != null) {
          annotationFilterBuilder_.dispose();
          annotationFilterBuilder_ = null;
        }
        onChanged();
        return this;
      }

      /**
       * Marks the field present before handing out the builder, so an unmodified builder still
       * produces a present, empty annotation filter.
       */
      public AnnotationFilterProto.AnnotationFilter.Builder getAnnotationFilterBuilder() {
        bitField0_ |= 0x00000002;
        onChanged();
        return getAnnotationFilterFieldBuilder().getBuilder();
      }

      public AnnotationFilterProto.AnnotationFilterOrBuilder getAnnotationFilterOrBuilder() {
        // Prefers the nested builder's live view over the stored message so the two cannot
        // disagree.
        if (annotationFilterBuilder_ != null) {
          return annotationFilterBuilder_.getMessageOrBuilder();
        } else {
          return annotationFilter_ == null
              ? AnnotationFilterProto.AnnotationFilter.getDefaultInstance()
              : annotationFilter_;
        }
      }

      private SingleFieldBuilderV3<
              AnnotationFilterProto.AnnotationFilter,
              AnnotationFilterProto.AnnotationFilter.Builder,
              AnnotationFilterProto.AnnotationFilterOrBuilder>
          getAnnotationFilterFieldBuilder() {
        // The nested builder starts from the current value, and clearing annotationFilter_ hands
        // it sole ownership.
        if (annotationFilterBuilder_ == null) {
          annotationFilterBuilder_ =
              new SingleFieldBuilderV3<
                  AnnotationFilterProto.AnnotationFilter,
                  AnnotationFilterProto.AnnotationFilter.Builder,
                  AnnotationFilterProto.AnnotationFilterOrBuilder>(
                  getAnnotationFilter(), getParentForChildren(), isClean());
          annotationFilter_ = null;
        }
        return annotationFilterBuilder_;
      }

      @Override
      public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      // @@protoc_insertion_point(builder_scope:google.testing.platform.proto.api.config.TestFilter)
    }

    // @@protoc_insertion_point(class_scope:google.testing.platform.proto.api.config.TestFilter)
    private static final TestFilter DEFAULT_INSTANCE;

    static {
      // Shared empty instance: toBuilder and mergeFrom test against it by identity, and the
      // getters return it for unset fields.
      DEFAULT_INSTANCE = new TestFilter();
    }

    public static TestFilter getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parses by merging into a fresh builder. On any failure the exception carries whatever had
     * been read so far through setUnfinishedMessage; on success buildPartial returns the message
     * without an initialization check.
     */
    private static final Parser<TestFilter> PARSER =
        new AbstractParser<TestFilter>() {
          @Override
          public TestFilter parsePartialFrom(
              CodedInputStream input, ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
              builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
              throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
              throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
              // Plain I/O errors are wrapped so callers of the parser see only
              // InvalidProtocolBufferException.
              throw new InvalidProtocolBufferException(e)
                  .setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
          }
        };

    public static Parser<TestFilter> parser() {
      return PARSER;
    }

    @Override
    public Parser<TestFilter> getParserForType() {
      return PARSER;
    }

    @Override
    public TestFilter getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  }

  /**
   * Message descriptor and reflection accessor table, both assigned once in the static initializer
   * below.
   */
  private static final Descriptors.Descriptor
      internal_static_google_testing_platform_proto_api_config_TestFilter_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable
      internal_static_google_testing_platform_proto_api_config_TestFilter_fieldAccessorTable;

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * File-level descriptor, set once by the static initializer and returned by getDescriptor.
   */
  private static Descriptors.FileDescriptor descriptor;

  static {
    // Serialized descriptor for the file that declares this message, kept as an escaped string and
    // decoded by the protobuf runtime.
    String[] descriptorData = {
      "\n\"proto/api/config/test_filter.proto\022(google.testing.platform.proto.api"
          + ".config\032(proto/api/config/annotation_filt"
          + "er.proto\032#proto/api/config/regex_filter.p"
          + "roto\"\260\001\n\nTestFilter\022K\n\014regex_filter\030\001 \001("
          + "\0132"
          + "5.google.testing.platform.proto.api.config.RegexFilter\022U\n\021"
          + "annotation_filter\030\002"
          + " \001(\0132:.google.testing.platform.proto.api.config.AnnotationFil"
          + "terB?\n,com.google.testing.platform.proto"
          + ".api.configB\017TestFilterProtob\006proto3"
    };
    // Building the file descriptor requires the descriptors of the two files whose message types
    // are used for fields 1 and 2.
    descriptor =
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
            descriptorData,
            new Descriptors.FileDescriptor[] {
              AnnotationFilterProto.getDescriptor(), RegexFilterProto.getDescriptor(),
            });
    // This file declares one message type, so index 0 is TestFilter.
    internal_static_google_testing_platform_proto_api_config_TestFilter_descriptor =
        getDescriptor().getMessageTypes().get(0);
    // The names give the reflective accessor stems in field order, so "RegexFilter" maps to
    // getRegexFilter and hasRegexFilter, and so on.
    internal_static_google_testing_platform_proto_api_config_TestFilter_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_google_testing_platform_proto_api_config_TestFilter_descriptor,
            new String[] {
              "RegexFilter", "AnnotationFilter",
            });
    // Touching the dependency classes makes sure their static initialization has run before this
    // class is used.
    AnnotationFilterProto.getDescriptor();
    RegexFilterProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
