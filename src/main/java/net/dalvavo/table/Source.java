package net.dalvavo.table;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Source</b></em>'.
 * @model abstract="true"
 */
public interface Source extends EObject {
}
