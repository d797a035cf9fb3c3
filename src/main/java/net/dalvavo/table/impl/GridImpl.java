/*
 * Grid model object holding a table reference and three lists of tuples: rows, columns and
 * additional rows. All of them are read and written reflectively, with no static features.
 */
package net.dalvavo.table.impl;

import net.dalvavo.table.Grid;
import net.dalvavo.table.Table;
import net.dalvavo.table.TablePackage;
import net.dalvavo.table.Tuple;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Grid</b></em>'.
 */
public class GridImpl extends MinimalEObjectImpl.Container implements Grid {
	/**
	 * Creates an instance; use {@link net.dalvavo.table.TableFactory} to create one.
	 */
	protected GridImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TablePackage.Literals.GRID;
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	public Table getTable() {
		return (Table)eGet(TablePackage.Literals.GRID__TABLE, true);
	}

	public void setTable(Table newTable) {
		eSet(TablePackage.Literals.GRID__TABLE, newTable);
	}

	@SuppressWarnings("unchecked")
	public EList<Tuple> getRows() {
		return (EList<Tuple>)eGet(TablePackage.Literals.GRID__ROWS, true);
	}

	@SuppressWarnings("unchecked")
	public EList<Tuple> getColumns() {
		return (EList<Tuple>)eGet(TablePackage.Literals.GRID__COLUMNS, true);
	}

	@SuppressWarnings("unchecked")
	public EList<Tuple> getAdditionalRows() {
		return (EList<Tuple>)eGet(TablePackage.Literals.GRID__ADDITIONAL_ROWS, true);
	}
}
