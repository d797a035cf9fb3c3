package net.dalvavo.table.impl;

import net.dalvavo.table.CellDescriptor;
import net.dalvavo.table.TablePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EModelElementImpl;

/**
 * An implementation of the model object '<em><b>CellDescriptor</b></em>'.
 */
public class CellDescriptorImpl extends EModelElementImpl implements CellDescriptor {
	/**
	 * Creates an instance; use {@link net.dalvavo.table.TableFactory} to create one.
	 */
	protected CellDescriptorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TablePackage.Literals.CELL_DESCRIPTOR;
	}

	@Override
	protected int eStaticFeatureCount() {
		// Only the inherited EModelElement features are counted as static; this class's own
		// features are reached through eGet on the package literals.
		return EcorePackage.EMODEL_ELEMENT_FEATURE_COUNT;
	}

	public boolean isLineWrap() {
		// The cast unboxes the reflective value, so a null result would throw NullPointerException
		// here.
		return (Boolean)eGet(TablePackage.Literals.CELL_DESCRIPTOR__LINE_WRAP, true);
	}
}
