// Stand-in for the Google Mobile Ads global request configuration.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class RequestConfiguration {
    private final AgeRestrictedTreatment ageRestrictedTreatment;
    private final List<String> testDeviceIds;

    RequestConfiguration(AgeRestrictedTreatment treatment, List<String> testDeviceIds) {
        this.ageRestrictedTreatment = treatment;
        this.testDeviceIds = testDeviceIds;
    }

    public AgeRestrictedTreatment getAgeRestrictedTreatment() { return ageRestrictedTreatment; }
    public List<String> getTestDeviceIds() { return testDeviceIds; }

    public Builder toBuilder() { return new Builder(ageRestrictedTreatment, testDeviceIds); }

    public static class Builder {
        private AgeRestrictedTreatment treatment;
        private List<String> testDeviceIds;

        /**
         * The constructor is package-private here, so a builder comes only from toBuilder(),
         * unlike the SDK, whose Builder has a public no-argument constructor.
         */
        Builder(AgeRestrictedTreatment treatment, List<String> testDeviceIds) {
            this.treatment = treatment;
            this.testDeviceIds = new ArrayList<>(testDeviceIds);
        }

        public Builder setAgeRestrictedTreatment(AgeRestrictedTreatment treatment) { this.treatment = treatment; return this; }
        public Builder setTestDeviceIds(List<String> ids) { testDeviceIds = new ArrayList<>(ids); return this; }
        public RequestConfiguration build() { return new RequestConfiguration(treatment, testDeviceIds); }
    }
}
