/*
 * Finds methods through reflection and calls them. invoke matches by name, argument count and
 * runtime argument types while walking up the class chain. The typed variants look up an exact
 * parameter list instead. A Class target means a static call with no receiver. Each method found
 * is made accessible before the call, and failures surface as thrown exceptions.
 */
package net.syrovel;

import java.lang.reflect.Method;

/** Reflective calls by method name, as the MobTools layer makes them. */
public final class Reflect {
    private Reflect() {
    }

    /** Calls the public or declared method of that name whose parameters accept the arguments. */
    public static Object invoke(Object target, String name, Object... args) throws Throwable {
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        Object receiver = target instanceof Class ? null : target;
        // Walks from the type up through its superclasses, so inherited private methods are found
        // too. Among overloads that accept the same arguments, whichever getDeclaredMethods lists
        // first wins.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && accepts(m.getParameterTypes(), args)) {
                    m.setAccessible(true);
                    // Exceptions thrown by the called method arrive wrapped in
                    // InvocationTargetException.
                    return m.invoke(receiver, args);
                }
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + name);
    }

    public static Object invokeMethod(Object target, String name, Object... args) throws Throwable {
        return invoke(target, name, args);
    }

    /** The class name, once the class is found. */
    public static String forName(String className) throws Throwable {
        return Class.forName(className).getName();
    }

    /** Calls a static method of the named class. */
    public static void invokeVoid(String className, String name, Object... args) throws Throwable {
        invoke(Class.forName(className), name, args);
    }

    public static Object invokeMethodWithTypes(Object target, String name, Object[] args, Class<?>[] types) throws Throwable {
        Method m = findMethod(target.getClass(), name, types);
        m.setAccessible(true);
        return m.invoke(target, args);
    }

    public static Object invokeInstanceMethod(Object target, String name, Object[] args, Class<?>[] types) throws Throwable {
        return invokeMethodWithTypes(target, name, args, types);
    }

    private static Method findMethod(Class<?> type, String name, Class<?>[] types) throws NoSuchMethodException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod(name, types);
            } catch (NoSuchMethodException ignored) {
                // look in the superclass
            }
        }
        // Falling back to getMethod covers public methods inherited from interfaces, which the
        // superclass walk never visits.
        return type.getMethod(name, types);
    }

    private static boolean accepts(Class<?>[] params, Object[] args) {
        // A null args array counts as zero arguments, so it matches only parameterless methods.
        int count = args == null ? 0 : args.length;
        if (params.length != count) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            // A null argument matches any parameter type. box lets an Integer argument match an
            // int parameter.
            if (args[i] != null && !box(params[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == boolean.class) return Boolean.class;
        if (c == float.class) return Float.class;
        if (c == double.class) return Double.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        // Only char is left at this point, since void never appears as a parameter type.
        return Character.class;
    }
}
