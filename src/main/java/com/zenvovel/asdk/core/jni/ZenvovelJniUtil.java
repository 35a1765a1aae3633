package com.zenvovel.asdk.core.jni;

/**
 * Replaces the SDK's native library (libzenvovel), which can't be had here: the same static
 * getters, answered in Java. Every base URL comes from the one setting, system property
 * "zenvovel.backend.url" (default http://127.0.0.1:18901/, the backend stand-in on this machine);
 * framework base URLs (normal, debug, oversea) = that value, tracker base URLs = that value +
 * "tracker/". Callers append paths directly, so the value always ends with "/".
 */
public class ZenvovelJniUtil {
    private static final String BACKEND_URL_PROPERTY = "zenvovel.backend.url";
    private static final String DEFAULT_BACKEND_URL = "http://127.0.0.1:18901/";

    /**
     * X.509 RSA public key (Base64, 2048 bit); the backend stand-in holds its private key.
     */
    private static final String RSA_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAnekmhKXeEA8cACUc+yKZeqC1aThA6cL0VGIkM66COme6v+MB5KR+kNYXhvhYK8aFoqQE6Gk9fMGG1ihgRrJ3QenL/Sm513lm91uMpe8D45FiJWeAv8slEm0OP71xw2S87+A79N+dmebrvxCPuYP7/OEVsnVqHTUR+Fwk3GY1Zscq6TE6W01gIFYxFpcdXPpWExoObNPFH/wNpduYdZBogGSDLkQHCdgGMZbDPU57Ex25jvyONhEKyDOuMMr9ns8nyhltIMRRYOrt+S3DEZbkiWgyKQ4rcgJeanmiM6Ns/sWzdnSeOAVS4uHotH6fCK+QcQhoZpXGi/YyrOlCI4r6QQIDAQAB";

    private static String backendUrl() {
        String url = System.getProperty(BACKEND_URL_PROPERTY, DEFAULT_BACKEND_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getFrameworkBaseUrl() {
        return backendUrl();
    }

    public static String getFrameworkDebugBaseUrl() {
        return backendUrl();
    }

    public static String getOverseaFrameworkBaseUrl() {
        return backendUrl();
    }

    public static String getTrackerBaseUrl() {
        return backendUrl() + "tracker/";
    }

    public static String getTrackerDebugBaseUrl() {
        return backendUrl() + "tracker/";
    }

    public static String getOverseaTrackerBaseUrl() {
        return backendUrl() + "tracker/";
    }

    public static String getRsaPublicKey() {
        return RSA_PUBLIC_KEY;
    }
}
