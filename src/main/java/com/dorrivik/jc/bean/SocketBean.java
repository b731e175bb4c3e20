/*
 * Wraps a command string with a DataBean payload.
 */
package com.dorrivik.jc.bean;

public class SocketBean {

    public DataBean data;
    public String command;
}
