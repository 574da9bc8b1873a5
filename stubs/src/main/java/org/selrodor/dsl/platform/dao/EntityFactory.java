// Stands in for the missing persistence platform: the factory contract through which the
// mapping layer (MapperContextHolder.createEntity) obtains new entities from the DAO beans.
package org.selrodor.dsl.platform.dao;

public interface EntityFactory<T> {

    /** A new, not yet persisted entity; context is the name of the mapping context, or null. */
    T createEntity(Object context);
}
