package net.grandcentrix.thirtyinch.util;

import android.support.annotation.Nullable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

/**
 * Implement the {@link #handleInvocation(Object, Method, Object[])}
 * method and the {@link #equals(Object)}, {@link #hashCode()} and {@link #toString()} method
 * get also implemented.
 */
public abstract class AbstractInvocationHandler implements InvocationHandler {

    private static final Object[] NO_ARGS = {};

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object invoke(Object proxy, Method method, @Nullable Object[] args)
            throws Throwable {

        // Proxy passes null for no-argument methods, so it is normalised here to let the length
        // checks and handleInvocation rely on a non-null array.
        if (args == null) {
            args = NO_ARGS;
        }

        // Object methods are answered by this handler instead of being forwarded, matched by name
        // and argument count.
        if (args.length == 0 && method.getName().equals("hashCode")) {
            return hashCode();
        }

        // Only equals(Object) is intercepted; an equals overload with another parameter type
        // reaches handleInvocation.
        if (args.length == 1 &&
                method.getName().equals("equals") &&
                method.getParameterTypes()[0] == Object.class) {

            Object arg = args[0];
            if (arg == null) {
                return false;
            }
            if (proxy == arg) {
                return true;
            }
            // Two proxies are equal when they expose the same interfaces and their handlers are
            // equal, which by default means the same handler instance.
            return isProxyOfSameInterfaces(arg, proxy.getClass()) &&
                    equals(Proxy.getInvocationHandler(arg));
        }

        if (args.length == 0 && method.getName().equals("toString")) {
            return toString();
        }

        return handleInvocation(proxy, method, args);
    }

    /**
     * {@link Object#equals(Object)}.
     *
     * @param obj the reference object with which to compare.
     * @return true if this object is the same as the obj argument; false otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    /**
     * {@link Object#hashCode()}.
     *
     * @return a hash code value for this object.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * {@link Object#toString()}.
     *
     * @return a string representation of the object.
     */
    @Override
    public String toString() {
        return super.toString();
    }


    /**
     * {@link InvocationHandler#invoke}.
     *
     * @see InvocationHandler#invoke(Object, Method, Object[])
     *
     * @return the result of the method invocation.
     */
    protected abstract Object handleInvocation(Object proxy, Method method, Object[] args)
            throws Throwable;


    /**
     * True for an instance of the same proxy class, or for any proxy whose interface list matches
     * in the same order.
     */
    private static boolean isProxyOfSameInterfaces(Object arg, Class<?> proxyClass) {
        return proxyClass.isInstance(arg) ||
                (Proxy.isProxyClass(arg.getClass()) &&
                        // Arrays are compared using element equality.
                        Arrays.equals(arg.getClass().getInterfaces(), proxyClass.getInterfaces())
                );
    }
}
