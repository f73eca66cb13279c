/*
 * Declares a runtime-retained, repeatable annotation for types that holds include and exclude
 * package and regex strings, each empty by default, and collects repeats into ClassFilters.
 */
package io.github.telronia.mixinglobal.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Repeatable(ClassFilters.class)
public @interface ClassFilter {
    String includePackage() default "";

    String includeRegex() default "";

    String excludePackage() default "";

    String excludeRegex() default "";
}
