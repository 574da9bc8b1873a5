// Stands in for the missing persistence platform: the DAO contract that the generated DAOs
// extend (load, save-or-update, delete by id, and filtered named queries).
package org.selrodor.dsl.platform.dao;

import java.io.Serializable;
import java.util.List;

import org.selrodor.dsl.platform.query.QueryObject;

public interface GenericDao<T, ID extends Serializable> {

    /** The entity with this id; throws an ObjectRetrievalFailureException when there is none. */
    T load(ID id);

    /** Inserts a new entity or updates a stored one (decided by its version or id). */
    void saveOrUpdate(T entity);

    /** Deletes the entity with this id (and what its mapping cascades to). */
    void delete(ID id);

    /** Runs the named query of the query object with the query object's filter and ordering added. */
    List<T> query(QueryObject queryObject);
}
