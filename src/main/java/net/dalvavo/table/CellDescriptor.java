package net.dalvavo.table;

import org.eclipse.emf.ecore.EModelElement;

/**
 * A representation of the model object '<em><b>CellDescriptor</b></em>'.
 * @model
 */
public interface CellDescriptor extends EModelElement {
	/**
	 * Returns the value of the '<em><b>Line Wrap</b></em>' attribute.
	 * @model
	 */
	boolean isLineWrap();
}
