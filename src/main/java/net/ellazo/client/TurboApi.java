package net.ellazo.client;

/** The TurboSDK's API access: its one HTTP client. */
public final class TurboApi {
    public static final TurboApi INSTANCE = new TurboApi();
    /**
     * The one shared client. Its context must be set before the first request.
     */
    public final HttpClient httpClient = new HttpClient();

    private TurboApi() {
    }
}
