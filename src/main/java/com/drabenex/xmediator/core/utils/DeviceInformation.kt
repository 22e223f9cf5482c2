package com.drabenex.xmediator.core.utils

import android.annotation.SuppressLint
import android.app.Application
import android.provider.Settings
import java.security.MessageDigest

/** This device's id as ad SDKs name test devices: the MD5 of its Android id, in upper-case hex. */
class DeviceInformation(private val application: Application) {
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String {
        val androidId = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        return MessageDigest.getInstance("MD5").digest(androidId.toByteArray())
            .joinToString("") { "%02X".format(it) }
    }
}
