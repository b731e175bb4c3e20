/*
 * Stand-in for MPermissions' PermissionProxy, which no registry serves: what a checked-in
 * X$$PermissionProxy implements to send a request code's result to X's annotated methods.
 */
package com.zhy.m.permission;

public interface PermissionProxy<T> {

    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    void rationale(T source, int requestCode);

    boolean needShowRationale(int requestCode);
}
