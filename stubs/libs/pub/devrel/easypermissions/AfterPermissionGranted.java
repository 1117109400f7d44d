/* Stand-in for EasyPermissions 0.1.x (not served by any registry): only the members this app calls. */
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a no-argument method of the host that {@link EasyPermissions#onRequestPermissionsResult}
 * calls again once every permission asked with this request code is granted.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
