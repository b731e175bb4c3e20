/*
 * Empty event type that carries no data; only its class identifies it.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu.event;

public class DoOrderEvent {
}
