/*
 * An immutable value that holds one city name, given to the constructor and read back through
 * getCity.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu.event;

/**
 * A location fix's city, for the screens that show it.
 */
public class LocationEvent {

    private final String city;

    public LocationEvent(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
