package net.dalvavo.table;

/**
 * A representation of the model object '<em><b>VoidElement</b></em>'.
 * @model
 */
public interface VoidElement extends Element {
}
