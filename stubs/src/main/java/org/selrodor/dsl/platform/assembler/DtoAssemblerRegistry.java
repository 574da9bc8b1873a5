// Stands in for the missing persistence platform: finds the DtoAssembler of a view type among the
// assemblers of all DtoAssemblerFactory beans.
package org.selrodor.dsl.platform.assembler;

public interface DtoAssemblerRegistry {

    /** The assembler for dtoClass (or its nearest superclass that has one); null when there is none. */
    <D> DtoAssembler<D> getDtoAssembler(Class<D> dtoClass);
}
