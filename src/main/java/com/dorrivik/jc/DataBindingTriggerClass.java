package com.dorrivik.jc;

/**
 * 空的标记类
 */
public class DataBindingTriggerClass {

}
