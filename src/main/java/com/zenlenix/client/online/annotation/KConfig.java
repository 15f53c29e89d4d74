/*
 * Runtime retention lets ActionHandler read these settings from Action's fields by reflection
 * while the program runs.
 */
package com.zenlenix.client.online.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface KConfig {
	String url();
	int method();
	int index();
	Class clazz();
}
