package com.google.testing.platform.core.driver

/** Utp test driver module namespace */
const val NAMESPACE = "com.google.testing.platform"
