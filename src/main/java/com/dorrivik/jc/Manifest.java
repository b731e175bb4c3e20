/*
 * Holds one custom permission name as a package-qualified string constant.
 */
package com.dorrivik.jc;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.dorrivik.jc.permission.JPUSH_MESSAGE";
  }
}
