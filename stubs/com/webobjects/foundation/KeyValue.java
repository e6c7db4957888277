// Stand-in for the client framework's key-value access, which no registry serves: gets and sets a
// key on any object, and calls a public method by name.
package com.webobjects.foundation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class KeyValue {
    /** An object that answers keys itself, such as a record. */
    public interface Coding {
        Object valueForKey(String key);

        void takeValueForKey(Object value, String key);
    }

    private KeyValue() {
    }

    public static Object valueForKey(Object object, String key) {
        if (object instanceof Coding) {
            return ((Coding) object).valueForKey(key);
        }
        // Only public methods named key, getKey or isKey are looked for here, and a key that none
        // of them answers throws IllegalArgumentException; the framework's NSKeyValueCoding
        // default implementation also tries underscore-prefixed methods and instance fields, and
        // reports an unknown key through its UnknownKeyException.
        Method accessor = accessor(object.getClass(), key);
        if (accessor == null) {
            throw new IllegalArgumentException(object.getClass().getName() + " has no key " + key);
        }
        return invoke(object, accessor, new Object[0]);
    }

    public static void takeValueForKey(Object object, Object value, String key) {
        if (object instanceof Coding) {
            ((Coding) object).takeValueForKey(value, key);
        } else {
            // Only a public setKey method whose parameter accepts the value is called here; the
            // framework's default implementation also tries _setKey and instance fields, and sends
            // a null meant for a primitive to unableToSetNullForKey, where here that null fails
            // inside the reflective call.
            invoke(object, "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1), value);
        }
    }

    /** The public no-argument method named key, getKey or isKey, or null. */
    public static Method accessor(Class<?> type, String key) {
        String capitalized = Character.toUpperCase(key.charAt(0)) + key.substring(1);
        for (String name : new String[] {key, "get" + capitalized, "is" + capitalized}) {
            try {
                return type.getMethod(name);
            } catch (NoSuchMethodException tryNext) {
                // next form
            }
        }
        return null;
    }

    /** Calls the public method of that name whose parameters take the arguments. */
    public static Object invoke(Object target, String name, Object... arguments) {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && takes(method.getParameterTypes(), arguments)) {
                return invoke(target, method, arguments);
            }
        }
        throw new IllegalArgumentException(target.getClass().getName() + " has no public method " + name
                + " for " + arguments.length + " argument(s)");
    }

    private static boolean takes(Class<?>[] types, Object[] arguments) {
        if (types.length != arguments.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (arguments[i] != null && !types[i].isInstance(arguments[i])) {
                return false;
            }
        }
        return true;
    }

    /** Calls the method on the target with the arguments. */
    public static Object invoke(Object target, Method method, Object[] arguments) {
        try {
            return method.invoke(target, arguments);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(method.getName() + " failed", e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(method.getName() + " is not accessible", e);
        }
    }
}
