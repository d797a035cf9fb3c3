package net.dalvavo.table.impl;

import net.dalvavo.table.AttributeQuery;
import net.dalvavo.table.TablePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>AttributeQuery</b></em>'.
 */
public class AttributeQueryImpl extends DatasetImpl implements AttributeQuery {
	/**
	 * Creates an instance; use {@link net.dalvavo.table.TableFactory} to create one.
	 */
	protected AttributeQueryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Only the EClass differs from DatasetImpl; the feature count and accessors are inherited
		// unchanged.
		return TablePackage.Literals.ATTRIBUTE_QUERY;
	}
}
