/*
 * Container annotation that lets ClassFilter repeat on one type; repeated filters are gathered
 * into value.
 */
package io.github.telronia.mixinglobal.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ClassFilters {
    ClassFilter[] value();
}
