/*
 * Turns any object into a field-name map by reflection, walking from its runtime class up through
 * each superclass and stopping before Object.
 */
package com.zenvovel.asdk.core.common;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 对象转Map：键为字段名(例如 event_type)，包含父类字段。
 * 静态、transient和编译器生成的字段不转换；值为null的字段不放入Map，
 * 这样调用方的自定义参数可以补上这些键。
 */
public class ObjectToMapUtils {

    /**
     * @return 可修改的Map，bean为null时为空Map
     */
    public static Map<String, Object> beanToMap(Object bean) {
        Map<String, Object> map = new HashMap<>();
        if (bean == null) {
            return map;
        }
        // 从子类到父类依次读取，子类字段优先(同名时不被父类字段覆盖)
        for (Class<?> cls = bean.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                // A key is only present once a non-null value was stored for it, so a name is
                // skipped only when a class earlier in the walk already supplied a value for it.
                if (map.containsKey(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(bean);
                    if (value != null) {
                        map.put(field.getName(), value);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }
}
