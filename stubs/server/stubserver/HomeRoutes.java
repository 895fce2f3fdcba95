// Backend stand-in (stubs/server): replaces the app's real server for tests and local runs.
package stubserver;

/**
 * Home tab and knowledge base endpoints.
 */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void install(StubServer server) {
    }
}
