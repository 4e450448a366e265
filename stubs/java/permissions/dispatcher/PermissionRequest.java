// Stand-in for PermissionsDispatcher 2.x (not served): a pending permission request the rationale dialog goes on with or drops.
package permissions.dispatcher;

public interface PermissionRequest {

    void proceed();

    void cancel();
}
