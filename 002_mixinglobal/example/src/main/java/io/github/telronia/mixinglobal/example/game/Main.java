/*
 * Example game class that the example loads first, starting the plug-in.
 */
package io.github.telronia.mixinglobal.example.game;

public class Main {
    public static final String TITLE = "the game";
}
