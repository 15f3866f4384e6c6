package app.remote;

import app.api.ApiMarker;

/**
 * This class has no members, so it adds nothing beyond ApiMarker.
 */
public class StubRemoteSource implements ApiMarker {
}
