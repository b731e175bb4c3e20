/*
 * OkHttpHelper checks result on every answer bean that extends this class.
 */
package com.dorrivik.jc.bean;

/**
 * The envelope shared by every answer: result "1" is success, any other value an error that
 * resultNote explains.
 */
public class BaseBean {
    public String result;
    public String resultNote;
}
