package plugin.tpnads;

/** A network with a "more games" page; MoreGamesWrapper calls it from Lua. */
public interface TPNMoreGamesNetwork {
    void showMoreGames();

    void enableMoreGamesCache();
}
