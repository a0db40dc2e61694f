/*
 * Enumerates server environments, each with a built-in domain that a system property can override
 * at lookup time.
 */
package app.fragment;

/**
 * 接続先環境. The first declared constant is the one in use (ApiClient's base URL and App-Key, the
 * web links built on its domain). The domain is a setting: the Java system property
 * {@code mitene.server.domain}, when set, replaces the built-in domain, so that runs and tests point
 * the app at the stand-in server on localhost. It is a host without a port: ApiClient passes it to
 * Uri.Builder.authority(), which percent-encodes a ":".
 */
public enum ServerEnvironment {
    Develop("dev.app.example"),
    Staging("staging.app.example"),
    Commercial("app.example"),
    Stub("stub-server.example");

    private final String domain;

    ServerEnvironment(String domain) {
        this.domain = domain;
    }

    public String getDomain() {
        // The property is read on every call, so setting or clearing it takes effect at the next
        // lookup, for every constant.
        return System.getProperty("mitene.server.domain", domain);
    }
}
