// Stand-in for the Google Mobile Ads age-restricted treatment values.
package com.google.android.gms.ads;

public enum AgeRestrictedTreatment { CHILD, UNSPECIFIED }
