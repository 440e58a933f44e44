package com.meldelix.sdk.zap.expression;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * LeafExpression is an expression consisting of a single operator and a couple of components/operands.
 * The contract with an implementation of this class is that it is only expected to handle 
 * attribute, operator, operand combinations.
 * It is the responsibility of the clients creating instances of this class to make sure the the
 * operand types are correct for the operator.
 *
 *  Here is a list of examples of possible expressions
 *     os = android
 *     os.version >= 9
 *     geo IN US,IN               OR     geo IN ['US','IN']
 *     country.cities CONTAIN_ALL BLR,hyderabad
 *     cohorts CONTAIN_ANY [highpinball, super, kabam]
 *     
 */

@SuppressWarnings("UseSpecificCatch")
public class LeafExpression implements Expression {

    private final String operator;             // operator (<=, =, IN, contains, e.t.c.)
    private final String attributeKey;         // attribute key. (country, cities/city, version e.t.c)
    String operandString = null;     // operand component. Could be anything (string, number or list)
    Number operandNumber = null;
    List<String> operandList = null;

    
    /**
     * The key must start with a word character and contain no whitespace, e.g. "os.version"
     * passes, "os version" fails.
     */
    private static final Pattern ATTRIBUTE_VALIDATION_PATTERN = Pattern.compile("\\w\\S*");
    
    private static final Pattern LITERAL_DOT_PATTERN = Pattern.compile(".", Pattern.LITERAL);
    private static final Pattern LITERAL_STAR_PATTERN = Pattern.compile("*", Pattern.LITERAL);
    private static final Pattern LITERAL_QUESTION_PATTERN = Pattern.compile("?", Pattern.LITERAL);
    
    private static final Pattern QUOTES_PATTERN = Pattern.compile("\"");

    /**
     * @param operator the comparision operator in this expression (>, ==, CONTAIN e.t.c)
     * @param attributeKey key of the attribute (os, version, country e.t.c)
     * @param operand the targeting value (iPhone, 6, [a,b,c] e.t.c.)
     */
    public LeafExpression(final String operator, final String attributeKey, final Object operand) {
        this.operator = operator;
        this.attributeKey = attributeKey;

        // On any invalid input all three operand fields stay null, and evaluate then always
        // returns false.
        if (operator != null) {
            final String op = operator.trim();
            if (!(TextUtils.isEmpty(op) || attributeKey == null)) {
                final String attrKey = attributeKey.trim();
                if (!TextUtils.isEmpty(attrKey) && operand != null
                        && ATTRIBUTE_VALIDATION_PATTERN.matcher(attrKey).matches()) {

                    // The operator is trimmed only for this choice; evaluate compares the
                    // untrimmed field, so " IN" fills operandList here but matches no branch
                    // there.
                    if (op.equals(">=")
                            || op.equals("<=")
                            || op.equals("<")
                            || op.equals(">")
                            || op.equals("==")) { // numeric comparison
                        // Numeric operands are stored as Double, so "==" compares doubles, e.g. 9
                        // and "9.0" are equal.
                        operandNumber = normalizeToNumber(operand);
                    } else if (op.equals("CONTAIN_ANY") || op.equals("CONTAIN_ALL") // SPECIFIED LIST
                            || op.equals("LIKE_ANY")
                            || op.equals("IN")) {
                        operandList = normalizeToList(operand);
                    } else { // String comparision
                        operandString = normalizeToString(operand);
                    }
                }
            }
        }
    }

    /**
     * Make sure that object is a Number
     * 
     * @param obj Object to normalize
     * @return null if the object cannot be converted to a number
     */
    private Number normalizeToNumber(final Object obj) {
        Number retNumber = null;
        Object objToConvert = obj;
        // Unwraps nested {"value": ...} objects until a Number, String or other type is reached.
        while (!(objToConvert instanceof Number)) {
            if (objToConvert instanceof JSONObject) {
                objToConvert = ((JSONObject) objToConvert).opt("value");
            } else if (objToConvert instanceof String) {
                try {
                    final String normalizedString = normalizeToString(objToConvert);
                    if (normalizedString != null) {
                        // Strings are quote-stripped, lowercased and trimmed first, e.g. "\"9\""
                        // becomes 9.0; unparsable text gives null.
                        final Double doubleValue = Double.valueOf(normalizedString);
                        retNumber = doubleValue;
                    }
                } catch (NumberFormatException e) {
                    retNumber = null;
                }
                break;
            } else {
                break;
            }
        }
        if (objToConvert instanceof Number) {
            retNumber = ((Number) objToConvert).doubleValue();
        }
        
        return retNumber;
    }
    
    private List<String> normalizeToList(final Object obj) {
        List<String> retList = null;
        if (obj != null) {
            if (obj instanceof JSONArray) {
                JSONArray jObj = (JSONArray) obj;
                int size = jObj.length();
                List<String> listArray = new ArrayList<String>(size);
                for (int i = 0; i < size; i++) {
                    String op = normalizeToString(jObj.opt(i));
                    if (op != null) {
                        listArray.add(op);
                    }
                }
                retList = listArray;
            } else if (obj instanceof String) {
                String op = normalizeToString(obj);
                if (op != null) {
                    if (op.indexOf(',') >= 0) {
                        // A comma splits the string into members, each normalized on its own, e.g.
                        // "US, IN" becomes [us, in]; empty members are dropped.
                        final String[] listString = op.split(",");
                        List<String> listArray = new ArrayList<String>(listString.length);
                        for (String listMember: listString) {
                            op = normalizeToString(listMember);
                            if (op != null) {
                                listArray.add(op);
                            }
                        }
                        retList =  listArray;
                    } else {
                        retList = Collections.singletonList(op);
                    }
                }
            } else if (obj instanceof JSONObject) {
                retList = normalizeToList(((JSONObject)obj).opt("value"));
            } else if (obj instanceof List<?>) {
                List<?> listObja = (List<?>) obj;
                int size = listObja.size();
                List<String> listArray = new ArrayList<String>(size);
                for (int i = 0; i < size; i++) {
                    String op = normalizeToString(listObja.get(i));
                    if (op != null) {
                        listArray.add(op);
                    }
                }
                retList = listArray;
            } else {
                String op = normalizeToString(obj);
                if (op != null) {
                    retList = Collections.singletonList(op);
                }
            }
            // An empty list is turned into null so that it counts as no operand at all.
            if (retList != null && retList.isEmpty()) {
                retList = null;
            }
        }
        return retList;
    }
   
    /**
     * Normalize an object to be a string.
     * 
     * @param obj Object to convert to string
     * @return Must be a String or return null
     */
    private String normalizeToString(final Object obj) {
        String retString = null;

        if (obj instanceof Number) { // Extract the value of the number. 
            retString = String.valueOf(obj);
        } else if (obj instanceof String) {
            String temp = obj.toString();
            final Matcher quotesMatcher = QUOTES_PATTERN.matcher(temp);
            temp =  quotesMatcher.replaceAll("");
            // Lowercasing with a fixed locale makes every string comparison case-insensitive and
            // independent of the device locale.
            temp =  temp.toLowerCase(Locale.US).trim();
            // A blank or all-quote string becomes null, just like a missing value.
            retString = (!TextUtils.isEmpty(temp)) ? temp : null;
        } else if (obj instanceof JSONObject) {
            retString = normalizeToString(((JSONObject) obj).opt("value"));
        }
        return retString;
    }
    
    private String getStringFromContext(final Map<String, Object> context, final String key) {
        final Object contextObj = context.get(key);
        return normalizeToString(contextObj);
    }
    
    private List<String> getListFromContext(final Map<String, Object> context, final String key) {
        final Object contextObj = context.get(key);
        return normalizeToList(contextObj);
    }

    private Number getNumberFromContext(final Map<String, Object> context, final String key) {
        final Object contextObj = context.get(key);
        return normalizeToNumber(contextObj);
    }
    
    /**
     * prepare the input  given for comparision.
     * The given predicate supports only two wildcard characters ? and *.
     * ?- stands for any single character that can appear in a location
     * *- stands for any sequence of characters.
     * 
     * @param predicate string to be prepared
     * @return string with the wildcard characters turned into regex for evaluation 
     */
    private String prepareRegex(final String predicate) {
        String regex;
        Matcher matcher = LITERAL_DOT_PATTERN.matcher(predicate);
        // The dot is escaped first so that dots introduced by the star and question mark
        // replacements are not escaped.
        regex = matcher.replaceAll("\\\\.");
        matcher = LITERAL_STAR_PATTERN.matcher(regex);
        regex = matcher.replaceAll(".*");
        matcher = LITERAL_QUESTION_PATTERN.matcher(regex);
        // Only dots are escaped; other regex metacharacters in the operand keep their regex
        // meaning.
        regex = matcher.replaceAll(".");
        
        return regex;
    }

    /**
     * @param context in bound map object to be tested.
     * @return returns true if the context supports this leaf. Else false.
     */
    @Override
    public boolean evaluate(final Map<String, Object> context) {
        boolean evalRes = false;
        // A null operand for the chosen operator means the constructor rejected the input, so
        // nothing can match.
        if (operandList == null && operandNumber == null && operandString == null) {
            // no operand type is set
            evalRes = false;
        } else if (context == null) { // if the context is null. return false
            evalRes = false;
        } else if (operator.equals("==")) { // do == operation
            final Number actualOperand = getNumberFromContext(context, attributeKey);             
            evalRes = (actualOperand == null) ? false : (actualOperand.doubleValue() == operandNumber.doubleValue());

        } else if (operator.equals("=")) {
            final String actualOperand = getStringFromContext(context, attributeKey);
    
            evalRes = (actualOperand == null) ? false : (actualOperand.equals(operandString));

        } else if (operator.equals("<>")) {
            final String actualOperand = getStringFromContext(context, attributeKey);
    
            evalRes = (actualOperand == null) ? false : !(actualOperand.equals(operandString));

        } else if (operator.equals(">=")) {
            final Number actualOperand = getNumberFromContext(context, attributeKey);
    
            evalRes = (actualOperand == null) ? false : (actualOperand.doubleValue() 
                    >= operandNumber.doubleValue());

        } else if (operator.equals("<=")) {
            final Number actualOperand = getNumberFromContext(context, attributeKey);
    
            evalRes = (actualOperand == null) ? false : (actualOperand.doubleValue() 
                    <= operandNumber.doubleValue());

        } else if (operator.equals(">")) {
            final Number actualOperand = getNumberFromContext(context, attributeKey);
    
            evalRes = (actualOperand == null) ? false : (actualOperand.doubleValue() 
                    > operandNumber.doubleValue());

        } else if (operator.equals("<")) {
            final Number actualOperand = getNumberFromContext(context, attributeKey);
    
            evalRes = (actualOperand == null) ? false : (actualOperand.doubleValue() 
                    < operandNumber.doubleValue());

        } else if (operator.equals("LIKE")) { // string wild card matching
            final String actualOperand = getStringFromContext(context, attributeKey);

            boolean matchFound = false;
            if (actualOperand != null) {
                final String regex = prepareRegex(operandString);
                // Pattern.matches needs the whole value to match, e.g. "and*" matches "android"
                // but "ndro" does not.
                matchFound = Pattern.matches(regex, actualOperand);
            }

            evalRes = matchFound;

        } else if (operator.equals("LIKE_ANY")) { // string wild card matching
            final String actualOperand = getStringFromContext(context, attributeKey);
            boolean matchFound = false;
            if (actualOperand != null) {
                for (String operand: operandList) {
                    final String regex = prepareRegex(operand);
                    matchFound = Pattern.matches(regex, actualOperand);
                    if (matchFound) {
                        break;
                    }
                }
            }

            evalRes = matchFound;

        } else if (operator.equals("IN")) { // Exact string match
            boolean matchFound = false;
            final String actualOperand = getStringFromContext(context, attributeKey);
            if (actualOperand != null) {
                for (String operand: operandList) {
                    if (actualOperand.equals(operand)) {
                        matchFound = true;
                        break;
                    }
                }
            }

            evalRes = matchFound;

        } else if (operator.equals("CONTAIN")) { // contain operator
            final String actualOperand = getStringFromContext(context, attributeKey);
            // This is a substring test on the normalized strings, not a list membership test.
            evalRes = (actualOperand == null) ? false : actualOperand.contains(operandString);

        } else if (operator.equals("CONTAIN_ANY")) {
            final List<String> actualOperand = getListFromContext(context, attributeKey);
            boolean matchFound = false;          
            if (actualOperand != null) {
                for (String operand: operandList) {
                    // The context value goes through the same normalization, so a comma-separated
                    // string or a JSON array both work as lists.
                    if (actualOperand.contains(operand)) {
                        matchFound = true;
                        break;
                    }
                }
            }
            evalRes = matchFound;

        } else if (operator.equals("CONTAIN_ALL")) {
            final List<String> actualOperand = getListFromContext(context, attributeKey);
            // Duplicates in the operand list need to appear only once in the context list.
            evalRes = (actualOperand == null) ? false : actualOperand.containsAll(operandList);

        } else if (operator.equals("AT_LEAST_OF_VERSION")) {
            // not implemented, always false
        } 
        return evalRes;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(attributeKey);
        sb.append(" ");
        sb.append(operator);
        sb.append(" ");
        if (operandNumber != null) {
            sb.append(operandNumber);
        } else if (operandList != null) {
            sb.append(operandList);
        } else {
            sb.append(operandString);
        }
        return sb.toString();
    }

    /**
     * @return the operator
     */
    public Object getOperator() {
        return operator;
    }

    /**
     * @return the attributeKey
     */
    public Object getAttributeKey() {
        return attributeKey;
    }
}
