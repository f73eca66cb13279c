/*
 * Runtime-retained type annotation that carries a list of ClassFilter entries, which is empty by
 * default.
 */
package io.github.telronia.mixinglobal.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface GlobalMixin {
    ClassFilter[] filters() default {};
}
