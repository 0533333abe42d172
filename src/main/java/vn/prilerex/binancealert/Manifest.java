package vn.prilerex.binancealert;

/**
 * Permissions application must hold in order to access Google Cloud Messaging service.
 */
public final class Manifest {

    /**
     * Permission necessary to receive GCM intents.
     */
    public static final class permission {
        public static final String C2D_MESSAGE = "vn.prilerex.binancealert.permission.C2D_MESSAGE";
    }
}
