package net.dalvavo.table;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Cell</b></em>'.
 * @model
 */
public interface Cell extends EObject {
	/**
	 * Returns the value of the '<em><b>Column Index</b></em>' attribute.
	 * @model
	 */
	int getColumnIndex();
}
