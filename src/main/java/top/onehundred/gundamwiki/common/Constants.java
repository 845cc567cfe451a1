package top.onehundred.gundamwiki.common;

/**
 * The default host keeps its scheme and port and has no trailing slash.
 */
public class Constants {

    /** The API server; the system property api.hostname points it elsewhere (the start, tests). */
    public static final String API_HOSTNAME = System.getProperty("api.hostname", "http://203.0.113.10:8080");
}
