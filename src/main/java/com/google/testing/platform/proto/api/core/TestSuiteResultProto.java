package com.google.testing.platform.proto.api.core;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.google.testing.platform.proto.api.config.DeviceProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TestSuiteResultProto {

    private TestSuiteResultProto() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public interface TestSuiteResultOrBuilder extends MessageOrBuilder {

        boolean hasTestSuiteMetaData();

        TestSuiteMetaData getTestSuiteMetaData();

        TestSuiteMetaDataOrBuilder getTestSuiteMetaDataOrBuilder();

        int getTestStatusValue();

        TestStatusProto.TestStatus getTestStatus();

        List<TestResultProto.TestResult> getTestResultList();

        TestResultProto.TestResult getTestResult(int index);

        int getTestResultCount();

        List<? extends TestResultProto.TestResultOrBuilder> getTestResultOrBuilderList();

        TestResultProto.TestResultOrBuilder getTestResultOrBuilder(int index);

        boolean hasPlatformError();

        PlatformErrorProto.PlatformError getPlatformError();

        PlatformErrorProto.PlatformErrorOrBuilder getPlatformErrorOrBuilder();

        List<TestArtifactProto.Artifact> getOutputArtifactList();

        TestArtifactProto.Artifact getOutputArtifact(int index);

        int getOutputArtifactCount();

        List<? extends TestArtifactProto.ArtifactOrBuilder> getOutputArtifactOrBuilderList();

        TestArtifactProto.ArtifactOrBuilder getOutputArtifactOrBuilder(int index);

        List<IssueProto.Issue> getIssueList();

        IssueProto.Issue getIssue(int index);

        int getIssueCount();

        List<? extends IssueProto.IssueOrBuilder> getIssueOrBuilderList();

        IssueProto.IssueOrBuilder getIssueOrBuilder(int index);
    }

    public static final class TestSuiteResult extends GeneratedMessageV3 implements TestSuiteResultOrBuilder {

        private static final long serialVersionUID = 0L;

        private int bitField0_;

        public static final int TEST_SUITE_META_DATA_FIELD_NUMBER = 1;
        private TestSuiteMetaData testSuiteMetaData_;

        public static final int TEST_STATUS_FIELD_NUMBER = 2;
        private int testStatus_;

        public static final int TEST_RESULT_FIELD_NUMBER = 3;
        private List<TestResultProto.TestResult> testResult_;

        public static final int PLATFORM_ERROR_FIELD_NUMBER = 4;
        private PlatformErrorProto.PlatformError platformError_;

        public static final int OUTPUT_ARTIFACT_FIELD_NUMBER = 5;
        private List<TestArtifactProto.Artifact> outputArtifact_;

        public static final int ISSUE_FIELD_NUMBER = 6;
        private List<IssueProto.Issue> issue_;

        public static final Descriptors.Descriptor getDescriptor() {
            return TestSuiteResultProto.internal_static_google_testing_platform_proto_api_core_TestSuiteResult_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return TestSuiteResultProto.internal_static_google_testing_platform_proto_api_core_TestSuiteResult_fieldAccessorTable.ensureFieldAccessorsInitialized(TestSuiteResult.class, Builder.class);
        }

        private TestSuiteResult(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            testStatus_ = 0;
            memoizedIsInitialized = -1;
        }

        private TestSuiteResult() {
            memoizedIsInitialized = -1;
            testStatus_ = 0;
            testResult_ = Collections.emptyList();
            outputArtifact_ = Collections.emptyList();
            issue_ = Collections.emptyList();
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new TestSuiteResult();
        }

        @Override
        public boolean hasTestSuiteMetaData() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public TestSuiteMetaData getTestSuiteMetaData() {
            return testSuiteMetaData_ == null ? TestSuiteMetaData.getDefaultInstance() : testSuiteMetaData_;
        }

        @Override
        public TestSuiteMetaDataOrBuilder getTestSuiteMetaDataOrBuilder() {
            return testSuiteMetaData_ == null ? TestSuiteMetaData.getDefaultInstance() : testSuiteMetaData_;
        }

        @Override
        public int getTestStatusValue() {
            return testStatus_;
        }

        @Override
        public TestStatusProto.TestStatus getTestStatus() {
            TestStatusProto.TestStatus result = TestStatusProto.TestStatus.forNumber(testStatus_);
            return result == null ? TestStatusProto.TestStatus.UNRECOGNIZED : result;
        }

        @Override
        public List<TestResultProto.TestResult> getTestResultList() {
            return testResult_;
        }

        @Override
        public List<? extends TestResultProto.TestResultOrBuilder> getTestResultOrBuilderList() {
            return testResult_;
        }

        @Override
        public int getTestResultCount() {
            return testResult_.size();
        }

        @Override
        public TestResultProto.TestResult getTestResult(int index) {
            return testResult_.get(index);
        }

        @Override
        public TestResultProto.TestResultOrBuilder getTestResultOrBuilder(int index) {
            return testResult_.get(index);
        }

        @Override
        public boolean hasPlatformError() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        public PlatformErrorProto.PlatformError getPlatformError() {
            return platformError_ == null ? PlatformErrorProto.PlatformError.getDefaultInstance() : platformError_;
        }

        @Override
        public PlatformErrorProto.PlatformErrorOrBuilder getPlatformErrorOrBuilder() {
            return platformError_ == null ? PlatformErrorProto.PlatformError.getDefaultInstance() : platformError_;
        }

        @Override
        public List<TestArtifactProto.Artifact> getOutputArtifactList() {
            return outputArtifact_;
        }

        @Override
        public List<? extends TestArtifactProto.ArtifactOrBuilder> getOutputArtifactOrBuilderList() {
            return outputArtifact_;
        }

        @Override
        public int getOutputArtifactCount() {
            return outputArtifact_.size();
        }

        @Override
        public TestArtifactProto.Artifact getOutputArtifact(int index) {
            return outputArtifact_.get(index);
        }

        @Override
        public TestArtifactProto.ArtifactOrBuilder getOutputArtifactOrBuilder(int index) {
            return outputArtifact_.get(index);
        }

        @Override
        public List<IssueProto.Issue> getIssueList() {
            return issue_;
        }

        @Override
        public List<? extends IssueProto.IssueOrBuilder> getIssueOrBuilderList() {
            return issue_;
        }

        @Override
        public int getIssueCount() {
            return issue_.size();
        }

        @Override
        public IssueProto.Issue getIssue(int index) {
            return issue_.get(index);
        }

        @Override
        public IssueProto.IssueOrBuilder getIssueOrBuilder(int index) {
            return issue_.get(index);
        }

        private byte memoizedIsInitialized;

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
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, getTestSuiteMetaData());
            }
            if (testStatus_ != TestStatusProto.TestStatus.TEST_STATUS_UNSPECIFIED.getNumber()) {
                output.writeEnum(2, testStatus_);
            }
            for (int i = 0; (i < testResult_.size()); i++) {
                output.writeMessage(3, testResult_.get(i));
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeMessage(4, getPlatformError());
            }
            for (int i = 0; (i < outputArtifact_.size()); i++) {
                output.writeMessage(5, outputArtifact_.get(i));
            }
            for (int i = 0; (i < issue_.size()); i++) {
                output.writeMessage(6, issue_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if ((size != -1)) {
                return size;
            }
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeMessageSize(1, getTestSuiteMetaData());
            }
            if (testStatus_ != TestStatusProto.TestStatus.TEST_STATUS_UNSPECIFIED.getNumber()) {
                size += CodedOutputStream.computeEnumSize(2, testStatus_);
            }
            for (int i = 0; (i < testResult_.size()); i++) {
                size += CodedOutputStream.computeMessageSize(3, testResult_.get(i));
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeMessageSize(4, getPlatformError());
            }
            for (int i = 0; (i < outputArtifact_.size()); i++) {
                size += CodedOutputStream.computeMessageSize(5, outputArtifact_.get(i));
            }
            for (int i = 0; (i < issue_.size()); i++) {
                size += CodedOutputStream.computeMessageSize(6, issue_.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            return memoizedSize = size;
        }

        @Override
        public boolean equals(final Object obj) {
            if ((obj == this)) {
                return true;
            }
            if (!(obj instanceof TestSuiteResult)) {
                return super.equals(obj);
            }
            TestSuiteResult other = ((TestSuiteResult) obj);
            if ((hasTestSuiteMetaData() != other.hasTestSuiteMetaData())) {
                return false;
            }
            if (hasTestSuiteMetaData() && !getTestSuiteMetaData().equals(other.getTestSuiteMetaData())) {
                return false;
            }
            if ((testStatus_ != other.testStatus_)) {
                return false;
            }
            if (!getTestResultList().equals(other.getTestResultList())) {
                return false;
            }
            if ((hasPlatformError() != other.hasPlatformError())) {
                return false;
            }
            if (hasPlatformError() && !getPlatformError().equals(other.getPlatformError())) {
                return false;
            }
            if (!getOutputArtifactList().equals(other.getOutputArtifactList())) {
                return false;
            }
            if (!getIssueList().equals(other.getIssueList())) {
                return false;
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if ((memoizedHashCode != 0)) {
                return memoizedHashCode;
            }
            int hash = 779;
            hash = (hash + getDescriptor().hashCode());
            if (hasTestSuiteMetaData()) {
                hash = ((37 * hash) + 1);
                hash = ((53 * hash) + getTestSuiteMetaData().hashCode());
            }
            hash = ((37 * hash) + 2);
            hash = ((53 * hash) + testStatus_);
            if (getTestResultCount() > 0) {
                hash = ((37 * hash) + 3);
                hash = ((53 * hash) + getTestResultList().hashCode());
            }
            if (hasPlatformError()) {
                hash = ((37 * hash) + 4);
                hash = ((53 * hash) + getPlatformError().hashCode());
            }
            if (getOutputArtifactCount() > 0) {
                hash = ((37 * hash) + 5);
                hash = ((53 * hash) + getOutputArtifactList().hashCode());
            }
            if (getIssueCount() > 0) {
                hash = ((37 * hash) + 6);
                hash = ((53 * hash) + getIssueList().hashCode());
            }
            hash = ((29 * hash) + getUnknownFields().hashCode());
            return memoizedHashCode = hash;
        }

        public static TestSuiteResult parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TestSuiteResult parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TestSuiteResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TestSuiteResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TestSuiteResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TestSuiteResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TestSuiteResult parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);

        }

        public static TestSuiteResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);

        }

        public static TestSuiteResult parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static TestSuiteResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static TestSuiteResult parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static TestSuiteResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(TestSuiteResult prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TestSuiteResultOrBuilder {

            public static final Descriptors.Descriptor getDescriptor() {
                return TestSuiteResultProto.internal_static_google_testing_platform_proto_api_core_TestSuiteResult_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return TestSuiteResultProto.internal_static_google_testing_platform_proto_api_core_TestSuiteResult_fieldAccessorTable.ensureFieldAccessorsInitialized(TestSuiteResult.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (TestSuiteResult.alwaysUseFieldBuilders) {
                    getTestSuiteMetaDataFieldBuilder();
                    getTestResultFieldBuilder();
                    getPlatformErrorFieldBuilder();
                    getOutputArtifactFieldBuilder();
                    getIssueFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                bitField0_ = 0;
                testSuiteMetaData_ = null;
                if (testSuiteMetaDataBuilder_ != null) {
                    testSuiteMetaDataBuilder_.dispose();
                    testSuiteMetaDataBuilder_ = null;
                }
                testStatus_ = 0;
                if (testResultBuilder_ == null) {
                    testResult_ = Collections.emptyList();
                } else {
                    testResult_ = null;
                    testResultBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                platformError_ = null;
                if (platformErrorBuilder_ != null) {
                    platformErrorBuilder_.dispose();
                    platformErrorBuilder_ = null;
                }
                if (outputArtifactBuilder_ == null) {
                    outputArtifact_ = Collections.emptyList();
                } else {
                    outputArtifact_ = null;
                    outputArtifactBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000010);
                if (issueBuilder_ == null) {
                    issue_ = Collections.emptyList();
                } else {
                    issue_ = null;
                    issueBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000020);
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return TestSuiteResultProto.internal_static_google_testing_platform_proto_api_core_TestSuiteResult_descriptor;
            }

            @Override
            public TestSuiteResult getDefaultInstanceForType() {
                return TestSuiteResult.getDefaultInstance();
            }

            @Override
            public TestSuiteResult build() {
                TestSuiteResult result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public TestSuiteResult buildPartial() {
                TestSuiteResult result = new TestSuiteResult(this);
                buildPartialRepeatedFields(result);
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartialRepeatedFields(TestSuiteResult result) {
                if (testResultBuilder_ == null) {
                    if (((bitField0_ & 0x00000004) == 0x00000004)) {
                        testResult_ = Collections.unmodifiableList(testResult_);
                        bitField0_ = (bitField0_ & ~0x00000004);
                    }
                    result.testResult_ = testResult_;
                } else {
                    result.testResult_ = testResultBuilder_.build();
                }
                if (outputArtifactBuilder_ == null) {
                    if (((bitField0_ & 0x00000010) == 0x00000010)) {
                        outputArtifact_ = Collections.unmodifiableList(outputArtifact_);
                        bitField0_ = (bitField0_ & ~0x00000010);
                    }
                    result.outputArtifact_ = outputArtifact_;
                } else {
                    result.outputArtifact_ = outputArtifactBuilder_.build();
                }
                if (issueBuilder_ == null) {
                    if (((bitField0_ & 0x00000020) == 0x00000020)) {
                        issue_ = Collections.unmodifiableList(issue_);
                        bitField0_ = (bitField0_ & ~0x00000020);
                    }
                    result.issue_ = issue_;
                } else {
                    result.issue_ = issueBuilder_.build();
                }
            }

            private void buildPartial0(TestSuiteResult result) {
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    result.testSuiteMetaData_ = (testSuiteMetaDataBuilder_ == null ? testSuiteMetaData_ : testSuiteMetaDataBuilder_.build());
                    to_bitField0_ |= 0x00000001;
                }
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    result.testStatus_ = testStatus_;
                }
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    result.platformError_ = (platformErrorBuilder_ == null ? platformError_ : platformErrorBuilder_.build());
                    to_bitField0_ |= 0x00000002;
                }
                result.bitField0_ |= to_bitField0_;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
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
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof TestSuiteResult) {
                    return mergeFrom(((TestSuiteResult) other));
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(TestSuiteResult other) {
                if (other == TestSuiteResult.getDefaultInstance())
                    return this;
                if (other.hasTestSuiteMetaData()) {
                    mergeTestSuiteMetaData(other.getTestSuiteMetaData());
                }
                if (other.testStatus_ != 0) {
                    setTestStatusValue(other.getTestStatusValue());
                }
                if (testResultBuilder_ == null) {
                    if (!other.testResult_.isEmpty()) {
                        if (testResult_.isEmpty()) {
                            testResult_ = other.testResult_;
                            bitField0_ = (bitField0_ & ~0x00000004);
                        } else {
                            ensureTestResultIsMutable();
                            testResult_.addAll(other.testResult_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.testResult_.isEmpty()) {
                        if (testResultBuilder_.isEmpty()) {
                            testResultBuilder_.dispose();
                            testResultBuilder_ = null;
                            testResult_ = other.testResult_;
                            bitField0_ = (bitField0_ & ~0x00000004);
                            testResultBuilder_ = (TestSuiteResult.alwaysUseFieldBuilders ? getTestResultFieldBuilder() : null);
                        } else {
                            testResultBuilder_.addAllMessages(other.testResult_);
                        }
                    }
                }
                if (other.hasPlatformError()) {
                    mergePlatformError(other.getPlatformError());
                }
                if (outputArtifactBuilder_ == null) {
                    if (!other.outputArtifact_.isEmpty()) {
                        if (outputArtifact_.isEmpty()) {
                            outputArtifact_ = other.outputArtifact_;
                            bitField0_ = (bitField0_ & ~0x00000010);
                        } else {
                            ensureOutputArtifactIsMutable();
                            outputArtifact_.addAll(other.outputArtifact_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.outputArtifact_.isEmpty()) {
                        if (outputArtifactBuilder_.isEmpty()) {
                            outputArtifactBuilder_.dispose();
                            outputArtifactBuilder_ = null;
                            outputArtifact_ = other.outputArtifact_;
                            bitField0_ = (bitField0_ & ~0x00000010);
                            outputArtifactBuilder_ = (TestSuiteResult.alwaysUseFieldBuilders ? getOutputArtifactFieldBuilder() : null);
                        } else {
                            outputArtifactBuilder_.addAllMessages(other.outputArtifact_);
                        }
                    }
                }
                if (issueBuilder_ == null) {
                    if (!other.issue_.isEmpty()) {
                        if (issue_.isEmpty()) {
                            issue_ = other.issue_;
                            bitField0_ = (bitField0_ & ~0x00000020);
                        } else {
                            ensureIssueIsMutable();
                            issue_.addAll(other.issue_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.issue_.isEmpty()) {
                        if (issueBuilder_.isEmpty()) {
                            issueBuilder_.dispose();
                            issueBuilder_ = null;
                            issue_ = other.issue_;
                            bitField0_ = (bitField0_ & ~0x00000020);
                            issueBuilder_ = (TestSuiteResult.alwaysUseFieldBuilders ? getIssueFieldBuilder() : null);
                        } else {
                            issueBuilder_.addAllMessages(other.issue_);
                        }
                    }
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
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                            case 10: {
                                input.readMessage(getTestSuiteMetaDataFieldBuilder().getBuilder(), extensionRegistry);
                                bitField0_ |= 0x00000001;
                                break;
                            }
                            case 16: {
                                testStatus_ = input.readEnum();
                                bitField0_ |= 0x00000002;
                                break;
                            }
                            case 26: {
                                TestResultProto.TestResult m = input.readMessage(TestResultProto.TestResult.parser(), extensionRegistry);
                                if (testResultBuilder_ == null) {
                                    ensureTestResultIsMutable();
                                    testResult_.add(m);
                                } else {
                                    testResultBuilder_.addMessage(m);
                                }
                                break;
                            }
                            case 34: {
                                input.readMessage(getPlatformErrorFieldBuilder().getBuilder(), extensionRegistry);
                                bitField0_ |= 0x00000008;
                                break;
                            }
                            case 42: {
                                TestArtifactProto.Artifact m = input.readMessage(TestArtifactProto.Artifact.parser(), extensionRegistry);
                                if (outputArtifactBuilder_ == null) {
                                    ensureOutputArtifactIsMutable();
                                    outputArtifact_.add(m);
                                } else {
                                    outputArtifactBuilder_.addMessage(m);
                                }
                                break;
                            }
                            case 50: {
                                IssueProto.Issue m = input.readMessage(IssueProto.Issue.parser(), extensionRegistry);
                                if (issueBuilder_ == null) {
                                    ensureIssueIsMutable();
                                    issue_.add(m);
                                } else {
                                    issueBuilder_.addMessage(m);
                                }
                                break;
                            }
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
                return this;
            }

            private int bitField0_;

            private TestSuiteMetaData testSuiteMetaData_;
            private SingleFieldBuilderV3<TestSuiteMetaData, TestSuiteMetaData.Builder, TestSuiteMetaDataOrBuilder> testSuiteMetaDataBuilder_;

            @Override
            public boolean hasTestSuiteMetaData() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            @Override
            public TestSuiteMetaData getTestSuiteMetaData() {
                if ((testSuiteMetaDataBuilder_ == null)) {
                    return testSuiteMetaData_ == null ? TestSuiteMetaData.getDefaultInstance() : testSuiteMetaData_;
                } else {
                    return testSuiteMetaDataBuilder_.getMessage();
                }
            }

            public Builder setTestSuiteMetaData(TestSuiteMetaData value) {
                if ((testSuiteMetaDataBuilder_ == null)) {
                    if ((value == null)) {
                        throw new NullPointerException();
                    }
                    testSuiteMetaData_ = value;
                } else {
                    testSuiteMetaDataBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            public Builder setTestSuiteMetaData(TestSuiteMetaData.Builder builderForValue) {
                if ((testSuiteMetaDataBuilder_ == null)) {
                    testSuiteMetaData_ = builderForValue.build();
                } else {
                    testSuiteMetaDataBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            public Builder mergeTestSuiteMetaData(TestSuiteMetaData value) {
                if ((testSuiteMetaDataBuilder_ == null)) {
                    if ((((bitField0_ & 0x00000001) == 0x00000001)) && testSuiteMetaData_ != null && testSuiteMetaData_ != TestSuiteMetaData.getDefaultInstance()) {
                        getTestSuiteMetaDataBuilder().mergeFrom(value);
                    } else {
                        testSuiteMetaData_ = value;
                    }
                } else {
                    testSuiteMetaDataBuilder_.mergeFrom(value);
                }
                if (testSuiteMetaData_ != null) {
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                return this;
            }

            public Builder clearTestSuiteMetaData() {
                bitField0_ = (bitField0_ & ~0x00000001);
                testSuiteMetaData_ = null;
                if (testSuiteMetaDataBuilder_ != null) {
                    testSuiteMetaDataBuilder_.dispose();
                    testSuiteMetaDataBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public TestSuiteMetaData.Builder getTestSuiteMetaDataBuilder() {
                bitField0_ |= 0x00000001;
                onChanged();
                return getTestSuiteMetaDataFieldBuilder().getBuilder();
            }

            @Override
            public TestSuiteMetaDataOrBuilder getTestSuiteMetaDataOrBuilder() {
                if ((testSuiteMetaDataBuilder_ != null)) {
                    return testSuiteMetaDataBuilder_.getMessageOrBuilder();
                } else {
                    return testSuiteMetaData_ == null ? TestSuiteMetaData.getDefaultInstance() : testSuiteMetaData_;
                }
            }

            private SingleFieldBuilderV3<TestSuiteMetaData, TestSuiteMetaData.Builder, TestSuiteMetaDataOrBuilder> getTestSuiteMetaDataFieldBuilder() {
                if (testSuiteMetaDataBuilder_ == null) {
                    testSuiteMetaDataBuilder_ = new SingleFieldBuilderV3<TestSuiteMetaData, TestSuiteMetaData.Builder, TestSuiteMetaDataOrBuilder>(getTestSuiteMetaData(), getParentForChildren(), isClean());
                    testSuiteMetaData_ = null;
                }
                return testSuiteMetaDataBuilder_;
            }

            private int testStatus_ = 0;

            @Override
            public int getTestStatusValue() {
                return testStatus_;
            }

            public Builder setTestStatusValue(int value) {
                testStatus_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            @Override
            public TestStatusProto.TestStatus getTestStatus() {
                TestStatusProto.TestStatus result = TestStatusProto.TestStatus.forNumber(testStatus_);
                return result == null ? TestStatusProto.TestStatus.UNRECOGNIZED : result;
            }

            public Builder setTestStatus(TestStatusProto.TestStatus value) {
                if ((value == null)) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                testStatus_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder clearTestStatus() {
                bitField0_ = (bitField0_ & ~0x00000002);
                testStatus_ = 0;
                onChanged();
                return this;
            }

            private List<TestResultProto.TestResult> testResult_ = Collections.emptyList();

            private void ensureTestResultIsMutable() {
                if (!((bitField0_ & 0x00000004) == 0x00000004)) {
                    testResult_ = new ArrayList<TestResultProto.TestResult>(testResult_);
                    bitField0_ |= 0x00000004;
                }
            }

            private RepeatedFieldBuilderV3<TestResultProto.TestResult, TestResultProto.TestResult.Builder, TestResultProto.TestResultOrBuilder> testResultBuilder_;

            @Override
            public List<TestResultProto.TestResult> getTestResultList() {
                if (testResultBuilder_ == null) {
                    return Collections.unmodifiableList(testResult_);
                } else {
                    return testResultBuilder_.getMessageList();
                }
            }

            @Override
            public int getTestResultCount() {
                if (testResultBuilder_ == null) {
                    return testResult_.size();
                } else {
                    return testResultBuilder_.getCount();
                }
            }

            @Override
            public TestResultProto.TestResult getTestResult(int index) {
                if (testResultBuilder_ == null) {
                    return testResult_.get(index);
                } else {
                    return testResultBuilder_.getMessage(index);
                }
            }

            public Builder setTestResult(int index, TestResultProto.TestResult value) {
                if (testResultBuilder_ == null) {
                    if ((value == null)) {
                        throw new NullPointerException();
                    }
                    ensureTestResultIsMutable();
                    testResult_.set(index, value);
                    onChanged();
                } else {
                    testResultBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setTestResult(int index, TestResultProto.TestResult.Builder builderForValue) {
                if (testResultBuilder_ == null) {
                    ensureTestResultIsMutable();
                    testResult_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    testResultBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addTestResult(TestResultProto.TestResult value) {
                if (testResultBuilder_ == null) {
                    if ((value == null)) {
                        throw new NullPointerException();
                    }
                    ensureTestResultIsMutable();
                    testResult_.add(value);
                    onChanged();
                } else {
                    testResultBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addTestResult(int index, TestResultProto.TestResult value) {
                if (testResultBuilder_ == null) {
                    if ((value == null)) {
                        throw new NullPointerException();
                    }
                    ensureTestResultIsMutable();
                    testResult_.add(index, value);
                    onChanged();
                } else {
                    testResultBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addTestResult(TestResultProto.TestResult.Builder builderForValue) {
                if (testResultBuilder_ == null) {
                    ensureTestResultIsMutable();
                    testResult_.add(builderForValue.build());
                    onChanged();
                } else {
                    testResultBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addTestResult(int index, TestResultProto.TestResult.Builder builderForValue) {
                if (testResultBuilder_ == null) {
                    ensureTestResultIsMutable();
                    testResult_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    testResultBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllTestResult(Iterable<? extends TestResultProto.TestResult> values) {
                if (testResultBuilder_ == null) {
                    ensureTestResultIsMutable();
                    AbstractMessageLite.Builder.addAll(values, testResult_);
                    onChanged();
                } else {
                    testResultBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearTestResult() {
                if (testResultBuilder_ == null) {
                    testResult_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000004);
                    onChanged();
                } else {
                    testResultBuilder_.clear();
                }
                return this;
            }

            public Builder removeTestResult(int index) {
                if (testResultBuilder_ == null) {
                    ensureTestResultIsMutable();
                    testResult_.remove(index);
                    onChanged();
                } else {
                    testResultBuilder_.remove(index);
                }
                return this;
            }

            public TestResultProto.TestResult.Builder getTestResultBuilder(int index) {
                return getTestResultFieldBuilder().getBuilder(index);
            }

            @Override
            public TestResultProto.TestResultOrBuilder getTestResultOrBuilder(int index) {
                if (testResultBuilder_ == null) {
                    return testResult_.get(index);
                } else {
                    return testResultBuilder_.getMessageOrBuilder(index);
                }
            }

            @Override
            public List<? extends TestResultProto.TestResultOrBuilder> getTestResultOrBuilderList() {
                if (testResultBuilder_ != null) {
                    return testResultBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(testResult_);
                }
            }

            public TestResultProto.TestResult.Builder addTestResultBuilder() {
                return getTestResultFieldBuilder().addBuilder(TestResultProto.TestResult.getDefaultInstance());
            }

            public TestResultProto.TestResult.Builder addTestResultBuilder(int index) {
                return getTestResultFieldBuilder().addBuilder(index, TestResultProto.TestResult.getDefaultInstance());
            }

            public List<TestResultProto.TestResult.Builder> getTestResultBuilderList() {
                return getTestResultFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<TestResultProto.TestResult, TestResultProto.TestResult.Builder, TestResultProto.TestResultOrBuilder> getTestResultFieldBuilder() {
                if (testResultBuilder_ == null) {
                    testResultBuilder_ = new RepeatedFieldBuilderV3<TestResultProto.TestResult, TestResultProto.TestResult.Builder, TestResultProto.TestResultOrBuilder>(testResult_, ((bitField0_ & 0x00000004) == 0x00000004), getParentForChildren(), isClean());
                    testResult_ = null;
                }
                return testResultBuilder_;
            }

            private PlatformErrorProto.PlatformError platformError_;
            private SingleFieldBuilderV3<PlatformErrorProto.PlatformError, PlatformErrorProto.PlatformError.Builder, PlatformErrorProto.PlatformErrorOrBuilder> platformErrorBuilder_;

            @Override
            public boolean hasPlatformError() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            @Override
            public PlatformErrorProto.PlatformError getPlatformError() {
                if ((platformErrorBuilder_ == null)) {
                    return platformError_ == null ? PlatformErrorProto.PlatformError.getDefaultInstance() : platformError_;
                } else {
                    return platformErrorBuilder_.getMessage();
                }
            }

            public Builder setPlatformError(PlatformErrorProto.PlatformError value) {
                if ((platformErrorBuilder_ == null)) {
                    if ((value == null)) {
                        throw new NullPointerException();
                    }
                    platformError_ = value;
                } else {
                    platformErrorBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            public Builder setPlatformError(PlatformErrorProto.PlatformError.Builder builderForValue) {
                if ((platformErrorBuilder_ == null)) {
                    platformError_ = builderForValue.build();
                } else {
                    platformErrorBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            public Builder mergePlatformError(PlatformErrorProto.PlatformError value) {
                if ((platformErrorBuilder_ == null)) {
                    if ((((bitField0_ & 0x00000008) == 0x00000008)) && platformError_ != null && platformError_ != PlatformErrorProto.PlatformError.getDefaultInstance()) {
                        getPlatformErrorBuilder().mergeFrom(value);
                    } else {
                        platformError_ = value;
                    }
                } else {
                    platformErrorBuilder_.mergeFrom(value);
                }
                if (platformError_ != null) {
                    bitField0_ |= 0x00000008;
                    onChanged();
                }
                return this;
            }

            public Builder clearPlatformError() {
                bitField0_ = (bitField0_ & ~0x00000008);
                platformError_ = null;
                if (platformErrorBuilder_ != null) {
                    platformErrorBuilder_.dispose();
                    platformErrorBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public PlatformErrorProto.PlatformError.Builder getPlatformErrorBuilder() {
                bitField0_ |= 0x00000008;
                onChanged();
                return getPlatformErrorFieldBuilder().getBuilder();
            }

            @Override
            public PlatformErrorProto.PlatformErrorOrBuilder getPlatformErrorOrBuilder() {
                if ((platformErrorBuilder_ != null)) {
                    return platformErrorBuilder_.getMessageOrBuilder();
                } else {
                    return platformError_ == null ? PlatformErrorProto.PlatformError.getDefaultInstance() : platformError_;
                }
            }

            private SingleFieldBuilderV3<PlatformErrorProto.PlatformError, PlatformErrorProto.PlatformError.Builder, PlatformErrorProto.PlatformErrorOrBuilder> getPlatformErrorFieldBuilder() {
                if (platformErrorBuilder_ == null) {
                    platformErrorBuilder_ = new SingleFieldBuilderV3<PlatformErrorProto.PlatformError, PlatformErrorProto.PlatformError.Builder, PlatformErrorProto.PlatformErrorOrBuilder>(getPlatformError(), getParentForChildren(), isClean());
                    platformError_ = null;
                }
                return platformErrorBuilder_;
            }

            private List<TestArtifactProto.Artifact> outputArtifact_ = Collections.emptyList();

            private void ensureOutputArtifactIsMutable() {
                if (!((bitField0_ & 0x00000010) == 0x00000010)) {
                    outputArtifact_ = new ArrayList<TestArtifactProto.Artifact>(outputArtifact_);
                    bitField0_ |= 0x00000010;
                }
            }

            private RepeatedFieldBuilderV3<TestArtifactProto.Artifact, TestArtifactProto.Artifact.Builder, TestArtifactProto.ArtifactOrBuilder> outputArtifactBuilder_;

            @Override
            public List<TestArtifactProto.Artifact> getOutputArtifactList() {
                if (outputArtifactBuilder_ == null) {
                    return Collections.unmodifiableList(outputArtifact_);
                } else {
                    return outputArtifactBuilder_.getMessageList();
                }
            }

            @Override
            public int getOutputArtifactCount() {
                if (outputArtifactBuilder_ == null) {
                    return outputArtifact_.size();
                } else {
                    return outputArtifactBuilder_.getCount();
                }
            }

            @Override
            public TestArtifactProto.Artifact getOutputArtifact(int index) {
                if (outputArtifactBuilder_ == null) {
                    return outputArtifact_.get(index);
                } else {
                    return outputArtifactBuilder_.getMessage(index);
                }
            }

            public Builder setOutputArtifact(int index, TestArtifactProto.Artifact value) {
                if (outputArtifactBuilder_ == null) {
                    if ((value == null)) {
                        throw new NullPointerException();
                    }
                    ensureOutputArtifactIsMutable();
                    outputArtifact_.set(index, value);
                    onChanged();
                } else {
                    outputArtifactBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setOutputArtifact(int index, TestArtifactProto.Artifact.Builder builderForValue) {
                if (outputArtifactBuilder_ == null) {
                    ensureOutputArtifactIsMutable();
                    outputArtifact_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    outputArtifactBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addOutputArtifact(TestArtifactProto.Artifact value) {
                if (outputArtifactBuilder_ == null) {
                    if ((value == null)) {
                        throw new NullPointerException();
                    }
                    ensureOutputArtifactIsMutable();
                    outputArtifact_.add(value);
                    onChanged();
                } else {
                    outputArtifactBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addOutputArtifact(int index, TestArtifactProto.Artifact value) {
                if (outputArtifactBuilder_ == null) {
                    if ((value == null)) {
                        throw new NullPointerException();
                    }
                    ensureOutputArtifactIsMutable();
                    outputArtifact_.add(index, value);
                    onChanged();
                } else {
                    outputArtifactBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addOutputArtifact(TestArtifactProto.Artifact.Builder builderForValue) {
                if (outputArtifactBuilder_ == null) {
                    ensureOutputArtifactIsMutable();
                    outputArtifact_.add(builderForValue.build());
                    onChanged();
                } else {
                    outputArtifactBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addOutputArtifact(int index, TestArtifactProto.Artifact.Builder builderForValue) {
                if (outputArtifactBuilder_ == null) {
                    ensureOutputArtifactIsMutable();
                    outputArtifact_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    outputArtifactBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllOutputArtifact(Iterable<? extends TestArtifactProto.Artifact> values) {
                if (outputArtifactBuilder_ == null) {
                    ensureOutputArtifactIsMutable();
                    AbstractMessageLite.Builder.addAll(values, outputArtifact_);
                    onChanged();
                } else {
                    outputArtifactBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearOutputArtifact() {
                if (outputArtifactBuilder_ == null) {
                    outputArtifact_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000010);
                    onChanged();
                } else {
                    outputArtifactBuilder_.clear();
                }
                return this;
            }

            public Builder removeOutputArtifact(int index) {
                if (outputArtifactBuilder_ == null) {
                    ensureOutputArtifactIsMutable();
                    outputArtifact_.remove(index);
                    onChanged();
                } else {
                    outputArtifactBuilder_.remove(index);
                }
                return this;
            }

            public TestArtifactProto.Artifact.Builder getOutputArtifactBuilder(int index) {
                return getOutputArtifactFieldBuilder().getBuilder(index);
            }

            @Override
            public TestArtifactProto.ArtifactOrBuilder getOutputArtifactOrBuilder(int index) {
                if (outputArtifactBuilder_ == null) {
                    return outputArtifact_.get(index);
                } else {
                    return outputArtifactBuilder_.getMessageOrBuilder(index);
                }
            }

            @Override
            public List<? extends TestArtifactProto.ArtifactOrBuilder> getOutputArtifactOrBuilderList() {
                if (outputArtifactBuilder_ != null) {
                    return outputArtifactBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(outputArtifact_);
                }
            }

            public TestArtifactProto.Artifact.Builder addOutputArtifactBuilder() {
                return getOutputArtifactFieldBuilder().addBuilder(TestArtifactProto.Artifact.getDefaultInstance());
            }

            public TestArtifactProto.Artifact.Builder addOutputArtifactBuilder(int index) {
                return getOutputArtifactFieldBuilder().addBuilder(index, TestArtifactProto.Artifact.getDefaultInstance());
            }

            public List<TestArtifactProto.Artifact.Builder> getOutputArtifactBuilderList() {
                return getOutputArtifactFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<TestArtifactProto.Artifact, TestArtifactProto.Artifact.Builder, TestArtifactProto.ArtifactOrBuilder> getOutputArtifactFieldBuilder() {
                if (outputArtifactBuilder_ == null) {
                    outputArtifactBuilder_ = new RepeatedFieldBuilderV3<TestArtifactProto.Artifact, TestArtifactProto.Artifact.Builder, TestArtifactProto.ArtifactOrBuilder>(outputArtifact_, ((bitField0_ & 0x00000010) == 0x00000010), getParentForChildren(), isClean());
                    outputArtifact_ = null;
                }
                return outputArtifactBuilder_;
            }

            private List<IssueProto.Issue> issue_ = Collections.emptyList();

            private void ensureIssueIsMutable() {
                if (!((bitField0_ & 0x00000020) == 0x00000020)) {
                    issue_ = new ArrayList<IssueProto.Issue>(issue_);
                    bitField0_ |= 0x00000020;
                }
            }

            private RepeatedFieldBuilderV3<IssueProto.Issue, IssueProto.Issue.Builder, IssueProto.IssueOrBuilder> issueBuilder_;

            @Override
            public List<IssueProto.Issue> getIssueList() {
                if (issueBuilder_ == null) {
                    return Collections.unmodifiableList(issue_);
                } else {
                    return issueBuilder_.getMessageList();
                }
            }

            @Override
            public int getIssueCount() {
                if (issueBuilder_ == null) {
                    return issue_.size();
                } else {
                    return issueBuilder_.getCount();
                }
            }

            @Override
            public IssueProto.Issue getIssue(int index) {
                if (issueBuilder_ == null) {
                    return issue_.get(index);
                } else {
                    return issueBuilder_.getMessage(index);
                }
            }

            public Builder setIssue(int index, IssueProto.Issue value) {
                if (issueBuilder_ == null) {
                    if ((value == null)) {
                        throw new NullPointerException();
                    }
                    ensureIssueIsMutable();
                    issue_.set(index, value);
                    onChanged();
                } else {
                    issueBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setIssue(int index, IssueProto.Issue.Builder builderForValue) {
                if (issueBuilder_ == null) {
                    ensureIssueIsMutable();
                    issue_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    issueBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addIssue(IssueProto.Issue value) {
                if (issueBuilder_ == null) {
                    if ((value == null)) {
                        throw new NullPointerException();
                    }
                    ensureIssueIsMutable();
                    issue_.add(value);
                    onChanged();
                } else {
                    issueBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addIssue(int index, IssueProto.Issue value) {
                if (issueBuilder_ == null) {
                    if ((value == null)) {
                        throw new NullPointerException();
                    }
                    ensureIssueIsMutable();
                    issue_.add(index, value);
                    onChanged();
                } else {
                    issueBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addIssue(IssueProto.Issue.Builder builderForValue) {
                if (issueBuilder_ == null) {
                    ensureIssueIsMutable();
                    issue_.add(builderForValue.build());
                    onChanged();
                } else {
                    issueBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addIssue(int index, IssueProto.Issue.Builder builderForValue) {
                if (issueBuilder_ == null) {
                    ensureIssueIsMutable();
                    issue_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    issueBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllIssue(Iterable<? extends IssueProto.Issue> values) {
                if (issueBuilder_ == null) {
                    ensureIssueIsMutable();
                    AbstractMessageLite.Builder.addAll(values, issue_);
                    onChanged();
                } else {
                    issueBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearIssue() {
                if (issueBuilder_ == null) {
                    issue_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000020);
                    onChanged();
                } else {
                    issueBuilder_.clear();
                }
                return this;
            }

            public Builder removeIssue(int index) {
                if (issueBuilder_ == null) {
                    ensureIssueIsMutable();
                    issue_.remove(index);
                    onChanged();
                } else {
                    issueBuilder_.remove(index);
                }
                return this;
            }

            public IssueProto.Issue.Builder getIssueBuilder(int index) {
                return getIssueFieldBuilder().getBuilder(index);
            }

            @Override
            public IssueProto.IssueOrBuilder getIssueOrBuilder(int index) {
                if (issueBuilder_ == null) {
                    return issue_.get(index);
                } else {
                    return issueBuilder_.getMessageOrBuilder(index);
                }
            }

            @Override
            public List<? extends IssueProto.IssueOrBuilder> getIssueOrBuilderList() {
                if (issueBuilder_ != null) {
                    return issueBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(issue_);
                }
            }

            public IssueProto.Issue.Builder addIssueBuilder() {
                return getIssueFieldBuilder().addBuilder(IssueProto.Issue.getDefaultInstance());
            }

            public IssueProto.Issue.Builder addIssueBuilder(int index) {
                return getIssueFieldBuilder().addBuilder(index, IssueProto.Issue.getDefaultInstance());
            }

            public List<IssueProto.Issue.Builder> getIssueBuilderList() {
                return getIssueFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<IssueProto.Issue, IssueProto.Issue.Builder, IssueProto.IssueOrBuilder> getIssueFieldBuilder() {
                if (issueBuilder_ == null) {
                    issueBuilder_ = new RepeatedFieldBuilderV3<IssueProto.Issue, IssueProto.Issue.Builder, IssueProto.IssueOrBuilder>(issue_, ((bitField0_ & 0x00000020) == 0x00000020), getParentForChildren(), isClean());
                    issue_ = null;
                }
                return issueBuilder_;
            }

            @Override
            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        private static final TestSuiteResult DEFAULT_INSTANCE = new TestSuiteResult();

        public static TestSuiteResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<TestSuiteResult> PARSER = new AbstractParser<TestSuiteResult>() {
            @Override
            public TestSuiteResult parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }

        };

        public static Parser<TestSuiteResult> parser() {
            return PARSER;
        }

        @Override
        public Parser<TestSuiteResult> getParserForType() {
            return PARSER;
        }

        @Override
        public TestSuiteResult getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public interface TestSuiteMetaDataOrBuilder extends MessageOrBuilder {

        String getTestSuiteName();

        ByteString getTestSuiteNameBytes();

        int getScheduledTestCaseCount();

        boolean hasDevice();

        DeviceProto.DeviceId getDevice();

        DeviceProto.DeviceIdOrBuilder getDeviceOrBuilder();
    }

    public static final class TestSuiteMetaData extends GeneratedMessageV3 implements TestSuiteMetaDataOrBuilder {

        private static final long serialVersionUID = 0L;

        private int bitField0_;

        public static final int TEST_SUITE_NAME_FIELD_NUMBER = 1;
        private volatile Object testSuiteName_;

        public static final int SCHEDULED_TEST_CASE_COUNT_FIELD_NUMBER = 2;
        private int scheduledTestCaseCount_;

        public static final int DEVICE_FIELD_NUMBER = 3;
        private DeviceProto.DeviceId device_;

        public static final Descriptors.Descriptor getDescriptor() {
            return TestSuiteResultProto.internal_static_google_testing_platform_proto_api_core_TestSuiteMetaData_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return TestSuiteResultProto.internal_static_google_testing_platform_proto_api_core_TestSuiteMetaData_fieldAccessorTable.ensureFieldAccessorsInitialized(TestSuiteMetaData.class, Builder.class);
        }

        private TestSuiteMetaData(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            testSuiteName_ = "";
            scheduledTestCaseCount_ = 0;
            memoizedIsInitialized = -1;
        }

        private TestSuiteMetaData() {
            testSuiteName_ = "";
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new TestSuiteMetaData();
        }

        @Override
        public String getTestSuiteName() {
            Object ref = testSuiteName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                testSuiteName_ = s;
                return s;
            }
        }

        @Override
        public ByteString getTestSuiteNameBytes() {
            Object ref = testSuiteName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                testSuiteName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public int getScheduledTestCaseCount() {
            return scheduledTestCaseCount_;
        }

        @Override
        public boolean hasDevice() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public DeviceProto.DeviceId getDevice() {
            return device_ == null ? DeviceProto.DeviceId.getDefaultInstance() : device_;
        }

        @Override
        public DeviceProto.DeviceIdOrBuilder getDeviceOrBuilder() {
            return device_ == null ? DeviceProto.DeviceId.getDefaultInstance() : device_;
        }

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
            if (!GeneratedMessageV3.isStringEmpty(testSuiteName_)) {
                GeneratedMessageV3.writeString(output, 1, testSuiteName_);
            }
            if (scheduledTestCaseCount_ != 0) {
                output.writeInt32(2, scheduledTestCaseCount_);
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(3, getDevice());
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if ((size != -1)) {
                return size;
            }
            size = 0;
            if (!GeneratedMessageV3.isStringEmpty(testSuiteName_)) {
                size += GeneratedMessageV3.computeStringSize(1, testSuiteName_);
            }
            if (scheduledTestCaseCount_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, scheduledTestCaseCount_);
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeMessageSize(3, getDevice());
            }
            size += getUnknownFields().getSerializedSize();
            return memoizedSize = size;
        }

        @Override
        public boolean equals(final Object obj) {
            if ((obj == this)) {
                return true;
            }
            if (!(obj instanceof TestSuiteMetaData)) {
                return super.equals(obj);
            }
            TestSuiteMetaData other = ((TestSuiteMetaData) obj);
            if (!getTestSuiteName().equals(other.getTestSuiteName())) {
                return false;
            }
            if (getScheduledTestCaseCount() != other.getScheduledTestCaseCount()) {
                return false;
            }
            if ((hasDevice() != other.hasDevice())) {
                return false;
            }
            if (hasDevice() && !getDevice().equals(other.getDevice())) {
                return false;
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if ((memoizedHashCode != 0)) {
                return memoizedHashCode;
            }
            int hash = 779;
            hash = (hash + getDescriptor().hashCode());
            hash = ((37 * hash) + 1);
            hash = ((53 * hash) + getTestSuiteName().hashCode());
            hash = ((37 * hash) + 2);
            hash = ((53 * hash) + getScheduledTestCaseCount());
            if (hasDevice()) {
                hash = ((37 * hash) + 3);
                hash = ((53 * hash) + getDevice().hashCode());
            }
            hash = ((29 * hash) + getUnknownFields().hashCode());
            return memoizedHashCode = hash;
        }

        public static TestSuiteMetaData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TestSuiteMetaData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TestSuiteMetaData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TestSuiteMetaData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TestSuiteMetaData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TestSuiteMetaData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TestSuiteMetaData parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);

        }

        public static TestSuiteMetaData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);

        }

        public static TestSuiteMetaData parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static TestSuiteMetaData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static TestSuiteMetaData parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static TestSuiteMetaData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(TestSuiteMetaData prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TestSuiteMetaDataOrBuilder {

            public static final Descriptors.Descriptor getDescriptor() {
                return TestSuiteResultProto.internal_static_google_testing_platform_proto_api_core_TestSuiteMetaData_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return TestSuiteResultProto.internal_static_google_testing_platform_proto_api_core_TestSuiteMetaData_fieldAccessorTable.ensureFieldAccessorsInitialized(TestSuiteMetaData.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (TestSuiteMetaData.alwaysUseFieldBuilders) {
                    getDeviceFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                bitField0_ = 0;
                testSuiteName_ = "";
                scheduledTestCaseCount_ = 0;
                device_ = null;
                if (deviceBuilder_ != null) {
                    deviceBuilder_.dispose();
                    deviceBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return TestSuiteResultProto.internal_static_google_testing_platform_proto_api_core_TestSuiteMetaData_descriptor;
            }

            @Override
            public TestSuiteMetaData getDefaultInstanceForType() {
                return TestSuiteMetaData.getDefaultInstance();
            }

            @Override
            public TestSuiteMetaData build() {
                TestSuiteMetaData result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public TestSuiteMetaData buildPartial() {
                TestSuiteMetaData result = new TestSuiteMetaData(this);
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(TestSuiteMetaData result) {
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    result.testSuiteName_ = testSuiteName_;
                }
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    result.scheduledTestCaseCount_ = scheduledTestCaseCount_;
                }
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    result.device_ = (deviceBuilder_ == null ? device_ : deviceBuilder_.build());
                    to_bitField0_ |= 0x00000001;
                }
                result.bitField0_ |= to_bitField0_;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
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
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof TestSuiteMetaData) {
                    return mergeFrom(((TestSuiteMetaData) other));
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(TestSuiteMetaData other) {
                if (other == TestSuiteMetaData.getDefaultInstance())
                    return this;
                if (!other.getTestSuiteName().isEmpty()) {
                    testSuiteName_ = other.testSuiteName_;
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                if (other.getScheduledTestCaseCount() != 0) {
                    setScheduledTestCaseCount(other.getScheduledTestCaseCount());
                }
                if (other.hasDevice()) {
                    mergeDevice(other.getDevice());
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
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                            case 10: {
                                testSuiteName_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000001;
                                break;
                            }
                            case 16: {
                                scheduledTestCaseCount_ = input.readInt32();
                                bitField0_ |= 0x00000002;
                                break;
                            }
                            case 26: {
                                input.readMessage(getDeviceFieldBuilder().getBuilder(), extensionRegistry);
                                bitField0_ |= 0x00000004;
                                break;
                            }
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
                return this;
            }

            private int bitField0_;

            private Object testSuiteName_ = "";

            @Override
            public String getTestSuiteName() {
                Object ref = testSuiteName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    testSuiteName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getTestSuiteNameBytes() {
                Object ref = testSuiteName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    testSuiteName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setTestSuiteName(String value) {
                if ((value == null)) {
                    throw new NullPointerException();
                }
                testSuiteName_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            public Builder clearTestSuiteName() {
                testSuiteName_ = getDefaultInstance().getTestSuiteName();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            public Builder setTestSuiteNameBytes(ByteString value) {
                if ((value == null)) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                testSuiteName_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            private int scheduledTestCaseCount_;

            @Override
            public int getScheduledTestCaseCount() {
                return scheduledTestCaseCount_;
            }

            public Builder setScheduledTestCaseCount(int value) {
                scheduledTestCaseCount_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            public Builder clearScheduledTestCaseCount() {
                bitField0_ = (bitField0_ & ~0x00000002);
                scheduledTestCaseCount_ = 0;
                onChanged();
                return this;
            }

            private DeviceProto.DeviceId device_;
            private SingleFieldBuilderV3<DeviceProto.DeviceId, DeviceProto.DeviceId.Builder, DeviceProto.DeviceIdOrBuilder> deviceBuilder_;

            @Override
            public boolean hasDevice() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            @Override
            public DeviceProto.DeviceId getDevice() {
                if ((deviceBuilder_ == null)) {
                    return device_ == null ? DeviceProto.DeviceId.getDefaultInstance() : device_;
                } else {
                    return deviceBuilder_.getMessage();
                }
            }

            public Builder setDevice(DeviceProto.DeviceId value) {
                if ((deviceBuilder_ == null)) {
                    if ((value == null)) {
                        throw new NullPointerException();
                    }
                    device_ = value;
                } else {
                    deviceBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            public Builder setDevice(DeviceProto.DeviceId.Builder builderForValue) {
                if ((deviceBuilder_ == null)) {
                    device_ = builderForValue.build();
                } else {
                    deviceBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            public Builder mergeDevice(DeviceProto.DeviceId value) {
                if ((deviceBuilder_ == null)) {
                    if ((((bitField0_ & 0x00000004) == 0x00000004)) && device_ != null && device_ != DeviceProto.DeviceId.getDefaultInstance()) {
                        getDeviceBuilder().mergeFrom(value);
                    } else {
                        device_ = value;
                    }
                } else {
                    deviceBuilder_.mergeFrom(value);
                }
                if (device_ != null) {
                    bitField0_ |= 0x00000004;
                    onChanged();
                }
                return this;
            }

            public Builder clearDevice() {
                bitField0_ = (bitField0_ & ~0x00000004);
                device_ = null;
                if (deviceBuilder_ != null) {
                    deviceBuilder_.dispose();
                    deviceBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public DeviceProto.DeviceId.Builder getDeviceBuilder() {
                bitField0_ |= 0x00000004;
                onChanged();
                return getDeviceFieldBuilder().getBuilder();
            }

            @Override
            public DeviceProto.DeviceIdOrBuilder getDeviceOrBuilder() {
                if ((deviceBuilder_ != null)) {
                    return deviceBuilder_.getMessageOrBuilder();
                } else {
                    return device_ == null ? DeviceProto.DeviceId.getDefaultInstance() : device_;
                }
            }

            private SingleFieldBuilderV3<DeviceProto.DeviceId, DeviceProto.DeviceId.Builder, DeviceProto.DeviceIdOrBuilder> getDeviceFieldBuilder() {
                if (deviceBuilder_ == null) {
                    deviceBuilder_ = new SingleFieldBuilderV3<DeviceProto.DeviceId, DeviceProto.DeviceId.Builder, DeviceProto.DeviceIdOrBuilder>(getDevice(), getParentForChildren(), isClean());
                    device_ = null;
                }
                return deviceBuilder_;
            }

            @Override
            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        private static final TestSuiteMetaData DEFAULT_INSTANCE = new TestSuiteMetaData();

        public static TestSuiteMetaData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<TestSuiteMetaData> PARSER = new AbstractParser<TestSuiteMetaData>() {
            @Override
            public TestSuiteMetaData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }

        };

        public static Parser<TestSuiteMetaData> parser() {
            return PARSER;
        }

        @Override
        public Parser<TestSuiteMetaData> getParserForType() {
            return PARSER;
        }

        @Override
        public TestSuiteMetaData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    private static final Descriptors.Descriptor internal_static_google_testing_platform_proto_api_core_TestSuiteResult_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_google_testing_platform_proto_api_core_TestSuiteResult_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_google_testing_platform_proto_api_core_TestSuiteMetaData_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_google_testing_platform_proto_api_core_TestSuiteMetaData_fieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = { "\n&proto/api/core/test_suite_result.proto\u0012&google.testing.platform.proto.api.core\u001a\u001dproto/api/config/device.proto\u001a\u001aproto/api/core/issue.proto\u001a#proto/api/core/platform_error.proto\u001a\"proto/api/core/test_artifact.proto\u001a proto/api/core/test_result.proto\u001a proto/api/core/test_status.proto\"\u00d4\u0003\n\u000fTestSuiteResult\u0012W\n\u0014test_suite_meta_data\u0018\u0001 \u0001(\u000b29.google.testing.platform.proto.api.core.TestSuiteMetaData\u0012G\n\u000btest_status\u0018\u0002 \u0001(\u000e22.google.testing.platform.proto.api.core.TestStatus\u0012G\n\u000btest_result\u0018\u0003 \u0003(\u000b22.google.testing.platform.proto.api.core.TestResult\u0012M\n\u000eplatform_error\u0018\u0004 \u0001(\u000b25.google.testing.platform.proto.api.core.PlatformError\u0012I\n\u000foutput_artifact\u0018\u0005 \u0003(\u000b20.google.testing.platform.proto.api.core.Artifact\u0012<\n\u0005issue\u0018\u0006 \u0003(\u000b2-.google.testing.platform.proto.api.core.Issue\"\u0093\u0001\n\u0011TestSuiteMetaData\u0012\u0017\n\u000ftest_suite_name\u0018\u0001 \u0001(\t\u0012!\n\u0019scheduled_test_case_count\u0018\u0002 \u0001(\u0005\u0012B\n\u0006device\u0018\u0003 \u0001(\u000b22.google.testing.platform.proto.api.config.DeviceIdBK\n*com.google.testing.platform.proto.api.coreB\u0014TestSuiteResultProto\u00a2\u0002\u0006GTPPACb\u0006proto3" };
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] { DeviceProto.getDescriptor(), IssueProto.getDescriptor(), PlatformErrorProto.getDescriptor(), TestArtifactProto.getDescriptor(), TestResultProto.getDescriptor(), TestStatusProto.getDescriptor(), });
        internal_static_google_testing_platform_proto_api_core_TestSuiteResult_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_google_testing_platform_proto_api_core_TestSuiteResult_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_google_testing_platform_proto_api_core_TestSuiteResult_descriptor, new String[] { "TestSuiteMetaData", "TestStatus", "TestResult", "PlatformError", "OutputArtifact", "Issue", });
        internal_static_google_testing_platform_proto_api_core_TestSuiteMetaData_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_google_testing_platform_proto_api_core_TestSuiteMetaData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_google_testing_platform_proto_api_core_TestSuiteMetaData_descriptor, new String[] { "TestSuiteName", "ScheduledTestCaseCount", "Device", });
        DeviceProto.getDescriptor();
        IssueProto.getDescriptor();
        PlatformErrorProto.getDescriptor();
        TestArtifactProto.getDescriptor();
        TestResultProto.getDescriptor();
        TestStatusProto.getDescriptor();
    }
}
