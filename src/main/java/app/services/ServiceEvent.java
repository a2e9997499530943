/*
 * Annotation that gives a method, Kotlin function or property accessor an event name and an event
 * class, kept at runtime for reflection.
 */
package app.services;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationTarget;

/**
 * 服务事件
 *
 */
@Target(ElementType.METHOD)
@kotlin.annotation.Target(
        allowedTargets = {AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER}
)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ServiceEvent {
    // Both elements lack defaults, so each use must supply the name and the class.
    String eventName();
    Class<?> eventClass();
}
