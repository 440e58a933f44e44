/*
 * Finds fields of a class by reflection and filters them with a FieldMatcher, which is set up
 * either from FieldSearchOptions or from a type-name prefix. Each search first gathers candidates
 * through getDeclaredFieldsOf. That returns either the class's declared fields or the fields found
 * by walking superclasses in findFieldsUpTo. The search then keeps the matches and makes them
 * accessible. The single-result methods reuse one cached list plus shared options and a shared
 * matcher, all under a lock on the FieldFinder class object. Callers on any instance therefore
 * take turns, and findFields also takes that lock for the shared matcher.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FieldFinder {

    /**
     * Reused by the single-result methods and cleared on each call, so its contents hold only
     * until the lock is released.
     */
    private List<Field> cachedFields;
    private FieldMatcher matcher;
    private FieldSearchOptions options;

    /**
     * Only the super type is overwritten on the shared options. Other settings stay as earlier
     * calls left them, and exact type starts as true, so by default only a field declared exactly
     * as theDesiredType matches.
     */
    public final <T> Field findFirstFieldByType(Class theObjectsClass, Class<T> theDesiredType) {
        synchronized (FieldFinder.class) {
            if (options == null) {
                options = new FieldSearchOptions();
            }
            options.setSuperType(theDesiredType);
            return findFirstField(theObjectsClass, options);
        }
    }

    public final Field findFirstField(Class theObjectsClass, FieldSearchOptions theOptions) {
        synchronized (FieldFinder.class) {
            if (cachedFields == null) {
                cachedFields = new ArrayList();
            }
            cachedFields.clear();
            collectFields(theObjectsClass, theOptions, cachedFields);
            // Returns the first match in field order, or null when nothing matched.
            return cachedFields.isEmpty() ? null : cachedFields.get(0);
        }
    }

    public final Field findFirstFieldByTypeName(Class theObjectsClass, final String theDesiredTypeName) {
        FieldMatcher matcher = new FieldMatcher() {
            @Override
            public final boolean matches(Field aField) {
                // Case-insensitive prefix match on the field type's fully qualified name, e.g. the
                // prefix "java.lang.str" matches a String field.
                return aField.getType().getName().toLowerCase().startsWith(theDesiredTypeName.toLowerCase());
            }
        };
        synchronized (FieldFinder.class) {
            if (cachedFields == null) {
                cachedFields = new ArrayList();
            }
            cachedFields.clear();
            // This anonymous matcher has no criteria, so getDeclaredFieldsOf returns only the
            // class's own declared fields, and modifiers, limit and recursion play no part.
            addMatchingFields(theObjectsClass, matcher, cachedFields);
            return cachedFields.isEmpty() ? null : cachedFields.get(0);
        }
    }

    public final List<Field> findFields(Class theClass, FieldSearchOptions theOptions) {
        // A fresh list on each call, so the results survive later searches, unlike the cached
        // list.
        List found = new ArrayList();
        collectFields(theClass, theOptions, found);
        return found;
    }

    private void collectFields(Class theClass, FieldSearchOptions theOptions, List<Field> someFields) {
        synchronized (FieldFinder.class) {
            if (matcher == null) {
                matcher = new FieldFinder.FieldMatcher();
            }
            // setCriteria resets the matcher's skip counter to the options' limit, so each search
            // counts from the start; theOptions must not be null here.
            matcher.setCriteria(theOptions);
            addMatchingFields(theClass, matcher, someFields);
        }
    }

    private static Field[] getDeclaredFieldsOf(Class theClass, FieldSearchOptions theOptions) {
        // Recursive options walk superclasses through findFieldsUpTo with no top classes.
        // Non-recursive options fall back to public fields when getDeclaredFields throws an Error.
        if (theOptions != null && theOptions.isRecursive()) {
            return findFieldsUpTo(theClass, theOptions.isRecursive(), theOptions.getDepth(), null);
        }
        try {
            return theClass.getDeclaredFields();
        } catch (Error e) {
            return theClass.getFields();
        }
    }

    private void addMatchingFields(Class theClass, FieldFinder.FieldMatcher theMatcher, List<Field> someFields) {
        Field[] candidates = getDeclaredFieldsOf(theClass, theMatcher.getCriteria());
        int count = candidates.length;

        for(int index = 0; index < count; ++index) {
            Field field = candidates[index];
            // matches changes the matcher's skip counter, so the candidate order decides which
            // fields are accepted.
            if (theMatcher.matches(field)) {
                // Only accepted fields are made accessible, so callers can read private ones.
                field.setAccessible(true);
                someFields.add(field);
            }
        }

    }

    public static FieldSearchOptions.Builder newOptionsBuilder() {
        return new FieldSearchOptions.Builder();
    }

    public static Field[] findFieldsUpTo(Class aStartClass, boolean theIsRecursive, int theDepth, List<String> theTopClasses) {
        Class startClass;
        // Walk up the hierarchy until one of the given top classes is reached.
        for(startClass = aStartClass; startClass != null && !ReflectionUtils.matchesAny(startClass, theTopClasses); startClass = startClass.getSuperclass()) {
        }

        Field[] fields = new Field[0];
        // No class in the chain satisfied the top-class check, so there is nothing to collect.
        if (startClass == null) {
            return fields;
        } else {
            Field[] declaredFields = new Field[0];
            Field[] publicFields = new Field[0];

            // An Error from either reflection call leaves that group out instead of ending the
            // search; the same holds in the superclass loop.
            try {
                declaredFields = startClass.getDeclaredFields();
            } catch (Error ignored) {
            }

            try {
                publicFields = startClass.getFields();
            } catch (Error ignored) {
            }

            fields = ReflectionUtils.concat(declaredFields, publicFields);
            if (!theIsRecursive) {
                return fields;
            } else {
                Class anotherClass = startClass.getSuperclass();

                // theDepth counts superclasses above startClass. For example, depth 2 from class C
                // adds the fields of its parent and grandparent, and depth 0 adds none. A negative
                // depth such as -1 never equals count, so the walk runs up to the root.
                for(int count = 0; anotherClass != null && count != theDepth; ++count) {
                    try {
                        fields = ReflectionUtils.concat(fields, anotherClass.getDeclaredFields());
                    } catch (Error ignored) {
                    }

                    try {
                        fields = ReflectionUtils.concat(fields, anotherClass.getFields());
                    } catch (Error ignored) {
                    }

                    anotherClass = anotherClass.getSuperclass();
                }

                return fields;
            }
        }
    }

    /**
     * Stateful matcher: remaining counts how many matching fields to skip before accepting one.
     * For example, limit 2 rejects the first two matches and accepts the third and every later
     * one.
     */
    public class FieldMatcher {

        private FieldSearchOptions criteria;
        private int remaining;

        private FieldMatcher() {
        }

        public final FieldSearchOptions getCriteria() {
            return criteria;
        }

        public boolean matches(Field aField) {
            // A field passes only if it has all required modifier bits and none of the excluded
            // bits. For example, requiring 8 (static) and excluding 16 (final) accepts a static,
            // non-final field.
            if (criteria != null && (aField.getModifiers() & criteria.getRequiredModifiers()) == criteria.getRequiredModifiers() && (aField.getModifiers() & criteria.getExcludedModifiers()) == 0) {
                if (criteria.getExcludedTypes().contains(aField.getType())) {
                    return false;
                }

                // Exact mode compares types for equality; otherwise any subtype counts, so a super
                // type of Object matches every reference field. A super type must be set when
                // exact mode is off.
                boolean isEquals = criteria.isExactType() ? aField.getType().equals(criteria.getSuperType()) : criteria.getSuperType().isAssignableFrom(aField.getType());
                if (isEquals) {
                    if (remaining == 0) {
                        return true;
                    } else {
                        --remaining;
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        public final void setCriteria(FieldSearchOptions someCriteria) {
            criteria = someCriteria;
            remaining = criteria.getLimit();
        }
    }
}
