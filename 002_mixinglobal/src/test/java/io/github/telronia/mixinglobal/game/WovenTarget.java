/*
 * Empty fixture the rule weaves on its first load only.
 */
package io.github.telronia.mixinglobal.game;

public class WovenTarget {
}
