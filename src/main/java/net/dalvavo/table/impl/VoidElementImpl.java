package net.dalvavo.table.impl;

import net.dalvavo.table.TablePackage;
import net.dalvavo.table.VoidElement;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>VoidElement</b></em>'.
 */
public class VoidElementImpl extends ElementImpl implements VoidElement {
	/**
	 * Creates an instance; use {@link net.dalvavo.table.TableFactory} to create one.
	 */
	protected VoidElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Only the EClass differs from ElementImpl; object and tuple accessors are inherited.
		return TablePackage.Literals.VOID_ELEMENT;
	}
}
