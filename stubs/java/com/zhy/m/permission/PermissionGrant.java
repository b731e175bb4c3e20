/*
 * Stand-in for MPermissions' PermissionGrant, which no registry serves: marks the method run when
 * the request code's permissions are granted (the routing is in the X$$PermissionProxy classes).
 */
package com.zhy.m.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface PermissionGrant {
    int value();
}
