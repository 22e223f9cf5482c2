package com.google.testing.platform.api.device

/** A device the host has provided, on which drivers and plugins work. */
interface DeviceController
