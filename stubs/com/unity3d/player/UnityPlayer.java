/*
 * Stand-in for Unity's UnityPlayer (the engine is not rebuilt): prints each message sent to the
 * game and keeps them, so the example and the tests can read what the game was told.
 */
package com.unity3d.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer {
    /** Each message as {gameObject, method, message}. */
    public static final List<String[]> messages = Collections.synchronizedList(new ArrayList<String[]>());

    /**
     * Unlike Unity, no GameObject method is called; messages are only logged.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println("UnitySendMessage " + gameObject + "." + method + ": " + message);
        messages.add(new String[]{gameObject, method, message});
    }
}
