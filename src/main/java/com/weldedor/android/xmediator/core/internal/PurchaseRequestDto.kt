/*
 * Gson-serialized body for reporting a purchase. Factory.from builds it from a
 * PurchaseRequestContext and the caller's user context DTO, and each nested part comes from its
 * own mapper or factory.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class PurchaseRequestDto(
    @SerializedName("purchase") val purchase: PurchaseDto,
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("app") val app: AppDto,
    @SerializedName("sdk") val sdk: SdkDto,
    @SerializedName("test") val test: Boolean,
    @SerializedName("verbose") val verbose: Boolean,
    @SerializedName("device") val device: DeviceDto?,
    @SerializedName("consent") val consent: ConsentDto,
    @SerializedName("user_properties") val userProperties: UserPropertiesDto,
    @SerializedName("lts") val lifeTimeScopeDto: LifeTimeScopeDto?,
    @SerializedName("ab_tests") val abTests: List<AbTestDto>?,
    @SerializedName("context") val userContext: UserContextDto?,
) {

    object Factory {
        /**
         * The constructor is filled by position, so the argument order below must track the
         * property order. Reordering either one silently swaps fields of the same type, such as
         * the two Boolean flags.
         */
        fun from(context: PurchaseRequestContext, extraParams: UserContextDto): PurchaseRequestDto {
            val purchase = context.configuration
            return PurchaseRequestDto(
                PurchaseDto(
                    purchase.productId,
                    purchase.price,
                    // the purchase time is sent in seconds
                    purchase.purchaseTimeMillis / 1000,
                    purchase.currency,
                    purchase.transactionId,
                    purchase.purchaseToken,
                    purchase.store,
                ),
                context.placementId,
                RequestSnapshotMapper.toRequestSnapshot(context.deviceInfo),
                SdkDtoMapper.toSdkDto(context.deviceInfo),
                context.debugMode,
                context.consentGranted,
                DeviceDto.Factory.from(context.requestInfo),
                ConsentDto.Factory.from(context.environment),
                UserPropertiesDto.Factory.from(context.userProperties),
                LifeTimeScopeDto.Factory.from(context.sessionInfo.lifeTimeScope),
                context.adapters?.map { AbTestDto(it.testId, it.testName, it.variantId, it.variantName) },
                extraParams,
            )
        }
    }
}
