package com.dordazo.model;

/**
 * One row of the permission explanation list: an icon, its tint colour resource, a name and a
 * description.
 */
public class AuthenticationPermissionModel {

    private int drawable;
    private int color;
    private String permissionName;
    private String permissionDescription;

    public AuthenticationPermissionModel(int drawable, int color, String permissionName, String permissionDescription) {
        this.drawable = drawable;
        this.color = color;
        this.permissionName = permissionName;
        this.permissionDescription = permissionDescription;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public String getPermissionDescription() {
        return permissionDescription;
    }
}
