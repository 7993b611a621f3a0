package com.bytedance.applog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

public class EventBuffer {
    public static final LinkedList<EventV3> eventQueue = new LinkedList<>();
    public static final LinkedList<String> messageQueue = new LinkedList<>();
    private static final int maxSize = 300;

    public static void addEvent(EventV3 eventV3) {
        synchronized (eventQueue) {
            if (eventQueue.size() > maxSize) {
                eventQueue.poll();
            }
            eventQueue.add(eventV3);
        }
    }

    public static int drainEvents(ArrayList<EventV3> eventV3List) {
        synchronized (eventQueue) {
            int token = eventQueue.size();
            eventV3List.addAll(eventQueue);
            eventQueue.clear();
            return token;
        }
    }

    public static void addMessages(String[] messages) {
        synchronized (messageQueue) {
            if (messageQueue.size() > maxSize) {
                messageQueue.poll();
            }
            messageQueue.addAll(Arrays.asList(messages));
        }
    }
}
