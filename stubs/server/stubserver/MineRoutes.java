// Backend stand-in (stubs/server): replaces the app's real server for tests and local runs.
package stubserver;

/**
 * Personal centre endpoints.
 */
final class MineRoutes {
    private MineRoutes() {
    }

    static void install(StubServer server) {
    }
}
