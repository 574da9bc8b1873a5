// Stands in for the missing persistence platform: a bean that contributes DtoAssemblers to the
// DtoAssemblerRegistry.
package org.selrodor.dsl.platform.assembler;

import java.util.List;

public interface DtoAssemblerFactory {

    List<DtoAssembler<?>> getDtoAssemblers();
}
