package app.remote;

import app.api.GroupRepo;

/**
 * Implements GroupRepo with an empty body and adds no members of its own.
 */
public class EmptyGroupRequester implements GroupRepo {
}
