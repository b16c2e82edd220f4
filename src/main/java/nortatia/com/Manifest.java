package nortatia.com;

/**
 * <p/>
 * This Class is custom permissions by user
 */
public final class Manifest {
/**
 * Fully qualified permission names are kept as constants so every caller references one spelling.
 */
public static final class permission {
    public static final String MAPS_RECEIVE = "com.vogella.android.locationapi.maps.permission.MAPS_RECEIVE";
    public static final String C2D_MESSAGE = "com.example.gcm.permission.C2D_MESSAGE";
}
}
