package com.brarozo.fishing;

import java.lang.reflect.Field;

/** Reads a private field of one of the game's objects, declared in its class or a class above. */
final class Fields {

    private Fields() {
    }

    static Object field(Object owner, String name) throws Exception {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // declared further up
            }
        }
        throw new NoSuchFieldException(name);
    }
}
