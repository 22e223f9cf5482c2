// Stand-in for Tapjoy's action request (opaque here).
package com.tapjoy;

public interface TJActionRequest {
}
