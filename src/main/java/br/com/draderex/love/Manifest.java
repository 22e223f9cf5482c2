/*
 * Holds one permission name string as a nested constant for other code.
 */
package br.com.draderex.love;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "br.com.draderex.bidwars.permission.C2D_MESSAGE";
    }
}
