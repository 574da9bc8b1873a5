// Stands in for the missing persistence platform: maps one view type D from and to entities.
package org.selrodor.dsl.platform.assembler;

public interface DtoAssembler<D> {

    D mapFromEntity(Object sourceEntity);

    D mapFromEntity(Object sourceEntity, D targetDto);

    <T> T mapTo(D sourceDto, Class<T> target);

    void mapTo(D sourceDto, Object targetObject);
}
