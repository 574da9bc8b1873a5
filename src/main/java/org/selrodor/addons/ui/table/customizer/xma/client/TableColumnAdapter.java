/*
 * Selection listener tied to an XMA page client that runs the inherited handling for default and
 * ordinary selection events, then prints a separate marker line to standard output for each kind.
 */
package org.selrodor.addons.ui.table.customizer.xma.client;

import at.spardat.xma.event.swt.XMASelectionAdapter;
import at.spardat.xma.page.PageClient;

import org.eclipse.swt.events.SelectionEvent;

public class TableColumnAdapter extends XMASelectionAdapter {
    
    public TableColumnAdapter(PageClient page) {
        super(page);
    }
    
    @Override
    public void widgetDefaultSelectedImpl(SelectionEvent evt) {    
      // Inherited handling runs first, so the marker appears only after it returns normally.
      super.widgetDefaultSelectedImpl(evt);
      System.out.println("******************DEF\n\n");
    }

    @Override
    public void widgetSelectedImpl(SelectionEvent evt) {     
      super.widgetSelectedImpl(evt);
      System.out.println("******************SELIMPL\n\n");
    }
}
