// Stands in for the missing persistence platform: maps views to entities and back, through the
// registered DtoAssemblers or, for a type without one, by same-named properties. Each call is one
// mapping run with its own MapperContextHolder context (optionally named).
package org.selrodor.dsl.platform.service;

import java.util.Collection;
import java.util.List;

public interface Mapper {

    /** A new target of targetType mapped from source; null when source is null. */
    <X> X createAndMapOne(Object source, Class<X> targetType);

    /** As {@link #createAndMapOne(Object, Class)}, in the named mapping context. */
    <X> X createAndMapOne(Object source, Class<X> targetType, Object context);

    /** Maps source onto the given target and returns the mapped target. */
    <X> X mapOne(Object source, X target);

    /** As {@link #mapOne(Object, Object)}, in the named mapping context. */
    <X> X mapOne(Object source, X target, Object context);

    /** One new target per source element, in the sources' order, all in one mapping run. */
    <X> List<X> createAndMapMany(Collection<?> sources, Class<X> targetType);
}
