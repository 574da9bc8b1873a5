// Stands in for the missing persistence platform: the DtoAssemblerRegistry bean. It collects the
// assemblers of every DtoAssemblerFactory bean on first use (late, because the factories
// themselves depend on this registry) and indexes them by the view type each one handles.
package org.selrodor.dsl.platform.beans;

import java.util.HashMap;
import java.util.Map;

import org.selrodor.dsl.platform.assembler.DtoAssembler;
import org.selrodor.dsl.platform.assembler.DtoAssemblerFactory;
import org.selrodor.dsl.platform.assembler.DtoAssemblerRegistry;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.core.ResolvableType;
import org.springframework.stereotype.Component;

@Component("dtoAssemblerRegistry")
public class DtoAssemblerRegistryImpl implements DtoAssemblerRegistry {

    private final ObjectProvider<DtoAssemblerFactory> factories;
    private volatile Map<Class<?>, DtoAssembler<?>> byViewType;

    public DtoAssemblerRegistryImpl(ObjectProvider<DtoAssemblerFactory> factories) {
        this.factories = factories;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <D> DtoAssembler<D> getDtoAssembler(Class<D> dtoClass) {
        Map<Class<?>, DtoAssembler<?>> index = index();
        for (Class<?> type = dtoClass; type != null; type = type.getSuperclass()) {
            DtoAssembler<?> assembler = index.get(type);
            if (assembler != null) {
                return (DtoAssembler<D>) assembler;
            }
        }
        return null;
    }

    private Map<Class<?>, DtoAssembler<?>> index() {
        Map<Class<?>, DtoAssembler<?>> index = byViewType;
        if (index == null) {
            synchronized (this) {
                if (byViewType == null) {
                    Map<Class<?>, DtoAssembler<?>> built = new HashMap<Class<?>, DtoAssembler<?>>();
                    factories.orderedStream().forEach(factory -> {
                        for (DtoAssembler<?> assembler : factory.getDtoAssemblers()) {
                            Class<?> viewType = ResolvableType.forClass(assembler.getClass())
                                    .as(DtoAssembler.class).resolveGeneric(0);
                            if (viewType == null) {
                                throw new IllegalStateException("cannot tell the view type of " + assembler.getClass());
                            }
                            if (built.put(viewType, assembler) != null) {
                                throw new IllegalStateException("two assemblers for " + viewType.getName());
                            }
                        }
                    });
                    byViewType = built;
                }
                index = byViewType;
            }
        }
        return index;
    }
}
