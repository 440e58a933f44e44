package com.meldelix.sdk.mobileads.expression;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A leaf is the expression element that has an attribute, the corresponding attribute value must be in given context to evaluate
 * the boolean result of this expression.
 */
public class LeafExpression implements Expression {
    /**
     * A key must start with a word character and then contain no whitespace, e.g. "app_version"
     * passes, "-x" or "a b" do not.
     */
    private static final Pattern ATTRIBUTE_VALIDATION_PATTERN = Pattern.compile("\\w\\S*");
    /**
     * Literal patterns so ".", "*" and "?" are matched as plain characters, not regex syntax.
     */
    private static final Pattern LITERAL_DOT_PATTERN = Pattern.compile(".", Pattern.LITERAL);
    private static final Pattern LITERAL_STAR_PATTERN = Pattern.compile("*", Pattern.LITERAL);
    private static final Pattern LITERAL_QUESTION_PATTERN = Pattern.compile("?", Pattern.LITERAL);
    private static final Pattern QUOTES_PATTERN = Pattern.compile("\"");

    private final String operator;
    private final String attributeKey;

    public String operandString = null;
    public Number operandNumber = null;
    public List<String> operandList = null;

    /**
     * Any invalid input returns early and leaves every operand null, which makes evaluate always
     * return false.
     */
    public LeafExpression(String operator, String attributeKey, Object operandValue) {
        this.operator = operator;
        this.attributeKey = attributeKey;
        if (operator == null) {
            return;
        }

        final String trimmedOperator = operator.trim();
        if (TextUtils.isEmpty(trimmedOperator) || attributeKey == null) {
            return;
        }

        final String trimmedKey = attributeKey.trim();
        if (TextUtils.isEmpty(trimmedKey) || operandValue == null) {
            return;
        }

        // do not allow attribute keys that do not start with a word character
        if (!ATTRIBUTE_VALIDATION_PATTERN.matcher(trimmedKey).matches()) {
            return;
        }

        // numeric operators take a number, list operators take a list, all others take a string
        if (trimmedOperator.equals(">=") || trimmedOperator.equals("<=") || trimmedOperator.equals("<") || trimmedOperator.equals(">")
                || trimmedOperator.equals("==")) {
            // Numbers are stored as doubles, so "10" and 10 compare equal.
            operandNumber = normalizeToNumber(operandValue);
        } else if (trimmedOperator.equals("CONTAIN_ANY") || trimmedOperator.equals("CONTAIN_ALL") || trimmedOperator.equals("LIKE_ANY")
                || trimmedOperator.equals("IN")) {
            // List operands are lowercased strings; an empty list normalizes to null.
            operandList = normalizeToList(operandValue);
        } else {
            operandString = normalizeToString(operandValue);
        }
    }

    /**
     * Returns the list of strings for the {@code key} in {@code context} if present, or null if not found
     *
     * @param context to get the attribute value from
     * @param key used to get the attribute value from
     * @return the value with the {@code key} from {@code context} if exists, null otherwise
     */
    private List<String> getListFromContext(Map<String, Object> context, String key) {
        return normalizeToList(context.get(key));
    }

    /**
     * Returns the number associated with the {@code key} in {@code context} if present, or null if not found
     *
     * @param context to get the attribute value from
     * @param key used to get the attribute value from
     * @return the value with the {@code key} from {@code context} if exists, null otherwise
     */
    private Number getNumberFromContext(Map<String, Object> context, String key) {
        return normalizeToNumber(context.get(key));
    }

    /**
     * Returns the string associated with the {@code key} in {@code context} if present, or null if not found
     *
     * @param context to get the attribute value from
     * @param key used to get the attribute value from
     * @return the value with the {@code key} from {@code context} if exists, null otherwise
     */
    private String getStringFromContext(Map<String, Object> context, String key) {
        return normalizeToString(context.get(key));
    }

    /**
     * Returns null instead of an empty list; all strings are unquoted, lowercased and trimmed, and
     * blank items are dropped.
     */
    private List<String> normalizeToList(Object obj) {
        List<String> newList = null;
        if (obj == null) {
            return null;
        } else if (obj instanceof JSONArray) {
            JSONArray jsonList = (JSONArray) obj;
            int size = jsonList.length();
            newList = new ArrayList<String>(size);
            for (int i = 0; i < size; ++i) {
                String value = normalizeToString(jsonList.opt(i));
                if (value != null) {
                    newList.add(value);
                }
            }
        } else if (obj instanceof String) {
            String str = normalizeToString(obj);
            if (str != null) {
                // A comma-separated string is split, e.g. "A, b,," becomes ["a", "b"].
                if (str.indexOf(',') >= 0) {
                    String[] parts = str.split(",");
                    newList = new ArrayList<String>(parts.length);
                    for (int i = 0; i < parts.length; ++i) {
                        String value = normalizeToString(parts[i]);
                        if (value != null) {
                            newList.add(value);
                        }
                    }
                } else {
                    newList = Collections.singletonList(str);
                }
            }
        } else if (obj instanceof JSONObject) {
            // A JSONObject is unwrapped through its "value" field, recursively.
            newList = normalizeToList(((JSONObject) obj).opt("value"));
        } else if (obj instanceof List<?>) {
            List<?> objList = (List<?>) obj;
            int size = objList.size();
            newList = new ArrayList<String>(size);
            for (int i = 0; i < size; ++i) {
                // lowercase( string(value) )
                String value = normalizeToString(objList.get(i));
                if (value != null) {
                    newList.add(value);
                }
            }
        } else {
            // Not one of the well known or exact set of List of String types, so we'll treat this as a string
            String knownString = normalizeToString(obj);
            if (knownString != null) {
                newList = Collections.singletonList(knownString);
            }
        }

        return (newList == null || newList.isEmpty()) ? null : newList;
    }

    /**
     * Every numeric result is a Double; unparseable strings and unsupported types give null.
     */
    private Number normalizeToNumber(Object obj) {
        if (obj instanceof Number) {
            return ((Number) obj).doubleValue();
        } else if (obj instanceof JSONObject) {
            return normalizeToNumber(((JSONObject) obj).opt("value"));
        } else if (obj instanceof String) {
            try {
                // Quotes are removed first, so "\"3.5\"" parses to 3.5.
                return Double.valueOf(normalizeToString(obj));
            } catch (NumberFormatException | NullPointerException nfe) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Numbers keep their toString form without lowercasing; an empty result becomes null.
     */
    private String normalizeToString(Object obj) {
        String value = null;
        if (obj instanceof Number) {
            value = String.valueOf(obj);
        } else if (obj instanceof String) {
            // Removes every double quote, not just surrounding ones, then lowercases with a fixed
            // locale so results do not vary by device language.
            value = QUOTES_PATTERN.matcher((String) obj).replaceAll("").toLowerCase(Locale.US).trim();
        } else if (obj instanceof JSONObject) {
            value = normalizeToString(((JSONObject) obj).opt("value"));
        }
        return !TextUtils.isEmpty(value) ? value : null;
    }

    /**
     * Turns a wildcard into a regex: "*" matches any run and "?" one character, e.g. "v1.*"
     * matches "v1." followed by anything.
     */
    private String prepareRegex(String str) {
        // Everything is quoted first, so only "*" and "?" keep a special meaning; each one closes
        // the quoted run, inserts its regex and reopens the quote.
        String regex = Pattern.quote(str);
        regex = LITERAL_STAR_PATTERN.matcher(regex).replaceAll("\\\\E.*\\\\Q");
        return LITERAL_QUESTION_PATTERN.matcher(regex).replaceAll("\\\\E.\\\\Q");
    }

    /**
     * Evaluate the expression with the given context. If the specified attribute is present in the context, and the
     * operation is valid, this will return the result of the operation. Attributes not presented in the context will
     * evaluate to false always.
     *
     * @param context Dynamic context which provides data to evaluating
     * @return whether this expression is evaluated as true with the given context.
     */
    @Override
    public boolean evaluate(Map<String, Object> context) {
        // a leaf without any operand never matches
        if ((operandList == null) && (operandNumber == null) && (operandString == null)) {
            return false;
        }

        if (context == null) {
            return false; // invalid context
        }

        // Uses the raw operator, so one with surrounding spaces was classified by its trimmed form
        // but matches no branch here and returns false.
        if (operator.equals("==")) {
            final Number actual = getNumberFromContext(context, attributeKey);
            if (actual == null) {
                return false;
            } else {
                // Exact double equality; 1.0 and 1 match, but results of floating arithmetic may
                // not.
                return actual.doubleValue() == operandNumber.doubleValue();
            }
        } else if (operator.equals("=")) {
            final String actual = getStringFromContext(context, attributeKey);
            if (actual == null) {
                return false;
            } else {
                // Both sides are lowercased and trimmed, so this comparison is case insensitive.
                return actual.equals(operandString);
            }
        } else if (operator.equals("<>")) {
            final String actual = getStringFromContext(context, attributeKey);
            if (actual == null) {
                return false;
            } else {
                // A missing attribute gives false, not true, even though it differs from the
                // operand.
                return !actual.equals(operandString);
            }

        } else if (operator.equals(">=")) {
            final Number actual = getNumberFromContext(context, attributeKey);
            if (actual == null) {
                return false;
            } else {
                return actual.doubleValue() >= operandNumber.doubleValue();
            }
        } else if (operator.equals("<=")) {
            final Number actual = getNumberFromContext(context, attributeKey);
            if (actual == null) {
                return false;
            } else {
                return actual.doubleValue() <= operandNumber.doubleValue();
            }
        } else if (operator.equals(">")) {
            final Number actual = getNumberFromContext(context, attributeKey);
            if (actual == null) {
                return false;
            } else {
                return actual.doubleValue() > operandNumber.doubleValue();
            }
        } else if (operator.equals("<")) {
            final Number actual = getNumberFromContext(context, attributeKey);
            if (actual == null) {
                return false;
            } else {
                return actual.doubleValue() < operandNumber.doubleValue();
            }
        } else if (operator.equals("LIKE")) { // Wildcard pattern matching such as prefix, suffix, and substring
            final String actual = getStringFromContext(context, attributeKey);
            if (actual == null) {
                return false;
            } else {
                // Pattern.matches needs the whole value to match, so "abc*" is a prefix test and
                // "*abc*" a substring test.
                return Pattern.matches(prepareRegex(operandString), actual);
            }
        } else if (operator.equals("LIKE_ANY")) {// Wildcard pattern matching such as prefix, suffix, and substring
            final String actual = getStringFromContext(context, attributeKey);
            if (actual == null) {
                return false;
            } else {
                for (final String item : operandList) {
                    if (Pattern.matches(prepareRegex(item), actual)) {
                        return true;
                    }
                }
                return false;
            }
        } else if (operator.equals("IN")) {
            final String actual = getStringFromContext(context, attributeKey);
            if (actual == null) {
                return false;
            } else {
                for (final String item : operandList) {
                    if (actual.equals(item)) {
                        return true;
                    }
                }
                return false;
            }
        } else if (operator.equals("CONTAIN")) {
            final String actual = getStringFromContext(context, attributeKey);
            if (actual == null) {
                return false;
            } else {
                // A substring test on normalized strings, unlike "IN" which needs an exact item
                // match.
                return actual.contains(operandString);
            }
        } else if (operator.equals("CONTAIN_ANY")) {
            // The context value may be a list, JSON array, comma string or single value; all
            // become a lowercase list.
            List<String> actualList = getListFromContext(context, attributeKey);
            if (actualList != null) {
                for (final String item : operandList) {
                    if (actualList.contains(item)) {
                        return true;
                    }
                }
            }
            return false;
        } else if (operator.equals("CONTAIN_ALL")) {
            List<String> actualList = getListFromContext(context, attributeKey);
            if (actualList == null) {
                return false;
            } else {
                // Duplicates are ignored; every operand item just has to appear somewhere in the
                // context list.
                return actualList.containsAll(operandList);
            }
        } else if (operator.equals("AT_LEAST_OF_VERSION")) {
            // TODO: Implement
            return false;
        } else {
            return false;
        }
    }

    /**
     * @return the attribute key of this expression.
     */
    public Object getAttributeKey() {
        return attributeKey;
    }

    /**
     * @return the operator of this expression.
     */
    public Object getOperator() {
        return operator;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(attributeKey);
        builder.append(" ");
        builder.append(operator);
        builder.append(" ");
        if (operandNumber != null) {
            builder.append(operandNumber);
        } else if (operandList != null) {
            builder.append(operandList);
        } else {
            builder.append(operandString);
        }
        return builder.toString();
    }
}
