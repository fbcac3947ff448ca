package unnamed;

/**
 * A parked action, run once its permission is held.
 */
public interface PermissionCallback {

    void onGranted();
}
