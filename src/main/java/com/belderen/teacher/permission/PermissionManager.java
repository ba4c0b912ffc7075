package com.belderen.teacher.permission;

/**
 * The runtime permission helper under the name some screens call; every member, and
 * PermissionCallbacks, is PermissionUtils'.
 */
public class PermissionManager extends PermissionUtils {
}
