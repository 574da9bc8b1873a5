// Stands in for the missing persistence platform: the Hibernate 5 base of the generated DAOs.
// It works on the transaction-bound session (SessionFactory.getCurrentSession), creates entity
// instances (from the impl class's prototype bean when there is one), and runs named queries,
// plain or with a QueryObject's filter and ordering added. NamedQueryMapper is the Mapper that
// the DAOs hand out per named query; it passes every call on to the Mapper bean.
package org.selrodor.dsl.platform.dao.impl;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.query.Query;
import org.selrodor.dsl.platform.converter.Converter;
import org.selrodor.dsl.platform.dao.GenericDao;
import org.selrodor.dsl.platform.query.QueryObject;
import org.selrodor.dsl.platform.service.Mapper;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;
import org.springframework.orm.ObjectRetrievalFailureException;

public abstract class GenericDaoHibernateImpl<T, ID extends Serializable> implements GenericDao<T, ID> {

    @Autowired
    protected SessionFactory sessionFactory;

    /** Source of the oids of new entities. */
    @Autowired
    protected DataFieldMaxValueIncrementer dataFieldMaxValueIncrementer;

    @Autowired
    private Mapper mapper;
    @Autowired
    private Converter converter;
    @Autowired
    private BeanFactory beanFactory;

    private final Class<? extends T> implClass;

    protected GenericDaoHibernateImpl(Class<? extends T> implClass) {
        this.implClass = implClass;
    }

    /** A new, empty instance of the mapped class (no oid yet). */
    protected T createEntityInstance() {
        T prototype = beanFactory.getBeanProvider(implClass).getIfUnique();
        return prototype != null ? prototype : BeanUtils.instantiateClass(implClass);
    }

    @Override
    public T load(ID id) {
        T entity = session().get(implClass, id);
        if (entity == null) {
            throw new ObjectRetrievalFailureException(implClass, id);
        }
        return entity;
    }

    @Override
    public void saveOrUpdate(T entity) {
        session().saveOrUpdate(entity);
    }

    @Override
    public void delete(ID id) {
        session().delete(load(id));
    }

    @Override
    public List<T> query(QueryObject queryObject) {
        Session session = session();
        String namedHql = session.getNamedQuery(queryObject.getQueryName()).getQueryString();
        Map<String, Object> parameters = new LinkedHashMap<String, Object>();
        Map<String, String> attributes = new LinkedHashMap<String, String>();
        Query<?> query = session.createQuery(queryObject.toHql(namedHql, parameters, attributes));
        for (Map.Entry<String, Object> parameter : parameters.entrySet()) {
            query.setParameter(parameter.getKey(), asAttributeType(attributes.get(parameter.getKey()), parameter.getValue()));
        }
        return list(query);
    }

    @SuppressWarnings("unchecked")
    protected List<T> list(org.hibernate.Query<?> query) {
        return (List<T>) query.list();
    }

    protected Object unique(org.hibernate.Query<?> query) {
        return query.uniqueResult();
    }

    /** The Mapper for the results of the named query. */
    protected abstract Mapper getNamedQueryMapper(String queryName);

    private Session session() {
        return sessionFactory.getCurrentSession();
    }

    /** A filter value as the Java type of the mapped attribute it is compared with (e.g. Long -> BigDecimal). */
    private Object asAttributeType(String attribute, Object value) {
        Class<?> type = attributeType(attribute);
        return type == null ? value : converter.convert(value, type);
    }

    private Class<?> attributeType(String attribute) {
        if (attribute == null || attribute.indexOf('.') >= 0) {
            return null;
        }
        org.hibernate.metadata.ClassMetadata metadata = sessionFactory.getClassMetadata(implClass);
        if (attribute.equals(metadata.getIdentifierPropertyName())) {
            return metadata.getIdentifierType().getReturnedClass();
        }
        for (String property : metadata.getPropertyNames()) {
            if (property.equals(attribute)) {
                return metadata.getPropertyType(attribute).getReturnedClass();
            }
        }
        return null;
    }

    /** A Mapper for one DAO's named queries: every call goes to the Mapper bean. */
    public static class NamedQueryMapper implements Mapper {

        private final GenericDaoHibernateImpl<?, ?> dao;

        public NamedQueryMapper(GenericDaoHibernateImpl<?, ?> dao) {
            this.dao = dao;
        }

        @Override
        public <X> X createAndMapOne(Object source, Class<X> targetType) {
            return dao.mapper.createAndMapOne(source, targetType);
        }

        @Override
        public <X> X createAndMapOne(Object source, Class<X> targetType, Object context) {
            return dao.mapper.createAndMapOne(source, targetType, context);
        }

        @Override
        public <E> E mapOne(Object source, E target) {
            return dao.mapper.mapOne(source, target);
        }

        @Override
        public <E> E mapOne(Object source, E target, Object context) {
            return dao.mapper.mapOne(source, target, context);
        }

        @Override
        public <X> List<X> createAndMapMany(Collection<?> sources, Class<X> targetType) {
            return dao.mapper.createAndMapMany(sources, targetType);
        }
    }
}
