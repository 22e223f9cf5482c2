package com.google.testing.platform.api.result

import com.google.errorprone.annotations.ThreadSafe
import com.google.testing.platform.proto.api.core.ErrorDetailProto
import com.google.testing.platform.proto.api.core.IssueProto
import com.google.testing.platform.proto.api.core.TestArtifactProto
import com.google.testing.platform.proto.api.core.TestCaseProto
import com.google.testing.platform.proto.api.core.TestResultProto
import com.google.testing.platform.proto.api.core.TestStatusProto
import com.google.testing.platform.proto.api.core.TestSuiteResultProto

@ThreadSafe
interface TestResultPublisher {
  /** Get a snapshot of the result for a test suite.  */
  fun workingDraft(testSuite: TestSuiteResultProto.TestSuiteMetaData?):
    TestSuiteResultProto.TestSuiteResult

  fun beforeTestSuite(testSuite: TestSuiteResultProto.TestSuiteMetaData?)
  /**
   * The default does nothing, so implementations may skip it. Unlike the other suite callbacks,
   * its argument is non-null.
   */
  fun afterTestSuite(testSuite: TestSuiteResultProto.TestSuiteMetaData) {}

  fun beforeTest(testCase: TestCaseProto.TestCase?)
  fun afterTest(testResult: TestResultProto.TestResult?)

  fun clearFailures(testSuite: TestSuiteResultProto.TestSuiteMetaData?)

  /** Explicitly set the final status of a test suite.  */
  fun setTestSuiteStatus(
    testSuite: TestSuiteResultProto.TestSuiteMetaData?,
    status: TestStatusProto.TestStatus?
  )

  /** Explicitly record a failure for a test suite. */
  fun failTestSuite(
    testSuite: TestSuiteResultProto.TestSuiteMetaData?,
    errorDetail: ErrorDetailProto.ErrorDetail?
  )
  /**
   * Overload that takes a Throwable instead of an ErrorDetail. Here the throwable must be
   * non-null.
   */
  fun failTestSuite(testSuite: TestSuiteResultProto.TestSuiteMetaData?, throwable: Throwable)

  /** Explicitly add an issue to the results of a test suite. */
  fun addTestSuiteIssue(
    testSuite: TestSuiteResultProto.TestSuiteMetaData?,
    issue: IssueProto.Issue?
  )

  fun addTestSuiteArtifact(
    testSuite: TestSuiteResultProto.TestSuiteMetaData?,
    artifact: TestArtifactProto.Artifact?
  )

  /** Publish the complete result. */
  fun publish(): List<TestSuiteResultProto.TestSuiteResult?>
}
