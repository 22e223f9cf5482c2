package com.weldedor.android.xmediator.core.internal

import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.Response

/** Told how each HTTP call to [HttpUrl] ended; [name] tells one listener from another. */
interface HttpEventListener {
    fun onFailure(e: IOException, httpUrl: HttpUrl)

    fun onResponse(response: Response, httpUrl: HttpUrl)

    val name: String
}
