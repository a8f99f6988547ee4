package auth;

/** Held by AuthApi beside the Api it describes. */
public final class ApiUtils {
}
