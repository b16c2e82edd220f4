/*
 * Flattens an object's own non-static fields into ContentValues through reflection, one column per
 * field. Boxed numbers, booleans and strings are stored as their text, Date values are formatted
 * with the shared full date format, and nulls become SQL NULL. Any other field type aborts the
 * whole build.
 */
package com.selbevex.daraleftaa.utils;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class CVUtil {
    public static ContentValues ReflectToContentValues(Object object, Field... ignoredFields) {
        try {
            ContentValues cv = new ContentValues();
            // Ignored fields match by Field.equals, meaning the same declaring class, name and
            // type, so a Field taken from another class never matches.
            List<Field> ignored = Arrays.asList(ignoredFields);
            // Only fields declared on the object's own class are read, so inherited fields produce
            // no columns.
            Field[] properties = object.getClass().getDeclaredFields();
            for (Field field : properties) {
                field.setAccessible(true);
                // Static fields, such as a serial version constant, are no columns.
                if (!ignored.contains(field) && !Modifier.isStatic(field.getModifiers())) {
                    Object value = field.get(object);
                    // A null is stored as an SQL NULL under the same name as a value would be.
                    SerializedName name = field.getAnnotation(SerializedName.class);
                    if (value == null)
                        cv.put(name != null ? name.value() : field.getName(), (String) null);
                    else if (value instanceof Double || value instanceof Integer || value instanceof String
                            || value instanceof Boolean || value instanceof Long || value instanceof Float || value instanceof Short) {
                        // prefer the serialized name, fall back to the field name when no annotation is present
                        try {
                            cv.put(field.getAnnotation(SerializedName.class).value(), value.toString());
                        } catch (Exception npe){
                            cv.put(field.getName(), value.toString());
                        }
                    } else if (value instanceof Date) {
                        // Date columns always use the field name, even when a SerializedName
                        // annotation is present.
                        cv.put(field.getName(), Constants.DATE_FORMAT_FULL.format((Date) value));
                    } else {
                        throw new IllegalArgumentException("value could not be handled by field: " + value.toString());
                    }
                }
            }
            return cv;
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure, including the unsupported-type exception above, reaches the caller as
            // a NullPointerException after the stack trace is printed.
            throw new NullPointerException("content values failed to build");
        }
    }
}
