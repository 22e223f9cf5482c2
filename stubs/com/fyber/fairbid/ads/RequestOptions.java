// Stand-in for the FairBid SDK's request options (an optional price floor).
package com.fyber.fairbid.ads;

public class RequestOptions {
    private Double priceFloor;

    public RequestOptions setPriceFloor(Double priceFloor) {
        this.priceFloor = priceFloor;
        return this;
    }

    public Double getPriceFloor() { return priceFloor; }
}
