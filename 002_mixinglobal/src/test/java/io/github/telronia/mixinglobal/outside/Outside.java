/*
 * Declares an empty public class, with no members, in the outside package.
 */
package io.github.telronia.mixinglobal.outside;

public class Outside {
}
