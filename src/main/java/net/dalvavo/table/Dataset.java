package net.dalvavo.table;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EModelElement;

/**
 * A representation of the model object '<em><b>Dataset</b></em>'.
 * @model
 */
public interface Dataset extends EModelElement {
	/**
	 * Returns the value of the '<em><b>Element Type</b></em>' reference.
	 * @model
	 */
	EClass getElementType();

	/**
	 * Returns the value of the '<em><b>Projectable</b></em>' attribute.
	 * @model
	 */
	boolean isProjectable();

	/**
	 * Whether the dataset can produce elements: true when its element type is set.
	 * @model kind="operation"
	 */
	boolean isAvailable();
}
