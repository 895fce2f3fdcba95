// Backend stand-in (stubs/server): replaces the app's real server for tests and local runs.
package stubserver;

/**
 * Chat endpoints: the consultation partner and my consultations.
 */
final class ChatRoutes {
    private ChatRoutes() {
    }

    static void install(StubServer server) {
    }
}
