/*
 * Builds test result messages with the DSL builders and checks that they parse back equal. The
 * messages cover nested annotations, key/value detail entries, error messages, artifacts and
 * issues, plus status numbers the generated enum does not name. case is a fully populated test
 * case shared by both results in the suite; the second result is a copy with another method name.
 */
package com.google.testing.platform.proto.api.core

import com.google.protobuf.Timestamp
import com.google.testing.platform.proto.api.config.deviceId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ResultMessagesTest {
  private val case = testCase {
    testPackage = "com.example"
    testClass = "LoginTest"
    testMethod = "logsIn"
    testMethodAnnotation += annotation {
      className = "org.junit.Test"
      annotationValue += annotationValue { fieldName = "timeout"; fieldValue += "1000"; isArray = false }
    }
    startTime = Timestamp.newBuilder().setSeconds(1_700_000_000).build()
    device = deviceId { id = "emulator-5554" }
  }

  @Test
  fun aTestSuiteResultParsesBackEqual() {
    val result = testSuiteResult {
      testSuiteMetaData = testSuiteMetaData {
        testSuiteName = "smoke"
        scheduledTestCaseCount = 2
        device = deviceId { id = "emulator-5554" }
      }
      testResult += testResult {
        testCase = case
        details += TestResultKt.testDetailsEntry { key = "retries"; value = "1" }
        outputArtifact += artifact { checksum = "aa"; mimeType = "text/plain" }
      }
      testResult += testResult {
        // copy changes only the method, so both results share package, class, annotation, start
        // time and device.
        testCase = case.copy { testMethod = "logsOut" }
        error = ErrorProto.Error.newBuilder().setErrorMessage("expected:<1> but was:<2>").build()
      }
      outputArtifact += artifact { mimeType = "text/xml" }
      issue += issue { code = 7; name = "SLOW"; message = "took 9 s" }
    }

    val parsed = TestSuiteResultProto.TestSuiteResult.parseFrom(result.toByteArray())

    assertEquals(result, parsed)
    // Repeated results keep their insertion order across the wire.
    assertEquals(listOf("logsIn", "logsOut"), parsed.testResultList.map { it.testCase.testMethod })
    // details is a repeated list of key/value entries, so the lookup searches it; single also
    // fails if "retries" appeared twice.
    assertEquals("1", parsed.getTestResult(0).detailsList.single { it.key == "retries" }.value)
    // Only the second result was given an error, so hasError separates the two.
    assertTrue(parsed.getTestResult(1).hasError())
    assertFalse(parsed.getTestResult(0).hasError())
    assertEquals("1000", parsed.getTestResult(0).testCase.getTestMethodAnnotation(0).getAnnotationValue(0).getFieldValue(0))
    assertEquals(7, parsed.getIssue(0).code)
  }

  @Test
  fun statusValuesRoundTripIncludingOnesThisVersionDoesNotName() {
    val unset = testSuiteResult { testStatus = TestStatusProto.TestStatus.TEST_STATUS_UNSPECIFIED }
    assertEquals(
      TestStatusProto.TestStatus.TEST_STATUS_UNSPECIFIED,
      TestSuiteResultProto.TestSuiteResult.parseFrom(unset.toByteArray()).testStatus,
    )

    // testStatusValue sets the raw enum number. This enum has no constant for 5, so after parsing
    // the getter reports UNRECOGNIZED while the raw value keeps 5.
    val newer = testSuiteResult { testStatusValue = 5 }
    val parsed = TestSuiteResultProto.TestSuiteResult.parseFrom(newer.toByteArray())
    assertEquals(TestStatusProto.TestStatus.UNRECOGNIZED, parsed.testStatus)
    assertEquals(5, parsed.testStatusValue)
    // The same number survives on TestResult's own status field.
    assertEquals(5, testResult { testStatusValue = 5 }.let { TestResultProto.TestResult.parseFrom(it.toByteArray()) }.testStatusValue)
  }
}
