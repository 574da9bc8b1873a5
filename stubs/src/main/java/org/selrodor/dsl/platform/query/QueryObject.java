// Stands in for the missing persistence platform: a named query plus an optional Expression
// filter. toHql adds the filter's conditions to the named query's HQL (a WHERE clause, or AND-ed
// to the existing one, on the query's root alias) and its ordering (before any ORDER BY items of
// the named query), and hands out the values as named parameters.
package org.selrodor.dsl.platform.query;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.springframework.util.Assert;

public final class QueryObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final String PARAMETER_PREFIX = "qoParam";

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
        Clauses clauses = new Clauses(namedQueryHql);
        String prefix = clauses.rootAlias == null ? "" : clauses.rootAlias + ".";
        String head = namedQueryHql.substring(0, clauses.tailStart).trim();
        if (filter.hasCondition()) {
            StringBuilder condition = new StringBuilder();
            filter.appendCondition(condition, prefix, (attribute, value) -> {
                String name = PARAMETER_PREFIX + parameters.size();
                parameters.put(name, value);
                attributes.put(name, attribute);
                return name;
            });
            head = clauses.whereEnd < 0 ? head + " where " + condition
                    : namedQueryHql.substring(0, clauses.whereEnd) + " ("
                            + namedQueryHql.substring(clauses.whereEnd, clauses.tailStart).trim() + ") and " + condition;
        }
        String tail = namedQueryHql.substring(clauses.tailStart).trim();
        List<String> orderings = new ArrayList<String>();
        filter.collectOrderings(orderings);
        if (!orderings.isEmpty()) {
            StringBuilder items = new StringBuilder();
            for (String ordering : orderings) {
                items.append(items.length() == 0 ? "" : ", ").append(prefix).append(ordering);
            }
            tail = clauses.orderByEnd < 0 ? (tail + " order by " + items).trim()
                    : namedQueryHql.substring(clauses.tailStart, clauses.orderByEnd) + " " + items + ", "
                            + namedQueryHql.substring(clauses.orderByEnd).trim();
        }
        return tail.isEmpty() ? head : head + " " + tail;
    }

    /** Positions of the clauses of an HQL query at the top level (outside parentheses and literals). */
    private static final class Clauses {
        String rootAlias;
        /** End of the top-level "where" keyword, or -1. */
        int whereEnd = -1;
        /** Start of the first top-level "group by", "having" or "order by" (the text length if none). */
        int tailStart;
        /** End of the top-level "order by", or -1. */
        int orderByEnd = -1;

        Clauses(String hql) {
            List<int[]> words = new ArrayList<int[]>();
            int depth = 0;
            for (int i = 0; i < hql.length(); i++) {
                char c = hql.charAt(i);
                if (c == '\'') {
                    i = hql.indexOf('\'', i + 1);
                    while (i >= 0 && i + 1 < hql.length() && hql.charAt(i + 1) == '\'') {
                        i = hql.indexOf('\'', i + 2);
                    }
                    if (i < 0) {
                        throw new IllegalArgumentException("unterminated literal in " + hql);
                    }
                } else if (c == '(') {
                    depth++;
                } else if (c == ')') {
                    depth--;
                } else if (depth == 0 && (Character.isLetter(c) || c == '_') && (i == 0 || !isWordChar(hql.charAt(i - 1)))) {
                    int end = i;
                    while (end < hql.length() && isWordChar(hql.charAt(end))) {
                        end++;
                    }
                    words.add(new int[] { i, end });
                    i = end - 1;
                }
            }
            tailStart = hql.length();
            boolean seenFrom = false;
            for (int w = 0; w < words.size(); w++) {
                String word = word(hql, words, w);
                String next = w + 1 < words.size() ? word(hql, words, w + 1) : "";
                if (!seenFrom && word.equals("from")) {
                    seenFrom = true;
                    rootAlias = alias(hql, words, w);
                } else if (seenFrom && word.equals("where") && whereEnd < 0 && tailStart == hql.length()) {
                    whereEnd = words.get(w)[1];
                } else if (seenFrom && (word.equals("group") && next.equals("by") || word.equals("having")
                        || word.equals("order") && next.equals("by"))) {
                    tailStart = Math.min(tailStart, words.get(w)[0]);
                    if (word.equals("order")) {
                        orderByEnd = words.get(w + 1)[1];
                    }
                }
            }
        }

        /** The alias after "from Entity" / "from Entity as", or null. */
        private static String alias(String hql, List<int[]> words, int from) {
            if (from + 2 >= words.size()) {
                return null;
            }
            int candidate = word(hql, words, from + 2).equals("as") ? from + 3 : from + 2;
            if (candidate >= words.size()) {
                return null;
            }
            String between = hql.substring(words.get(from + 1)[1], words.get(candidate)[0]);
            if (!between.trim().isEmpty() && !between.trim().equalsIgnoreCase("as")) {
                return null;
            }
            String alias = hql.substring(words.get(candidate)[0], words.get(candidate)[1]);
            List<String> keywords = Arrays.asList("where", "order", "group", "having", "join", "inner",
                    "left", "right", "full", "cross", "fetch", "with", "union");
            return keywords.contains(alias.toLowerCase(Locale.ROOT)) ? null : alias;
        }

        private static String word(String hql, List<int[]> words, int index) {
            return hql.substring(words.get(index)[0], words.get(index)[1]).toLowerCase(Locale.ROOT);
        }

        private static boolean isWordChar(char c) {
            return Character.isLetterOrDigit(c) || c == '_' || c == '.' || c == '$';
        }
    }
}
