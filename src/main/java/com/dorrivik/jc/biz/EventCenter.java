/*
 * A process-wide event bus held in a single instance. Listeners are kept in one list per event
 * type. sendEvent calls each of them synchronously on the sender's thread with a new HcbEvent.
 * Nothing is sticky: an event sent before a listener registers is never delivered to it, and
 * listeners stay referenced until unregistEvent removes them.
 */
package com.dorrivik.jc.biz;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * In-app events: listeners register for a type and receive each event of that type sent.
 */
public class EventCenter {

    public enum EventType {
        EVT_EDITINFO, EVT_RZSUCCESS
    }

    public static class HcbEvent {
        public EventType type;

        public HcbEvent(EventType type) {
            this.type = type;
        }
    }

    public interface EventListener {
        void onEvent(HcbEvent event);
    }

    private static final EventCenter INSTANCE = new EventCenter();
    /**
     * Lists are created on first registration and stay in the map even after they become empty.
     */
    private final Map<EventType, List<EventListener>> listeners = new EnumMap<>(EventType.class);

    public static EventCenter getInstance() {
        return INSTANCE;
    }

    public void registEvent(EventListener listener, EventType type) {
        List<EventListener> list = listeners.computeIfAbsent(type, t -> new ArrayList<>());
        // Duplicates are ignored, so a listener registered twice for a type still gets one call
        // per event.
        if (!list.contains(listener)) list.add(listener);
    }

    public void unregistEvent(EventListener listener, EventType type) {
        List<EventListener> list = listeners.get(type);
        // Removing a listener that was never registered, or from a type with no list, does
        // nothing.
        if (list != null) list.remove(listener);
    }

    public void sendEvent(EventType type) {
        List<EventListener> list = listeners.get(type);
        if (list == null) return;
        HcbEvent event = new HcbEvent(type);
        // Iterates over a copy, so a listener may unregister itself or others during dispatch
        // without a ConcurrentModificationException; changes take effect from the next send.
        for (EventListener listener : new ArrayList<>(list)) listener.onEvent(event);
    }
}
