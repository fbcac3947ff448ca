package unnamed;

/**
 * Where the promoted-apps feed and the developer page are. The feed defaults to the local feed
 * server of stubs/feed.
 */
public class AppListConfig {

    public static String appListUrl = "http://localhost:8089/feed.json";
    public static String developerPageUrl = "market://search?q=pub:Mp3%20Cutter";
}
