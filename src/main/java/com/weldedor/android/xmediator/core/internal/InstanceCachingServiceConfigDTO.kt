package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

data class InstanceCachingServiceConfigDTO(
  @SerializedName("size") private val size: Int,
) {
  fun toDomain() = MappingConfig(size = size)
}
