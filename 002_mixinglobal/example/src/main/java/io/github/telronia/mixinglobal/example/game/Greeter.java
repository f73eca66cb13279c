/*
 * Example game class inside the rule's package, so it is woven.
 */
package io.github.telronia.mixinglobal.example.game;

public class Greeter {
    public static final String GREETING = "hello";
}
