// Backend stand-in (stubs/server): replaces the app's real server for tests and local runs.
package stubserver;

/**
 * Consult endpoints: boards, questions, answers, experts, search, posting and paying.
 */
final class InquiryRoutes {
    private InquiryRoutes() {
    }

    static void install(StubServer server) {
    }
}
