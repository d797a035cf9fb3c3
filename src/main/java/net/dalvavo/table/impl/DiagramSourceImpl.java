package net.dalvavo.table.impl;

import net.dalvavo.table.DiagramSource;
import net.dalvavo.table.TablePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>DiagramSource</b></em>'.
 */
public class DiagramSourceImpl extends MinimalEObjectImpl.Container implements DiagramSource {
	/**
	 * Creates an instance; use {@link net.dalvavo.table.TableFactory} to create one.
	 */
	protected DiagramSourceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TablePackage.Literals.DIAGRAM_SOURCE;
	}

	@Override
	protected int eStaticFeatureCount() {
		// Zero static features: all of this class's features, if any, are reflective settings.
		return 0;
	}
}
