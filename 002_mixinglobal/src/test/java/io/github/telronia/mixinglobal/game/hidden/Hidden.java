/*
 * Empty fixture that is transformed, yet the filter keeps the patchers away.
 */
package io.github.telronia.mixinglobal.game.hidden;

public class Hidden {
}
