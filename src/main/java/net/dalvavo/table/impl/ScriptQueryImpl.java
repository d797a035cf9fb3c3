package net.dalvavo.table.impl;

import net.dalvavo.table.ScriptQuery;
import net.dalvavo.table.TablePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>ScriptQuery</b></em>'.
 */
public class ScriptQueryImpl extends DatasetImpl implements ScriptQuery {
	/**
	 * Creates an instance; use {@link net.dalvavo.table.TableFactory} to create one.
	 */
	protected ScriptQueryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Only the EClass differs from DatasetImpl; accessors and feature count are inherited.
		return TablePackage.Literals.SCRIPT_QUERY;
	}
}
