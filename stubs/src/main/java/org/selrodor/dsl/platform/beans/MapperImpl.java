// Stands in for the missing persistence platform: the Mapper bean. Each call is one mapping run
// (MapperContextHolder.open/close) named by its context argument. A view type with a registered
// DtoAssembler is mapped by it; any other pair (e.g. CallerDataView <-> CallerData) is mapped by
// same-named bean properties, converting values where the types differ. New entities come from
// the EntityFactory bean of the requested type (the DAOs), which gives them a fresh oid.
package org.selrodor.dsl.platform.beans;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.selrodor.dsl.platform.assembler.DtoAssembler;
import org.selrodor.dsl.platform.assembler.DtoAssemblerRegistry;
import org.selrodor.dsl.platform.converter.Converter;
import org.selrodor.dsl.platform.dao.EntityFactory;
import org.selrodor.dsl.platform.service.Mapper;
import org.selrodor.dsl.platform.service.MapperContextHolder;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.ListableBeanFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.ResolvableType;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

@Component("mapper")
public class MapperImpl implements Mapper {

    /** Identity property: a null value never overwrites the target's (as in the generated assemblers). */
    private static final String OID = "oid";

    @Autowired
    private DtoAssemblerRegistry dtoAssemblerRegistry;
    @Autowired
    private Converter converter;
    @Autowired
    private ListableBeanFactory beanFactory;

    @Override
    public <X> X createAndMapOne(Object source, Class<X> targetType) {
        return createAndMapOne(source, targetType, null);
    }

    @Override
    public <X> X createAndMapOne(Object source, Class<X> targetType, Object context) {
        Assert.notNull(targetType, "parameter 'targetType' must not be null");
        if (source == null) {
            return null;
        }
        return inRun(context, () -> create(source, targetType));
    }

    @Override
    public <X> X mapOne(Object source, X target) {
        return mapOne(source, target, null);
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public <X> X mapOne(Object source, X target, Object context) {
        Assert.notNull(source, "parameter 'source' must not be null");
        Assert.notNull(target, "parameter 'target' must not be null");
        return inRun(context, () -> {
            DtoAssembler sourceAssembler = dtoAssemblerRegistry.getDtoAssembler(source.getClass());
            if (sourceAssembler != null) {
                sourceAssembler.mapTo(source, (Object) target);
                return target;
            }
            DtoAssembler targetAssembler = dtoAssemblerRegistry.getDtoAssembler(target.getClass());
            if (targetAssembler != null) {
                return (X) targetAssembler.mapFromEntity(source, target);
            }
            MapperContextHolder.getContext().put(source, target);
            copyProperties(source, target);
            return target;
        });
    }

    @Override
    public <X> List<X> createAndMapMany(Collection<?> sources, Class<X> targetType) {
        Assert.notNull(targetType, "parameter 'targetType' must not be null");
        List<X> result = new ArrayList<X>(sources == null ? 0 : sources.size());
        if (sources == null || sources.isEmpty()) {
            return result;
        }
        return inRun(null, () -> {
            for (Object source : sources) {
                result.add(source == null ? null : create(source, targetType));
            }
            return result;
        });
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private <X> X create(Object source, Class<X> targetType) {
        DtoAssembler sourceAssembler = dtoAssemblerRegistry.getDtoAssembler(source.getClass());
        if (sourceAssembler != null) {
            return (X) sourceAssembler.mapTo(source, targetType);
        }
        DtoAssembler<X> targetAssembler = dtoAssemblerRegistry.getDtoAssembler(targetType);
        if (targetAssembler != null) {
            return targetAssembler.mapFromEntity(source);
        }
        Map<Object, Object> identityMap = MapperContextHolder.getContext();
        Object known = identityMap.get(source);
        if (targetType.isInstance(known)) {
            return targetType.cast(known);
        }
        X target = MapperContextHolder.createEntity(targetType);
        identityMap.put(source, target);
        copyProperties(source, target);
        return target;
    }

    private void copyProperties(Object source, Object target) {
        BeanWrapper from = new BeanWrapperImpl(source);
        BeanWrapper to = new BeanWrapperImpl(target);
        for (PropertyDescriptor property : from.getPropertyDescriptors()) {
            String name = property.getName();
            if (property.getReadMethod() == null || !to.isWritableProperty(name)) {
                continue;
            }
            Object value = from.getPropertyValue(name);
            if (value == null && OID.equals(name)) {
                continue;
            }
            to.setPropertyValue(name, converter.convert(value, to.getPropertyType(name)));
        }
    }

    private <R> R inRun(Object context, Supplier<R> work) {
        MapperContextHolder.open(context, type -> newInstance(type, context));
        try {
            return work.get();
        } finally {
            MapperContextHolder.close();
        }
    }

    /** From the EntityFactory bean of the type; else a unique bean of the type; else its no-arg constructor. */
    private Object newInstance(Class<?> type, Object context) {
        String[] factories = beanFactory.getBeanNamesForType(ResolvableType.forClassWithGenerics(EntityFactory.class, type));
        if (factories.length > 1) {
            throw new IllegalStateException("more than one EntityFactory for " + type.getName());
        }
        if (factories.length == 1) {
            return ((EntityFactory<?>) beanFactory.getBean(factories[0])).createEntity(context);
        }
        Object bean = beanFactory.getBeanProvider(type).getIfUnique();
        if (bean != null) {
            return bean;
        }
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
            throw new IllegalArgumentException("no EntityFactory bean creates " + type.getName());
        }
        return BeanUtils.instantiateClass(type);
    }
}
