package app.remote;

import app.api.ApiMarker;

/**
 * Implements ApiMarker with an empty body and adds no members of its own.
 */
public class EmptyGroupRequester implements ApiMarker {
}
