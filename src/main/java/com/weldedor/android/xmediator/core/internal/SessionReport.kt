package com.weldedor.android.xmediator.core.internal

/** A session's behavioural stats, as reported. */
class SessionReport

/** The purchases' behavioural stats, as reported. */
class PurchasesReport
