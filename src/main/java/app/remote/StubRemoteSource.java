package app.remote;

import app.api.StubRemoteApi;

/**
 * This class has no members, so it adds nothing beyond StubRemoteApi.
 */
public class StubRemoteSource implements StubRemoteApi {
}
