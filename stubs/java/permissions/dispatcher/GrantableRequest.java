// Stand-in for PermissionsDispatcher 2.x (not served): a pending request that also runs its action once the permission is granted.
package permissions.dispatcher;

public interface GrantableRequest extends PermissionRequest {

    void grant();
}
