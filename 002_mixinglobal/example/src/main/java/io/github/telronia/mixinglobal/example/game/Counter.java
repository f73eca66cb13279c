/*
 * Example game class that the rule excludes and the picky patcher throws on.
 */
package io.github.telronia.mixinglobal.example.game;

public class Counter {
    public static final String START = "0";
}
