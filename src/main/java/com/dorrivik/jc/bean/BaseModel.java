/*
 * Empty marker interface that declares no methods, so implementing it adds no behaviour.
 */
package com.dorrivik.jc.bean;

public interface BaseModel {
}
