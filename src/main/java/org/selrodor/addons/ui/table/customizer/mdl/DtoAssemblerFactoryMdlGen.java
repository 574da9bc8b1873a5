/*
 * Converts between the table-customizer model entities (column, entity, filter, table, user) and
 * their view DTOs, in both directions, and also copies views of the same type. The constructor
 * builds six anonymous DtoAssembler objects, one per view type. Each assembler dispatches on the
 * runtime type of its source or target and calls the protected helpers of the enclosing instance.
 * Every helper that maps between an entity and a view first checks the MapperContextHolder context
 * map and returns the object already mapped from the same source. It also registers its own result
 * there before copying any fields. Nested filter and column collections are converted by fetching
 * the sibling assembler from the injected registry.
 */
package org.selrodor.addons.ui.table.customizer.mdl;

import java.util.ArrayList;
import java.util.List;

import org.selrodor.addons.ui.table.customizer.mdl.dto.TableCustomizerColumnView;
import org.selrodor.addons.ui.table.customizer.mdl.dto.TableCustomizerEntityView;
import org.selrodor.addons.ui.table.customizer.mdl.dto.TableCustomizerFilterView;
import org.selrodor.addons.ui.table.customizer.mdl.dto.TableCustomizerTableView;
import org.selrodor.addons.ui.table.customizer.mdl.dto.TableCustomizerUserView;
import org.selrodor.addons.ui.table.customizer.mdl.dto.UserTableView;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerEntity;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerFilter;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerTable;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerUser;
import org.selrodor.dsl.platform.assembler.DtoAssembler;
import org.selrodor.dsl.platform.assembler.DtoAssemblerFactory;
import org.selrodor.dsl.platform.assembler.DtoAssemblerRegistry;
import org.selrodor.dsl.platform.converter.Converter;
import org.selrodor.dsl.platform.service.MapperContextHolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;

/**
 * Implements DtoAssemblerFactory by holding a fixed list of assemblers. The anonymous assemblers
 * call the protected helpers through the enclosing instance. A subclass that overrides a helper
 * therefore changes what the matching assembler produces.
 */
public class DtoAssemblerFactoryMdlGen implements DtoAssemblerFactory {

  /**
   * Filled once by the constructor with six assemblers, which matches the initial capacity. The
   * order is column, entity, filter, table, user, then user-table view.
   */
  private List<DtoAssembler<?>> dtoAssemblers = new ArrayList<DtoAssembler<?>>(6);
  /**
   * Set by Spring field injection after the constructor has run, so it is still null while
   * initDtoAssemblers executes. The assemblers read it only inside mapping calls, when they
   * convert nested filter or column collections.
   */
  @Autowired
  private DtoAssemblerRegistry dtoAssemblerRegistry;
  /**
   * Injected by Spring after construction. Subclasses reach it through getConverter.
   */
  @Autowired
  private Converter converter;

  /**
   * Builds the assemblers eagerly, before injection. This works because the factory methods only
   * create anonymous objects and none of them reads the injected fields at that point.
   */
  public DtoAssemblerFactoryMdlGen() {
    initDtoAssemblers();
  }

  /**
   * Returns the internal list itself rather than a copy. A caller that adds or removes entries
   * changes what this factory offers from then on.
   */
  @Override
  public List<DtoAssembler<?>> getDtoAssemblers() {
    return dtoAssemblers;
  }

  /**
   * Gives subclasses the registry used to look up the assembler for a nested view type, such as
   * the filter assembler that maps column filters.
   */
  protected DtoAssemblerRegistry getDtoAssemblerRegistry() {
    return dtoAssemblerRegistry;
  }

  protected Converter getConverter() {
    return converter;
  }

  /**
   * The add order fixes the list positions: the column view assembler is at index 0 and the
   * user-table view assembler at index 5.
   */
  private void initDtoAssemblers() {
    dtoAssemblers.add(createDtoAssemblerTableCustomizerColumnView());
    dtoAssemblers.add(createDtoAssemblerTableCustomizerEntityView());
    dtoAssemblers.add(createDtoAssemblerTableCustomizerFilterView());
    dtoAssemblers.add(createDtoAssemblerTableCustomizerTableView());
    dtoAssemblers.add(createDtoAssemblerTableCustomizerUserView());
    dtoAssemblers.add(createDtoAssemblerUserTableView());
  }


  /**
   * Assembler for TableCustomizerColumnView. It accepts two kinds of entity. A column gets a full
   * field copy plus its parent table oid, while a table becomes an empty placeholder view. It maps
   * to three targets: another column view, a column entity, or a table entity that carries only
   * the parent oid.
   */
  private DtoAssembler<TableCustomizerColumnView> createDtoAssemblerTableCustomizerColumnView() {
    return new DtoAssembler<TableCustomizerColumnView>() {

// Unlike mapTo, this rejects a null source up front through Spring's Assert, which throws
// IllegalArgumentException with the given message.
public TableCustomizerColumnView mapFromEntity(Object sourceEntity) {
  Assert.notNull(sourceEntity, "parameter 'sourceEntity' must not be null");
  if (sourceEntity instanceof TableCustomizerColumn) {
    TableCustomizerColumn tableCustomizerColumn = (TableCustomizerColumn) sourceEntity;
    TableCustomizerColumnView result = mapFromTableCustomizerColumnToTableCustomizerColumnView(tableCustomizerColumn);
    // The parent table oid is set here, not inside the helper, so a direct call to the helper sets
    // no table oid. A column whose table has oid 7 yields a view with tableCustomizerTableOid 7,
    // and this also applies to a view taken from the cache. A column without a table leaves the
    // field unset by this method.
    if (null != tableCustomizerColumn.getTableCustomizerTable()) {
      result.setTableCustomizerTableOid(tableCustomizerColumn.getTableCustomizerTable().getOid());
    }
    return result;
  } else if (sourceEntity instanceof TableCustomizerTable) {
    TableCustomizerTable tableCustomizerTable = (TableCustomizerTable) sourceEntity;
    return mapFromTableCustomizerTableToTableCustomizerColumnView(tableCustomizerTable);
  } else {
    throw new IllegalArgumentException("mapping from object '" + sourceEntity + "' is not supported");
  }
}

public TableCustomizerColumnView mapFromEntity(Object sourceEntity, TableCustomizerColumnView targetDto) {
  Assert.notNull(sourceEntity, "parameter 'sourceEntity' must not be null");
  Assert.notNull(targetDto, "parameter 'targetDto' must not be null");
  if (sourceEntity instanceof TableCustomizerColumn) {
    TableCustomizerColumn tableCustomizerColumn = (TableCustomizerColumn) sourceEntity;
    // The helper's return value is discarded and targetDto is returned as passed. If this column
    // was already in the mapper context, the earlier view keeps the field values and targetDto
    // gets only the table oid set below.
    DtoAssemblerFactoryMdlGen.this.mapFromTableCustomizerColumnToTableCustomizerColumnView(tableCustomizerColumn, targetDto);
    if (null != tableCustomizerColumn.getTableCustomizerTable()) {
      targetDto.setTableCustomizerTableOid(tableCustomizerColumn.getTableCustomizerTable().getOid());
    }
    return targetDto;
  } else if (sourceEntity instanceof TableCustomizerTable) {
    TableCustomizerTable tableCustomizerTable = (TableCustomizerTable) sourceEntity;
    DtoAssemblerFactoryMdlGen.this.mapFromTableCustomizerTableToTableCustomizerColumnView(tableCustomizerTable, targetDto);
    return targetDto;
  } else {
    throw new IllegalArgumentException("mapping from object '" + sourceEntity + "' is not supported");
  }
}

// Dispatches on the exact requested class via equals, so a subclass of a supported type throws
// IllegalArgumentException. The two-argument mapTo, by contrast, accepts subclass instances
// through instanceof.
public <T> T mapTo(TableCustomizerColumnView sourceDto, Class<T> target) {
  // Copying one view into another creates a new instance on each call and skips the mapper
  // context, so two calls give two distinct copies.
  if (TableCustomizerColumnView.class.equals(target)) {
    TableCustomizerColumnView result = new TableCustomizerColumnView();
    mapFromTableCustomizerColumnViewToTableCustomizerColumnView(sourceDto, result);
    return target.cast(result);
  } else if (TableCustomizerColumn.class.equals(target)) {
    return target.cast(mapFromTableCustomizerColumnViewToTableCustomizerColumn(sourceDto));
  } else if (TableCustomizerTable.class.equals(target)) {
    // Yields a table entity that carries only the parent oid, and only under the
    // tableCustomizerTable context. No other table field comes from a column view.
    return target.cast(mapFromTableCustomizerColumnViewToTableCustomizerTable(sourceDto));
  } else {
    throw new IllegalArgumentException("mapping to class '" + target + "' is not supported");
  }
}

// A null target fails every instanceof test and the final non-null check, so it is ignored without
// an error. Any other unsupported object throws IllegalArgumentException.
public void mapTo(TableCustomizerColumnView sourceDto, Object targetObject) {
  if (targetObject instanceof TableCustomizerColumnView) {
    mapFromTableCustomizerColumnViewToTableCustomizerColumnView(sourceDto, ((TableCustomizerColumnView) targetObject));
  } else if (targetObject instanceof TableCustomizerColumn) {
    mapFromTableCustomizerColumnViewToTableCustomizerColumn(sourceDto, ((TableCustomizerColumn) targetObject));
  } else if (targetObject instanceof TableCustomizerTable) {
    mapFromTableCustomizerColumnViewToTableCustomizerTable(sourceDto, ((TableCustomizerTable) targetObject));
  } else if (targetObject != null) {
    throw new IllegalArgumentException("mapping to object '" + targetObject + "' is not supported");
  }
}
    };
}

/**
 * Copies every field, including the filter collection. That collection is passed to the setter as
 * the same collection object, and its filter views are not converted. No mapper context is
 * consulted.
 */
protected void mapFromTableCustomizerColumnViewToTableCustomizerColumnView(TableCustomizerColumnView sourceDto, TableCustomizerColumnView tableCustomizerColumnView) {
  tableCustomizerColumnView.setTableCustomizerFilter(sourceDto.getTableCustomizerFilter());tableCustomizerColumnView.setOid(sourceDto.getOid());tableCustomizerColumnView.setCodOwner(sourceDto.getCodOwner());tableCustomizerColumnView.setNumMandant(sourceDto.getNumMandant());tableCustomizerColumnView.setFipUser(sourceDto.getFipUser());tableCustomizerColumnView.setFipDate(sourceDto.getFipDate());tableCustomizerColumnView.setNamColumn(sourceDto.getNamColumn());tableCustomizerColumnView.setTxtColumn(sourceDto.getTxtColumn());tableCustomizerColumnView.setNumSort(sourceDto.getNumSort());tableCustomizerColumnView.setBolAscending(sourceDto.getBolAscending());tableCustomizerColumnView.setNumOrder(sourceDto.getNumOrder());tableCustomizerColumnView.setBolVisible(sourceDto.getBolVisible());tableCustomizerColumnView.setNumDefaultWidth(sourceDto.getNumDefaultWidth());tableCustomizerColumnView.setNumColumnIndex(sourceDto.getNumColumnIndex());tableCustomizerColumnView.setRatDefault(sourceDto.getRatDefault());tableCustomizerColumnView.setBolIsStretchColumn(sourceDto.getBolIsStretchColumn());tableCustomizerColumnView.setNumDefaultMinWith(sourceDto.getNumDefaultMinWith());tableCustomizerColumnView.setBolIsResizable(sourceDto.getBolIsResizable());tableCustomizerColumnView.setCodDataType(sourceDto.getCodDataType());tableCustomizerColumnView.setBolAndFilter(sourceDto.getBolAndFilter());tableCustomizerColumnView.setBolIsNullableFilter(sourceDto.getBolIsNullableFilter());tableCustomizerColumnView.setTxtFormatterPattern(sourceDto.getTxtFormatterPattern());tableCustomizerColumnView.setTableCustomizerTableOid(sourceDto.getTableCustomizerTableOid());
}
/**
 * Starts from the instance that MapperContextHolder.createEntity returns for the column class,
 * then fills it through the two-argument overload.
 */
protected TableCustomizerColumn mapFromTableCustomizerColumnViewToTableCustomizerColumn(TableCustomizerColumnView sourceDto) {
  return mapFromTableCustomizerColumnViewToTableCustomizerColumn(sourceDto, MapperContextHolder.<TableCustomizerColumn>createEntity(TableCustomizerColumn.class));
}
protected TableCustomizerColumn mapFromTableCustomizerColumnViewToTableCustomizerColumn(TableCustomizerColumnView sourceDto, TableCustomizerColumn tableCustomizerColumn) {
  // A column view already mapped in the current context returns the entity made for it earlier,
  // and the passed entity is left untouched. This way a view reached twice, for example as a
  // repeated list entry, yields one entity.
  if (MapperContextHolder.getContext().containsKey(sourceDto)) {
    return (TableCustomizerColumn) MapperContextHolder.getContext().get(sourceDto);
  }
  
  // Registering before copying fields and converting filters matters for nested mappings. Any
  // nested mapping in the same context that reaches this view again gets this entity back instead
  // of creating a second one.
  MapperContextHolder.getContext().put(sourceDto, tableCustomizerColumn);

  // A null oid in the view leaves the entity's oid as it was, so a view without an oid does not
  // clear an oid the target already holds. An oid of 42 replaces it.
  if (sourceDto.getOid() != null) {
    tableCustomizerColumn.setOid(sourceDto.getOid());
  }
// Unlike the oid, this field and the ones below are copied even when null. For example, a view
// with a null txtColumn clears the entity's value.
tableCustomizerColumn.setCodOwner(sourceDto.getCodOwner());
tableCustomizerColumn.setNumMandant(sourceDto.getNumMandant());
tableCustomizerColumn.setFipUser(sourceDto.getFipUser());
tableCustomizerColumn.setFipDate(sourceDto.getFipDate());
tableCustomizerColumn.setNamColumn(sourceDto.getNamColumn());
tableCustomizerColumn.setTxtColumn(sourceDto.getTxtColumn());
tableCustomizerColumn.setNumSort(sourceDto.getNumSort());
tableCustomizerColumn.setBolAscending(sourceDto.getBolAscending());
tableCustomizerColumn.setNumOrder(sourceDto.getNumOrder());
tableCustomizerColumn.setBolVisible(sourceDto.getBolVisible());
tableCustomizerColumn.setNumDefaultWidth(sourceDto.getNumDefaultWidth());
tableCustomizerColumn.setNumColumnIndex(sourceDto.getNumColumnIndex());
tableCustomizerColumn.setRatDefault(sourceDto.getRatDefault());
tableCustomizerColumn.setBolIsStretchColumn(sourceDto.getBolIsStretchColumn());
tableCustomizerColumn.setNumDefaultMinWith(sourceDto.getNumDefaultMinWith());
tableCustomizerColumn.setBolIsResizable(sourceDto.getBolIsResizable());
tableCustomizerColumn.setCodDataType(sourceDto.getCodDataType());
tableCustomizerColumn.setBolAndFilter(sourceDto.getBolAndFilter());
tableCustomizerColumn.setBolIsNullableFilter(sourceDto.getBolIsNullableFilter());
tableCustomizerColumn.setTxtFormatterPattern(sourceDto.getTxtFormatterPattern());
  // Filters are converted only when the view holds a non-null filter list and
  // MapperContextHolder.isContext reports neither saveTableCustomizerColumn nor
  // updateTableCustomizerColumn. In those two contexts, or with a null list, the entity's filters
  // are not touched. An empty list adds nothing.
  if (!MapperContextHolder.isContext("saveTableCustomizerColumn") && !MapperContextHolder.isContext("updateTableCustomizerColumn") &&  null != sourceDto.getTableCustomizerFilter()) {
    for (TableCustomizerFilterView tableCustomizerFilterView : sourceDto.getTableCustomizerFilter()) {
      // Each filter view goes through the assembler the registry returns for
      // TableCustomizerFilterView. That assembler shares the same mapper context, so a filter view
      // mapped earlier yields its earlier entity.
      TableCustomizerFilter tableCustomizerFilter = dtoAssemblerRegistry.getDtoAssembler(TableCustomizerFilterView.class).mapTo(tableCustomizerFilterView, TableCustomizerFilter.class);
      tableCustomizerColumn.addTableCustomizerFilter(tableCustomizerFilter);
    }
  }
  return tableCustomizerColumn;
}
/**
 * Produces a table entity standing in for the column's parent. It starts from createEntity and
 * copies no table fields from the column view.
 */
protected TableCustomizerTable mapFromTableCustomizerColumnViewToTableCustomizerTable(TableCustomizerColumnView sourceDto) {
  return mapFromTableCustomizerColumnViewToTableCustomizerTable(sourceDto, MapperContextHolder.<TableCustomizerTable>createEntity(TableCustomizerTable.class));
}
protected TableCustomizerTable mapFromTableCustomizerColumnViewToTableCustomizerTable(TableCustomizerColumnView sourceDto, TableCustomizerTable tableCustomizerTable) {
  if (MapperContextHolder.getContext().containsKey(sourceDto)) {
    return (TableCustomizerTable) MapperContextHolder.getContext().get(sourceDto);
  }
  
  MapperContextHolder.getContext().put(sourceDto, tableCustomizerTable);

  // The parent oid is copied only when it is present and MapperContextHolder.isContext reports
  // tableCustomizerTable. Outside that context, a view with tableCustomizerTableOid 7 yields a
  // table entity whose oid this method does not set.
  if (sourceDto.getTableCustomizerTableOid() != null && MapperContextHolder.isContext("tableCustomizerTable")) {
    tableCustomizerTable.setOid(sourceDto.getTableCustomizerTableOid());
  }
  return tableCustomizerTable;
}
/**
 * Maps a column entity to a view. It reuses a view cached for this entity, or else creates one,
 * registers it, copies the scalar fields and converts the filters. The table oid is not set here;
 * the assembler's mapFromEntity adds it.
 */
protected TableCustomizerColumnView mapFromTableCustomizerColumnToTableCustomizerColumnView(TableCustomizerColumn tableCustomizerColumn) {
  if (MapperContextHolder.getContext().containsKey(tableCustomizerColumn)) {
    return (TableCustomizerColumnView) MapperContextHolder.getContext().get(tableCustomizerColumn);
  }
  TableCustomizerColumnView tableCustomizerColumnView = new TableCustomizerColumnView();
  MapperContextHolder.getContext().put(tableCustomizerColumn, tableCustomizerColumnView);
// The oid is copied as is, including null, unlike the view-to-entity direction, which skips a null
// oid.
tableCustomizerColumnView.setOid(tableCustomizerColumn.getOid());
tableCustomizerColumnView.setCodOwner(tableCustomizerColumn.getCodOwner());
tableCustomizerColumnView.setNumMandant(tableCustomizerColumn.getNumMandant());
tableCustomizerColumnView.setFipUser(tableCustomizerColumn.getFipUser());
tableCustomizerColumnView.setFipDate(tableCustomizerColumn.getFipDate());
tableCustomizerColumnView.setNamColumn(tableCustomizerColumn.getNamColumn());
tableCustomizerColumnView.setTxtColumn(tableCustomizerColumn.getTxtColumn());
tableCustomizerColumnView.setNumSort(tableCustomizerColumn.getNumSort());
tableCustomizerColumnView.setBolAscending(tableCustomizerColumn.getBolAscending());
tableCustomizerColumnView.setNumOrder(tableCustomizerColumn.getNumOrder());
tableCustomizerColumnView.setBolVisible(tableCustomizerColumn.getBolVisible());
tableCustomizerColumnView.setNumDefaultWidth(tableCustomizerColumn.getNumDefaultWidth());
tableCustomizerColumnView.setNumColumnIndex(tableCustomizerColumn.getNumColumnIndex());
tableCustomizerColumnView.setRatDefault(tableCustomizerColumn.getRatDefault());
tableCustomizerColumnView.setBolIsStretchColumn(tableCustomizerColumn.getBolIsStretchColumn());
tableCustomizerColumnView.setNumDefaultMinWith(tableCustomizerColumn.getNumDefaultMinWith());
tableCustomizerColumnView.setBolIsResizable(tableCustomizerColumn.getBolIsResizable());
tableCustomizerColumnView.setCodDataType(tableCustomizerColumn.getCodDataType());
tableCustomizerColumnView.setBolAndFilter(tableCustomizerColumn.getBolAndFilter());
tableCustomizerColumnView.setBolIsNullableFilter(tableCustomizerColumn.getBolIsNullableFilter());
tableCustomizerColumnView.setTxtFormatterPattern(tableCustomizerColumn.getTxtFormatterPattern());
  // hasTableCustomizerFilter gates the loop, so a column without filters leaves the view's filter
  // list untouched by this method.
  if (tableCustomizerColumn.hasTableCustomizerFilter()) {
    for (TableCustomizerFilter tableCustomizerFilter : tableCustomizerColumn.getTableCustomizerFilter()) {
      // Each filter is looked up in the mapper context first. A filter view already produced in
      // this pass is reused, so its column oid stays whatever it got when first mapped. Otherwise
      // the registry's filter assembler builds the view and sets its column oid from the filter's
      // column.
      TableCustomizerFilterView nextTableCustomizerFilterView = (TableCustomizerFilterView) MapperContextHolder.getContext().get(tableCustomizerFilter);
      if (null == nextTableCustomizerFilterView) {
        nextTableCustomizerFilterView = dtoAssemblerRegistry.getDtoAssembler(TableCustomizerFilterView.class).mapFromEntity(tableCustomizerFilter);
      }
      tableCustomizerColumnView.addTableCustomizerFilter(nextTableCustomizerFilterView);
    }
  }

  return tableCustomizerColumnView;
}
/**
 * Works like the one-argument version but fills the caller's view. If the column is already
 * cached, the cached view is returned and the passed view is left unfilled, so only the returned
 * object is certain to hold the fields.
 */
protected TableCustomizerColumnView mapFromTableCustomizerColumnToTableCustomizerColumnView(TableCustomizerColumn tableCustomizerColumn, TableCustomizerColumnView tableCustomizerColumnView) {
  if (MapperContextHolder.getContext().containsKey(tableCustomizerColumn)) {
    return (TableCustomizerColumnView) MapperContextHolder.getContext().get(tableCustomizerColumn);
  }
  MapperContextHolder.getContext().put(tableCustomizerColumn, tableCustomizerColumnView);
tableCustomizerColumnView.setOid(tableCustomizerColumn.getOid());
tableCustomizerColumnView.setCodOwner(tableCustomizerColumn.getCodOwner());
tableCustomizerColumnView.setNumMandant(tableCustomizerColumn.getNumMandant());
tableCustomizerColumnView.setFipUser(tableCustomizerColumn.getFipUser());
tableCustomizerColumnView.setFipDate(tableCustomizerColumn.getFipDate());
tableCustomizerColumnView.setNamColumn(tableCustomizerColumn.getNamColumn());
tableCustomizerColumnView.setTxtColumn(tableCustomizerColumn.getTxtColumn());
tableCustomizerColumnView.setNumSort(tableCustomizerColumn.getNumSort());
tableCustomizerColumnView.setBolAscending(tableCustomizerColumn.getBolAscending());
tableCustomizerColumnView.setNumOrder(tableCustomizerColumn.getNumOrder());
tableCustomizerColumnView.setBolVisible(tableCustomizerColumn.getBolVisible());
tableCustomizerColumnView.setNumDefaultWidth(tableCustomizerColumn.getNumDefaultWidth());
tableCustomizerColumnView.setNumColumnIndex(tableCustomizerColumn.getNumColumnIndex());
tableCustomizerColumnView.setRatDefault(tableCustomizerColumn.getRatDefault());
tableCustomizerColumnView.setBolIsStretchColumn(tableCustomizerColumn.getBolIsStretchColumn());
tableCustomizerColumnView.setNumDefaultMinWith(tableCustomizerColumn.getNumDefaultMinWith());
tableCustomizerColumnView.setBolIsResizable(tableCustomizerColumn.getBolIsResizable());
tableCustomizerColumnView.setCodDataType(tableCustomizerColumn.getCodDataType());
tableCustomizerColumnView.setBolAndFilter(tableCustomizerColumn.getBolAndFilter());
tableCustomizerColumnView.setBolIsNullableFilter(tableCustomizerColumn.getBolIsNullableFilter());
tableCustomizerColumnView.setTxtFormatterPattern(tableCustomizerColumn.getTxtFormatterPattern());
  if (tableCustomizerColumn.hasTableCustomizerFilter()) {
    for (TableCustomizerFilter tableCustomizerFilter : tableCustomizerColumn.getTableCustomizerFilter()) {
      TableCustomizerFilterView nextTableCustomizerFilterView = (TableCustomizerFilterView) MapperContextHolder.getContext().get(tableCustomizerFilter);
      if (null == nextTableCustomizerFilterView) {
        nextTableCustomizerFilterView = dtoAssemblerRegistry.getDtoAssembler(TableCustomizerFilterView.class).mapFromEntity(tableCustomizerFilter);
      }
      tableCustomizerColumnView.addTableCustomizerFilter(nextTableCustomizerFilterView);
    }
  }

  return tableCustomizerColumnView;
}
/**
 * Maps a table to a column view by creating an empty view and recording it under the table in the
 * mapper context. No fields are copied. The pairing is keyed by the table alone, so a later helper
 * in the same context that looks this table up casts the stored object to its own result type.
 */
protected TableCustomizerColumnView mapFromTableCustomizerTableToTableCustomizerColumnView(TableCustomizerTable tableCustomizerTable) {
  if (MapperContextHolder.getContext().containsKey(tableCustomizerTable)) {
    return (TableCustomizerColumnView) MapperContextHolder.getContext().get(tableCustomizerTable);
  }
  TableCustomizerColumnView tableCustomizerColumnView = new TableCustomizerColumnView();
  MapperContextHolder.getContext().put(tableCustomizerTable, tableCustomizerColumnView);

  return tableCustomizerColumnView;
}
/**
 * Returns the view cached earlier for the table if there is one. Otherwise it registers the
 * caller's view for the table and returns it unchanged.
 */
protected TableCustomizerColumnView mapFromTableCustomizerTableToTableCustomizerColumnView(TableCustomizerTable tableCustomizerTable, TableCustomizerColumnView tableCustomizerColumnView) {
  if (MapperContextHolder.getContext().containsKey(tableCustomizerTable)) {
    return (TableCustomizerColumnView) MapperContextHolder.getContext().get(tableCustomizerTable);
  }
  MapperContextHolder.getContext().put(tableCustomizerTable, tableCustomizerColumnView);

  return tableCustomizerColumnView;
}


  /**
   * Assembler for TableCustomizerEntityView, which carries only oid, codOwner, numMandant, fipUser
   * and fipDate. It accepts only TableCustomizerEntity sources and has no related objects to
   * convert.
   */
  private DtoAssembler<TableCustomizerEntityView> createDtoAssemblerTableCustomizerEntityView() {
    return new DtoAssembler<TableCustomizerEntityView>() {

// Any source that is not a TableCustomizerEntity throws IllegalArgumentException. The message is
// built by string concatenation, which calls the object's toString.
public TableCustomizerEntityView mapFromEntity(Object sourceEntity) {
  Assert.notNull(sourceEntity, "parameter 'sourceEntity' must not be null");
  if (sourceEntity instanceof TableCustomizerEntity) {
    TableCustomizerEntity tableCustomizerEntity = (TableCustomizerEntity) sourceEntity;
    return mapFromTableCustomizerEntityToTableCustomizerEntityView(tableCustomizerEntity);
  } else {
    throw new IllegalArgumentException("mapping from object '" + sourceEntity + "' is not supported");
  }
}

public TableCustomizerEntityView mapFromEntity(Object sourceEntity, TableCustomizerEntityView targetDto) {
  Assert.notNull(sourceEntity, "parameter 'sourceEntity' must not be null");
  Assert.notNull(targetDto, "parameter 'targetDto' must not be null");
  if (sourceEntity instanceof TableCustomizerEntity) {
    TableCustomizerEntity tableCustomizerEntity = (TableCustomizerEntity) sourceEntity;
    // The helper's return value is discarded here as well, so a cached entity leaves targetDto
    // unfilled.
    DtoAssemblerFactoryMdlGen.this.mapFromTableCustomizerEntityToTableCustomizerEntityView(tableCustomizerEntity, targetDto);
    return targetDto;
  } else {
    throw new IllegalArgumentException("mapping from object '" + sourceEntity + "' is not supported");
  }
}

public <T> T mapTo(TableCustomizerEntityView sourceDto, Class<T> target) {
  if (TableCustomizerEntityView.class.equals(target)) {
    TableCustomizerEntityView result = new TableCustomizerEntityView();
    mapFromTableCustomizerEntityViewToTableCustomizerEntityView(sourceDto, result);
    return target.cast(result);
  } else if (TableCustomizerEntity.class.equals(target)) {
    return target.cast(mapFromTableCustomizerEntityViewToTableCustomizerEntity(sourceDto));
  } else {
    throw new IllegalArgumentException("mapping to class '" + target + "' is not supported");
  }
}

public void mapTo(TableCustomizerEntityView sourceDto, Object targetObject) {
  if (targetObject instanceof TableCustomizerEntityView) {
    mapFromTableCustomizerEntityViewToTableCustomizerEntityView(sourceDto, ((TableCustomizerEntityView) targetObject));
  } else if (targetObject instanceof TableCustomizerEntity) {
    mapFromTableCustomizerEntityViewToTableCustomizerEntity(sourceDto, ((TableCustomizerEntity) targetObject));
  } else if (targetObject != null) {
    throw new IllegalArgumentException("mapping to object '" + targetObject + "' is not supported");
  }
}
    };
}


/**
 * Copies the five fields from one view to another without a context lookup. The oid is copied even
 * when null, unlike in the view-to-entity path.
 */
protected void mapFromTableCustomizerEntityViewToTableCustomizerEntityView(TableCustomizerEntityView sourceDto, TableCustomizerEntityView tableCustomizerEntityView) {
  tableCustomizerEntityView.setOid(sourceDto.getOid());tableCustomizerEntityView.setCodOwner(sourceDto.getCodOwner());tableCustomizerEntityView.setNumMandant(sourceDto.getNumMandant());tableCustomizerEntityView.setFipUser(sourceDto.getFipUser());tableCustomizerEntityView.setFipDate(sourceDto.getFipDate());
}
protected TableCustomizerEntity mapFromTableCustomizerEntityViewToTableCustomizerEntity(TableCustomizerEntityView sourceDto) {
  return mapFromTableCustomizerEntityViewToTableCustomizerEntity(sourceDto, MapperContextHolder.<TableCustomizerEntity>createEntity(TableCustomizerEntity.class));
}
/**
 * Follows the same steps as the other view-to-entity helpers. It returns a cached entity first,
 * otherwise registers, copies the oid only when non-null, then copies the other four fields even
 * when null.
 */
protected TableCustomizerEntity mapFromTableCustomizerEntityViewToTableCustomizerEntity(TableCustomizerEntityView sourceDto, TableCustomizerEntity tableCustomizerEntity) {
  if (MapperContextHolder.getContext().containsKey(sourceDto)) {
    return (TableCustomizerEntity) MapperContextHolder.getContext().get(sourceDto);
  }
  
  MapperContextHolder.getContext().put(sourceDto, tableCustomizerEntity);

  if (sourceDto.getOid() != null) {
    tableCustomizerEntity.setOid(sourceDto.getOid());
  }
tableCustomizerEntity.setCodOwner(sourceDto.getCodOwner());
tableCustomizerEntity.setNumMandant(sourceDto.getNumMandant());
tableCustomizerEntity.setFipUser(sourceDto.getFipUser());
tableCustomizerEntity.setFipDate(sourceDto.getFipDate());
  return tableCustomizerEntity;
}
/**
 * An entity mapped twice in one context returns the same view object both times; the second time
 * it comes from the cache.
 */
protected TableCustomizerEntityView mapFromTableCustomizerEntityToTableCustomizerEntityView(TableCustomizerEntity tableCustomizerEntity) {
  if (MapperContextHolder.getContext().containsKey(tableCustomizerEntity)) {
    return (TableCustomizerEntityView) MapperContextHolder.getContext().get(tableCustomizerEntity);
  }
  TableCustomizerEntityView tableCustomizerEntityView = new TableCustomizerEntityView();
  MapperContextHolder.getContext().put(tableCustomizerEntity, tableCustomizerEntityView);
tableCustomizerEntityView.setOid(tableCustomizerEntity.getOid());
tableCustomizerEntityView.setCodOwner(tableCustomizerEntity.getCodOwner());
tableCustomizerEntityView.setNumMandant(tableCustomizerEntity.getNumMandant());
tableCustomizerEntityView.setFipUser(tableCustomizerEntity.getFipUser());
tableCustomizerEntityView.setFipDate(tableCustomizerEntity.getFipDate());
  return tableCustomizerEntityView;
}
protected TableCustomizerEntityView mapFromTableCustomizerEntityToTableCustomizerEntityView(TableCustomizerEntity tableCustomizerEntity, TableCustomizerEntityView tableCustomizerEntityView) {
  if (MapperContextHolder.getContext().containsKey(tableCustomizerEntity)) {
    return (TableCustomizerEntityView) MapperContextHolder.getContext().get(tableCustomizerEntity);
  }
  MapperContextHolder.getContext().put(tableCustomizerEntity, tableCustomizerEntityView);
tableCustomizerEntityView.setOid(tableCustomizerEntity.getOid());
tableCustomizerEntityView.setCodOwner(tableCustomizerEntity.getCodOwner());
tableCustomizerEntityView.setNumMandant(tableCustomizerEntity.getNumMandant());
tableCustomizerEntityView.setFipUser(tableCustomizerEntity.getFipUser());
tableCustomizerEntityView.setFipDate(tableCustomizerEntity.getFipDate());
  return tableCustomizerEntityView;
}


  /**
   * Assembler for TableCustomizerFilterView. A filter source gets its fields plus the owning
   * column oid, while a column source becomes an empty placeholder view. It maps to another filter
   * view, a filter entity, or a column entity that carries only the column oid.
   */
  private DtoAssembler<TableCustomizerFilterView> createDtoAssemblerTableCustomizerFilterView() {
    return new DtoAssembler<TableCustomizerFilterView>() {

public TableCustomizerFilterView mapFromEntity(Object sourceEntity) {
  Assert.notNull(sourceEntity, "parameter 'sourceEntity' must not be null");
  if (sourceEntity instanceof TableCustomizerFilter) {
    TableCustomizerFilter tableCustomizerFilter = (TableCustomizerFilter) sourceEntity;
    TableCustomizerFilterView result = mapFromTableCustomizerFilterToTableCustomizerFilterView(tableCustomizerFilter);
    // The owning column's oid is set after the helper, also on a view taken from the cache. For
    // example, a filter whose column has oid 12 gives tableCustomizerColumnOid 12.
    if (null != tableCustomizerFilter.getTableCustomizerColumn()) {
      result.setTableCustomizerColumnOid(tableCustomizerFilter.getTableCustomizerColumn().getOid());
    }
    return result;
  } else if (sourceEntity instanceof TableCustomizerColumn) {
    TableCustomizerColumn tableCustomizerColumn = (TableCustomizerColumn) sourceEntity;
    return mapFromTableCustomizerColumnToTableCustomizerFilterView(tableCustomizerColumn);
  } else {
    throw new IllegalArgumentException("mapping from object '" + sourceEntity + "' is not supported");
  }
}

public TableCustomizerFilterView mapFromEntity(Object sourceEntity, TableCustomizerFilterView targetDto) {
  Assert.notNull(sourceEntity, "parameter 'sourceEntity' must not be null");
  Assert.notNull(targetDto, "parameter 'targetDto' must not be null");
  if (sourceEntity instanceof TableCustomizerFilter) {
    TableCustomizerFilter tableCustomizerFilter = (TableCustomizerFilter) sourceEntity;
    DtoAssemblerFactoryMdlGen.this.mapFromTableCustomizerFilterToTableCustomizerFilterView(tableCustomizerFilter, targetDto);
    if (null != tableCustomizerFilter.getTableCustomizerColumn()) {
      targetDto.setTableCustomizerColumnOid(tableCustomizerFilter.getTableCustomizerColumn().getOid());
    }
    return targetDto;
  } else if (sourceEntity instanceof TableCustomizerColumn) {
    TableCustomizerColumn tableCustomizerColumn = (TableCustomizerColumn) sourceEntity;
    DtoAssemblerFactoryMdlGen.this.mapFromTableCustomizerColumnToTableCustomizerFilterView(tableCustomizerColumn, targetDto);
    return targetDto;
  } else {
    throw new IllegalArgumentException("mapping from object '" + sourceEntity + "' is not supported");
  }
}

// Matches the exact class, as in the other assemblers. Asking for TableCustomizerColumn yields a
// column entity holding only the filter's column oid, not a full column.
public <T> T mapTo(TableCustomizerFilterView sourceDto, Class<T> target) {
  if (TableCustomizerFilterView.class.equals(target)) {
    TableCustomizerFilterView result = new TableCustomizerFilterView();
    mapFromTableCustomizerFilterViewToTableCustomizerFilterView(sourceDto, result);
    return target.cast(result);
  } else if (TableCustomizerFilter.class.equals(target)) {
    return target.cast(mapFromTableCustomizerFilterViewToTableCustomizerFilter(sourceDto));
  } else if (TableCustomizerColumn.class.equals(target)) {
    return target.cast(mapFromTableCustomizerFilterViewToTableCustomizerColumn(sourceDto));
  } else {
    throw new IllegalArgumentException("mapping to class '" + target + "' is not supported");
  }
}

// A null target is ignored without an error, as in the other two-argument mapTo methods.
public void mapTo(TableCustomizerFilterView sourceDto, Object targetObject) {
  if (targetObject instanceof TableCustomizerFilterView) {
    mapFromTableCustomizerFilterViewToTableCustomizerFilterView(sourceDto, ((TableCustomizerFilterView) targetObject));
  } else if (targetObject instanceof TableCustomizerFilter) {
    mapFromTableCustomizerFilterViewToTableCustomizerFilter(sourceDto, ((TableCustomizerFilter) targetObject));
  } else if (targetObject instanceof TableCustomizerColumn) {
    mapFromTableCustomizerFilterViewToTableCustomizerColumn(sourceDto, ((TableCustomizerColumn) targetObject));
  } else if (targetObject != null) {
    throw new IllegalArgumentException("mapping to object '" + targetObject + "' is not supported");
  }
}
    };
}


/**
 * Copies txtValue, codFilterOperator and the column oid along with the base fields, without using
 * the mapper context.
 */
protected void mapFromTableCustomizerFilterViewToTableCustomizerFilterView(TableCustomizerFilterView sourceDto, TableCustomizerFilterView tableCustomizerFilterView) {
  tableCustomizerFilterView.setOid(sourceDto.getOid());tableCustomizerFilterView.setCodOwner(sourceDto.getCodOwner());tableCustomizerFilterView.setNumMandant(sourceDto.getNumMandant());tableCustomizerFilterView.setFipUser(sourceDto.getFipUser());tableCustomizerFilterView.setFipDate(sourceDto.getFipDate());tableCustomizerFilterView.setTxtValue(sourceDto.getTxtValue());tableCustomizerFilterView.setCodFilterOperator(sourceDto.getCodFilterOperator());tableCustomizerFilterView.setTableCustomizerColumnOid(sourceDto.getTableCustomizerColumnOid());
}
protected TableCustomizerFilter mapFromTableCustomizerFilterViewToTableCustomizerFilter(TableCustomizerFilterView sourceDto) {
  return mapFromTableCustomizerFilterViewToTableCustomizerFilter(sourceDto, MapperContextHolder.<TableCustomizerFilter>createEntity(TableCustomizerFilter.class));
}
/**
 * The view's tableCustomizerColumnOid is not read here. A filter converted inside the column
 * helper is handed to that column through addTableCustomizerFilter instead.
 */
protected TableCustomizerFilter mapFromTableCustomizerFilterViewToTableCustomizerFilter(TableCustomizerFilterView sourceDto, TableCustomizerFilter tableCustomizerFilter) {
  if (MapperContextHolder.getContext().containsKey(sourceDto)) {
    return (TableCustomizerFilter) MapperContextHolder.getContext().get(sourceDto);
  }
  
  MapperContextHolder.getContext().put(sourceDto, tableCustomizerFilter);

  if (sourceDto.getOid() != null) {
    tableCustomizerFilter.setOid(sourceDto.getOid());
  }
tableCustomizerFilter.setCodOwner(sourceDto.getCodOwner());
tableCustomizerFilter.setNumMandant(sourceDto.getNumMandant());
tableCustomizerFilter.setFipUser(sourceDto.getFipUser());
tableCustomizerFilter.setFipDate(sourceDto.getFipDate());
tableCustomizerFilter.setTxtValue(sourceDto.getTxtValue());
tableCustomizerFilter.setCodFilterOperator(sourceDto.getCodFilterOperator());
  return tableCustomizerFilter;
}
protected TableCustomizerColumn mapFromTableCustomizerFilterViewToTableCustomizerColumn(TableCustomizerFilterView sourceDto) {
  return mapFromTableCustomizerFilterViewToTableCustomizerColumn(sourceDto, MapperContextHolder.<TableCustomizerColumn>createEntity(TableCustomizerColumn.class));
}
protected TableCustomizerColumn mapFromTableCustomizerFilterViewToTableCustomizerColumn(TableCustomizerFilterView sourceDto, TableCustomizerColumn tableCustomizerColumn) {
  if (MapperContextHolder.getContext().containsKey(sourceDto)) {
    return (TableCustomizerColumn) MapperContextHolder.getContext().get(sourceDto);
  }
  
  MapperContextHolder.getContext().put(sourceDto, tableCustomizerColumn);

  // Under the tableCustomizerColumn context, a filter view with tableCustomizerColumnOid 12 yields
  // a column entity with oid 12. Otherwise the entity keeps whatever oid it had from createEntity
  // or the caller. No other column fields are set.
  if (sourceDto.getTableCustomizerColumnOid() != null && MapperContextHolder.isContext("tableCustomizerColumn")) {
    tableCustomizerColumn.setOid(sourceDto.getTableCustomizerColumnOid());
  }
  return tableCustomizerColumn;
}
/**
 * Copies the base fields, txtValue and codFilterOperator. The column oid is left to the
 * assembler's mapFromEntity, which sets it after this returns.
 */
protected TableCustomizerFilterView mapFromTableCustomizerFilterToTableCustomizerFilterView(TableCustomizerFilter tableCustomizerFilter) {
  if (MapperContextHolder.getContext().containsKey(tableCustomizerFilter)) {
    return (TableCustomizerFilterView) MapperContextHolder.getContext().get(tableCustomizerFilter);
  }
  TableCustomizerFilterView tableCustomizerFilterView = new TableCustomizerFilterView();
  MapperContextHolder.getContext().put(tableCustomizerFilter, tableCustomizerFilterView);
tableCustomizerFilterView.setOid(tableCustomizerFilter.getOid());
tableCustomizerFilterView.setCodOwner(tableCustomizerFilter.getCodOwner());
tableCustomizerFilterView.setNumMandant(tableCustomizerFilter.getNumMandant());
tableCustomizerFilterView.setFipUser(tableCustomizerFilter.getFipUser());
tableCustomizerFilterView.setFipDate(tableCustomizerFilter.getFipDate());
tableCustomizerFilterView.setTxtValue(tableCustomizerFilter.getTxtValue());
tableCustomizerFilterView.setCodFilterOperator(tableCustomizerFilter.getCodFilterOperator());
  return tableCustomizerFilterView;
}
/**
 * The two-argument form leaves the passed view unfilled when the filter is already cached, and
 * returns the cached view instead.
 */
protected TableCustomizerFilterView mapFromTableCustomizerFilterToTableCustomizerFilterView(TableCustomizerFilter tableCustomizerFilter, TableCustomizerFilterView tableCustomizerFilterView) {
  if (MapperContextHolder.getContext().containsKey(tableCustomizerFilter)) {
    return (TableCustomizerFilterView) MapperContextHolder.getContext().get(tableCustomizerFilter);
  }
  MapperContextHolder.getContext().put(tableCustomizerFilter, tableCustomizerFilterView);
tableCustomizerFilterView.setOid(tableCustomizerFilter.getOid());
tableCustomizerFilterView.setCodOwner(tableCustomizerFilter.getCodOwner());
tableCustomizerFilterView.setNumMandant(tableCustomizerFilter.getNumMandant());
tableCustomizerFilterView.setFipUser(tableCustomizerFilter.getFipUser());
tableCustomizerFilterView.setFipDate(tableCustomizerFilter.getFipDate());
tableCustomizerFilterView.setTxtValue(tableCustomizerFilter.getTxtValue());
tableCustomizerFilterView.setCodFilterOperator(tableCustomizerFilter.getCodFilterOperator());
  return tableCustomizerFilterView;
}
/**
 * Registers an empty filter view under the column key and copies nothing into it.
 */
protected TableCustomizerFilterView mapFromTableCustomizerColumnToTableCustomizerFilterView(TableCustomizerColumn tableCustomizerColumn) {
  if (MapperContextHolder.getContext().containsKey(tableCustomizerColumn)) {
    return (TableCustomizerFilterView) MapperContextHolder.getContext().get(tableCustomizerColumn);
  }
  TableCustomizerFilterView tableCustomizerFilterView = new TableCustomizerFilterView();
  MapperContextHolder.getContext().put(tableCustomizerColumn, tableCustomizerFilterView);

  return tableCustomizerFilterView;
}
protected TableCustomizerFilterView mapFromTableCustomizerColumnToTableCustomizerFilterView(TableCustomizerColumn tableCustomizerColumn, TableCustomizerFilterView tableCustomizerFilterView) {
  if (MapperContextHolder.getContext().containsKey(tableCustomizerColumn)) {
    return (TableCustomizerFilterView) MapperContextHolder.getContext().get(tableCustomizerColumn);
  }
  MapperContextHolder.getContext().put(tableCustomizerColumn, tableCustomizerFilterView);

  return tableCustomizerFilterView;
}


  /**
   * Assembler for TableCustomizerTableView. A table source gets its fields plus the owning user's
   * oid, while a user source becomes an empty placeholder view. It maps to another table view, a
   * table entity, or a user entity that carries only the user oid. Columns are not part of this
   * view.
   */
  private DtoAssembler<TableCustomizerTableView> createDtoAssemblerTableCustomizerTableView() {
    return new DtoAssembler<TableCustomizerTableView>() {

public TableCustomizerTableView mapFromEntity(Object sourceEntity) {
  Assert.notNull(sourceEntity, "parameter 'sourceEntity' must not be null");
  if (sourceEntity instanceof TableCustomizerTable) {
    TableCustomizerTable tableCustomizerTable = (TableCustomizerTable) sourceEntity;
    TableCustomizerTableView result = mapFromTableCustomizerTableToTableCustomizerTableView(tableCustomizerTable);
    // A table whose user has oid 3 yields tableCustomizerUserOid 3. Without a user, this method
    // does not set the field.
    if (null != tableCustomizerTable.getTableCustomizerUser()) {
      result.setTableCustomizerUserOid(tableCustomizerTable.getTableCustomizerUser().getOid());
    }
    return result;
  } else if (sourceEntity instanceof TableCustomizerUser) {
    TableCustomizerUser tableCustomizerUser = (TableCustomizerUser) sourceEntity;
    return mapFromTableCustomizerUserToTableCustomizerTableView(tableCustomizerUser);
  } else {
    throw new IllegalArgumentException("mapping from object '" + sourceEntity + "' is not supported");
  }
}

public TableCustomizerTableView mapFromEntity(Object sourceEntity, TableCustomizerTableView targetDto) {
  Assert.notNull(sourceEntity, "parameter 'sourceEntity' must not be null");
  Assert.notNull(targetDto, "parameter 'targetDto' must not be null");
  if (sourceEntity instanceof TableCustomizerTable) {
    TableCustomizerTable tableCustomizerTable = (TableCustomizerTable) sourceEntity;
    DtoAssemblerFactoryMdlGen.this.mapFromTableCustomizerTableToTableCustomizerTableView(tableCustomizerTable, targetDto);
    if (null != tableCustomizerTable.getTableCustomizerUser()) {
      targetDto.setTableCustomizerUserOid(tableCustomizerTable.getTableCustomizerUser().getOid());
    }
    return targetDto;
  } else if (sourceEntity instanceof TableCustomizerUser) {
    TableCustomizerUser tableCustomizerUser = (TableCustomizerUser) sourceEntity;
    DtoAssemblerFactoryMdlGen.this.mapFromTableCustomizerUserToTableCustomizerTableView(tableCustomizerUser, targetDto);
    return targetDto;
  } else {
    throw new IllegalArgumentException("mapping from object '" + sourceEntity + "' is not supported");
  }
}

public <T> T mapTo(TableCustomizerTableView sourceDto, Class<T> target) {
  if (TableCustomizerTableView.class.equals(target)) {
    TableCustomizerTableView result = new TableCustomizerTableView();
    mapFromTableCustomizerTableViewToTableCustomizerTableView(sourceDto, result);
    return target.cast(result);
  } else if (TableCustomizerTable.class.equals(target)) {
    return target.cast(mapFromTableCustomizerTableViewToTableCustomizerTable(sourceDto));
  } else if (TableCustomizerUser.class.equals(target)) {
    return target.cast(mapFromTableCustomizerTableViewToTableCustomizerUser(sourceDto));
  } else {
    throw new IllegalArgumentException("mapping to class '" + target + "' is not supported");
  }
}

public void mapTo(TableCustomizerTableView sourceDto, Object targetObject) {
  if (targetObject instanceof TableCustomizerTableView) {
    mapFromTableCustomizerTableViewToTableCustomizerTableView(sourceDto, ((TableCustomizerTableView) targetObject));
  } else if (targetObject instanceof TableCustomizerTable) {
    mapFromTableCustomizerTableViewToTableCustomizerTable(sourceDto, ((TableCustomizerTable) targetObject));
  } else if (targetObject instanceof TableCustomizerUser) {
    mapFromTableCustomizerTableViewToTableCustomizerUser(sourceDto, ((TableCustomizerUser) targetObject));
  } else if (targetObject != null) {
    throw new IllegalArgumentException("mapping to object '" + targetObject + "' is not supported");
  }
}
    };
}


/**
 * Copies the base fields, namTable and the user oid without consulting the mapper context.
 */
protected void mapFromTableCustomizerTableViewToTableCustomizerTableView(TableCustomizerTableView sourceDto, TableCustomizerTableView tableCustomizerTableView) {
  tableCustomizerTableView.setOid(sourceDto.getOid());tableCustomizerTableView.setCodOwner(sourceDto.getCodOwner());tableCustomizerTableView.setNumMandant(sourceDto.getNumMandant());tableCustomizerTableView.setFipUser(sourceDto.getFipUser());tableCustomizerTableView.setFipDate(sourceDto.getFipDate());tableCustomizerTableView.setNamTable(sourceDto.getNamTable());tableCustomizerTableView.setTableCustomizerUserOid(sourceDto.getTableCustomizerUserOid());
}
protected TableCustomizerTable mapFromTableCustomizerTableViewToTableCustomizerTable(TableCustomizerTableView sourceDto) {
  return mapFromTableCustomizerTableViewToTableCustomizerTable(sourceDto, MapperContextHolder.<TableCustomizerTable>createEntity(TableCustomizerTable.class));
}
/**
 * The user oid in the view is not read here, so this helper attaches no user to the table entity.
 * The oid is applied only when non-null, and namTable and the base fields are copied even when
 * null.
 */
protected TableCustomizerTable mapFromTableCustomizerTableViewToTableCustomizerTable(TableCustomizerTableView sourceDto, TableCustomizerTable tableCustomizerTable) {
  if (MapperContextHolder.getContext().containsKey(sourceDto)) {
    return (TableCustomizerTable) MapperContextHolder.getContext().get(sourceDto);
  }
  
  MapperContextHolder.getContext().put(sourceDto, tableCustomizerTable);

  if (sourceDto.getOid() != null) {
    tableCustomizerTable.setOid(sourceDto.getOid());
  }
tableCustomizerTable.setCodOwner(sourceDto.getCodOwner());
tableCustomizerTable.setNumMandant(sourceDto.getNumMandant());
tableCustomizerTable.setFipUser(sourceDto.getFipUser());
tableCustomizerTable.setFipDate(sourceDto.getFipDate());
tableCustomizerTable.setNamTable(sourceDto.getNamTable());
  return tableCustomizerTable;
}
protected TableCustomizerUser mapFromTableCustomizerTableViewToTableCustomizerUser(TableCustomizerTableView sourceDto) {
  return mapFromTableCustomizerTableViewToTableCustomizerUser(sourceDto, MapperContextHolder.<TableCustomizerUser>createEntity(TableCustomizerUser.class));
}
protected TableCustomizerUser mapFromTableCustomizerTableViewToTableCustomizerUser(TableCustomizerTableView sourceDto, TableCustomizerUser tableCustomizerUser) {
  if (MapperContextHolder.getContext().containsKey(sourceDto)) {
    return (TableCustomizerUser) MapperContextHolder.getContext().get(sourceDto);
  }
  
  MapperContextHolder.getContext().put(sourceDto, tableCustomizerUser);

  // The user oid is applied only when it is non-null and MapperContextHolder.isContext reports
  // tableCustomizerUser. codUser and the other user fields are not copied.
  if (sourceDto.getTableCustomizerUserOid() != null && MapperContextHolder.isContext("tableCustomizerUser")) {
    tableCustomizerUser.setOid(sourceDto.getTableCustomizerUserOid());
  }
  return tableCustomizerUser;
}
/**
 * The table's columns are not mapped into this view; UserTableView is the view that carries them.
 */
protected TableCustomizerTableView mapFromTableCustomizerTableToTableCustomizerTableView(TableCustomizerTable tableCustomizerTable) {
  if (MapperContextHolder.getContext().containsKey(tableCustomizerTable)) {
    return (TableCustomizerTableView) MapperContextHolder.getContext().get(tableCustomizerTable);
  }
  TableCustomizerTableView tableCustomizerTableView = new TableCustomizerTableView();
  MapperContextHolder.getContext().put(tableCustomizerTable, tableCustomizerTableView);
tableCustomizerTableView.setOid(tableCustomizerTable.getOid());
tableCustomizerTableView.setCodOwner(tableCustomizerTable.getCodOwner());
tableCustomizerTableView.setNumMandant(tableCustomizerTable.getNumMandant());
tableCustomizerTableView.setFipUser(tableCustomizerTable.getFipUser());
tableCustomizerTableView.setFipDate(tableCustomizerTable.getFipDate());
tableCustomizerTableView.setNamTable(tableCustomizerTable.getNamTable());
  return tableCustomizerTableView;
}
protected TableCustomizerTableView mapFromTableCustomizerTableToTableCustomizerTableView(TableCustomizerTable tableCustomizerTable, TableCustomizerTableView tableCustomizerTableView) {
  if (MapperContextHolder.getContext().containsKey(tableCustomizerTable)) {
    return (TableCustomizerTableView) MapperContextHolder.getContext().get(tableCustomizerTable);
  }
  MapperContextHolder.getContext().put(tableCustomizerTable, tableCustomizerTableView);
tableCustomizerTableView.setOid(tableCustomizerTable.getOid());
tableCustomizerTableView.setCodOwner(tableCustomizerTable.getCodOwner());
tableCustomizerTableView.setNumMandant(tableCustomizerTable.getNumMandant());
tableCustomizerTableView.setFipUser(tableCustomizerTable.getFipUser());
tableCustomizerTableView.setFipDate(tableCustomizerTable.getFipDate());
tableCustomizerTableView.setNamTable(tableCustomizerTable.getNamTable());
  return tableCustomizerTableView;
}
/**
 * Registers an empty table view under the user key and copies no fields into it.
 */
protected TableCustomizerTableView mapFromTableCustomizerUserToTableCustomizerTableView(TableCustomizerUser tableCustomizerUser) {
  if (MapperContextHolder.getContext().containsKey(tableCustomizerUser)) {
    return (TableCustomizerTableView) MapperContextHolder.getContext().get(tableCustomizerUser);
  }
  TableCustomizerTableView tableCustomizerTableView = new TableCustomizerTableView();
  MapperContextHolder.getContext().put(tableCustomizerUser, tableCustomizerTableView);

  return tableCustomizerTableView;
}
protected TableCustomizerTableView mapFromTableCustomizerUserToTableCustomizerTableView(TableCustomizerUser tableCustomizerUser, TableCustomizerTableView tableCustomizerTableView) {
  if (MapperContextHolder.getContext().containsKey(tableCustomizerUser)) {
    return (TableCustomizerTableView) MapperContextHolder.getContext().get(tableCustomizerUser);
  }
  MapperContextHolder.getContext().put(tableCustomizerUser, tableCustomizerTableView);

  return tableCustomizerTableView;
}


  /**
   * Assembler for TableCustomizerUserView, a flat view of a user: the base fields plus codUser. It
   * accepts only user entities as sources and maps to a user view or a user entity.
   */
  private DtoAssembler<TableCustomizerUserView> createDtoAssemblerTableCustomizerUserView() {
    return new DtoAssembler<TableCustomizerUserView>() {

public TableCustomizerUserView mapFromEntity(Object sourceEntity) {
  Assert.notNull(sourceEntity, "parameter 'sourceEntity' must not be null");
  if (sourceEntity instanceof TableCustomizerUser) {
    TableCustomizerUser tableCustomizerUser = (TableCustomizerUser) sourceEntity;
    return mapFromTableCustomizerUserToTableCustomizerUserView(tableCustomizerUser);
  } else {
    throw new IllegalArgumentException("mapping from object '" + sourceEntity + "' is not supported");
  }
}

public TableCustomizerUserView mapFromEntity(Object sourceEntity, TableCustomizerUserView targetDto) {
  Assert.notNull(sourceEntity, "parameter 'sourceEntity' must not be null");
  Assert.notNull(targetDto, "parameter 'targetDto' must not be null");
  if (sourceEntity instanceof TableCustomizerUser) {
    TableCustomizerUser tableCustomizerUser = (TableCustomizerUser) sourceEntity;
    DtoAssemblerFactoryMdlGen.this.mapFromTableCustomizerUserToTableCustomizerUserView(tableCustomizerUser, targetDto);
    return targetDto;
  } else {
    throw new IllegalArgumentException("mapping from object '" + sourceEntity + "' is not supported");
  }
}

public <T> T mapTo(TableCustomizerUserView sourceDto, Class<T> target) {
  if (TableCustomizerUserView.class.equals(target)) {
    TableCustomizerUserView result = new TableCustomizerUserView();
    mapFromTableCustomizerUserViewToTableCustomizerUserView(sourceDto, result);
    return target.cast(result);
  } else if (TableCustomizerUser.class.equals(target)) {
    return target.cast(mapFromTableCustomizerUserViewToTableCustomizerUser(sourceDto));
  } else {
    throw new IllegalArgumentException("mapping to class '" + target + "' is not supported");
  }
}

public void mapTo(TableCustomizerUserView sourceDto, Object targetObject) {
  if (targetObject instanceof TableCustomizerUserView) {
    mapFromTableCustomizerUserViewToTableCustomizerUserView(sourceDto, ((TableCustomizerUserView) targetObject));
  } else if (targetObject instanceof TableCustomizerUser) {
    mapFromTableCustomizerUserViewToTableCustomizerUser(sourceDto, ((TableCustomizerUser) targetObject));
  } else if (targetObject != null) {
    throw new IllegalArgumentException("mapping to object '" + targetObject + "' is not supported");
  }
}
    };
}


/**
 * Copies all six fields from one user view to another without a context lookup.
 */
protected void mapFromTableCustomizerUserViewToTableCustomizerUserView(TableCustomizerUserView sourceDto, TableCustomizerUserView tableCustomizerUserView) {
  tableCustomizerUserView.setOid(sourceDto.getOid());tableCustomizerUserView.setCodOwner(sourceDto.getCodOwner());tableCustomizerUserView.setNumMandant(sourceDto.getNumMandant());tableCustomizerUserView.setFipUser(sourceDto.getFipUser());tableCustomizerUserView.setFipDate(sourceDto.getFipDate());tableCustomizerUserView.setCodUser(sourceDto.getCodUser());
}
protected TableCustomizerUser mapFromTableCustomizerUserViewToTableCustomizerUser(TableCustomizerUserView sourceDto) {
  return mapFromTableCustomizerUserViewToTableCustomizerUser(sourceDto, MapperContextHolder.<TableCustomizerUser>createEntity(TableCustomizerUser.class));
}
/**
 * Sets the oid only when non-null. codUser and the base fields are copied even when null.
 */
protected TableCustomizerUser mapFromTableCustomizerUserViewToTableCustomizerUser(TableCustomizerUserView sourceDto, TableCustomizerUser tableCustomizerUser) {
  if (MapperContextHolder.getContext().containsKey(sourceDto)) {
    return (TableCustomizerUser) MapperContextHolder.getContext().get(sourceDto);
  }
  
  MapperContextHolder.getContext().put(sourceDto, tableCustomizerUser);

  if (sourceDto.getOid() != null) {
    tableCustomizerUser.setOid(sourceDto.getOid());
  }
tableCustomizerUser.setCodOwner(sourceDto.getCodOwner());
tableCustomizerUser.setNumMandant(sourceDto.getNumMandant());
tableCustomizerUser.setFipUser(sourceDto.getFipUser());
tableCustomizerUser.setFipDate(sourceDto.getFipDate());
tableCustomizerUser.setCodUser(sourceDto.getCodUser());
  return tableCustomizerUser;
}
/**
 * The cache lookup is keyed by the user object. On a miss it creates, registers and fills a new
 * view.
 */
protected TableCustomizerUserView mapFromTableCustomizerUserToTableCustomizerUserView(TableCustomizerUser tableCustomizerUser) {
  if (MapperContextHolder.getContext().containsKey(tableCustomizerUser)) {
    return (TableCustomizerUserView) MapperContextHolder.getContext().get(tableCustomizerUser);
  }
  TableCustomizerUserView tableCustomizerUserView = new TableCustomizerUserView();
  MapperContextHolder.getContext().put(tableCustomizerUser, tableCustomizerUserView);
tableCustomizerUserView.setOid(tableCustomizerUser.getOid());
tableCustomizerUserView.setCodOwner(tableCustomizerUser.getCodOwner());
tableCustomizerUserView.setNumMandant(tableCustomizerUser.getNumMandant());
tableCustomizerUserView.setFipUser(tableCustomizerUser.getFipUser());
tableCustomizerUserView.setFipDate(tableCustomizerUser.getFipDate());
tableCustomizerUserView.setCodUser(tableCustomizerUser.getCodUser());
  return tableCustomizerUserView;
}
protected TableCustomizerUserView mapFromTableCustomizerUserToTableCustomizerUserView(TableCustomizerUser tableCustomizerUser, TableCustomizerUserView tableCustomizerUserView) {
  if (MapperContextHolder.getContext().containsKey(tableCustomizerUser)) {
    return (TableCustomizerUserView) MapperContextHolder.getContext().get(tableCustomizerUser);
  }
  MapperContextHolder.getContext().put(tableCustomizerUser, tableCustomizerUserView);
tableCustomizerUserView.setOid(tableCustomizerUser.getOid());
tableCustomizerUserView.setCodOwner(tableCustomizerUser.getCodOwner());
tableCustomizerUserView.setNumMandant(tableCustomizerUser.getNumMandant());
tableCustomizerUserView.setFipUser(tableCustomizerUser.getFipUser());
tableCustomizerUserView.setFipDate(tableCustomizerUser.getFipDate());
tableCustomizerUserView.setCodUser(tableCustomizerUser.getCodUser());
  return tableCustomizerUserView;
}


  /**
   * Assembler for UserTableView, which merges user fields (codUser, fipUser, numMandant) with
   * table fields (namTable and the column list). A user source fills the user part and a table
   * source fills the table part. The view can be turned back into either a user entity or a table
   * entity.
   */
  private DtoAssembler<UserTableView> createDtoAssemblerUserTableView() {
    return new DtoAssembler<UserTableView>() {

public UserTableView mapFromEntity(Object sourceEntity) {
  Assert.notNull(sourceEntity, "parameter 'sourceEntity' must not be null");
  if (sourceEntity instanceof TableCustomizerUser) {
    TableCustomizerUser tableCustomizerUser = (TableCustomizerUser) sourceEntity;
    return mapFromTableCustomizerUserToUserTableView(tableCustomizerUser);
  } else if (sourceEntity instanceof TableCustomizerTable) {
    TableCustomizerTable tableCustomizerTable = (TableCustomizerTable) sourceEntity;
    return mapFromTableCustomizerTableToUserTableView(tableCustomizerTable);
  } else {
    throw new IllegalArgumentException("mapping from object '" + sourceEntity + "' is not supported");
  }
}

// Each branch fills only its own part of targetDto. Calling this first with a user and then with
// that user's table on the same view therefore gives a view with both parts. The helpers' return
// values are discarded here too.
public UserTableView mapFromEntity(Object sourceEntity, UserTableView targetDto) {
  Assert.notNull(sourceEntity, "parameter 'sourceEntity' must not be null");
  Assert.notNull(targetDto, "parameter 'targetDto' must not be null");
  if (sourceEntity instanceof TableCustomizerUser) {
    TableCustomizerUser tableCustomizerUser = (TableCustomizerUser) sourceEntity;
    DtoAssemblerFactoryMdlGen.this.mapFromTableCustomizerUserToUserTableView(tableCustomizerUser, targetDto);
    return targetDto;
  } else if (sourceEntity instanceof TableCustomizerTable) {
    TableCustomizerTable tableCustomizerTable = (TableCustomizerTable) sourceEntity;
    DtoAssemblerFactoryMdlGen.this.mapFromTableCustomizerTableToUserTableView(tableCustomizerTable, targetDto);
    return targetDto;
  } else {
    throw new IllegalArgumentException("mapping from object '" + sourceEntity + "' is not supported");
  }
}

// Converting to TableCustomizerUser copies only codUser, fipUser and numMandant. Converting to
// TableCustomizerTable copies namTable and converts the column list.
public <T> T mapTo(UserTableView sourceDto, Class<T> target) {
  if (UserTableView.class.equals(target)) {
    UserTableView result = new UserTableView();
    mapFromUserTableViewToUserTableView(sourceDto, result);
    return target.cast(result);
  } else if (TableCustomizerUser.class.equals(target)) {
    return target.cast(mapFromUserTableViewToTableCustomizerUser(sourceDto));
  } else if (TableCustomizerTable.class.equals(target)) {
    return target.cast(mapFromUserTableViewToTableCustomizerTable(sourceDto));
  } else {
    throw new IllegalArgumentException("mapping to class '" + target + "' is not supported");
  }
}

public void mapTo(UserTableView sourceDto, Object targetObject) {
  if (targetObject instanceof UserTableView) {
    mapFromUserTableViewToUserTableView(sourceDto, ((UserTableView) targetObject));
  } else if (targetObject instanceof TableCustomizerUser) {
    mapFromUserTableViewToTableCustomizerUser(sourceDto, ((TableCustomizerUser) targetObject));
  } else if (targetObject instanceof TableCustomizerTable) {
    mapFromUserTableViewToTableCustomizerTable(sourceDto, ((TableCustomizerTable) targetObject));
  } else if (targetObject != null) {
    throw new IllegalArgumentException("mapping to object '" + targetObject + "' is not supported");
  }
}
    };
}


/**
 * Copies the five fields. The column list is passed to the setter as the same list object, its
 * column views are not converted, and no context is used.
 */
protected void mapFromUserTableViewToUserTableView(UserTableView sourceDto, UserTableView userTableView) {
  userTableView.setCodUser(sourceDto.getCodUser());userTableView.setFipUser(sourceDto.getFipUser());userTableView.setNumMandant(sourceDto.getNumMandant());userTableView.setNamTable(sourceDto.getNamTable());userTableView.setTableCustomizerColumns(sourceDto.getTableCustomizerColumns());
}
protected TableCustomizerUser mapFromUserTableViewToTableCustomizerUser(UserTableView sourceDto) {
  return mapFromUserTableViewToTableCustomizerUser(sourceDto, MapperContextHolder.<TableCustomizerUser>createEntity(TableCustomizerUser.class));
}
/**
 * UserTableView carries no oid, so the user keeps whatever oid createEntity or the caller's entity
 * had. codOwner, fipDate and codUser's siblings outside the three shared fields are not touched.
 */
protected TableCustomizerUser mapFromUserTableViewToTableCustomizerUser(UserTableView sourceDto, TableCustomizerUser tableCustomizerUser) {
  if (MapperContextHolder.getContext().containsKey(sourceDto)) {
    return (TableCustomizerUser) MapperContextHolder.getContext().get(sourceDto);
  }
  
  MapperContextHolder.getContext().put(sourceDto, tableCustomizerUser);

tableCustomizerUser.setCodUser(sourceDto.getCodUser());
tableCustomizerUser.setFipUser(sourceDto.getFipUser());
tableCustomizerUser.setNumMandant(sourceDto.getNumMandant());
  return tableCustomizerUser;
}
protected TableCustomizerTable mapFromUserTableViewToTableCustomizerTable(UserTableView sourceDto) {
  return mapFromUserTableViewToTableCustomizerTable(sourceDto, MapperContextHolder.<TableCustomizerTable>createEntity(TableCustomizerTable.class));
}
protected TableCustomizerTable mapFromUserTableViewToTableCustomizerTable(UserTableView sourceDto, TableCustomizerTable tableCustomizerTable) {
  if (MapperContextHolder.getContext().containsKey(sourceDto)) {
    return (TableCustomizerTable) MapperContextHolder.getContext().get(sourceDto);
  }
  
  MapperContextHolder.getContext().put(sourceDto, tableCustomizerTable);

tableCustomizerTable.setNamTable(sourceDto.getNamTable());
  // Columns are converted only when the list is non-null and MapperContextHolder.isContext reports
  // neither saveTableCustomizerTable nor updateTableCustomizerTable. Each column goes through the
  // registry's column assembler, which converts that column's filters under its own context
  // checks.
  if (!MapperContextHolder.isContext("saveTableCustomizerTable") && !MapperContextHolder.isContext("updateTableCustomizerTable") &&  null != sourceDto.getTableCustomizerColumns()) {
    for (TableCustomizerColumnView tableCustomizerColumnView : sourceDto.getTableCustomizerColumns()) {
      // The column assembler uses the same mapper context. A column view listed twice therefore
      // yields the same entity both times, and addTableCustomizerColumns receives it twice.
      TableCustomizerColumn tableCustomizerColumns = dtoAssemblerRegistry.getDtoAssembler(TableCustomizerColumnView.class).mapTo(tableCustomizerColumnView, TableCustomizerColumn.class);
      tableCustomizerTable.addTableCustomizerColumns(tableCustomizerColumns);
    }
  }
  return tableCustomizerTable;
}
/**
 * Fills only the user part of the view; namTable and the columns are not set by this helper.
 */
protected UserTableView mapFromTableCustomizerUserToUserTableView(TableCustomizerUser tableCustomizerUser) {
  if (MapperContextHolder.getContext().containsKey(tableCustomizerUser)) {
    return (UserTableView) MapperContextHolder.getContext().get(tableCustomizerUser);
  }
  UserTableView userTableView = new UserTableView();
  MapperContextHolder.getContext().put(tableCustomizerUser, userTableView);
userTableView.setCodUser(tableCustomizerUser.getCodUser());
userTableView.setFipUser(tableCustomizerUser.getFipUser());
userTableView.setNumMandant(tableCustomizerUser.getNumMandant());
  return userTableView;
}
protected UserTableView mapFromTableCustomizerUserToUserTableView(TableCustomizerUser tableCustomizerUser, UserTableView userTableView) {
  if (MapperContextHolder.getContext().containsKey(tableCustomizerUser)) {
    return (UserTableView) MapperContextHolder.getContext().get(tableCustomizerUser);
  }
  MapperContextHolder.getContext().put(tableCustomizerUser, userTableView);
userTableView.setCodUser(tableCustomizerUser.getCodUser());
userTableView.setFipUser(tableCustomizerUser.getFipUser());
userTableView.setNumMandant(tableCustomizerUser.getNumMandant());
  return userTableView;
}
/**
 * Fills the table part: namTable plus one column view per column, added through
 * addTableCustomizerColumns.
 */
protected UserTableView mapFromTableCustomizerTableToUserTableView(TableCustomizerTable tableCustomizerTable) {
  if (MapperContextHolder.getContext().containsKey(tableCustomizerTable)) {
    return (UserTableView) MapperContextHolder.getContext().get(tableCustomizerTable);
  }
  UserTableView userTableView = new UserTableView();
  MapperContextHolder.getContext().put(tableCustomizerTable, userTableView);
userTableView.setNamTable(tableCustomizerTable.getNamTable());
  if (tableCustomizerTable.hasTableCustomizerColumns()) {
    for (TableCustomizerColumn tableCustomizerColumns : tableCustomizerTable.getTableCustomizerColumns()) {
      // A column already mapped in this pass is reused. Otherwise the registry's column assembler
      // maps it, which also sets its table oid from the column's table and converts its filters.
      // For example, for columns A and B where A was mapped earlier, A's cached view is added and
      // a new view is built for B.
      TableCustomizerColumnView nextTableCustomizerColumnView = (TableCustomizerColumnView) MapperContextHolder.getContext().get(tableCustomizerColumns);
      if (null == nextTableCustomizerColumnView) {
        nextTableCustomizerColumnView = dtoAssemblerRegistry.getDtoAssembler(TableCustomizerColumnView.class).mapFromEntity(tableCustomizerColumns);
      }
      userTableView.addTableCustomizerColumns(nextTableCustomizerColumnView);
    }
  }
  return userTableView;
}
/**
 * In the two-argument form, a cached table returns the cached view and leaves userTableView
 * unfilled. Otherwise namTable is set and each column view is passed to addTableCustomizerColumns
 * on the given view.
 */
protected UserTableView mapFromTableCustomizerTableToUserTableView(TableCustomizerTable tableCustomizerTable, UserTableView userTableView) {
  if (MapperContextHolder.getContext().containsKey(tableCustomizerTable)) {
    return (UserTableView) MapperContextHolder.getContext().get(tableCustomizerTable);
  }
  MapperContextHolder.getContext().put(tableCustomizerTable, userTableView);
userTableView.setNamTable(tableCustomizerTable.getNamTable());
  if (tableCustomizerTable.hasTableCustomizerColumns()) {
    for (TableCustomizerColumn tableCustomizerColumns : tableCustomizerTable.getTableCustomizerColumns()) {
      TableCustomizerColumnView nextTableCustomizerColumnView = (TableCustomizerColumnView) MapperContextHolder.getContext().get(tableCustomizerColumns);
      if (null == nextTableCustomizerColumnView) {
        nextTableCustomizerColumnView = dtoAssemblerRegistry.getDtoAssembler(TableCustomizerColumnView.class).mapFromEntity(tableCustomizerColumns);
      }
      userTableView.addTableCustomizerColumns(nextTableCustomizerColumnView);
    }
  }
  return userTableView;
}

}
