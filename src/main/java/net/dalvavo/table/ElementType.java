package net.dalvavo.table;

/**
 * A representation of the model object '<em><b>ElementType</b></em>'.
 * @model abstract="true"
 */
public interface ElementType extends Dataset {
}
