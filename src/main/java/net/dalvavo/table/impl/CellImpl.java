package net.dalvavo.table.impl;

import net.dalvavo.table.Cell;
import net.dalvavo.table.TablePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Cell</b></em>'.
 */
public class CellImpl extends MinimalEObjectImpl.Container implements Cell {
	/**
	 * Creates an instance; use {@link net.dalvavo.table.TableFactory} to create one.
	 */
	protected CellImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TablePackage.Literals.CELL;
	}

	@Override
	protected int eStaticFeatureCount() {
		// Zero static features: every Cell feature is stored as a dynamic setting and read
		// reflectively through eGet.
		return 0;
	}

	public int getColumnIndex() {
		// The cast unboxes the reflective value, so a null result would throw
		// NullPointerException.
		return (Integer)eGet(TablePackage.Literals.CELL__COLUMN_INDEX, true);
	}
}
