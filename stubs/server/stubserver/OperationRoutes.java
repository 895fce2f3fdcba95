// Backend stand-in (stubs/server): replaces the app's real server for tests and local runs.
package stubserver;

/**
 * Operations tab endpoints: installers, sale items, maintenance service.
 */
final class OperationRoutes {
    private OperationRoutes() {
    }

    static void install(StubServer server) {
    }
}
