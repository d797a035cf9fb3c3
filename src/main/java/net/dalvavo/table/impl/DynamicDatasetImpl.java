package net.dalvavo.table.impl;

import net.dalvavo.table.DynamicDataset;
import net.dalvavo.table.TablePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>DynamicDataset</b></em>'.
 */
public class DynamicDatasetImpl extends DatasetImpl implements DynamicDataset {
	/**
	 * Creates an instance; use {@link net.dalvavo.table.TableFactory} to create one.
	 */
	protected DynamicDatasetImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Only the EClass differs from DatasetImpl; accessors and feature count are inherited.
		return TablePackage.Literals.DYNAMIC_DATASET;
	}
}
