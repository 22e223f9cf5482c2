/*
 * Declares an empty final class with no members in this package.
 */
package plugin.tpnapplovinfactory;

public final class AdNetwork$$ExternalSyntheticBackport0 {}
