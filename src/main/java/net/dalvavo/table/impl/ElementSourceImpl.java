package net.dalvavo.table.impl;

import net.dalvavo.table.ElementSource;
import net.dalvavo.table.TablePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>ElementSource</b></em>'.
 */
public class ElementSourceImpl extends MinimalEObjectImpl.Container implements ElementSource {
	/**
	 * Creates an instance; use {@link net.dalvavo.table.TableFactory} to create one.
	 */
	protected ElementSourceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TablePackage.Literals.ELEMENT_SOURCE;
	}

	@Override
	protected int eStaticFeatureCount() {
		// Zero static features: any features of this class are reflective settings.
		return 0;
	}
}
