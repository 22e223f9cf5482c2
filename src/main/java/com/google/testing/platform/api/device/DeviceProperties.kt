package com.google.testing.platform.api.device

/** What a host knows about a device. */
interface DeviceProperties
