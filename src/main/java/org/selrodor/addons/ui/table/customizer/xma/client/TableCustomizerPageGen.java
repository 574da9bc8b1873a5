/*
 * Builds a modal SWT dialog page with two framed areas. The upper area moves entries between a
 * single-selection list and a two-column table, reorders them and sets or clears filters; the
 * lower area moves entries between a one-column candidates table and a two-column sort table and
 * reorders them. Each constructor creates four widget models and registers the page with its
 * component. createWidgets then builds every control, tags it with a "WIDGET_ID" key, routes its
 * events through one shared EventAdapter, and lays it out and sets tab order. attachUIImpl binds
 * the list and tables to their models' UI delegates. Selection events come back through
 * clientEvent, which dispatches by widget identity to abstract handlers a subclass supplies.
 */
package org.selrodor.addons.ui.table.customizer.xma.client;

import at.spardat.xma.component.ComponentClient;
import at.spardat.xma.mdl.AttachmentExceptionClient;
import at.spardat.xma.mdl.WModel;
import at.spardat.xma.mdl.list.IListWMClient;
import at.spardat.xma.mdl.list.ListWMClient;
import at.spardat.xma.mdl.table.ITableWMClient;
import at.spardat.xma.mdl.table.TableLayoutManager;
import at.spardat.xma.mdl.table.TableWMClient;
import at.spardat.xma.page.DialogPage;
import at.spardat.xma.page.EventAdapter;
import at.spardat.xma.page.PageClient;
import at.spardat.xma.page.Scaler;

import java.util.Locale;
import java.util.ResourceBundle;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Base class for the SWT page of component TableCustomizerComp.
 */
public abstract class TableCustomizerPageGen extends DialogPage  {

   /**
    * Cache for the locale; stays null until getGenPageLocale is first called.
    */
   private Locale genPageLocale = null;
   /**
    * Cache for the message bundle; every visible string except the "Copy text" menu items is read
    * from it.
    */
   private ResourceBundle genPageMessages = null;
   
   /**
    * Resolves the locale from the component's context on the first call only and returns the
    * cached value afterwards, so a later change to the context locale does not reach this page.
    */
   protected final Locale getGenPageLocale() {
      if (genPageLocale == null)
         genPageLocale = getComponent().getContext().getLocale();
      return genPageLocale;
   }
   
   /**
    * Loads the bundle once, using the cached locale, and reuses it. ResourceBundle.getBundle
    * throws MissingResourceException when no bundle matches, and so does getString for any key
    * missing from it; either would abort createWidgets partway through.
    */
   protected final ResourceBundle getGenPageMessages() {
      if (genPageMessages == null)
         genPageMessages = ResourceBundle.getBundle("org.selrodor.addons.ui.table.customizer.xma.client.TableCustomizerComp", getGenPageLocale());
      return genPageMessages;
   }
      
   /**
    * Lazily created scaler; every size and offset in this class passes through it.
    */
   private Scaler scaler = null;
   
   /**
    * Creates the scaler from the page composite on the first call. The same instance then serves
    * all later X and Y conversions in createWidgets and createWidgetsLayout.
    */
   protected final Scaler getScaler() {
      if(scaler == null) {
        scaler = Scaler.getInstance(getComposite());
      }
      return scaler;
   }

   // Widget Constructors

    public TableCustomizerPageGen(PageClient parent) {
        // The style makes the dialog application-modal with a title bar and close box.
        // createModels runs inside the constructor, so the four models exist before any widget is
        // built.
        super(parent, false, SWT.APPLICATION_MODAL | SWT.CLOSE | SWT.TITLE);
        createModels();                 
    }

    /**
     * Constructor for dialog page of a component.
     */
    public TableCustomizerPageGen(ComponentClient component) {
        // Same style and model setup as the other constructors, but the page is tied directly to a
        // component.
        super(component, false, SWT.APPLICATION_MODAL | SWT.CLOSE | SWT.TITLE);
        createModels();                 
    }

    /**
     * Constructor for modal dialog page with defined parent shell.
     */
    public TableCustomizerPageGen(ComponentClient component, Shell parentShell) {
        // Same as the component constructor, but the dialog opens over the given shell.
        super(component, parentShell, false, SWT.APPLICATION_MODAL | SWT.CLOSE | SWT.TITLE);
        createModels();                 
    }

    /**
     * Constructor for dialog page with defined parent shell and modality.
     */
    public TableCustomizerPageGen(ComponentClient component, Shell parentShell, int modal) {
        // The caller's modality flag takes the place of APPLICATION_MODAL, while CLOSE and TITLE
        // are always OR-ed in. For example, passing SWT.PRIMARY_MODAL yields PRIMARY_MODAL | CLOSE
        // | TITLE.
        super(component, parentShell, false, modal | SWT.CLOSE | SWT.TITLE);
        createModels();                 
    }

    /**
     * Returns the help file URI
     */
   public String getHelpUri() {
       // A fixed relative path, the same for every locale. The help listeners registered in
       // createWidgets are attached to the same adapter.
       return "help/org/selrodor/addons/ui/table/customizer/xma/TableCustomizerPage.html";
   }

    // Models

    Button applyAndPersistButtonW;
    /**
     * Widget fields from here on are null until createWidgets runs and again after removeWidgets.
     */
    Button cancelButtonW;
    Button applyButtonW;
    Group uiGroupW;
    /**
     * Single-selection list; attachUIImpl binds it to the availableColumns model.
     */
    List availableColumnsW;
    /**
     * List model with id 0, bound to availableColumnsW and its label in attachUIImpl.
     */
    IListWMClient availableColumns;
    Label availableColumnsL;
    Table visibleColumnsTableW;
    /**
     * Layout manager that sizes the two columns of visibleColumnsTableW: the icon column at a
     * fixed width and the text column stretched.
     */
    TableLayoutManager visibleColumnsTableWLM;
    /**
     * Table model with id 1, bound to visibleColumnsTableW.
     */
    ITableWMClient visibleColumnsTable;
    /**
     * Column indexes of visibleColumnsTableW, in the order its columns are created: 0 is the
     * fixed-width icon column and 1 the stretched text column.
     */
    static final int FILTERICON = 0; 
    static final int COLTXT = 1; 
    Button addButtonW;
    Button removeButtonW;
    Label visibleColumnsL;
    /**
     * Invisible separator that serves only as a vertical anchor for the add, remove, up and down
     * buttons in createWidgetsLayout.
     */
    Label vsep1W;
    Button upButtonW;
    Button downButtonW;
    Button setFilterButtonW;
    Button removeFilterButtonW;
    Button removeAllFilterButtonW;
    Group sortGroupW;
    Button sortUpButtonW;
    Button sortDownButtonW;
    /**
     * Invisible anchor for the sort-group arrow buttons, playing the same role as vsep1W.
     */
    Label vsep2W;
    Table sortingTableW;
    TableLayoutManager sortingTableWLM;
    /**
     * Table model with id 2, bound to sortingTableW.
     */
    ITableWMClient sortingTable;
    /**
     * Column indexes of sortingTableW: 0 is the header-less fixed-width icon column and 1 the
     * stretched name column.
     */
    static final int ICON = 0; 
    static final int COLNAME = 1; 
    Table sortingCandidatesTableW;
    TableLayoutManager sortingCandidatesTableWLM;
    /**
     * Table model with id 3, bound to sortingCandidatesTableW.
     */
    ITableWMClient sortingCandidatesTable;
    /**
     * Index of the only column in sortingCandidatesTableW, which the layout manager stretches.
     */
    static final int SORTCANDIDATECOLUMN = 0; 
    Button addSortButtonW;
    Button removeSortButtonW;
    Label sortCandidateLabel;
    Label sortColumnsLabel;
    Button removeAllSortButtonW;

    /**
     * Builds the four models with ids 0 to 3, in the same order as the widgetModels array.
     * Renaming or reordering them changes which id belongs to which model.
     */
    public void createModels() {
      availableColumns = new ListWMClient((short) 0, this, 0);
      visibleColumnsTable = new TableWMClient((short) 1, this, 2, 2);
      sortingTable = new TableWMClient((short) 2, this, 2, 2);
      sortingCandidatesTable = new TableWMClient((short) 3, this, 1, 2);
      // The array order here is the order getWModels reports: list, visible-columns table, sort
      // table, candidates table.
      widgetModels = new WModel[]{(WModel)availableColumns, (WModel)visibleColumnsTable, (WModel)sortingTable, (WModel)sortingCandidatesTable};
      // Registration comes after widgetModels is filled, so the page already returns its models
      // through getWModels when the component registers it.
      getComponent().registerPageModel(this);
   }                                   
   /**
    * True from construction until removeWidgetModels clears the array. A subclass that passes null
    * to setWModels also makes it false.
    */
   public boolean hasModels() {
       return widgetModels != null;
   }


   /**
    * Drops the typed model fields and the array together. Once this has run, attachUIImpl would
    * fail on the first delegate lookup, so it must not be called afterwards.
    */
   public void removeWidgetModels() {
      availableColumns = null;
      visibleColumnsTable = null;
      sortingTable = null;
      sortingCandidatesTable = null;
      widgetModels = null;
   }
   
   WModel widgetModels[];
   
   public WModel[] getWModels() {
      return widgetModels;
   }

   /**
    * Replaces only the array. The four typed fields keep pointing at the models created in
    * createModels, and attachUIImpl reads those fields, not this array.
    */
   protected void setWModels(WModel[] models) {
      widgetModels = models;
   }
    
    /**
     * Constant page type id; it is not tied to any model id.
     */
    public short getTypeId() {
        return 0;
    }
    
    /**
     * Casts the generic component. A page built for any other component type throws
     * ClassCastException here.
     */
    public TableCustomizerComp getTypedComponent() {
        return (TableCustomizerComp)getComponent();
    }

    
    // Widgets
   Control widgets[];

   /**
    * Returns an array containing the widgets of this page.
    */
   public Control[] getWidgets() {
      // Returns the array assembled at the end of createWidgets: 27 controls, including labels and
      // the invisible separators, in declaration order rather than tab order.
      return widgets;
   }                                    
   protected void setWidgets(Control[] widgets) {
      this.widgets = widgets;
   }
   /**
    * Creates the widgets of the page.
    */
    protected void createWidgets() {
      // One adapter receives every selection, focus, mouse and help event on the page and passes
      // them on. That is why clientEvent has to tell widgets apart by identity.
      EventAdapter adapter = new EventAdapter(this);

      Scaler scaler = getScaler();

      // getShell is read unconditionally, but the shell's title, help listener and size are
      // touched only when this page is its own dialog.
      Shell   shell = getShell();
      // When the page is its own dialog, it sets the window title and listens for help on the
      // shell. When it is embedded in another dialog, it listens for help only on its composite.
      if(getDialog() == this){
        shell.setText(getGenPageMessages().getString("TableCustomizerPage")); //$NON-NLS-1$
        shell.addHelpListener(adapter);
      } else {
        getComposite().addHelpListener(adapter);
      }
          
          // customizerPageCompW
          {
              // The root composite uses a FormLayout with a 3-unit margin on every side, scaled
              // separately for X and Y. All later FormData attachments are relative to this
              // layout.
              Composite customizerPageCompW = getComposite();
              
              FormLayout customizerPageCompWFL = new FormLayout();
              customizerPageCompWFL.marginHeight = scaler.convertYToCurrent(3);
              customizerPageCompWFL.marginWidth = scaler.convertXToCurrent(3);
              customizerPageCompW.setLayout(customizerPageCompWFL);
          }
          // applyAndPersistButtonW
          {
         // The three action buttons sit directly on the root composite, not in a group, and their
         // bottom-row placement comes from createWidgetsLayout.
         applyAndPersistButtonW = new Button(getComposite(), SWT.PUSH | SWT.CENTER);
				applyAndPersistButtonW.setText(getGenPageMessages().getString("TableCustomizerPage.applyAndPersistButtonW")); //$NON-NLS-1$
				// The keyed "WIDGET_ID" entry is stored apart from the widget's default data. For
				// the list and tables, attachUIImpl later overwrites that default data with the
				// model delegate, but this key is left intact.
				applyAndPersistButtonW.setData("WIDGET_ID", "applyAndPersistButtonW");
				applyAndPersistButtonW.addSelectionListener(adapter);
			}
          // cancelButtonW
          {
         cancelButtonW = new Button(getComposite(), SWT.PUSH | SWT.CENTER);
				cancelButtonW.setText(getGenPageMessages().getString("TableCustomizerPage.cancelButtonW")); //$NON-NLS-1$
				cancelButtonW.setData("WIDGET_ID", "cancelButtonW");
				cancelButtonW.addSelectionListener(adapter);
			}
          // applyButtonW
          {
         applyButtonW = new Button(getComposite(), SWT.PUSH | SWT.CENTER);
				applyButtonW.setText(getGenPageMessages().getString("TableCustomizerPage.applyButtonW")); //$NON-NLS-1$
				applyButtonW.setData("WIDGET_ID", "applyButtonW");
				applyButtonW.addSelectionListener(adapter);
			}
          // uiGroupW
          {
             // The upper group has its own FormLayout with 3-unit margins, so its children's
             // attachments are measured inside the group, not on the page.
             uiGroupW = new Group(getComposite(), SWT.NONE);
				uiGroupW.setText(getGenPageMessages().getString("TableCustomizerPage.uiGroupW")); //$NON-NLS-1$
               
               FormLayout uiGroupWFL = new FormLayout();
               uiGroupWFL.marginHeight = scaler.convertYToCurrent(3);
               uiGroupWFL.marginWidth = scaler.convertXToCurrent(3);
               uiGroupW.setLayout(uiGroupWFL);
			}
          // availableColumnsL
          {
         // The label is passed to the list's UI delegate in attachUIImpl as the list's caption.
         availableColumnsL = new Label(uiGroupW, SWT.LEFT);
				availableColumnsL.setText(getGenPageMessages().getString("TableCustomizerPage.availableColumnsL")); //$NON-NLS-1$
				availableColumnsL.setData("WIDGET_ID", "availableColumnsL");
			}
          // availableColumnsW
          {
         // SWT.SINGLE allows at most one selected entry. The list listens for focus as well as
         // selection, although clientEvent has no branch for it.
         availableColumnsW = new List(uiGroupW, SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER | SWT.SINGLE);
				availableColumnsW.setData("WIDGET_ID", "availableColumnsW");
				availableColumnsW.addFocusListener(adapter);
				availableColumnsW.addSelectionListener(adapter);
			}
          // visibleColumnsTableW
          {
         // Single row selection across the full width. clientEvent has no branch for this table,
         // so its selection events call no handler.
         visibleColumnsTableW = new Table(uiGroupW, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
				visibleColumnsTableW.setData("WIDGET_ID", "visibleColumnsTableW");
				visibleColumnsTableW.addSelectionListener(adapter);

        // Column: filterIcon
        {
          // Neither column can be resized by the user. The layout manager sets their widths
          // instead.
          TableColumn column = new TableColumn(visibleColumnsTableW, SWT.LEFT);
          column.setResizable(false);
            column.setText(getGenPageMessages().getString("TableCustomizerPage.filterIcon")); //$NON-NLS-1$
          column.addSelectionListener(adapter);
        }
        // Column: colTxt
        {
          TableColumn column = new TableColumn(visibleColumnsTableW, SWT.LEFT);
            column.setResizable(false);
            column.setText(getGenPageMessages().getString("TableCustomizerPage.colTxt")); //$NON-NLS-1$
          column.addSelectionListener(adapter);
        }
        // Mouse events reach the adapter as well; a click on a row fires selection events
        // separately.
        visibleColumnsTableW.addMouseListener(adapter);

        // The context menu has one push item, labelled "Copy text" with a literal string that does
        // not come from the bundle. attachUIImpl later stores the table's delegate on it.
        final Menu visibleColumnsTableWCM = new Menu(visibleColumnsTableW.getShell());
        final MenuItem visibleColumnsTableWCMI = new MenuItem(visibleColumnsTableWCM, SWT.PUSH);
        visibleColumnsTableWCMI.setText("Copy text");
        visibleColumnsTableWCMI.addSelectionListener(adapter);

        visibleColumnsTableW.setMenu(visibleColumnsTableWCM);

        // LayoutManager
        visibleColumnsTableWLM = new TableLayoutManager();
        // Hands the table to the layout manager, then sets a scaled minimum width of 10 units. The
        // text column takes the remaining width, and the icon column is pinned at 20 scaled units.
        visibleColumnsTableWLM.manageTable(visibleColumnsTableW, 0);
           visibleColumnsTableWLM.setMinLimit(scaler.convertXToCurrent(10));
        visibleColumnsTableWLM.setStrechColumn(COLTXT);
        visibleColumnsTableWLM.setAbsolutWidth(FILTERICON, scaler.convertXToCurrent(20));
     }
          // addButtonW
          {
         addButtonW = new Button(uiGroupW, SWT.PUSH | SWT.CENTER);
				addButtonW.setText(getGenPageMessages().getString("TableCustomizerPage.addButtonW")); //$NON-NLS-1$
				// The arrow images are loaded by path through the component. The same two paths
				// are reused for the matching buttons in the sort group.
				addButtonW.setImage(getComponent().getImage("org/selrodor/addons/ui/table/customizer/xma/client/images/arrow_right.png"));
				addButtonW.setData("WIDGET_ID", "addButtonW");
				addButtonW.addSelectionListener(adapter);
			}
          // removeButtonW
          {
         removeButtonW = new Button(uiGroupW, SWT.PUSH | SWT.CENTER);
				removeButtonW.setText(getGenPageMessages().getString("TableCustomizerPage.removeButtonW")); //$NON-NLS-1$
				removeButtonW.setImage(getComponent().getImage("org/selrodor/addons/ui/table/customizer/xma/client/images/arrow_left.png"));
				removeButtonW.setData("WIDGET_ID", "removeButtonW");
				removeButtonW.addSelectionListener(adapter);
			}
          // visibleColumnsL
          {
         visibleColumnsL = new Label(uiGroupW, SWT.LEFT);
				visibleColumnsL.setText(getGenPageMessages().getString("TableCustomizerPage.visibleColumnsL")); //$NON-NLS-1$
				visibleColumnsL.setData("WIDGET_ID", "visibleColumnsL");
			}
          // vsep1W
          {
         // Created invisible. Its only job is to give the arrow buttons a 55-unit-tall reference
         // that createWidgetsLayout centres on the list.
         vsep1W = new Label(uiGroupW, SWT.VERTICAL | SWT.SEPARATOR);
				vsep1W.setVisible(false);
				vsep1W.setData("WIDGET_ID", "vsep1W");
			}
          // upButtonW
          {
         upButtonW = new Button(uiGroupW, SWT.PUSH | SWT.CENTER);
				upButtonW.setText(getGenPageMessages().getString("TableCustomizerPage.upButtonW")); //$NON-NLS-1$
				upButtonW.setImage(getComponent().getImage("org/selrodor/addons/ui/table/customizer/xma/client/images/arrow_up.png"));
				upButtonW.setData("WIDGET_ID", "upButtonW");
				upButtonW.addSelectionListener(adapter);
			}
          // downButtonW
          {
         downButtonW = new Button(uiGroupW, SWT.PUSH | SWT.CENTER);
				downButtonW.setText(getGenPageMessages().getString("TableCustomizerPage.downButtonW")); //$NON-NLS-1$
				downButtonW.setImage(getComponent().getImage("org/selrodor/addons/ui/table/customizer/xma/client/images/arrow_down.png"));
				downButtonW.setData("WIDGET_ID", "downButtonW");
				downButtonW.addSelectionListener(adapter);
			}
          // setFilterButtonW
          {
         // The three filter buttons have text but no image. Their width and stacking come from
         // createWidgetsLayout.
         setFilterButtonW = new Button(uiGroupW, SWT.PUSH | SWT.CENTER);
				setFilterButtonW.setText(getGenPageMessages().getString("TableCustomizerPage.setFilterButtonW")); //$NON-NLS-1$
				setFilterButtonW.setData("WIDGET_ID", "setFilterButtonW");
				setFilterButtonW.addSelectionListener(adapter);
			}
          // removeFilterButtonW
          {
         removeFilterButtonW = new Button(uiGroupW, SWT.PUSH | SWT.CENTER);
				removeFilterButtonW.setText(getGenPageMessages().getString("TableCustomizerPage.removeFilterButtonW")); //$NON-NLS-1$
				removeFilterButtonW.setData("WIDGET_ID", "removeFilterButtonW");
				removeFilterButtonW.addSelectionListener(adapter);
			}
          // removeAllFilterButtonW
          {
         removeAllFilterButtonW = new Button(uiGroupW, SWT.PUSH | SWT.CENTER);
				removeAllFilterButtonW.setText(getGenPageMessages().getString("TableCustomizerPage.removeAllFilterButtonW")); //$NON-NLS-1$
				removeAllFilterButtonW.setData("WIDGET_ID", "removeAllFilterButtonW");
				removeAllFilterButtonW.addSelectionListener(adapter);
			}
          // sortGroupW
          {
             // The lower group is a sibling of uiGroupW on the root composite, with the same
             // 3-unit inner margins. All sort widgets below are its children.
             sortGroupW = new Group(getComposite(), SWT.NONE);
				sortGroupW.setText(getGenPageMessages().getString("TableCustomizerPage.sortGroupW")); //$NON-NLS-1$
               
               FormLayout sortGroupWFL = new FormLayout();
               sortGroupWFL.marginHeight = scaler.convertYToCurrent(3);
               sortGroupWFL.marginWidth = scaler.convertXToCurrent(3);
               sortGroupW.setLayout(sortGroupWFL);
			}
          // sortUpButtonW
          {
         sortUpButtonW = new Button(sortGroupW, SWT.PUSH | SWT.CENTER);
				sortUpButtonW.setText(getGenPageMessages().getString("TableCustomizerPage.sortUpButtonW")); //$NON-NLS-1$
				sortUpButtonW.setImage(getComponent().getImage("org/selrodor/addons/ui/table/customizer/xma/client/images/arrow_up.png"));
				sortUpButtonW.setData("WIDGET_ID", "sortUpButtonW");
				sortUpButtonW.addSelectionListener(adapter);
			}
          // sortDownButtonW
          {
         sortDownButtonW = new Button(sortGroupW, SWT.PUSH | SWT.CENTER);
				sortDownButtonW.setText(getGenPageMessages().getString("TableCustomizerPage.sortDownButtonW")); //$NON-NLS-1$
				sortDownButtonW.setImage(getComponent().getImage("org/selrodor/addons/ui/table/customizer/xma/client/images/arrow_down.png"));
				sortDownButtonW.setData("WIDGET_ID", "sortDownButtonW");
				sortDownButtonW.addSelectionListener(adapter);
			}
          // vsep2W
          {
         // Invisible anchor for the sort-group arrow buttons, centred on the candidates table in
         // createWidgetsLayout.
         vsep2W = new Label(sortGroupW, SWT.VERTICAL | SWT.SEPARATOR);
				vsep2W.setVisible(false);
				vsep2W.setData("WIDGET_ID", "vsep2W");
			}
          // sortingTableW
          {
         // clientEvent handles this table in two branches: a plain selection and a default
         // selection.
         sortingTableW = new Table(sortGroupW, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
				sortingTableW.setData("WIDGET_ID", "sortingTableW");
				sortingTableW.addSelectionListener(adapter);

        // Column: icon
        {
          // This is the only column on the page created without header text. It is pinned to 20
          // scaled units by sortingTableWLM.
          TableColumn column = new TableColumn(sortingTableW, SWT.LEFT);
          column.setResizable(false);
          column.addSelectionListener(adapter);
        }
        // Column: colName
        {
          TableColumn column = new TableColumn(sortingTableW, SWT.LEFT);
            column.setResizable(false);
            column.setText(getGenPageMessages().getString("TableCustomizerPage.colName")); //$NON-NLS-1$
          column.addSelectionListener(adapter);
        }
        sortingTableW.addMouseListener(adapter);

        // Same single "Copy text" context menu as on the visible-columns table.
        final Menu sortingTableWCM = new Menu(sortingTableW.getShell());
        final MenuItem sortingTableWCMI = new MenuItem(sortingTableWCM, SWT.PUSH);
        sortingTableWCMI.setText("Copy text");
        sortingTableWCMI.addSelectionListener(adapter);

        sortingTableW.setMenu(sortingTableWCM);

        // LayoutManager
        sortingTableWLM = new TableLayoutManager();
        // Same sizing rules as the visible-columns table: a minimum of 10 units, COLNAME stretched
        // and ICON fixed at 20.
        sortingTableWLM.manageTable(sortingTableW, 0);
           sortingTableWLM.setMinLimit(scaler.convertXToCurrent(10));
        sortingTableWLM.setStrechColumn(COLNAME);
        sortingTableWLM.setAbsolutWidth(ICON, scaler.convertXToCurrent(20));
     }
          // sortingCandidatesTableW
          {
         // The candidates table has a single column.
         sortingCandidatesTableW = new Table(sortGroupW, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
				sortingCandidatesTableW.setData("WIDGET_ID", "sortingCandidatesTableW");
				sortingCandidatesTableW.addSelectionListener(adapter);

        // Column: sortCandidateColumn
        {
          TableColumn column = new TableColumn(sortingCandidatesTableW, SWT.LEFT);
            column.setResizable(false);
            column.setText(getGenPageMessages().getString("TableCustomizerPage.sortCandidateColumn")); //$NON-NLS-1$
          column.addSelectionListener(adapter);
        }
        sortingCandidatesTableW.addMouseListener(adapter);

        final Menu sortingCandidatesTableWCM = new Menu(sortingCandidatesTableW.getShell());
        final MenuItem sortingCandidatesTableWCMI = new MenuItem(sortingCandidatesTableWCM, SWT.PUSH);
        sortingCandidatesTableWCMI.setText("Copy text");
        sortingCandidatesTableWCMI.addSelectionListener(adapter);

        sortingCandidatesTableW.setMenu(sortingCandidatesTableWCM);

        // LayoutManager
        sortingCandidatesTableWLM = new TableLayoutManager();
        // With only one column there is no fixed-width column. SORTCANDIDATECOLUMN simply takes
        // the whole table width.
        sortingCandidatesTableWLM.manageTable(sortingCandidatesTableW, 0);
           sortingCandidatesTableWLM.setMinLimit(scaler.convertXToCurrent(10));
        sortingCandidatesTableWLM.setStrechColumn(SORTCANDIDATECOLUMN);
     }
          // addSortButtonW
          {
         addSortButtonW = new Button(sortGroupW, SWT.PUSH | SWT.CENTER);
				addSortButtonW.setText(getGenPageMessages().getString("TableCustomizerPage.addSortButtonW")); //$NON-NLS-1$
				addSortButtonW.setImage(getComponent().getImage("org/selrodor/addons/ui/table/customizer/xma/client/images/arrow_right.png"));
				addSortButtonW.setData("WIDGET_ID", "addSortButtonW");
				addSortButtonW.addSelectionListener(adapter);
			}
          // removeSortButtonW
          {
         removeSortButtonW = new Button(sortGroupW, SWT.PUSH | SWT.CENTER);
				removeSortButtonW.setText(getGenPageMessages().getString("TableCustomizerPage.removeSortButtonW")); //$NON-NLS-1$
				removeSortButtonW.setImage(getComponent().getImage("org/selrodor/addons/ui/table/customizer/xma/client/images/arrow_left.png"));
				removeSortButtonW.setData("WIDGET_ID", "removeSortButtonW");
				removeSortButtonW.addSelectionListener(adapter);
			}
          // sortCandidateLabel
          {
         sortCandidateLabel = new Label(sortGroupW, SWT.LEFT);
				sortCandidateLabel.setText(getGenPageMessages().getString("TableCustomizerPage.sortCandidateLabel")); //$NON-NLS-1$
				sortCandidateLabel.setData("WIDGET_ID", "sortCandidateLabel");
			}
          // sortColumnsLabel
          {
         sortColumnsLabel = new Label(sortGroupW, SWT.LEFT);
				sortColumnsLabel.setText(getGenPageMessages().getString("TableCustomizerPage.sortColumnsLabel")); //$NON-NLS-1$
				sortColumnsLabel.setData("WIDGET_ID", "sortColumnsLabel");
			}
          // removeAllSortButtonW
          {
         removeAllSortButtonW = new Button(sortGroupW, SWT.PUSH | SWT.CENTER);
				removeAllSortButtonW.setText(getGenPageMessages().getString("TableCustomizerPage.removeAllSortButtonW")); //$NON-NLS-1$
				removeAllSortButtonW.setData("WIDGET_ID", "removeAllSortButtonW");
				removeAllSortButtonW.addSelectionListener(adapter);
			}

        // Built only after every control exists, so no entry can be null at this point.
        widgets = new Control[]{
          applyAndPersistButtonW, cancelButtonW, applyButtonW, uiGroupW, availableColumnsW, availableColumnsL, visibleColumnsTableW, addButtonW, removeButtonW, visibleColumnsL, vsep1W, upButtonW, downButtonW, setFilterButtonW, removeFilterButtonW, removeAllFilterButtonW, sortGroupW, sortUpButtonW, sortDownButtonW, vsep2W, sortingTableW, sortingCandidatesTableW, addSortButtonW, removeSortButtonW, sortCandidateLabel, sortColumnsLabel, removeAllSortButtonW
        };

        // Layout and tab order must come after all widgets are created, because FormAttachments
        // and tab lists refer to sibling controls, and a null control there would break them.
        createWidgetsLayout();
        createWidgetsTabOrder();
      // Applies the 670 by 520 unit size only when the page owns its shell. An embedded page
      // leaves its size to the host dialog.
      if(getDialog() == this)
        shell.setSize(scaler.convertXToCurrent(670), scaler.convertYToCurrent(520));
      
    }
    
    /**
     * Creates layout data for the widgets.
     */
    public void createWidgetsLayout(){
       // FormLayout attaches each control's edges to the page edges (as percentages) or to sibling
       // controls. Offsets are in unscaled units and converted per axis, so the figures below are
       // unscaled.
       Scaler scaler = getScaler();

        {
            // The bottom buttons chain from right to left. Cancel hugs the right edge at -3,
            // applyAndPersist sits 3 units to its left, and apply sits 3 units further left. All
            // three are 140 wide, so the row reads apply, applyAndPersist, cancel and spans 426
            // units.
            FormData layoutData = new FormData();
                layoutData.width = scaler.convertXToCurrent(140);
                layoutData.right = new FormAttachment(cancelButtonW,  scaler.convertXToCurrent(-3), SWT.LEFT);
                layoutData.bottom =  new FormAttachment(100, scaler.convertYToCurrent(0));
          applyAndPersistButtonW.setLayoutData(layoutData);
        }
        {
            FormData layoutData = new FormData();
                layoutData.width = scaler.convertXToCurrent(140);
                layoutData.right =  new FormAttachment(100, scaler.convertXToCurrent(-3));
                layoutData.bottom =  new FormAttachment(100, scaler.convertYToCurrent(0));
          cancelButtonW.setLayoutData(layoutData);
        }
        {
            FormData layoutData = new FormData();
                layoutData.width = scaler.convertXToCurrent(140);
                layoutData.right = new FormAttachment(applyAndPersistButtonW,  scaler.convertXToCurrent(-3), SWT.LEFT);
                layoutData.bottom =  new FormAttachment(100, scaler.convertYToCurrent(0));
          applyButtonW.setLayoutData(layoutData);
        }
        {
            // The upper group starts at the top, spans the full width minus 3 and is fixed at 190
            // units high. sortGroupW starts 3 units below it, so the two groups take 383 units
            // above the button row.
            FormData layoutData = new FormData();
                layoutData.height = scaler.convertYToCurrent(190);
                layoutData.left =  new FormAttachment(0, scaler.convertXToCurrent(0));
                layoutData.right =  new FormAttachment(100, scaler.convertXToCurrent(-3));
                layoutData.top =  new FormAttachment(0, scaler.convertYToCurrent(0));
          uiGroupW.setLayoutData(layoutData);
        }
        {
           // The list is fixed at 200 wide, starts at the group's left edge and runs from 20 units
           // below the top to 3 above the bottom. The 20-unit gap leaves room for its caption.
           FormData layoutData = new FormData();
                layoutData.width = scaler.convertXToCurrent(200);
                layoutData.left = new FormAttachment(0, scaler.convertXToCurrent(0));
                layoutData.top = new FormAttachment(0, scaler.convertYToCurrent(20));
                layoutData.bottom = new FormAttachment(100, scaler.convertYToCurrent(-3));
          availableColumnsW.setLayoutData(layoutData);
        }
        {
          // The caption is placed from the list, not from the group: 3 units in from the list's
          // left edge and 3 units above its top.
          FormData layoutData = new FormData();
                layoutData.left = new FormAttachment(availableColumnsW, scaler.convertXToCurrent(3), SWT.LEFT);
                layoutData.bottom = new FormAttachment(availableColumnsW,  scaler.convertYToCurrent(-3), SWT.TOP);
          availableColumnsL.setLayoutData(layoutData);
        }
        {
           // Horizontal chain: the list runs from 0 to 200, the add button from 210 to 235 after a
           // 10-unit gap, this table from 245 to 445, and the side buttons from 455. Widening any
           // link moves everything to its right.
           FormData layoutData = new FormData();
                layoutData.width = scaler.convertXToCurrent(200);
                layoutData.left = new FormAttachment(addButtonW, scaler.convertXToCurrent(10), SWT.RIGHT);
                layoutData.top = new FormAttachment(0, scaler.convertYToCurrent(20));
                layoutData.bottom = new FormAttachment(100, scaler.convertYToCurrent(-3));
          visibleColumnsTableW.setLayoutData(layoutData);
        }
        {
          // The add button's top equals the invisible separator's top, so moving or resizing
          // vsep1W moves the button with it.
          FormData layoutData = new FormData();
                layoutData.width = scaler.convertXToCurrent(25);
                layoutData.height = scaler.convertYToCurrent(25);
                layoutData.left = new FormAttachment(availableColumnsW, scaler.convertXToCurrent(10), SWT.RIGHT);
                layoutData.top = new FormAttachment(vsep1W, scaler.convertYToCurrent(0), SWT.TOP);
          addButtonW.setLayoutData(layoutData);
        }
        {
          // The remove button's bottom sits 3 units above the separator's bottom. With the
          // separator 55 high, add spans 0 to 25 and remove spans 27 to 52, measured from the
          // separator top.
          FormData layoutData = new FormData();
                layoutData.width = scaler.convertXToCurrent(25);
                layoutData.height = scaler.convertYToCurrent(25);
                layoutData.left = new FormAttachment(availableColumnsW, scaler.convertXToCurrent(10), SWT.RIGHT);
                layoutData.bottom = new FormAttachment(vsep1W,  scaler.convertYToCurrent(-3), SWT.BOTTOM);
          removeButtonW.setLayoutData(layoutData);
        }
        {
           // The table's caption lines up 3 units in from the table's left edge at the very top of
           // the group, above the table's 20-unit top offset.
           FormData layoutData = new FormData();
                layoutData.left = new FormAttachment(visibleColumnsTableW, scaler.convertXToCurrent(3), SWT.LEFT);
                layoutData.top = new FormAttachment(0, scaler.convertYToCurrent(0));
          visibleColumnsL.setLayoutData(layoutData);
        }
        {
          // A 55-unit-high separator at x=230, whose top attachment with SWT.CENTER centres it
          // vertically on the list. This gives the arrow buttons a block that stays centred as the
          // list grows.
          FormData layoutData = new FormData();
                layoutData.height = scaler.convertYToCurrent(55);
                layoutData.left = new FormAttachment(0, scaler.convertXToCurrent(230));
                layoutData.top = new FormAttachment(availableColumnsW, scaler.convertYToCurrent(0), SWT.CENTER);
          vsep1W.setLayoutData(layoutData);
        }
        {
          // The up button is 3 units below the separator top, and the down button 3 units below
          // that. That puts up at 3 to 28 and down at 31 to 56 from the separator top, both in the
          // column right of the table.
          FormData layoutData = new FormData();
                layoutData.width = scaler.convertXToCurrent(25);
                layoutData.height = scaler.convertYToCurrent(25);
                layoutData.left = new FormAttachment(visibleColumnsTableW, scaler.convertXToCurrent(10), SWT.RIGHT);
                layoutData.top = new FormAttachment(vsep1W, scaler.convertYToCurrent(3), SWT.TOP);
          upButtonW.setLayoutData(layoutData);
        }
        {
          FormData layoutData = new FormData();
                layoutData.width = scaler.convertXToCurrent(25);
                layoutData.height = scaler.convertYToCurrent(25);
                // Centring on upButtonW keeps the down button in the same column even if the up
                // button's width changes.
                layoutData.left = new FormAttachment(upButtonW, scaler.convertXToCurrent(0), SWT.CENTER);
                layoutData.top = new FormAttachment(upButtonW, scaler.convertYToCurrent(3), SWT.BOTTOM);
          downButtonW.setLayoutData(layoutData);
        }
        {
          // Set-filter aligns with the table's top, and remove-filter sits 3 units below it, both
          // 80 wide. They share the column right of the table with the up and down buttons, which
          // are centred vertically instead.
          FormData layoutData = new FormData();
                layoutData.width = scaler.convertXToCurrent(80);
                layoutData.left = new FormAttachment(visibleColumnsTableW, scaler.convertXToCurrent(10), SWT.RIGHT);
                layoutData.top = new FormAttachment(visibleColumnsTableW, scaler.convertYToCurrent(0), SWT.TOP);
          setFilterButtonW.setLayoutData(layoutData);
        }
        {
          FormData layoutData = new FormData();
                layoutData.width = scaler.convertXToCurrent(80);
                layoutData.left = new FormAttachment(visibleColumnsTableW,  scaler.convertXToCurrent(10), SWT.RIGHT);
                layoutData.top = new FormAttachment(setFilterButtonW,  scaler.convertYToCurrent(3), SWT.BOTTOM);
          removeFilterButtonW.setLayoutData(layoutData);
        }
        {
          // Remove-all-filter has no fixed width. It is left-aligned with remove-filter and its
          // bottom matches the table's bottom, so it stays at the lower edge when the table grows.
          FormData layoutData = new FormData();
                layoutData.left = new FormAttachment(removeFilterButtonW,  scaler.convertXToCurrent(0), SWT.LEFT);
                layoutData.bottom = new FormAttachment(visibleColumnsTableW,  scaler.convertYToCurrent(0), SWT.BOTTOM);
          removeAllFilterButtonW.setLayoutData(layoutData);
        }
        {
            // The lower group mirrors the upper one, also 190 high, but its top is tied to
            // uiGroupW's bottom plus 3 rather than to the page.
            FormData layoutData = new FormData();
                layoutData.height = scaler.convertYToCurrent(190);
                layoutData.left =  new FormAttachment(0, scaler.convertXToCurrent(0));
                layoutData.right =  new FormAttachment(100, scaler.convertXToCurrent(-3));
                layoutData.top = new FormAttachment(uiGroupW, scaler.convertYToCurrent(3), SWT.BOTTOM);
          sortGroupW.setLayoutData(layoutData);
        }
        {
          // The sort up and down buttons follow the same stacking as upButtonW and downButtonW,
          // but relative to vsep2W and to the right of sortingTableW.
          FormData layoutData = new FormData();
                layoutData.width = scaler.convertXToCurrent(25);
                layoutData.height = scaler.convertYToCurrent(25);
                layoutData.left = new FormAttachment(sortingTableW,  scaler.convertXToCurrent(10), SWT.RIGHT);
                layoutData.top = new FormAttachment(vsep2W,  scaler.convertYToCurrent(3), SWT.TOP);
          sortUpButtonW.setLayoutData(layoutData);
        }
        {
          FormData layoutData = new FormData();
                layoutData.width = scaler.convertXToCurrent(25);
                layoutData.height = scaler.convertYToCurrent(25);
                layoutData.left = new FormAttachment(sortingTableW,  scaler.convertXToCurrent(10), SWT.RIGHT);
                layoutData.top = new FormAttachment(sortUpButtonW, scaler.convertYToCurrent(3), SWT.BOTTOM);
          sortDownButtonW.setLayoutData(layoutData);
        }
        {
          // The second separator uses the same x=230 and 55-unit height, centred on the candidates
          // table. Because the candidates table is on the left in this group, the arrows sit
          // between it and the sort table.
          FormData layoutData = new FormData();
                layoutData.height = scaler.convertYToCurrent(55);
                layoutData.left =  new FormAttachment(0, scaler.convertXToCurrent(230));
                layoutData.top = new FormAttachment(sortingCandidatesTableW,  scaler.convertYToCurrent(0), SWT.CENTER);
          vsep2W.setLayoutData(layoutData);
        }
        {
           // In this group the order is reversed from the field order: the candidates table runs
           // from 0 to 200, addSort from 210 to 235, and this sort table from 245 to 445.
           FormData layoutData = new FormData();
                layoutData.width = scaler.convertXToCurrent(200);
                layoutData.left = new FormAttachment(addSortButtonW,  scaler.convertXToCurrent(10), SWT.RIGHT);
                layoutData.top = new FormAttachment(0,  scaler.convertYToCurrent(20));
                layoutData.bottom = new FormAttachment(100, scaler.convertYToCurrent(-3));
          sortingTableW.setLayoutData(layoutData);
        }
        {
           FormData layoutData = new FormData();
                layoutData.width = scaler.convertXToCurrent(200);
                layoutData.left = new FormAttachment(0,  scaler.convertXToCurrent(0));
                layoutData.top = new FormAttachment(0, scaler.convertYToCurrent(20));
                layoutData.bottom = new FormAttachment(100,  scaler.convertYToCurrent(-3));
          sortingCandidatesTableW.setLayoutData(layoutData);
        }
        {
          FormData layoutData = new FormData();
                layoutData.width = scaler.convertXToCurrent(25);
                layoutData.height = scaler.convertYToCurrent(25);
                layoutData.left = new FormAttachment(sortingCandidatesTableW, scaler.convertXToCurrent(10), SWT.RIGHT);
                layoutData.top = new FormAttachment(vsep2W, scaler.convertYToCurrent(0), SWT.TOP);
          addSortButtonW.setLayoutData(layoutData);
        }
        {
          // Unlike removeButtonW, this bottom offset is 0. Within the 55-unit block, addSort spans
          // 0 to 25 and removeSort spans 30 to 55.
          FormData layoutData = new FormData();
                layoutData.width = scaler.convertXToCurrent(25);
                layoutData.height = scaler.convertYToCurrent(25);
                layoutData.left = new FormAttachment(sortingCandidatesTableW,  scaler.convertXToCurrent(10), SWT.RIGHT);
                layoutData.bottom = new FormAttachment(vsep2W,  scaler.convertYToCurrent(0), SWT.BOTTOM);
          removeSortButtonW.setLayoutData(layoutData);
        }
        {
            // The two captions in this group sit 3 units from the top, while their tables start at
            // 20.
            FormData layoutData = new FormData();
                layoutData.left =  new FormAttachment(0, scaler.convertXToCurrent(0));
                layoutData.top = new FormAttachment(0,  scaler.convertYToCurrent(3));
          sortCandidateLabel.setLayoutData(layoutData);
        }
        {
           FormData layoutData = new FormData();
                layoutData.left = new FormAttachment(sortingTableW, scaler.convertXToCurrent(3), SWT.LEFT);
                layoutData.top =  new FormAttachment(0, scaler.convertYToCurrent(3));
          sortColumnsLabel.setLayoutData(layoutData);
        }
        {
          // Remove-all-sort shares its left edge with sortDownButtonW and its bottom with the sort
          // table, like removeAllFilterButtonW in the upper group.
          FormData layoutData = new FormData();
                layoutData.left = new FormAttachment(sortDownButtonW,  scaler.convertXToCurrent(0), SWT.LEFT);
                layoutData.bottom = new FormAttachment(sortingTableW,  scaler.convertYToCurrent(0), SWT.BOTTOM);
          removeAllSortButtonW.setLayoutData(layoutData);
        }
    }
    
    /**
     * Sets the tab order for the widgets.
     */
    protected void createWidgetsTabOrder(){
        // Tab lists decide keyboard traversal order. Only when the page owns its shell is that
        // shell limited to the page composite.
        final Shell shell = getShell();
        final Composite composite = getComposite();
      if(getDialog() == this)
         shell.setTabList(new Control[] {composite});

      // The root composite's traversal visits the three bottom buttons before the two groups,
      // which is not their on-screen order. Labels and separators are left out of every tab list.
      composite.setTabList(new Control[] {
         applyAndPersistButtonW, cancelButtonW, applyButtonW, uiGroupW, sortGroupW
      });

      // Inside the upper group, Tab goes list, table, then the buttons. The arrows come after the
      // table, not between the list and the table as on screen.
      uiGroupW.setTabList(new Control[] {
         availableColumnsW, visibleColumnsTableW, addButtonW, removeButtonW, upButtonW, downButtonW, setFilterButtonW, removeFilterButtonW, removeAllFilterButtonW
      });

      // The sort group starts with its up and down buttons, then the sort table, then the
      // candidates table and the add and remove buttons. This differs from the left-to-right
      // layout.
      sortGroupW.setTabList(new Control[] {
         sortUpButtonW, sortDownButtonW, sortingTableW, sortingCandidatesTableW, addSortButtonW, removeSortButtonW, removeAllSortButtonW
      });

    }
    
    /**
     * Removes the references to the widgets to free the resources bound
     * to them.
     */
    public void removeWidgets(){
        // Only the Java references are cleared here; nothing is disposed, and the models are left
        // alone. Afterwards getWidgets returns null, and clientEvent no longer matches any widget,
        // so no handler runs.
        applyAndPersistButtonW = null;
        cancelButtonW = null;
        applyButtonW = null;
        uiGroupW = null;
        availableColumnsW = null;
        availableColumnsL = null;
        visibleColumnsTableW = null;
        addButtonW = null;
        removeButtonW = null;
        visibleColumnsL = null;
        vsep1W = null;
        upButtonW = null;
        downButtonW = null;
        setFilterButtonW = null;
        removeFilterButtonW = null;
        removeAllFilterButtonW = null;
        sortGroupW = null;
        sortUpButtonW = null;
        sortDownButtonW = null;
        vsep2W = null;
        sortingTableW = null;
        sortingCandidatesTableW = null;
        addSortButtonW = null;
        removeSortButtonW = null;
        sortCandidateLabel = null;
        sortColumnsLabel = null;
        removeAllSortButtonW = null;

        widgets = null;
    }
    
    /**
     * Attaches the UI information to the underlying widget model.
     */
    public void attachUIImpl() throws AttachmentExceptionClient{

        // The list's default data becomes its delegate. The delegate is then attached with
        // availableColumnsL as its caption label, which requires createWidgets to have run and the
        // models to still be present.
        availableColumnsW.setData(availableColumns.getUIDelegate());
        availableColumns.getUIDelegate().attachUI(availableColumnsW, availableColumnsL);

        // Tables are attached with no caption label, even though each table has a label on the
        // page.
        visibleColumnsTableW.setData(visibleColumnsTable.getUIDelegate());
        visibleColumnsTable.getUIDelegate().attachUI(visibleColumnsTableW, null);

        // Column data
        TableColumn[] cols = visibleColumnsTableW.getColumns();
        // Each column of the table gets the same delegate as the table, so anything that reads
        // getData from a column event finds the owning table's delegate.
        for (int i = 0; i < cols.length; i++) {
        cols[i].setData(visibleColumnsTable.getUIDelegate());
        }

        // The null check skips the loop if the table's menu has been replaced with null. Otherwise
        // the single "Copy text" item also carries the table's delegate.
        if (visibleColumnsTableW.getMenu() != null) {
        final MenuItem[] menuItems = visibleColumnsTableW.getMenu().getItems();
        for (MenuItem item: menuItems) {
            item.setData(visibleColumnsTable.getUIDelegate());
        }
        }


        // Same binding sequence for the sort table: widget data, then attachUI, then the columns,
        // then the menu items.
        sortingTableW.setData(sortingTable.getUIDelegate());
        sortingTable.getUIDelegate().attachUI(sortingTableW, null);

        // Column data
        cols = sortingTableW.getColumns();
        for (int i = 0; i < cols.length; i++) {
        cols[i].setData(sortingTable.getUIDelegate());
        }

        if (sortingTableW.getMenu() != null) {
        final MenuItem[] menuItems = sortingTableW.getMenu().getItems();
        for (MenuItem item: menuItems) {
            item.setData(sortingTable.getUIDelegate());
        }
        }


        // Same binding sequence for the candidates table, which has one column and one menu item.
        sortingCandidatesTableW.setData(sortingCandidatesTable.getUIDelegate());
        sortingCandidatesTable.getUIDelegate().attachUI(sortingCandidatesTableW, null);

        // Column data
        cols = sortingCandidatesTableW.getColumns();
        for (int i = 0; i < cols.length; i++) {
        cols[i].setData(sortingCandidatesTable.getUIDelegate());
        }

        if (sortingCandidatesTableW.getMenu() != null) {
        final MenuItem[] menuItems = sortingCandidatesTableW.getMenu().getItems();
        for (MenuItem item: menuItems) {
            item.setData(sortingCandidatesTable.getUIDelegate());
        }
        }



    }
    

    
    /**
     * Only defers to the base class; a subclass that overrides enter should still call super.
     */
    @Override
    protected void enter() {
      super.enter();
     }  


   /**
    * An if-else chain compared by widget identity, where the first match wins. Each button maps to
    * exactly one handler. Events from the list, the visible-columns table, columns and menu items
    * match no branch and are ignored here.
    */
   protected void clientEvent(SelectionEvent event, final int eventType){
        if(event.widget == applyAndPersistButtonW){
           applyAndPersistButtonWEvent();
        } else
        if(event.widget == cancelButtonW){
           cancelButtonWEvent();
        } else
        if(event.widget == applyButtonW){
           applyButtonWEvent();
        } else
        if(event.widget == addButtonW){
           addButtonWEvent();
        } else
        if(event.widget == removeButtonW){
           removeButtonWEvent();
        } else
        if(event.widget == upButtonW){
           upButtonWEvent();
        } else
        if(event.widget == downButtonW){
           downButtonWEvent();
        } else
        if(event.widget == setFilterButtonW){
           setFilterButtonWEvent();
        } else
        if(event.widget == removeFilterButtonW){
           removeFilterButtonWEvent();
        } else
        if(event.widget == removeAllFilterButtonW){
           removeAllFilterButtonWEvent();
        } else
        if(event.widget == sortUpButtonW){
           sortUpButtonWEvent();
        } else
        if(event.widget == sortDownButtonW){
           sortDownButtonWEvent();
        } else
        if(event.widget == sortingTableW && eventType == SWT.Selection){
           sortingTableWSelected();
        } else
        if(event.widget == sortingTableW && eventType == SWT.DefaultSelection){
           sortingTableWDoubleClick();
        } else
        if(event.widget == sortingCandidatesTableW && eventType == SWT.Selection){
           // Only SWT.Selection is handled for sortingCandidatesTableW. A double-click there has no
           // handler.
           sortingCandidatesTableWSelected();
        } else
        if(event.widget == addSortButtonW){
           addSortButtonWEvent();
        } else
        if(event.widget == removeSortButtonW){
           removeSortButtonWEvent();
        } else
        if(event.widget == removeAllSortButtonW){
           removeAllSortButtonWEvent();
        }
    }
    
    /**
    * Event for Button applyAndPersistButtonW.
    */

    protected abstract void applyAndPersistButtonWEvent(); 

    /**
    * Event for Button cancelButtonW.
    */

    protected abstract void cancelButtonWEvent(); 

    /**
    * Event for Button applyButtonW.
    */

    protected abstract void applyButtonWEvent(); 

    /**
    * Event for Button addButtonW.
    */

    protected abstract void addButtonWEvent(); 

    /**
    * Event for Button removeButtonW.
    */

    protected abstract void removeButtonWEvent(); 

    /**
    * Event for Button upButtonW.
    */

    protected abstract void upButtonWEvent(); 

    /**
    * Event for Button downButtonW.
    */

    protected abstract void downButtonWEvent(); 

    /**
    * Event for Button setFilterButtonW.
    */

    protected abstract void setFilterButtonWEvent(); 

    /**
    * Event for Button removeFilterButtonW.
    */

    protected abstract void removeFilterButtonWEvent(); 

    /**
    * Event for Button removeAllFilterButtonW.
    */

    protected abstract void removeAllFilterButtonWEvent(); 

    /**
    * Event for Button sortUpButtonW.
    */

    protected abstract void sortUpButtonWEvent(); 

    /**
    * Event for Button sortDownButtonW.
    */

    protected abstract void sortDownButtonWEvent(); 

    /**
    * Event for Table sortingTableW.
    */

    protected abstract void sortingTableWSelected(); 
    /**
     * Runs on SWT.DefaultSelection from sortingTableW, which SWT sends on a double-click or Enter
     * on a row; clientEvent is its only caller.
     */
    protected abstract void sortingTableWDoubleClick(); 

    /**
    * Event for Table sortingCandidatesTableW.
    */

    protected abstract void sortingCandidatesTableWSelected(); 

    /**
    * Event for Button addSortButtonW.
    */

    protected abstract void addSortButtonWEvent(); 

    /**
    * Event for Button removeSortButtonW.
    */

    protected abstract void removeSortButtonWEvent(); 

    /**
    * Event for Button removeAllSortButtonW.
    */

    protected abstract void removeAllSortButtonWEvent(); 

}
