package com.google.testing.platform.api.device

import java.io.InputStream
import java.nio.charset.Charset

/** Command Result. The command execution status and output. */
class CommandResult(val statusCode: Int, val byteOutputStream: InputStream) {
  constructor(statusCode: Int, output: List<String>): this(
    statusCode,
    output.joinToString("\n").toByteArray()
  )

  constructor(statusCode: Int, byteOutput: ByteArray): this(
    statusCode,
    byteOutput.inputStream()
  )

  /** The command output decoded as a UTF-8 string as a list of lines. */
  val output: List<String>
    get() = outputLines()

  /**
   * Reads the whole stream once. After this, outputLineSequence has nothing left to read, while
   * output, equals and hashCode reuse these bytes.
   */
  val byteOutput: ByteArray by lazy { byteOutputStream.readAllBytes() }

  operator fun component1(): Int = statusCode

  operator fun component2(): List<String> = output

  private fun outputLines(charset: Charset = Charsets.UTF_8): List<String> {
    // Trimming drops leading and trailing blank lines and spaces, so "a\n\n" yields ["a"].
    val inputString = String(byteOutput, charset).trim()
    // The return value of `lines()` when the string is empty is an empty list.  However,
    // `split('\n')`.toList() will return a list containing a single empty string.
    return if (inputString.isEmpty()) emptyList() else inputString.lines()
  }

  /**
   * Returns a sequence of the command output split into lines.
   */
  fun outputLineSequence(charset: Charset = Charsets.UTF_8): Sequence<String> {
    // Reads the stream directly, so a later byteOutput holds only the bytes this sequence left
    // unread.
    return byteOutputStream.bufferedReader(charset).lineSequence()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as CommandResult

    if (statusCode != other.statusCode) return false
    // Compares the full output, so this drains the stream of both results.
    if (!byteOutput.contentEquals(other.byteOutput)) return false

    return true
  }

  override fun hashCode(): Int {
    var result = statusCode
    result += 31 * byteOutput.contentHashCode()
    return result
  }
}
