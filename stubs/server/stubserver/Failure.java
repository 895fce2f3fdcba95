// Backend stand-in (stubs/server): replaces the app's real server for tests and local runs.
package stubserver;

/**
 * Thrown by a handler to answer with an error envelope: BaseResult {code, desc} for app/ and tool/
 * paths, Base2Result {response, desc} for Upload/ paths.
 */
final class Failure extends RuntimeException {
    private static final long serialVersionUID = 1L;

    static final int FAILED = 400;
    static final int NOT_LOGGED_IN = 401;
    static final int FROZEN = 600;

    final int code;
    final String desc;

    Failure(int code, String desc) {
        super(desc);
        this.code = code;
        this.desc = desc;
    }

    static Failure failed(String desc) {
        return new Failure(FAILED, desc);
    }
}
