package net.dalvavo.table.impl;

import net.dalvavo.table.ModelSource;
import net.dalvavo.table.TablePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>ModelSource</b></em>'.
 */
public class ModelSourceImpl extends MinimalEObjectImpl.Container implements ModelSource {
	/**
	 * Creates an instance; use {@link net.dalvavo.table.TableFactory} to create one.
	 */
	protected ModelSourceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TablePackage.Literals.MODEL_SOURCE;
	}

	@Override
	protected int eStaticFeatureCount() {
		// Zero static features: any features of this class are reflective settings.
		return 0;
	}
}
