package net.dalvavo.table.impl;

import net.dalvavo.table.OperationQuery;
import net.dalvavo.table.TablePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>OperationQuery</b></em>'.
 */
public class OperationQueryImpl extends DatasetImpl implements OperationQuery {
	/**
	 * Creates an instance; use {@link net.dalvavo.table.TableFactory} to create one.
	 */
	protected OperationQueryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Only the EClass differs from DatasetImpl; accessors and feature count are inherited.
		return TablePackage.Literals.OPERATION_QUERY;
	}
}
