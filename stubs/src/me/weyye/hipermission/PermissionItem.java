// Stand-in for HiPermission (not served).
package me.weyye.hipermission;

public class PermissionItem {
  final String permission, name;
  final int icon;

  public PermissionItem(String permission, String name, int icon) {
    this.permission = permission;
    this.name = name;
    this.icon = icon;
  }
}
