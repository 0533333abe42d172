package net.grandcentrix.thirtyinch.util;

import android.support.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * Utility methods for annotations.
 *
 */
public class AnnotationUtil {

    /**
     * Searches for an interface extending {@code extendedInterface} and implemented
     * by the class or one of its superclasses. It returns the closest implementor from the {@code clazz}.
     * <p>
     * If the class has multiple implementors, only the closest is returned.
     * <p>
     * <code>
     * SubInterface extends Parent
     * <p>
     * class Child implements SubInterface
     * <p>
     * Query: getInterfaceOfClassExtendingGivenInterface(Child.class, Parent.class)
     * <p>
     * Result: SubInterface
     * </code>
     *
     * @param clazz
     * @param extendedInterface
     *
     * @return closest implementor or null
     */
    @Nullable
    public static Class<?> getInterfaceOfClassExtendingGivenInterface(final Class<?> clazz,
            final Class<?> extendedInterface) {
        // If clazz does not implement extendedInterface at all, no interface can match, so skip
        // the walk.
        if (!extendedInterface.isAssignableFrom(clazz)) {
            return null;
        }
        Class<?> currentClass = clazz;
        // Walks up the superclass chain, so the first match is declared nearest to clazz; within
        // one class, declaration order decides.
        while (currentClass != null) {
            final Class<?>[] interfaces = currentClass.getInterfaces();
            for (final Class<?> implementedInterface : interfaces) {
                // check if the interface extends the given interface
                if (extendedInterface.isAssignableFrom(implementedInterface)) {
                    return implementedInterface;
                }
            }
            currentClass = currentClass.getSuperclass();
        }
        return null;
    }

    /**
     * Searches all interfaces implemented by the object for a method carrying the given
     * annotation.
     *
     * @return true if any method with the given annotation has been found
     */
    public static <T extends Annotation> boolean hasObjectMethodWithAnnotation(Object object,
            Class<T> annotationClass) {

        // Only interfaces declared directly on the runtime class are scanned, not those of its
        // superclasses, though getMethods also lists methods inherited from superinterfaces.
        final Class<?>[] implementedInterfaces = object.getClass().getInterfaces();

        for (final Class<?> interf : implementedInterfaces) {
            final Method[] methods = interf.getMethods();
            for (final Method method : methods) {

                final T annotationOfMethod = method.getAnnotation(annotationClass);

                if (annotationOfMethod != null) {
                    return true;
                }
            }
        }
        return false;
    }
}
