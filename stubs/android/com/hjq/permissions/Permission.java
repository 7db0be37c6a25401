// Stand-in for XXPermissions (not served): the permission names the app asks for.
package com.hjq.permissions;

public final class Permission {

    /** All-files access; below Android 11 it stands for the legacy read/write storage permissions. */
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    private Permission() {
    }
}
