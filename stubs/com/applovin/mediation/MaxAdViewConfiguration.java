// Stand-in for the AppLovin MAX banner view configuration.
package com.applovin.mediation;

public class MaxAdViewConfiguration {
    public enum AdaptiveType { ANCHORED, INLINE }

    private final AdaptiveType adaptiveType;
    private final int adaptiveWidth;

    private MaxAdViewConfiguration(AdaptiveType type, int width) {
        adaptiveType = type;
        adaptiveWidth = width;
    }

    public static Builder builder() { return new Builder(); }

    public AdaptiveType getAdaptiveType() { return adaptiveType; }
    public int getAdaptiveWidth() { return adaptiveWidth; }

    public static class Builder {
        private AdaptiveType type = AdaptiveType.ANCHORED;
        private int width = -1;

        public Builder setAdaptiveType(AdaptiveType type) { this.type = type; return this; }
        public Builder setAdaptiveWidth(int width) { this.width = width; return this; }
        public MaxAdViewConfiguration build() { return new MaxAdViewConfiguration(type, width); }
    }
}
