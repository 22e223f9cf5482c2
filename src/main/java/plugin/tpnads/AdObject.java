package plugin.tpnads;

/** A loaded ad that AdObjectStorage keeps for its placement until it is taken to be shown. */
public interface AdObject {
}
