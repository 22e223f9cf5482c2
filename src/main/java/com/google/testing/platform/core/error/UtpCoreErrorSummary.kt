package com.google.testing.platform.core.error

/** Utp core error namespace */
const val NAMESPACE = "com.google.testing.platform"
