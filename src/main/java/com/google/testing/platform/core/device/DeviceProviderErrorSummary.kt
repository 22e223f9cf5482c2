package com.google.testing.platform.core.device

/** Utp device provider module namespace */
const val NAMESPACE = "com.google.testing.platform"
