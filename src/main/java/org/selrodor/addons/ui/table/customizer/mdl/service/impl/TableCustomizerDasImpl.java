/*
 * Spring service bean named tableCustomizerDas that uses the inherited implementation unchanged.
 */
package org.selrodor.addons.ui.table.customizer.mdl.service.impl;

import org.springframework.stereotype.Service;

@Service("tableCustomizerDas")
public class TableCustomizerDasImpl extends TableCustomizerDasGenImpl {

}
