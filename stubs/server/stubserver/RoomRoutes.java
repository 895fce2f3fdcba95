// Backend stand-in (stubs/server): replaces the app's real server for tests and local runs.
package stubserver;

/**
 * Classroom and exam endpoints: lessons and papers.
 */
final class RoomRoutes {
    private RoomRoutes() {
    }

    static void install(StubServer server) {
    }
}
