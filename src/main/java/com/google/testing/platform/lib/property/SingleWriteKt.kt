/*
 * Factories choosing a throwing delegate or a defaulting one, depending on whether a default is
 * given.
 */
@file:JvmName("SingleWriteKt")

package com.google.testing.platform.lib.property

fun <T> singleWrite(): SingleWrite<T> = SingleWriteImpl()

fun <T> singleWrite(default: T): SingleWrite<T> = SingleWriteWithDefault(default)
