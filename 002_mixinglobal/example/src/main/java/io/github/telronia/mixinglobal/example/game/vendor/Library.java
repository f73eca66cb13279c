/*
 * Example game class in the vendor subpackage, which the example loads last.
 */
package io.github.telronia.mixinglobal.example.game.vendor;

public class Library {
    public static final String VERSION = "1.0";
}
