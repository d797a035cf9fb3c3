/*
 * Dataset model object whose attributes are read reflectively through EMF's eGet. The inherited
 * model-element features are counted as static, so the dataset's own features are held as dynamic
 * settings.
 */
package net.dalvavo.table.impl;

import net.dalvavo.table.Dataset;
import net.dalvavo.table.TablePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EModelElementImpl;

/**
 * An implementation of the model object '<em><b>Dataset</b></em>'.
 */
public class DatasetImpl extends EModelElementImpl implements Dataset {
	/**
	 * Creates an instance; use {@link net.dalvavo.table.TableFactory} to create one.
	 */
	protected DatasetImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TablePackage.Literals.DATASET;
	}

	@Override
	protected int eStaticFeatureCount() {
		return EcorePackage.EMODEL_ELEMENT_FEATURE_COUNT;
	}

	public EClass getElementType() {
		return (EClass)eGet(TablePackage.Literals.DATASET__ELEMENT_TYPE, true);
	}

	public boolean isProjectable() {
		return (Boolean)eGet(TablePackage.Literals.DATASET__PROJECTABLE, true);
	}

	/**
	 * Available exactly when an element type is set; an unset reference reads as null and gives
	 * false.
	 */
	public boolean isAvailable() {
		return getElementType() != null;
	}
}
