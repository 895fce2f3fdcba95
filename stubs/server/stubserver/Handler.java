// Backend stand-in (stubs/server): replaces the app's real server for tests and local runs.
package stubserver;

/** One endpoint: turns a parsed request into a reply. Called with the store's lock held. */
interface Handler {
    Reply handle(Request req);
}
