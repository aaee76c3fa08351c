// Stand-in for the Firebase object mapper (not served): model objects to stored maps and back, by bean getters/setters and public fields.
package com.google.firebase.firestore.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CustomClassMapper {

    /** Stored form of a value: null, String, Boolean, Long, Double, Map<String,Object>, List<Object>; beans become maps. */
    public static Object serialize(Object o) {
        if (o == null || o instanceof String || o instanceof Boolean) return o;
        if (o instanceof Double || o instanceof Float) return ((Number) o).doubleValue();
        // Firestore accepts only Integer, Long, Float and Double, and throws for other Number
        // types such as Short or BigDecimal; here any other Number is truncated to a long.
        if (o instanceof Number) return ((Number) o).longValue();
        // Firestore rejects a Character and stores an enum by its name() or @PropertyName; here
        // both become toString(), which differs for an enum that overrides it.
        if (o instanceof Character || o instanceof Enum) return o.toString();
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            // Firestore throws for a map with non-String keys; here each key becomes
            // String.valueOf(key).
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) m.put(String.valueOf(e.getKey()), serialize(e.getValue()));
            return m;
        }
        // Firestore throws for collections that are not Lists; here a Set is stored as a list.
        if (o instanceof Collection) {
            List<Object> l = new ArrayList<>();
            for (Object x : (Collection<?>) o) l.add(serialize(x));
            return l;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        for (Method g : o.getClass().getMethods()) {
            String p = property(g.getName(), g.getParameterCount() == 0 && g.getReturnType() != void.class
                    && !Modifier.isStatic(g.getModifiers()) && g.getDeclaringClass() != Object.class, "get", "is");
            if (p != null) m.put(p, serialize(invoke(g, o)));
        }
        for (Field f : o.getClass().getFields())
            if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                try { m.put(f.getName(), serialize(f.get(o))); } catch (IllegalAccessException e) { throw new RuntimeException(e); }
            }
        return m;
    }

    public static <T> T convertToCustomClass(Object o, Class<T> c) {
        return c.cast(convert(o, c));
    }

    private static Object convert(Object o, Type type) {
        if (type instanceof WildcardType) type = ((WildcardType) type).getUpperBounds()[0];
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;
            Type[] args = pt.getActualTypeArguments();
            if (o instanceof Map && Map.class.isAssignableFrom((Class<?>) pt.getRawType())) {
                Map<String, Object> m = new HashMap<>();
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) m.put((String) e.getKey(), convert(e.getValue(), args[1]));
                return m;
            }
            if (o instanceof List) {
                List<Object> l = new ArrayList<>();
                for (Object x : (List<?>) o) l.add(convert(x, args[0]));
                return l;
            }
            type = pt.getRawType();
        }
        Class<?> c = (Class<?>) type;
        if (o == null || c == Object.class) return o;
        if (c == String.class || c == Boolean.class || c == boolean.class) return check(o, c == String.class ? String.class : Boolean.class);
        // Firestore throws when a stored number lies outside the int range; intValue() here wraps
        // it instead.
        if (c == Integer.class || c == int.class) return ((Number) check(o, Number.class)).intValue();
        if (c == Long.class || c == long.class) return ((Number) check(o, Number.class)).longValue();
        if (c == Double.class || c == double.class) return ((Number) check(o, Number.class)).doubleValue();
        if (c == Float.class || c == float.class) return ((Number) check(o, Number.class)).floatValue();
        if (c.isEnum()) return enumValue(c, (String) check(o, String.class));
        if (c.isInstance(o)) return o;
        Map<?, ?> data = (Map<?, ?>) check(o, Map.class);
        Object bean = newInstance(c);
        for (Method s : c.getMethods()) {
            String p = property(s.getName(), s.getParameterCount() == 1 && !Modifier.isStatic(s.getModifiers()), "set");
            if (p == null || !data.containsKey(p)) continue;
            Object v = convert(data.get(p), s.getGenericParameterTypes()[0]);
            if (v != null || !s.getParameterTypes()[0].isPrimitive()) invoke(s, bean, v);
        }
        for (Field f : c.getFields())
            if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && data.containsKey(f.getName())) {
                try { f.set(bean, convert(data.get(f.getName()), f.getGenericType())); } catch (IllegalAccessException e) { throw new RuntimeException(e); }
            }
        return bean;
    }

    /** Property name of a getter/setter: the prefix dropped and its leading capitals lowered ("getURL" is "url"). */
    private static String property(String name, boolean shape, String... prefixes) {
        if (!shape) return null;
        for (String pre : prefixes)
            if (name.length() > pre.length() && name.startsWith(pre) && !Character.isLowerCase(name.charAt(pre.length()))) {
                char[] ch = name.substring(pre.length()).toCharArray();
                for (int i = 0; i < ch.length && Character.isUpperCase(ch[i]); i++) ch[i] = Character.toLowerCase(ch[i]);
                return new String(ch);
            }
        return null;
    }

    private static Object check(Object o, Class<?> c) {
        if (!c.isInstance(o)) throw new RuntimeException("Failed to convert value of type " + o.getClass().getName() + " to " + c.getSimpleName());
        return o;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class c, String name) {
        return Enum.valueOf(c, name);
    }

    private static Object newInstance(Class<?> c) {
        try {
            Constructor<?> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            return k.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Class " + c.getName() + " does not define a no-argument constructor.", e);
        }
    }

    private static Object invoke(Method m, Object target, Object... args) {
        try {
            return m.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
