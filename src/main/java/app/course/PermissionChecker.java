/*
 * Answers whether the application holds location access, counting either the fine or the coarse
 * permission as enough.
 */
package app.course;

import android.app.Application;
import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;

public final class PermissionChecker {
    /**
     * Fine is checked before coarse, and the loop stops at the first one granted.
     */
    public static final List<String> locationPermissions = CollectionsKt.listOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
    public final Application application;

    public PermissionChecker(Application application) {
        this.application = application;
    }

    // True when at least one of the location permissions is granted.
    public final boolean hasLocationPermission() {
        Iterable $this$any$iv = locationPermissions;
        boolean granted = false;
        if (($this$any$iv instanceof Collection) && ((Collection) $this$any$iv).isEmpty()) {
            return false;
        }
        for (Object elem$iv : $this$any$iv) {
            // A return of 0 is PackageManager.PERMISSION_GRANTED. For example, if only coarse is
            // granted, fine gives -1 and coarse gives 0, so the result is true.
            if (ContextCompat.checkSelfPermission(this.application, (String) elem$iv) == 0) {
                granted = true;
                break;
            }
        }
        return granted;
    }
}
