// Stands in for the missing persistence platform: a filter for a named query - conditions on
// attributes of the query's root entity, combined with AND/OR, plus an ordering. QueryObject
// turns it into HQL; values are always bound as query parameters, never written into the HQL.
package org.selrodor.dsl.platform.query;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

public final class Expression implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final List<String> OPERATORS = Arrays.asList("=", "<>", "<", "<=", ">", ">=", "like", "not like");
    private static final Pattern ATTRIBUTE = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*");

    private enum Kind { COMPARE, IS_NULL, AND, OR }

    private final Kind kind;
    private final String attribute;
    private final String operator;
    private final Object value;
    private final List<Expression> parts;
    private final List<String> orderings = new ArrayList<String>();

    private Expression(Kind kind, String attribute, String operator, Object value, List<Expression> parts) {
        this.kind = kind;
        this.attribute = attribute;
        this.operator = operator;
        this.value = value;
        this.parts = parts;
    }

    /**
     * attribute operator value, with operator one of =, &lt;&gt;, &lt;, &lt;=, &gt;, &gt;=, like, not like
     * (like takes a String pattern with % and _ as given). The value must not be null: use
     * {@link #isNull(String)}.
     */
    public static Expression compare(String attribute, String operator, Object value) {
        checkAttribute(attribute);
        if (!OPERATORS.contains(operator)) {
            throw new IllegalArgumentException("unknown operator '" + operator + "', expected one of " + OPERATORS);
        }
        if (value == null) {
            throw new IllegalArgumentException("null value for " + attribute + " " + operator + ": use isNull");
        }
        if (operator.endsWith("like") && !(value instanceof String)) {
            throw new IllegalArgumentException("like needs a String pattern, got " + value.getClass().getName());
        }
        return new Expression(Kind.COMPARE, attribute, operator, value, null);
    }

    /** attribute is null. */
    public static Expression isNull(String attribute) {
        checkAttribute(attribute);
        return new Expression(Kind.IS_NULL, attribute, null, null, null);
    }

    /** All parts hold; null parts and parts without a condition are skipped; none left = no condition. */
    public static Expression and(Expression... parts) {
        return new Expression(Kind.AND, null, null, null, nonNull(parts));
    }

    /** At least one part holds; null parts and parts without a condition are skipped; none left = no condition. */
    public static Expression or(Expression... parts) {
        return new Expression(Kind.OR, null, null, null, nonNull(parts));
    }

    /** Appends an ordering by the attribute (after those already given, and after those of the parts). */
    public Expression orderBy(String attribute, boolean ascending) {
        checkAttribute(attribute);
        orderings.add(attribute + (ascending ? " asc" : " desc"));
        return this;
    }

    /** True when this expression restricts the result. */
    boolean hasCondition() {
        if (kind == Kind.COMPARE || kind == Kind.IS_NULL) {
            return true;
        }
        for (Expression part : parts) {
            if (part.hasCondition()) {
                return true;
            }
        }
        return false;
    }

    /** Appends the condition; prefix is the root alias plus a dot, or empty. */
    void appendCondition(StringBuilder hql, String prefix, QueryObject.Binder binder) {
        switch (kind) {
        case COMPARE:
            hql.append(prefix).append(attribute).append(' ').append(operator).append(" :")
                    .append(binder.bind(attribute, value));
            break;
        case IS_NULL:
            hql.append(prefix).append(attribute).append(" is null");
            break;
        default:
            List<Expression> conditions = new ArrayList<Expression>();
            for (Expression part : parts) {
                if (part.hasCondition()) {
                    conditions.add(part);
                }
            }
            if (conditions.size() == 1) {
                conditions.get(0).appendCondition(hql, prefix, binder);
                return;
            }
            hql.append('(');
            for (int i = 0; i < conditions.size(); i++) {
                if (i > 0) {
                    hql.append(kind == Kind.AND ? " and " : " or ");
                }
                conditions.get(i).appendCondition(hql, prefix, binder);
            }
            hql.append(')');
        }
    }

    /** The order items (attribute asc|desc) of the parts, depth first, then this expression's own. */
    void collectOrderings(List<String> out) {
        if (parts != null) {
            for (Expression part : parts) {
                part.collectOrderings(out);
            }
        }
        out.addAll(orderings);
    }

    private static List<Expression> nonNull(Expression[] parts) {
        List<Expression> list = new ArrayList<Expression>();
        if (parts != null) {
            for (Expression part : parts) {
                if (part != null) {
                    list.add(part);
                }
            }
        }
        return list;
    }

    private static void checkAttribute(String attribute) {
        if (attribute == null || !ATTRIBUTE.matcher(attribute).matches()) {
            throw new IllegalArgumentException("not an attribute name: " + Objects.toString(attribute));
        }
    }
}
