/*
 * Holds one selectable option name with two display flags; every new option starts enabled and
 * unselected.
 */
package com.dorrivik.jc.bean;

public class ParameterEntity {

    public String name;
    public boolean enable = true; //用来区分是否显示可点
    public boolean selected = false; //用来区分是否显示已选中状态

    public ParameterEntity(String name){
        this.name = name;
    }
}
