/*
 * Table model object that owns lists of datasets, additional datasets and column cell descriptors.
 * Each is read reflectively as a live EMF list, with no static features.
 */
package net.dalvavo.table.impl;

import net.dalvavo.table.CellDescriptor;
import net.dalvavo.table.Dataset;
import net.dalvavo.table.Table;
import net.dalvavo.table.TablePackage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Table</b></em>'.
 */
public class TableImpl extends MinimalEObjectImpl.Container implements Table {
	/**
	 * Creates an instance; use {@link net.dalvavo.table.TableFactory} to create one.
	 */
	protected TableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TablePackage.Literals.TABLE;
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	@SuppressWarnings("unchecked")
	public EList<Dataset> getDatasets() {
		return (EList<Dataset>)eGet(TablePackage.Literals.TABLE__DATASETS, true);
	}

	@SuppressWarnings("unchecked")
	public EList<Dataset> getAdditionalDatasets() {
		return (EList<Dataset>)eGet(TablePackage.Literals.TABLE__ADDITIONAL_DATASETS, true);
	}

	@SuppressWarnings("unchecked")
	public EList<CellDescriptor> getColumns() {
		return (EList<CellDescriptor>)eGet(TablePackage.Literals.TABLE__COLUMNS, true);
	}
}
