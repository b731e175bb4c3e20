/*
 * Empty class with no fields or methods, holding nothing at runtime.
 */
package com.dorrivik.jc;

public class DataBindingInfo {

}
