/*
 * Implements the ApiMarker interface with an empty body, adding no state or behavior.
 */
package app.remote;

import app.api.ApiMarker;

public class EmptyRemoteImpl  implements ApiMarker {
}
