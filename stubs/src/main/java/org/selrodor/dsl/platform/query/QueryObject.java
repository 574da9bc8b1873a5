// Stands in for the missing persistence platform: a named query plus an optional Expression
// filter. toHql adds the filter's conditions to the named query's HQL (a WHERE clause, or AND-ed
// to the existing one, on the query's root alias) and its ordering (before any ORDER BY items of
// the named query), and hands out the values as named parameters.
package org.selrodor.dsl.platform.query;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.util.Assert;

public final class QueryObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final String PARAMETER_PREFIX = "qoParam";

    /** The alias after "from Entity" or "from Entity as". */
    private static final Pattern ROOT_ALIAS = Pattern.compile(
            "(?i)\\bfrom\\s+[\\w.$]+\\s+(?:as\\s+)?(?!(?:where|order|group|having|join|inner|left|right|full|cross)\\b)(\\w+)");

    private static final Pattern WHERE = Pattern.compile("(?i)\\bwhere\\b");

    /** The clauses that come after the conditions. */
    private static final Pattern TAIL = Pattern.compile("(?i)\\b(?:group\\s+by|having|order\\s+by)\\b");

    private static final Pattern ORDER_BY = Pattern.compile("(?i)\\border\\s+by\\b");

    /** Receives one filter value; returns the name of the query parameter it is bound to. */
    interface Binder {
        String bind(String attribute, Object value);
    }

    private final String queryName;
    private final Expression filter;

    private QueryObject(String queryName, Expression filter) {
        this.queryName = queryName;
        this.filter = filter;
    }

    /** The named query, narrowed and ordered by filter (null = the named query as it is). */
    public static QueryObject createNamedQuery(String queryName, Expression filter) {
        Assert.hasText(queryName, "parameter 'queryName' must not be empty");
        return new QueryObject(queryName, filter);
    }

    public String getQueryName() {
        return queryName;
    }

    /**
     * The HQL of the named query with the filter added. Fills parameters (name -> value) and
     * attributes (name -> the root attribute the value is compared with).
     */
    public String toHql(String namedQueryHql, Map<String, Object> parameters, Map<String, String> attributes) {
        if (filter == null) {
            return namedQueryHql;
        }
        Matcher alias = ROOT_ALIAS.matcher(namedQueryHql);
        String prefix = alias.find() ? alias.group(1) + "." : "";
        Matcher tailMatcher = TAIL.matcher(namedQueryHql);
        int tailStart = tailMatcher.find() ? tailMatcher.start() : namedQueryHql.length();
        String head = namedQueryHql.substring(0, tailStart).trim();
        String tail = namedQueryHql.substring(tailStart).trim();
        if (filter.hasCondition()) {
            StringBuilder condition = new StringBuilder();
            filter.appendCondition(condition, prefix, (attribute, value) -> {
                String name = PARAMETER_PREFIX + parameters.size();
                parameters.put(name, value);
                attributes.put(name, attribute);
                return name;
            });
            Matcher where = WHERE.matcher(head);
            head = where.find() ? head.substring(0, where.end()) + " (" + head.substring(where.end()).trim() + ") and " + condition
                    : head + " where " + condition;
        }
        List<String> orderings = new ArrayList<String>();
        filter.collectOrderings(orderings);
        if (!orderings.isEmpty()) {
            StringBuilder items = new StringBuilder();
            for (String ordering : orderings) {
                items.append(items.length() == 0 ? "" : ", ").append(prefix).append(ordering);
            }
            Matcher orderBy = ORDER_BY.matcher(tail);
            tail = orderBy.find() ? tail.substring(0, orderBy.end()) + " " + items + ", " + tail.substring(orderBy.end()).trim()
                    : (tail + " order by " + items).trim();
        }
        return tail.isEmpty() ? head : head + " " + tail;
    }
}
