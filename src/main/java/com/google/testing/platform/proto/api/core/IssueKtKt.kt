/*
 * Builds and copies Issue messages by running a receiver block on IssueKt.Dsl over either a fresh
 * builder or a toBuilder() copy and then building once. The copy form leaves the source message
 * unchanged.
 */
@file:kotlin.jvm.JvmName("IssueKtKt")

package com.google.testing.platform.proto.api.core

@kotlin.jvm.JvmName("_initializeissue")
public inline fun issue(block: com.google.testing.platform.proto.api.core.IssueKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.core.IssueProto.Issue =
  com.google.testing.platform.proto.api.core.IssueKt.Dsl._create(com.google.testing.platform.proto.api.core.IssueProto.Issue.newBuilder()).apply { block() }._build()
public inline fun com.google.testing.platform.proto.api.core.IssueProto.Issue.copy(block: com.google.testing.platform.proto.api.core.IssueKt.Dsl.() -> kotlin.Unit): com.google.testing.platform.proto.api.core.IssueProto.Issue =
  com.google.testing.platform.proto.api.core.IssueKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Yields null when namespace is unset, instead of the default Label that getNamespace returns.
 */
public val IssueProto.IssueOrBuilder.namespaceOrNull: com.google.testing.platform.proto.api.core.LabelProto.Label?
  get() = if (hasNamespace()) getNamespace() else null
