/*
 * Stand-in for MPermissions' PermissionDenied, which no registry serves: marks the method run when
 * the request code's permissions are refused (the routing is in the X$$PermissionProxy classes).
 */
package com.zhy.m.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface PermissionDenied {
    int value();
}
