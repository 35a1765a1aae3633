/*
 * Holds the single PermissionHelper, created when this class is first used.
 */
package org.cocos2dx.javascript;

final class PermissionHelperHolder {
    static final PermissionHelper instance = new PermissionHelper();
}
