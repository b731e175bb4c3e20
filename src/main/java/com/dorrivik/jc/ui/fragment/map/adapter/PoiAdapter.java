package com.dorrivik.jc.ui.fragment.map.adapter;

/**
 * Nearby places list; SiteFra only declares a field of this type and never makes one.
 */
public class PoiAdapter {
}
