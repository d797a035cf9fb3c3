package net.dalvavo.table.impl;

import net.dalvavo.table.DataQuery;
import net.dalvavo.table.TablePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>DataQuery</b></em>'.
 */
public class DataQueryImpl extends DatasetImpl implements DataQuery {
	/**
	 * Creates an instance; use {@link net.dalvavo.table.TableFactory} to create one.
	 */
	protected DataQueryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Only the EClass differs from DatasetImpl; accessors and feature count are inherited.
		return TablePackage.Literals.DATA_QUERY;
	}

	public boolean isDistinguishable() {
		// The cast unboxes the reflective value, so a null result would throw
		// NullPointerException.
		return (Boolean)eGet(TablePackage.Literals.DATA_QUERY__DISTINGUISHABLE, true);
	}
}
