/*
 * Registers the generated DTO assembler factory as a named Spring component.
 */
package org.selrodor.addons.ui.table.customizer.mdl;

import org.springframework.stereotype.Component;

@Component("OrgSelrodorAddonsUiTableCustomizerMdlDaf")
class DtoAssemblerFactoryMdl extends DtoAssemblerFactoryMdlGen {

}
