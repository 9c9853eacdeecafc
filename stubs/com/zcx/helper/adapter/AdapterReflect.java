// Stand-in helper of zcx-helper's adapters: builds view holders and reads generic type arguments.
package com.zcx.helper.adapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

final class AdapterReflect {

    private AdapterReflect() {
    }

    /**
     * Calls a constructor of cls (any access) whose every parameter takes one of the given
     * values: for each parameter the first value that is an instance of its type is passed. This
     * also fills the outer instance of an inner holder class when that instance is among values.
     */
    static <X> X construct(Class<X> cls, Object... values) {
        Constructor<?>[] constructors = cls.getDeclaredConstructors();
        for (Constructor<?> constructor : constructors) {
            Class<?>[] types = constructor.getParameterTypes();
            Object[] args = new Object[types.length];
            boolean fits = true;
            for (int i = 0; i < types.length && fits; i++) {
                args[i] = null;
                fits = false;
                for (Object value : values) {
                    if (value != null && types[i].isInstance(value)) {
                        args[i] = value;
                        fits = true;
                        break;
                    }
                }
            }
            if (fits) {
                try {
                    constructor.setAccessible(true);
                    return cls.cast(constructor.newInstance(args));
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new IllegalStateException("Cannot create " + cls.getName(), cause);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create " + cls.getName(), e);
                }
            }
        }
        throw new IllegalStateException(cls.getName() + " has no constructor taking the adapter, context and view");
    }

    /**
     * The class given for base's type parameter number index along the superclasses of start,
     * e.g. H of AppHolderAdapter<T, H> for a subclass declared with concrete arguments. Null
     * when the argument is not fixed by the declarations.
     */
    static Class<?> typeArgument(Class<?> start, Class<?> base, int index) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> current = start;
        while (current != null && current != base) {
            Type superType = current.getGenericSuperclass();
            Class<?> raw;
            if (superType instanceof ParameterizedType) {
                ParameterizedType parameterized = (ParameterizedType) superType;
                raw = (Class<?>) parameterized.getRawType();
                Type[] arguments = parameterized.getActualTypeArguments();
                TypeVariable<?>[] variables = raw.getTypeParameters();
                for (int i = 0; i < variables.length && i < arguments.length; i++) {
                    Type argument = arguments[i];
                    while (argument instanceof TypeVariable && bound.containsKey(argument)) {
                        argument = bound.get(argument);
                    }
                    bound.put(variables[i], argument);
                }
            } else {
                raw = current.getSuperclass();
            }
            current = raw;
        }
        if (current == null) {
            return null;
        }
        return toClass(bound.get(base.getTypeParameters()[index]));
    }

    private static Class<?> toClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return null;
    }
}
